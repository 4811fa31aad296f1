/*
 * Slider callbacks in which moves default to applyValue and commit defaults to nothing, so an
 * implementer needs only applyValue.
 */
package com.calridor.widget;

public interface ValueChangeListener
{
  default void onSliderMove(float value)
  {
    applyValue(value);
  }

  void applyValue(float value);

  default void onValueCommit()
  {
  }
}
