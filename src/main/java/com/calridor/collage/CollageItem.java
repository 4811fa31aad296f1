package com.calridor.collage;

import android.graphics.RectF;

import java.util.List;

// A collage layout: its name, and its cells in fractions of the collage.
public class CollageItem
{
  final String name;
  final List<RectF> cells;

  CollageItem(String name, List<RectF> cells)
  {
    this.name = name;
    this.cells = cells;
  }
}
