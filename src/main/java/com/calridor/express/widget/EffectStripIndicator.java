/*
 * Plain view that draws a small light-grey triangle pointing up, its tip at pointX on the top
 * edge, leaving the space below it for subclasses.
 */
package com.calridor.express.widget;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.view.View;

public class EffectStripIndicator extends View
{
  protected Paint paint = new Paint();
  /**
   * 8 dp in pixels, for example 16 at density 2; it is both the triangle's height and half its
   * base.
   */
  protected float size = getResources().getDisplayMetrics().density * 8;
  private int pointX;

  public EffectStripIndicator(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public void setTrianglePointX(int x)
  {
    pointX = x;
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    Path path = new Path();
    path.moveTo(pointX, 0);
    path.lineTo(pointX + size, size);
    path.lineTo(pointX - size, size);
    paint.setColor(0xFFC0C0C0);
    canvas.drawPath(path, paint);
  }
}
