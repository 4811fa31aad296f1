/*
 * Slider callback for whiten that turns the value into the alpha of a white mask colour, applies
 * it to the mask paint, refreshes the effect and redraws the brush view.
 */
package com.calridor.express.effects;

import android.graphics.Color;

import com.calridor.widget.ValueChangeListener;

class WhitenValueListener implements ValueChangeListener
{
  final WhitenEffect effect;

  WhitenValueListener(WhitenEffect effect)
  {
    this.effect = effect;
  }

  @Override
  public void applyValue(float value)
  {
    // Truncated to an int, so 128.7 gives alpha 128, a half-opaque white.
    effect.alpha = (int) value;
    effect.maskColor = Color.argb(effect.alpha, 255, 255, 255);
    effect.maskPaint.setColor(effect.maskColor);
    effect.onRefresh();
    effect.brushView.invalidate();
  }
}
