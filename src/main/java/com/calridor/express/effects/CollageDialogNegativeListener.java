package com.calridor.express.effects;

import android.content.DialogInterface;

class CollageDialogNegativeListener implements DialogInterface.OnClickListener
{
  final CollageEffect effect;

  CollageDialogNegativeListener(CollageEffect effect)
  {
    this.effect = effect;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
