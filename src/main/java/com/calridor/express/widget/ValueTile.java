/*
 * Tile that works as a slider: it reads max and progress from its XML attributes, maps the
 * horizontal drag position to a value from 0 to max and shows either its original text or that
 * value. Moves report through onSliderMove and a lift through onValueCommit, while setValue can
 * report through applyValue. A listener must be set before any touch or any notifying setValue.
 */
package com.calridor.express.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.calridor.widget.*;

public class ValueTile extends TileView
{
  /**
   * Captured when the field initialisers run, after the TextView constructor has set the XML text
   * and before any setDisplayStyle replaces it.
   */
  private CharSequence word = getText();
  private ValueChangeListener valueListener;
  private int maxValue;
  private float value;
  private int displayStyle;

  public ValueTile(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    // The order of the attribute array fixes the indices: 0 is max, defaulting to 100, and 1 is
    // progress, defaulting to 0.
    TypedArray array = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.max, android.R.attr.progress});
    maxValue = array.getInt(0, 100);
    value = array.getInt(1, 0);
    array.recycle();
  }

  public void setOnValueChangedListener(ValueChangeListener listener)
  {
    valueListener = listener;
  }

  public void setDisplayStyle(int style)
  {
    displayStyle = style;
    // Style 0 shows the saved text; any other style shows the value truncated to an int.
    setText(style == 0 ? word : "" + (int) value);
  }

  public void setValue(int value, boolean notify)
  {
    this.value = value;
    setDisplayStyle(displayStyle);
    if (notify)
      valueListener.applyValue(value);
  }

  public int getMaxValue()
  {
    return maxValue;
  }

  public void setMaxValue(int maxValue)
  {
    this.maxValue = maxValue;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    // super activates the tile on its first touch.
    super.onTouchEvent(event);
    switch (event.getAction())
    {
      case MotionEvent.ACTION_MOVE:
        // x as a share of the width times max, clamped: with max 100 on a 200-pixel-wide tile, x
        // 20 gives 10 and x -5 gives 0.
        value = Math.max(0, Math.min(maxValue, event.getX() * maxValue / getWidth()));
        setDisplayStyle(displayStyle);
        valueListener.onSliderMove(value);
        break;
      // ACTION_DOWN changes no value; it only gets the activation done by super.
      case MotionEvent.ACTION_UP:
        valueListener.onValueCommit();
    }
    return true;
  }
}
