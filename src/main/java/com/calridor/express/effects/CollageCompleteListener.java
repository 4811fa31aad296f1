package com.calridor.express.effects;

// Told when the collage is confirmed.
public interface CollageCompleteListener
{
  void onComplete();
}
