package com.calridor.express.effects;

import android.content.Intent;
import android.view.View;

class CollageEditFrameClickListener implements View.OnClickListener
{
  final CollageEffect effect;

  CollageEditFrameClickListener(CollageEffect effect)
  {
    this.effect = effect;
  }

  @Override
  public void onClick(View view)
  {
    effect.getHostActivity().startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
  }
}
