/*
 * Base for filter panels whose preview is the committed result: showPreview stores the bitmap as
 * the result and shows it in the editor, so Apply keeps the last preview.
 */
package com.calridor.express.effects;

import android.graphics.Bitmap;

public abstract class BaseFilterPanel extends BaseEffectPanel
{
  protected int previewDelay = 100;

  protected Bitmap getPreviewBitmap()
  {
    return result;
  }

  protected void showPreview(Bitmap bitmap)
  {
    commitResult(bitmap);
    getHostActivity().imageView.setImageBitmap(bitmap);
  }

  protected void applyPreview()
  {
  }
}
