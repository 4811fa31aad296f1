/*
 * Click handler that toggles the collage effect's colour palette between shown and hidden.
 */
package com.calridor.express.effects;

import android.view.View;

class CollagePaletteClickListener implements View.OnClickListener
{
  final CollageEffect effect;

  CollagePaletteClickListener(CollageEffect effect)
  {
    this.effect = effect;
  }

  @Override
  public void onClick(View view)
  {
    // The palette reports to the same listener as the tiles: none may stay active.
    if (effect.getActiveTile() != null)
      effect.getActiveTile().deactivate();
    // Any state but VISIBLE, INVISIBLE included, counts as hidden, so the click shows the palette.
    effect.setPaletteVisible(effect.colorPalette.getVisibility() != View.VISIBLE);
  }
}
