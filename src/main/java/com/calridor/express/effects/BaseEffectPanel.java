/*
 * Base for the editor's tool panels. open inflates the subclass layout into the editor's panel
 * area, points the toolbar at this panel and hands the image to setupEffect; close applies or
 * cancels, resets, removes the view and reports the result back to the editor. Subclasses supply
 * the layout, setup, apply and key, and may override the empty hooks for cancel, preview reset,
 * dismissal, brush preview and refresh. For brush tools, prepareCanvas adds a view that shows the
 * image through a fit-centre matrix and records each touch into a mask bitmap and a stroke list in
 * image coordinates. The panel is also the tile listener that keeps at most one tile active.
 */
package com.calridor.express.effects;

import android.graphics.*;
import android.view.*;

import com.calridor.express.EditorActivity;
import com.calridor.express.ui.*;
import com.calridor.express.ui.menu.ToolMenuItem;
import com.calridor.widget.TileView;

import java.util.*;

public abstract class BaseEffectPanel implements TileView.OnActiveListener, ToolController
{
  protected ActionToolbar toolbar;
  protected int brushMode;
  protected float brushSize = 40;
  protected Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  protected Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  protected int maskColor;
  protected Bitmap maskBitmap;
  protected List<PointF> maskStrokes = new ArrayList<>();
  protected Canvas previewCanvas;
  protected RectF previewBounds;
  View brushView;
  /**
   * Starts as the opened image; setupEffect or commitResult replace it, and close(true) hands it
   * to the editor.
   */
  Bitmap result;
  private ClickGuard clickGuard = new ClickGuard();
  private EditorActivity host;
  private View contentView;
  /**
   * The image as it was when the panel opened; this class only reads or copies it.
   */
  private Bitmap source;
  private TileView activeTile;
  private Bitmap preview;
  /**
   * True while a touch is in progress, from its first event until ACTION_UP.
   */
  private boolean stroking;

  protected abstract int getLayoutId();

  protected abstract void setupEffect(View view, Bitmap bitmap, ToolMenuItem menuItem);

  protected abstract void applyEffect();

  public abstract String getKey();

  public void open(EditorActivity editor, Bitmap bitmap, ToolMenuItem menuItem)
  {
    host = editor;
    toolbar = editor.toolbar;
    // Until a subclass commits something, applying returns the unchanged input.
    source = result = bitmap;
    toolbar.setToolUIController(this);
    toolbar.setNeedApplyCancel(true);
    // Inflated with the panel area as parent for its layout params but added by hand, so bindViews
    // can keep the view to remove on close.
    View view = editor.getLayoutInflater().inflate(getLayoutId(), editor.panelArea, false);
    editor.panelArea.addView(view);
    bindViews(view);
    setupEffect(view, bitmap, menuItem);
  }

  public void close(boolean apply)
  {
    // Apply runs applyEffect; cancel runs the cancel and preview-reset hooks instead.
    if (apply)
      applyEffect();
    else
    {
      cancelEffect();
      resetPreview();
    }
    // Runs on both paths so the next open starts with no active tile and no old strokes.
    resetState();
    onDismiss();
    host.panelArea.removeView(contentView);
    // Cancel passes null, so the editor keeps its previous image.
    host.onPanelClosed(apply ? result : null);
  }

  @Override
  public void onToolbarAction(int action)
  {
    // Only Apply (1) and Cancel (2) close the panel; any other code, such as Back, does nothing
    // here unless a subclass overrides this.
    if (action == 1 || action == 2)
      close(action == 1);
  }

  public void onConfirm()
  {
    close(true);
  }

  protected EditorActivity getHostActivity()
  {
    return host;
  }

  protected Stack<Object> getOperationStack()
  {
    return host.operations;
  }

  protected ClickGuard getClickGuard()
  {
    return clickGuard;
  }

  public View getContentView()
  {
    return contentView;
  }

  protected Bitmap getSourceBitmap()
  {
    return source;
  }

  protected Bitmap getWorkingBitmap()
  {
    // A fresh mutable ARGB_8888 copy on every call, so an effect can draw on it without touching
    // the source.
    return source.copy(Bitmap.Config.ARGB_8888, true);
  }

  public void commitResult(Bitmap bitmap)
  {
    result = bitmap;
  }

