/*
 * Lets the user pick a blur radius on a value tile and previews it by blurring a mutable copy of
 * the source. The radius field is shared with the BlurValueListener attached in setupEffect. Reset
 * returns the radius to zero, and apply pushes a BlurOperation.
 */
package com.calridor.express.effects;

import android.graphics.Bitmap;
import android.view.View;

import com.facebook.ads.R;
import com.calridor.express.operations.BlurOperation;
import com.calridor.express.ui.menu.ToolMenuItem;
import com.calridor.express.widget.ValueTile;
import com.calridor.processing.Filter;

public class BlurEffect extends BaseFilterPanel
{
  private ValueTile blurTile;
  /**
   * Radius in source pixels; zero is both the starting value and the reset value.
   */
  float radius = 0.0F;

  @Override
  protected void applyPreview()
  {
    showPreview(createBlurBitmap());
  }

  @Override
  protected void applyEffect()
  {
    // The operation takes the radius relative to the image width.
    // For example, a radius of 20 on a 1000 px wide source gives 0.02.
    getOperationStack().push(new BlurOperation(radius / getSourceBitmap().getWidth()));
  }

  @Override
  protected void cancelEffect()
  {
  }

  @Override
  protected int getLayoutId()
  {
    return com.g.photo.editor.onplay.R.layout.blur;
  }

  @Override
  protected void resetPreview()
  {
    radius = 0.0F;
    blurTile.setValue((int) radius, false);
    showPreview(getSourceBitmap());
  }

  private Bitmap createBlurBitmap()
  {
    Bitmap source = getSourceBitmap();
    Bitmap copy = source.copy(source.getConfig(), true);
    // The int cast drops the fraction, so a radius of 4.9 blurs with 4.
    Filter.blur(copy, (int) radius);
    return copy;
  }

  @Override
  protected void resetState()
  {
    radius = 0.0F;
  }

  @Override
  public String getKey()
  {
    return "blur";
  }

  @Override
  public void setupEffect(View view, Bitmap paramBitmap, ToolMenuItem menuItem)
  {
    blurTile = ((ValueTile) view.findViewById(R.id.title_template));
    blurTile.setOnActiveListener(this);
    blurTile.setOnValueChangedListener(new BlurValueListener(this));
  }
}
