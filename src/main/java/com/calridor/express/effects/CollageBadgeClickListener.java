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
    // The badge shows only for a selected cell that has a picture.
    effect.collageView.putImage(null);
  }
}
