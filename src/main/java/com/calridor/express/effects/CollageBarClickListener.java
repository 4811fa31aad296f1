package com.calridor.express.effects;

class CollageBarClickListener extends CollageEditFrameClickListener
{
  CollageBarClickListener(CollageEffect effect)
  {
    super(effect);
  }
}
