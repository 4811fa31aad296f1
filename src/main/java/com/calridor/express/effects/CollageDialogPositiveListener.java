/*
 * Dialog button handler that sends Cancel (2) to the collage effect, which closes the panel
 * without applying its result.
 */
package com.calridor.express.effects;

import android.content.DialogInterface;

class CollageDialogPositiveListener implements DialogInterface.OnClickListener
{
  final CollageEffect effect;

  CollageDialogPositiveListener(CollageEffect effect)
  {
    this.effect = effect;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    effect.onToolbarAction(2);
  }
}
