/*
 * Centred text menu entry carrying the effect panel it opens; EditorActivity reads that panel in
 * its click handler.
 */
package com.calridor.express.ui.menu;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.calridor.express.effects.BaseEffectPanel;

public class ToolMenuItem extends TextView
{
  public BaseEffectPanel panel;

  public ToolMenuItem(Context context, CharSequence label, BaseEffectPanel panel)
  {
    super(context);
    this.panel = panel;
    setText(label);
    setGravity(Gravity.CENTER);
  }
}
