/*
 * One collage layout: its cells as rectangles whose edges are fractions of the collage's width and
 * height.
 */
package com.calridor.collage;

import android.graphics.RectF;

import java.util.List;

public class CollageItem
{
  final List<RectF> cells;

  CollageItem(List<RectF> cells)
  {
    this.cells = cells;
  }
}
