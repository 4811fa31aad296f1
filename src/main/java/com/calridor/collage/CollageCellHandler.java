/*
 * Callbacks through which a film strip asks before switching layouts and reports the choice, and a
 * collage view reports its selected cell.
 */
package com.calridor.collage;

public interface CollageCellHandler
{
  boolean canSelectCell(int cell);

  void onCellSelected(int cell);

  void updateBadgeVisibility(int position);
}
