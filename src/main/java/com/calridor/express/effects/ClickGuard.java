/*
 * Wraps click listeners so they fire at most once per 300 ms of uptime; listeners wrapped by the
 * same guard share one window.
 */
package com.calridor.express.effects;

import android.os.SystemClock;
import android.view.View;

public class ClickGuard
{
  private long next;

  public View.OnClickListener wrap(View.OnClickListener listener)
  {
    return view -> {
      long now = SystemClock.uptimeMillis();
      if (now >= next)
      {
        // A click at 1000 ms blocks every further click until 1300 ms.
        next = now + 300;
        listener.onClick(view);
      }
    };
  }
}
