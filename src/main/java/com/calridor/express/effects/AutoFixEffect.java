/*
 * Shows an automatic-fix preview as soon as the panel is set up by filtering a mutable copy of the
 * source. On apply, it pushes an AutoFixOperation that takes no arguments onto the operation
 * stack, while cancel and state reset do nothing.
 */
package com.calridor.express.effects;

import android.graphics.Bitmap;
import android.view.View;

import com.g.photo.editor.onplay.R;
import com.calridor.express.operations.AutoFixOperation;
import com.calridor.express.ui.menu.ToolMenuItem;
import com.calridor.processing.Filter;

public class AutoFixEffect extends BaseFilterPanel
{
  private Bitmap createAutoFixBitmap()
  {
    Bitmap source = getSourceBitmap();
    Bitmap copy = source.copy(source.getConfig(), true);
    Filter.autoFix(copy);
    return copy;
  }

  @Override
  protected void applyEffect()
  {
    // The operation receives no bitmap or settings, unlike the preview, which this panel computes
    // itself.
    getOperationStack().push(new AutoFixOperation());
  }

  @Override
  protected void cancelEffect()
  {
  }

  @Override
  protected int getLayoutId()
  {
    return R.layout.autofix;
  }

  @Override
  protected void resetPreview()
  {
    showPreview(getSourceBitmap());
  }

  @Override
  protected void resetState()
  {
  }

  @Override
  public String getKey()
  {
    return "autofix";
  }

  @Override
  public void setupEffect(View paramView, Bitmap paramBitmap, ToolMenuItem menuItem)
  {
    showPreview(createAutoFixBitmap());
  }
}
