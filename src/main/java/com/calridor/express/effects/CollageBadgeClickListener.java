package com.calridor.express.effects;

import android.view.View;

class CollageBadgeClickListener implements View.OnClickListener
{
  final CollageEffect effect;

  CollageBadgeClickListener(CollageEffect effect)
  {
    this.effect = effect;
  }

  @Override
  public void onClick(View view)
  {
    int cell = effect.collageView.getSelectedCell();
    effect.collageView.getImageList().set(cell, null);
    effect.updateBadgeVisibility(cell);
    effect.collageView.invalidate();
  }
}
