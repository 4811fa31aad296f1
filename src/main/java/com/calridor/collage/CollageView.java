package com.calridor.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calridor.express.operations.CollageOperation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Draws the selected layout's cells, spacing apart on the border colour, each with its picture; a tap selects one.
public class CollageView extends View
{
  private final CollageOperation operation = new CollageOperation();
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private List<Bitmap> images = new ArrayList<>();
  private List<RectF> cells = new ArrayList<>();
  private CollageCellHandler cellHandler;
  private int spacing;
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
    return getCollageOperation();
  }

  // The collage spans the screen's width, also before it is laid out.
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
    operation.setProportions(proportions);
  }

  public void setRadius(float radius)
  {
    operation.setCornerRadius(radius);
  }

  public void setBorderColor(int color)
  {
    operation.setBorderColor(color);
  }

  // Takes the repository's layout at position, keeping the pictures in order as far as its cells go.
  public void selectLayout(int position)
  {
    CollageRepository.getInstance().selectedPosition = position;
    cells = CollageRepository.getInstance().getItems().get(position).cells;
    List<Bitmap> kept = new ArrayList<>(Collections.nCopies(cells.size(), (Bitmap) null));
    for (int i = 0; i < Math.min(images.size(), kept.size()); i++)
      kept.set(i, images.get(i));
    images = kept;
    if (selectedCell >= kept.size())
      select(-1);
  }

  public List<Bitmap> getImageList()
  {
    return images;
  }

  public boolean hasNoImages()
  {
    return Collections.frequency(images, null) == images.size();
  }

  public int getSelectedCell()
  {
    return selectedCell;
  }

  // Into the selected cell, else the first empty one.
  public void putImage(Bitmap bitmap)
  {
    int cell = selectedCell != -1 ? selectedCell : images.indexOf(null);
    if (cell != -1)
    {
      images.set(cell, bitmap);
      select(selectedCell);
    }
  }

  private void select(int cell)
  {
    selectedCell = cell;
    cellHandler.updateBadgeVisibility(cell);
    invalidate();
  }

  // The height is (50 + proportions) % of the width.
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    setMeasuredDimension(width, (int) (width * (50 + operation.getProportions()) / 100));
  }

  private RectF cellRect(int cell)
  {
    RectF f = cells.get(cell);
    RectF rect = new RectF(f.left * getWidth(), f.top * getHeight(), f.right * getWidth(), f.bottom * getHeight());
    rect.inset(spacing / 2.0F, spacing / 2.0F);
    return rect;
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    canvas.drawColor(operation.getBorderColor());
    float radius = operation.getCornerRadius() * getWidth();
    for (int i = 0; i < cells.size(); i++)
    {
      RectF rect = cellRect(i);
      Bitmap image = images.get(i);
      paint.setShader(null);
      paint.setColor(Color.DKGRAY);
      if (image != null)
      {
        // Centred and cropped to fill the cell.
        float scale = Math.max(rect.width() / image.getWidth(), rect.height() / image.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(rect.centerX() - image.getWidth() * scale / 2, rect.centerY() - image.getHeight() * scale / 2);
        BitmapShader shader = new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
      }
      canvas.drawRoundRect(rect, radius, radius, paint);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    for (int i = 0; i < cells.size(); i++)
      if (event.getAction() == MotionEvent.ACTION_UP && cellRect(i).contains(event.getX(), event.getY()))
        select(i);
    return true;
  }
}
