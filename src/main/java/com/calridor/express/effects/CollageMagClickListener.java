package com.calridor.express.effects;

import android.view.View;

// Shows or hides the border colour palette; it reports to the same listener as the tiles, so none stays active.
class CollageMagClickListener implements View.OnClickListener
{
  final CollageEffect effect;

  CollageMagClickListener(CollageEffect effect)
  {
    this.effect = effect;
  }

  @Override
  public void onClick(View view)
  {
    if (effect.getActiveTile() != null)
      effect.getActiveTile().deactivate();
    effect.setPaletteVisible(effect.colorPalette.getVisibility() != View.VISIBLE);
  }
}
