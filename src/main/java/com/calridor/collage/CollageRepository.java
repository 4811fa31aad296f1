/*
 * Process-wide store of collage layouts read from a raw text resource, plus the index of the
 * layout last chosen. CollageView writes that index in selectLayout and reads the chosen layout's
 * cells from the list.
 */
package com.calridor.collage;

import android.content.Context;
import android.graphics.RectF;

import java.util.*;

// A layout a line: each cell's left, top, right and bottom as fractions.
public class CollageRepository
{
  private static CollageRepository instance = new CollageRepository();
  private List<CollageItem> items = new ArrayList<>();
  /**
   * Package-private so CollageView.selectLayout can set it; it starts at 0.
   */
  int selectedPosition;

  public static CollageRepository getInstance()
  {
    return instance;
  }

  public void load(Context context, int resId)
  {
    // Clearing first makes a reload replace the layouts instead of adding to them, so a parse
    // failure part way leaves only the lines read so far.
    items.clear();
    try (Scanner scanner = new Scanner(context.getResources().openRawResource(resId)))
    {
      while (scanner.hasNextLine())
      {
        String[] fields = scanner.nextLine().split(" ");
        List<RectF> cells = new ArrayList<>();
        // Fields are split on single spaces and taken four at a time, so a line of 8 numbers gives
        // two cells; a count that is not a multiple of four throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 4)
          cells.add(new RectF(Float.parseFloat(fields[i]), Float.parseFloat(fields[i + 1]), Float.parseFloat(fields[i + 2]), Float.parseFloat(fields[i + 3])));
        items.add(new CollageItem(cells));
      }
    }
  }

  /**
   * Returns the live list, not a copy.
   */
  public List<CollageItem> getItems()
  {
    return items;
  }

  public int getSelectedPosition()
  {
    return selectedPosition;
  }
}
