package com.calridor.express.operations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import java.util.List;

public class WhitenOperation
{
  // A brush dab is solid at its centre and fades out to its edge.
  public static final int BRUSH_CENTER_COLOR = 0xFFFFFFFF;
  public static final int BRUSH_EDGE_COLOR = 0x00FFFFFF;
  public final Bitmap bitmap;
  public final List<PointF> strokes;
  public final int maskColor;

  public WhitenOperation(Context context, Bitmap bitmap, List<PointF> strokes, int maskColor)
  {
    this.bitmap = bitmap;
    this.strokes = strokes;
    this.maskColor = maskColor;
  }
}
