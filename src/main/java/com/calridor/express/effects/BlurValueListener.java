package com.calridor.express.effects;

import com.calridor.widget.ValueChangeListener;

class BlurValueListener implements ValueChangeListener
{
  final BlurEffect effect;

  BlurValueListener(BlurEffect effect)
  {
    this.effect = effect;
  }

  @Override
  public void onSliderMove(float value)
  {
    applyValue(value);
  }

  @Override
  public void applyValue(float value)
  {
    effect.radius = value;
    effect.applyPreview();
  }

  @Override
  public void onValueCommit()
  {
  }
}
