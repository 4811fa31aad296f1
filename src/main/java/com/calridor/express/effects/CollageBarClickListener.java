package com.calridor.express.effects;

// Replaces the picture of the selected cell, the way the edit frame adds one.
class CollageBarClickListener extends CollageEditFrameClickListener
{
  CollageBarClickListener(CollageEffect effect)
  {
    super(effect);
  }
}
