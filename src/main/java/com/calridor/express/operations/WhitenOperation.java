/*
 * Record of a whiten step: the stroke points in image coordinates and the mask colour; the context
 * and bitmap are not kept.
 */
package com.calridor.express.operations;

import android.content.Context;
import android.graphics.*;

import java.util.List;

public class WhitenOperation
{
  /**
   * The brush runs from opaque white at its centre to fully transparent white at its edge.
   */
  public static int BRUSH_CENTER_COLOR = -1;
  public static int BRUSH_EDGE_COLOR = 0x00FFFFFF;
  public List<PointF> strokes;
  public int maskColor;

  public WhitenOperation(Context context, Bitmap bitmap, List<PointF> strokes, int maskColor)
  {
    this.strokes = strokes;
    this.maskColor = maskColor;
  }
}
