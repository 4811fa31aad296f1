/*
 * A click on the collage's root view hides both the film strip and the colour palette.
 */
package com.calridor.express.effects;

import android.view.View;

class CollageRootClickListener implements View.OnClickListener
{
  final CollageEffect effect;

  CollageRootClickListener(CollageEffect effect)
  {
    this.effect = effect;
  }

  @Override
  public void onClick(View view)
  {
    CollageEffect.showFilmStrip(effect, false);
    effect.setPaletteVisible(false);
  }
}
