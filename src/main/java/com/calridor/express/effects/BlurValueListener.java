/*
 * Slider callback for blur that stores each value as the effect's radius and recomputes the
 * preview, for moves too through the default onSliderMove.
 */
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
  public void applyValue(float value)
  {
    effect.radius = value;
    effect.applyPreview();
  }
}
