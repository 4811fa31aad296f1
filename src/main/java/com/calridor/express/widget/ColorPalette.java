/*
 * Five opaque swatches drawn side by side beneath the inherited pointer triangle; lifting a finger
 * picks the swatch under it and notifies the listener. The listener always gets 0 as its value and
 * has to read getSelectedColor for the choice, so it must be set before the first touch.
 */
package com.calridor.express.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.calridor.widget.ValueChangeListener;

public class ColorPalette extends EffectStripIndicator
{
  private static final int[] COLORS = {0xFFFFFFFF, 0xFF000000, 0xFFFF0000, 0xFFFFFF00, 0xFF0000FF};
  private ValueChangeListener valueListener;
  private int selectedColor;

  public ColorPalette(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public void setOnValueChangedListener(ValueChangeListener listener)
  {
    valueListener = listener;
  }

  public void setIndicatorOffsetX(float x)
  {
    // Moves the triangle's tip to x, truncated to whole pixels.
    setTrianglePointX((int) x);
  }

  // The swatches are opaque: there is no opacity slider.
  public void setShowOpacitySlider(boolean show)
  {
  }

  public void setSelectedColor(int color)
  {
    selectedColor = color;
  }

  public int getSelectedColor()
  {
    return selectedColor;
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    for (int i = 0; i < 5; i++)
    {
      paint.setColor(COLORS[i]);
      // Swatches start at y = size, below the triangle, and split the width into fifths with
      // integer division.
      canvas.drawRect(getWidth() * i / 5, size, getWidth() * (i + 1) / 5, getHeight(), paint);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_UP)
    {
      // The index is the fifth that x falls in: on a 500-pixel-wide palette, x 300 gives 3,
      // yellow; x equal to the width would give 5, which min caps at 4.
      selectedColor = COLORS[Math.min(4, (int) (event.getX() * 5 / getWidth()))];
      valueListener.applyValue(0);
    }
    return true;
  }
}
