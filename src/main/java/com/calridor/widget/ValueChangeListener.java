package com.calridor.widget;

public interface ValueChangeListener
{
  void onSliderMove(float value);

  void applyValue(float value);

  void onValueCommit();
}
