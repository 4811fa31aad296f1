package com.calridor.express.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

// A triangle on the top edge, pointing at the menu entry of the strip below.
public class EffectStripIndicator extends View
{
  protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  protected final float size = getResources().getDisplayMetrics().density * 8;
  private int pointX;

  public EffectStripIndicator(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public void setTrianglePointX(int x)
  {
    pointX = x;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    Path path = new Path();
    path.moveTo(pointX, 0);
    path.lineTo(pointX + size, size);
    path.lineTo(pointX - size, size);
    paint.setColor(Color.LTGRAY);
    canvas.drawPath(path, paint);
  }
}
