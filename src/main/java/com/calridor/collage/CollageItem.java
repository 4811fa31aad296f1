package com.calridor.collage;

import android.graphics.RectF;

import java.util.List;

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
