/*
 * Previews automatic contrast on a mutable copy of the source bitmap. On apply, it pushes an
 * AutoContrastOperation built from the host activity and the preview bitmap onto the operation
 * stack. The first preview is not computed during setup but posted to the panel view after
 * previewDelay, and reset shows the untouched source again.
 */
package com.calridor.express.effects;

import android.graphics.Bitmap;
import android.view.View;

import com.g.photo.editor.onplay.R;
import com.calridor.express.operations.AutoContrastOperation;
import com.calridor.express.ui.menu.ToolMenuItem;
import com.calridor.processing.Filter;

public class AutoContrastEffect extends BaseFilterPanel
{
  @Override
  protected void applyEffect()
  {
    getOperationStack().push(new AutoContrastOperation(getHostActivity(), getPreviewBitmap()));
  }

  @Override
  protected void cancelEffect()
  {
  }

  @Override
  protected int getLayoutId()
  {
    return R.layout.autocontrast;
  }

  @Override
  protected void applyPreview()
  {
    showPreview(createAutoContrastBitmap());
  }

  @Override
  protected void resetState()
  {
  }

  @Override
  protected void resetPreview()
  {
    showPreview(getSourceBitmap());
  }

  private Bitmap createAutoContrastBitmap()
  {
    Bitmap source = getSourceBitmap();
    // The filter runs in place on a mutable copy, so the source stays intact for resetPreview.
    Bitmap copy = source.copy(source.getConfig(), true);
    Filter.autoContrast(copy);
    return copy;
  }

  @Override
  public String getKey()
  {
    return "autocontrast";
  }

  @Override
  public void setupEffect(View paramView, Bitmap paramBitmap, ToolMenuItem menuItem)
  {
    paramView.postDelayed(new AutoContrastRunnable(this), this.previewDelay);
  }
}
