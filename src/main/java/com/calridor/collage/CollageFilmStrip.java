/*
 * A row of equal-weight numbered tabs, one per collage layout, that asks the handler before a
 * tapped tab is taken and then marks it selected and reports it.
 */
package com.calridor.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.*;

import java.util.List;

public class CollageFilmStrip extends LinearLayout
{
  private CollageCellHandler handler;

  public CollageFilmStrip(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public void setHandler(CollageCellHandler handler)
  {
    this.handler = handler;
  }

  public void setItems(List<CollageItem> items)
  {
    removeAllViews();
    for (int i = 0; i < items.size(); i++)
    {
      TextView view = new TextView(getContext());
      view.setText("" + (i + 1));
      // Copied into an effectively final local so each click listener keeps its own index.
      int position = i;
      view.setOnClickListener(v -> {
        if (handler.canSelectCell(position))
          setPosition(position);
      });
      addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }
  }

  /**
   * Callers may use this directly, and then canSelectCell is not asked; a position outside the
   * children leaves no tab selected, and setHandler must have run first because the handler is
   * called unchecked.
   */
  public void setPosition(int position)
  {
    for (int i = 0; i < getChildCount(); i++)
      getChildAt(i).setSelected(i == position);
    handler.onCellSelected(position);
  }
}
