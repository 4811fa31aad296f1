package com.calridor.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

// The strip of collage layouts; a tap on one selects it, if the handler lets it.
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
      view.setText(items.get(i).name);
      view.setGravity(Gravity.CENTER);
      int position = i;
      view.setOnClickListener(v -> select(position));
      addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }
  }

  // Shows the layout at position selected and has the handler select it.
  public void setPosition(int position)
  {
    for (int i = 0; i < getChildCount(); i++)
      getChildAt(i).setSelected(i == position);
    handler.onCellSelected(position);
  }

  private void select(int position)
  {
    if (handler.canSelectCell(position))
      setPosition(position);
  }
}
