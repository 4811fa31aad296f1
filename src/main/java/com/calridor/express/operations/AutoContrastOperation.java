/*
 * Record of an auto-contrast step for the operation stack; it keeps the bitmap and does not use
 * the context.
 */
package com.calridor.express.operations;

import android.content.Context;
import android.graphics.Bitmap;

public class AutoContrastOperation
{
  public Bitmap bitmap;

  public AutoContrastOperation(Context context, Bitmap bitmap)
  {
    this.bitmap = bitmap;
  }
}
