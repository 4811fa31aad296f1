/*
 * Toggles the collage effect's film strip through its static showFilmStrip: a click shows the
 * strip unless it is VISIBLE, and hides it if it is.
 */
package com.calridor.express.effects;

import android.view.View;

class CollageHeaderClickListener implements View.OnClickListener
{
  final CollageEffect effect;

  CollageHeaderClickListener(CollageEffect effect)
  {
    this.effect = effect;
  }

  @Override
  public void onClick(View view)
  {
    CollageEffect.showFilmStrip(effect, effect.filmStrip.getVisibility() != View.VISIBLE);
  }
}
