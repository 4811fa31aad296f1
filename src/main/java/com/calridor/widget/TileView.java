/*
 * Text tile with an activated state: the first touch activates it and tells the listener, and
 * deactivate clears it and tells the listener too. Touches on an already active tile change
 * nothing but are still consumed. A listener must be set before any touch or deactivate.
 */
package com.calridor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class TileView extends TextView
{
  public interface OnActiveListener
  {
    void onTileActive(TileView tile);

    void onTileInactive(TileView tile);
  }

  private OnActiveListener activeListener;

  public TileView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public void setOnActiveListener(OnActiveListener listener)
  {
    activeListener = listener;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    if (!isActivated())
    {
      setActivated(true);
      activeListener.onTileActive(this);
    }
    return true;
  }

  public void deactivate()
  {
    setActivated(false);
    activeListener.onTileInactive(this);
  }
}
