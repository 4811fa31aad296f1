package com.calridor.widget;

public interface ValueChangeListener
{
  // While a finger drags the value.
  void onSliderMove(float value);

  // When the finger lets go, or the value is set with notice.
  void applyValue(float value);

  void onValueCommit();
}
