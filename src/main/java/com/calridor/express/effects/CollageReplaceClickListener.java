/*
 * Uses the same picker as adding; with a cell selected, putImage puts the pick there in place of
 * the old picture.
 */
package com.calridor.express.effects;

class CollageReplaceClickListener extends CollageAddClickListener
{
  CollageReplaceClickListener(CollageEffect effect)
  {
    super(effect);
  }
}
