/*
 * Callback run when the collage is finished; EditorActivity supplies one that renders the collage
 * and applies it.
 */
package com.calridor.express.effects;

public interface CollageCompleteListener
{
  void onComplete();
}
