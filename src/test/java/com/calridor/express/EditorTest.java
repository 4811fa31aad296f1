package com.calridor.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.calridor.express.operations.AutoContrastOperation;
import com.calridor.express.operations.AutoFixOperation;
import com.calridor.express.operations.BlurOperation;
import com.calridor.express.operations.CollageOperation;
import com.calridor.express.operations.WhitenOperation;
import com.g.photo.editor.onplay.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  private EditorActivity editor;

  // A 40 x 20 image: its left half one colour, its right half another.
  private Uri photo(int left, int right) throws Exception
  {
    Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(right);
    for (int y = 0; y < 20; y++)
      for (int x = 0; x < 20; x++)
        bitmap.setPixel(x, y, left);
    File file = folder.newFile();
    try (FileOutputStream out = new FileOutputStream(file))
    {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return Uri.fromFile(file);
  }

  private void start(int left, int right) throws Exception
  {
    editor = Robolectric.buildActivity(EditorActivity.class, new Intent(Intent.ACTION_EDIT, photo(left, right))).setup().get();
  }

  private void idle()
  {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
  }

  private View tool(int index)
  {
    ((ViewGroup) editor.findViewById(R.id.menu)).getChildAt(index).performClick();
    idle();
    return editor.panelArea.getChildAt(1);
  }

  private void click(int id)
  {
    editor.findViewById(id).performClick();
    idle();
  }

  private void drag(View view, float x0, float x1, float y)
  {
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x1, y, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x1, y, 0));
    idle();
  }

  @Test
  public void startShowsTheImageAndFiveTools() throws Exception
  {
    start(Color.RED, Color.BLUE);
    assertEquals(Color.BLUE, editor.getImage().getPixel(30, 5));
    assertEquals(5, ((ViewGroup) editor.findViewById(R.id.menu)).getChildCount());
  }

  @Test
  public void autoContrastStretchesTheTones() throws Exception
  {
    start(Color.rgb(50, 60, 70), Color.rgb(150, 160, 170));
    tool(0);
    click(R.id.apply);
    assertEquals(Color.rgb(0, 21, 42), editor.getImage().getPixel(0, 0));
    assertEquals(Color.rgb(212, 233, 255), editor.getImage().getPixel(39, 0));
    assertTrue(editor.operations.peek() instanceof AutoContrastOperation);
  }

  @Test
  public void autoFixStretchesEachChannel() throws Exception
  {
    start(Color.rgb(50, 60, 70), Color.rgb(150, 160, 170));
    tool(1);
    click(R.id.apply);
    assertEquals(Color.BLACK, editor.getImage().getPixel(0, 0));
    assertTrue(editor.operations.peek() instanceof AutoFixOperation);
  }

  @Test
  public void blurMixesTheHalves() throws Exception
  {
    start(Color.BLACK, Color.WHITE);
    View panel = tool(2);
    View tile = panel.findViewById(R.id.title_template);
    drag(tile, 0, tile.getWidth() / 10f, 10);
    click(R.id.apply);
    int pixel = editor.getImage().getPixel(20, 10);
    assertTrue(Color.red(pixel) > 0 && Color.red(pixel) < 255);
    assertEquals(5f / 40, ((BlurOperation) editor.operations.peek()).radius, 0.001);
  }

  @Test
  public void whitenWhitensWherePainted() throws Exception
  {
    start(Color.rgb(200, 180, 100), Color.rgb(200, 180, 100));
    View panel = tool(3);
    View brush = ((ViewGroup) panel).getChildAt(0);
    drag(brush, brush.getWidth() / 2f, brush.getWidth() / 2f, brush.getHeight() / 2f);
    click(R.id.apply);
    int pixel = editor.getImage().getPixel(20, 10);
    assertTrue(Color.blue(pixel) > 150);
    assertEquals(Color.rgb(200, 180, 100), editor.getImage().getPixel(0, 0));
    assertTrue(editor.operations.peek() instanceof WhitenOperation);
  }

  @Test
  public void collageOfTwoPicturesOnAColour() throws Exception
  {
    start(Color.RED, Color.RED);
    View panel = tool(4);
    click(R.id.header);
    ((ViewGroup) panel.findViewById(R.id.parentPanel)).getChildAt(1).performClick();
    for (int color : new int[] {Color.GREEN, Color.BLUE})
    {
      click(R.id.search_edit_frame);
      Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
      assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
      shadowOf(editor).receiveResult(request, Activity.RESULT_OK, new Intent().setData(photo(color, color)));
    }
    View spacing = panel.findViewById(R.id.search_plate);
    drag(spacing, 0, spacing.getWidth() / 4f, 5);
    click(R.id.search_mag_icon);
    View palette = panel.findViewById(R.id.submit_area);
    drag(palette, palette.getWidth() / 2f, palette.getWidth() / 2f, 30);
    click(R.id.search_button);
    Bitmap image = editor.getImage();
    assertEquals(Color.GREEN, image.getPixel(image.getWidth() / 2, image.getHeight() / 4));
    assertEquals(Color.BLUE, image.getPixel(image.getWidth() / 2, image.getHeight() * 3 / 4));
    assertEquals(Color.RED, image.getPixel(0, 0));
    assertEquals(Color.RED, ((CollageOperation) editor.operations.peek()).getBorderColor());
  }

  @Test
  public void emptyCollageIsNotConfirmed() throws Exception
  {
    start(Color.RED, Color.RED);
    tool(4);
    click(R.id.search_button);
    assertEquals(editor.getString(R.string.error_no_images_added), ShadowToast.getTextOfLatestToast());
    assertTrue(editor.findViewById(R.id.collageView).isShown());
  }
}
