/*
 * Handles the collage's done button: if the collage view has no images, it shows an error toast;
 * otherwise it confirms the collage through the panel's onConfirm.
 */
package com.calridor.express.effects;

import android.view.View;

import com.g.photo.editor.onplay.R;
import com.calridor.utilities.ToastHelper;

class CollageEmptyClickListener
  implements View.OnClickListener
{
  final CollageEffect effect;

  CollageEmptyClickListener(CollageEffect effect)
  {
    this.effect = effect;
  }

  @Override
  public void onClick(View view)
  {
    if (this.effect.collageView.hasNoImages())
      ToastHelper.show(effect.getHostActivity(), effect.getHostActivity().getString(R.string.error_no_images_added));
    else
      effect.onConfirm();
  }
}
