/*
 * Lets the user brush a whitening effect onto parts of the image. setupEffect whitens a full
 * mutable copy of the bitmap once. Drawing then shows that copy only where the brush mask has been
 * painted, through a DST_IN mask paint at alpha 191 of 255. The same masked draw serves the
 * preview, refreshes and apply. Apply renders at full size into the working bitmap and pushes a
 * WhitenOperation carrying the strokes and mask color.
 */
package com.calridor.express.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.view.View;

import com.g.photo.editor.onplay.R;
import com.calridor.express.operations.WhitenOperation;
import com.calridor.express.ui.menu.ToolMenuItem;
import com.calridor.express.widget.ValueTile;
import com.calridor.processing.Filter;

public class WhitenEffect extends BaseEffectPanel
{
  int alpha;
  private Bitmap sourceBitmap;
  private ValueTile whiteningTile;
  private Matrix brushMatrix = new Matrix();

  @Override
  protected int getLayoutId()
  {
    return R.layout.whiten;
  }

  @Override
  protected void setupEffect(View paramView, Bitmap paramBitmap, ToolMenuItem menuItem)
  {
    this.brushMode = 0;
    // The whole copy is whitened up front, so brushing only changes the mask and never refilters.
    this.sourceBitmap = paramBitmap.copy(paramBitmap.getConfig(), true);
    Filter.whiten(this.sourceBitmap);
    alpha = 191;
    maskColor = Color.argb(alpha, 255, 255, 255);
    this.maskPaint.setColor(maskColor);
    // DST_IN keeps the already drawn whitened pixels only where the mask has alpha, scaled by the
    // paint's alpha.
    this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    prepareCanvas(paramView, paramBitmap);
    updateBrush();
  }

  @Override
  protected void bindViews(View view)
  {
    super.bindViews(view);
    whiteningTile = ((ValueTile) view.findViewById(R.id.whitening));
    whiteningTile.setOnActiveListener(this);
    whiteningTile.setOnValueChangedListener(new WhitenValueListener(this));
  }

  @Override
  protected void drawPreview(Canvas paramCanvas)
  {
    drawWithMask(paramCanvas, getDisplayRect(), getDisplayMatrix());
  }

  @Override
  protected void applyEffect()
  {
    Bitmap bitmap = getWorkingBitmap();
    // The identity matrix and full bounds render at bitmap resolution rather than at preview
    // scale.
    drawWithMask(new Canvas(bitmap), new RectF(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight()), new Matrix());
    commitResult(bitmap);
    getOperationStack().push(new WhitenOperation(getHostActivity(), bitmap, maskStrokes, maskColor));
  }

  // Draws the whitened copy through the brush mask; a null matrix means an identity draw clipped to the bounds.
  private void drawWithMask(Canvas canvas, RectF rectF, Matrix matrix)
  {
    if (matrix == null)
    {
      matrix = new Matrix();
      canvas.clipRect(rectF, Region.Op.REPLACE);
    }
    // The layer isolates the masking, so DST_IN cuts only the whitened copy and not what is
    // already on the canvas below; restore then composites the layer onto the canvas.
    canvas.saveLayerAlpha(rectF, 255, Canvas.ALL_SAVE_FLAG);
    canvas.drawBitmap(this.sourceBitmap, matrix, null);
    canvas.drawBitmap(maskBitmap, matrix, maskPaint);
    canvas.restore();
  }

  @Override
  protected void resetState()
  {
    super.resetState();
    // Detaches the listeners and drops the tile so the next setup binds it afresh.
    whiteningTile.setOnActiveListener(null);
    whiteningTile.setOnValueChangedListener(null);
    whiteningTile = null;
    this.alpha = 191;
    this.brushMode = 0;
  }

  @Override
  protected void onRefresh()
  {
    clearCanvas();
    drawWithMask(previewCanvas, previewBounds, null);
  }

  @Override
  protected boolean isPreviewEnabled()
  {
    return true;
  }

  @Override
  public String getKey()
  {
    return "brighten";
  }

  @Override
  protected void updateBrush()
  {
    super.updateBrush();
    brushPaint.setStrokeWidth((int) brushSize);
    // A radial gradient from the center color to the edge color gives the brush a soft edge; its
    // radius is half the stroke width.
    brushPaint.setShader(new RadialGradient(0.0F, 0.0F, brushSize / 2.0F, WhitenOperation.BRUSH_CENTER_COLOR, WhitenOperation.BRUSH_EDGE_COLOR, Shader.TileMode.CLAMP));
  }
}
