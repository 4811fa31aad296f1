package com.calridor.collage;

public interface CollageCellHandler
{
  boolean canSelectCell(int cell);

  // A layout of the film strip is selected.
  void onCellSelected(int cell);

  // The collage's cell at position, or -1 for none, is selected.
  void updateBadgeVisibility(int position);
}
