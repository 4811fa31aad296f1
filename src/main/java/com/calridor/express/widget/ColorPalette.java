package com.calridor.express.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.calridor.widget.ValueChangeListener;

// Colour swatches under an indicator; a tap selects one and tells the value listener.
public class ColorPalette extends EffectStripIndicator
{
  private static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.GRAY, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE};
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
    setTrianglePointX((int) x);
  }

  // The swatches are opaque: there is no opacity slider to show.
  public void setShowOpacitySlider(boolean show)
  {
  }

  public void setSelectedColor(int color)
  {
    selectedColor = color;
    invalidate();
  }

  public int getSelectedColor()
  {
    return selectedColor;
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    float width = getWidth() * 1.0F / COLORS.length;
    for (int i = 0; i < COLORS.length; i++)
    {
      paint.setColor(COLORS[i]);
      // The selected swatch is the tall one.
      float top = COLORS[i] == selectedColor ? size : size * 2;
      canvas.drawRect(i * width + 2, top, (i + 1) * width - 2, getHeight(), paint);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_UP)
    {
      setSelectedColor(COLORS[Math.min(COLORS.length - 1, (int) (event.getX() * COLORS.length / getWidth()))]);
      valueListener.applyValue(0);
    }
    return true;
  }
}
