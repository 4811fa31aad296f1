/*
 * Dialog button handler that only dismisses the dialog and leaves the collage panel open; the
 * effect it is given is not kept.
 */
package com.calridor.express.effects;

import android.content.DialogInterface;

class CollageDialogNegativeListener implements DialogInterface.OnClickListener
{
  CollageDialogNegativeListener(CollageEffect effect)
  {
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
