/*
 * Puts null through putImage, which empties the selected cell or, with no cell selected, leaves
 * every cell as it was.
 */
package com.calridor.express.effects;

import android.view.View;

class CollageRemoveClickListener implements View.OnClickListener
{
  final CollageEffect effect;

  CollageRemoveClickListener(CollageEffect effect)
  {
    this.effect = effect;
  }

  @Override
  public void onClick(View view)
  {
    // Remove shows only for a selected cell that has a picture.
    effect.collageView.putImage(null);
  }
}
