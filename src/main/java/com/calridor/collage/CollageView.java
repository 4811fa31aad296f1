/*
 * Draws the chosen collage layout as rounded cells over the border colour, each cell filled by its
 * picture scaled to cover it or by plain grey, and tracks which cell the user tapped. selectLayout
 * must run before any drawing or touch, because cells starts null, and it resizes the picture
 * array to the layout's cell count. Border colour, proportions and corner radius live in a
 * CollageOperation that the editor pushes when the collage is applied, while spacing stays in the
 * view. Every change of selection goes to the cell handler, which must be set first.
 */
package com.calridor.collage;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.view.*;

import com.calridor.express.operations.CollageOperation;

import java.util.*;

public class CollageView extends View
{
  private CollageOperation operation = new CollageOperation();
  private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * One slot per cell of the current layout; null means the cell is empty.
   */
  private Bitmap[] images = {};
  private List<RectF> cells;
  private CollageCellHandler cellHandler;
  private int spacing;
  /**
   * -1 means no cell is selected.
   */
  private int selectedCell = -1;

  public CollageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public void setCellHandler(CollageCellHandler handler)
  {
    cellHandler = handler;
  }

  public CollageOperation getCollageOperation()
  {
    return operation;
  }

  public CollageOperation getOperation()
  {
    return operation;
  }

  /**
   * The display's width in pixels, not this view's measured width.
   */
  public int getCollageWidth()
  {
    return getResources().getDisplayMetrics().widthPixels;
  }

  public int getSpacing()
  {
    return spacing;
  }

  public void setSpacing(int spacing)
  {
    this.spacing = spacing;
  }

  public void setProportions(int proportions)
  {
    operation.proportions = proportions;
  }

  public void setRadius(float radius)
  {
    operation.cornerRadius = radius;
  }

  public void setBorderColor(int color)
  {
    operation.borderColor = color;
  }

  public void selectLayout(int position)
  {
    CollageRepository.getInstance().selectedPosition = position;
    cells = CollageRepository.getInstance().getItems().get(position).cells;
    // Keeps the pictures of cells that still exist: going from 3 cells to 2 drops the third
    // picture, going from 2 to 3 adds an empty slot.
    images = Arrays.copyOf(images, cells.size());
    // A selection past the new cell count is cleared, which also tells the handler and redraws.
    if (selectedCell >= images.length)
      select(-1);
  }

  public List<Bitmap> getImageList()
  {
    return Arrays.asList(images);
  }

  public boolean hasNoImages()
  {
    // True when every slot is null, which includes a layout with no cells.
    return Collections.frequency(getImageList(), null) == images.length;
  }

  public void putImage(Bitmap bitmap)
  {
    // With a selected cell the picture goes there, otherwise into the first empty cell; with no
    // empty cell and no selection it is dropped.
    int cell = selectedCell != -1 ? selectedCell : getImageList().indexOf(null);
    if (cell != -1)
      images[cell] = bitmap;
    // Selecting the same cell again tells the handler about the cell's new content and redraws
    // after the slot has changed.
    select(selectedCell);
  }

  private void select(int cell)
  {
    selectedCell = cell;
    cellHandler.updateBadgeVisibility(cell);
    invalidate();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    // The height follows the proportions: the default 50 gives a height equal to the width, 0
    // gives half the width; the height spec is not consulted.
    setMeasuredDimension(width, (int) (width * (50 + operation.proportions) / 100));
  }

  private RectF cellRect(int cell)
  {
    RectF f = cells.get(cell);
    RectF rect = new RectF(f.left * getWidth(), f.top * getHeight(), f.right * getWidth(), f.bottom * getHeight());
    // Insetting each side by half the spacing leaves a full spacing gap between neighbouring cells
    // and half a gap at the outer edges.
    rect.inset(spacing / 2f, spacing / 2f);
    return rect;
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    canvas.drawColor(operation.borderColor);
    // The radius is a fraction of the view width, so 0.05 on a 1000-pixel-wide view rounds the
    // corners by 50 pixels.
    float radius = operation.cornerRadius * getWidth();
    for (int i = 0; i < images.length; i++)
    {
      RectF rect = cellRect(i);
      Bitmap image = images[i];
      // Reset for every cell so an empty cell draws plain grey instead of reusing the previous
      // cell's shader.
      paint.setShader(null);
      paint.setColor(0xFF444444);
      if (image != null)
      {
        // The cell fitted into the picture, turned round: the picture covers the cell, centred.
        Matrix matrix = new Matrix();
        matrix.setRectToRect(rect, new RectF(0, 0, image.getWidth(), image.getHeight()), Matrix.ScaleToFit.CENTER);
        matrix.invert(matrix);
        paint.setShader(new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.getShader().setLocalMatrix(matrix);
      }
      canvas.drawRoundRect(rect, radius, radius, paint);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    for (int i = 0; i < images.length; i++)
      if (event.getAction() == MotionEvent.ACTION_UP && cellRect(i).contains(event.getX(), event.getY()))
        select(i);
    // Returning true for every event keeps the gesture coming to this view so that ACTION_UP
    // arrives; if cells overlap, the last one containing the point ends up selected.
    return true;
  }
}
