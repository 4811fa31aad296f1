/*
 * Opens the system picker for any image type with request code 1; the pick returns to
 * EditorActivity.onActivityResult, which puts it into the collage view.
 */
package com.calridor.express.effects;

import android.content.Intent;
import android.view.View;

class CollageAddClickListener implements View.OnClickListener
{
  final CollageEffect effect;

  CollageAddClickListener(CollageEffect effect)
  {
    this.effect = effect;
  }

  @Override
  public void onClick(View view)
  {
    effect.getHostActivity().startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
  }
}