  protected void bindViews(View view)
  {
    contentView = view;
  }

  protected void cancelEffect()
  {
  }

  protected void resetPreview()
  {
  }

  protected void resetState()
  {
    activeTile = null;
    // A new list: the operation pushed on Apply keeps the old one.
    maskStrokes = new ArrayList<>();
  }

  protected void onDismiss()
  {
  }

  @Override
  public void onTileActive(TileView tile)
  {
    // deactivate calls back into onTileInactive, which clears activeTile, so the new tile must be
    // recorded after it.
    if (activeTile != null && activeTile != tile)
      activeTile.deactivate();
    activeTile = tile;
  }

  @Override
  public void onTileInactive(TileView tile)
  {
    // Clears only when the tile that went inactive is the one recorded.
    if (activeTile == tile)
      activeTile = null;
  }

  protected TileView getActiveTile()
  {
    return activeTile;
  }

  protected void prepareCanvas(View view, Bitmap bitmap)
  {
    // The mask matches the image's size and starts fully transparent.
    maskBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    preview = getWorkingBitmap();
    previewCanvas = new Canvas(preview);
    previewBounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
    // Built with the host as context and added at index 0 so it draws beneath the panel's other
    // children; it shows the untouched source during a stroke and the preview otherwise.
    brushView = new View(host)
    {
      @Override
      protected void onDraw(Canvas canvas)
      {
        canvas.drawBitmap(stroking ? source : preview, getDisplayMatrix(), null);
        // The subclass overlay draws only mid-stroke and only if isPreviewEnabled is overridden to
        // return true.
        if (stroking && isPreviewEnabled())
          drawPreview(canvas);
      }

      @Override
      public boolean onTouchEvent(MotionEvent event)
      {
        paint(event);
        return true;
      }
    };
    ((ViewGroup) view).addView(brushView, 0);
  }

  private void paint(MotionEvent event)
  {
    // Every event but ACTION_UP counts as still stroking, so a lift ends the stroke and triggers
    // onRefresh.
    stroking = event.getAction() != MotionEvent.ACTION_UP;
    Matrix inverse = new Matrix();
    // The inverse of the display matrix maps view touches back to image pixels, so the mask and
    // the strokes use image coordinates.
    getDisplayMatrix().invert(inverse);
    Canvas canvas = new Canvas(maskBitmap);
    canvas.concat(inverse);
    // With the inverse concatenated first, translating to the touch and drawing at the origin puts
    // the point at the touch's image position, with the brush width scaled by the same inverse.
    canvas.translate(event.getX(), event.getY());
    canvas.drawPoint(0, 0, brushPaint);
    float[] point = {event.getX(), event.getY()};
    inverse.mapPoints(point);
    // Every event, down and up included, adds one point; on a 400 by 400 view showing a 40 by 20
    // image, a touch at x 200 records x 20.
    maskStrokes.add(new PointF(point[0], point[1]));
    if (!stroking)
      onRefresh();
    brushView.invalidate();
  }

  protected void updateBrush()
  {
    // A round cap makes drawPoint paint a disc instead of a square.
    brushPaint.setStrokeCap(Paint.Cap.ROUND);
  }

  protected void drawPreview(Canvas canvas)
  {
  }

  protected void onRefresh()
  {
  }

  protected void clearCanvas()
  {
    // Restores the preview bitmap to the source, drawn at the origin.
    previewCanvas.drawBitmap(source, 0, 0, null);
  }

  protected boolean isPreviewEnabled()
  {
    return false;
  }

  protected Matrix getDisplayMatrix()
  {
    Matrix matrix = new Matrix();
    // Fits the whole image inside the brush view, centred with its aspect kept: a 40 by 20 image
    // in a 400 by 400 view scales by 10 and spans y 100 to 300.
    matrix.setRectToRect(previewBounds, new RectF(0, 0, brushView.getWidth(), brushView.getHeight()), Matrix.ScaleToFit.CENTER);
    return matrix;
  }

  protected RectF getDisplayRect()
  {
    RectF rect = new RectF(previewBounds);
    // The image's rectangle on screen, for example 0, 100, 400, 300 in that case.
    getDisplayMatrix().mapRect(rect);
    return rect;
  }
}
