/*
 * Robolectric tests that drive the editor through its menu and toolbar on small generated
 * two-colour pictures, then check pixels of the resulting image and the operation left on the
 * stack. Helpers launch the activity with a picture URI, open a tool by menu index, click views
 * and then run a second of main-thread work so posted work finishes, and send down-move-up drags.
 */
package com.calridor.express;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.view.*;

import com.calridor.express.operations.*;
import com.g.photo.editor.onplay.R;

import java.io.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class EditorTest
{
  /**
   * Channels 50, 60 and 70 differ, so stretching over a shared range and per channel give
   * different results.
   */
  private static int DARK = Color.rgb(50, 60, 70);
  private EditorActivity editor;

  private static Uri photo(int left, int right) throws IOException
  {
    // 800 pixels make a 40 by 20 picture; since i % 40 is the column, columns 0 to 19 take left
    // and 20 to 39 take right.
    int[] pixels = new int[800];
    for (int i = 0; i < 800; i++)
      pixels[i] = i % 40 < 20 ? left : right;
    File file = File.createTempFile("photo", ".png");
    Bitmap.createBitmap(pixels, 40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
    return Uri.fromFile(file);
  }

  private ViewGroup start(Uri uri)
  {
    editor = Robolectric.buildActivity(EditorActivity.class, new Intent(Intent.ACTION_EDIT, uri)).setup().get();
    return editor.findViewById(R.id.menu);
  }

  private ViewGroup tool(int index, int left, int right) throws IOException
  {
    click(start(photo(left, right)).getChildAt(index));
    // open() appends the panel's view, which this expects at index 1 of the panel area.
    return (ViewGroup) editor.panelArea.getChildAt(1);
  }

  /**
   * Accepts either a view or a view id.
   */
  private void click(Object view)
  {
    (view instanceof View ? (View) view : editor.findViewById((int) view)).performClick();
    // Running a second of queued main-thread work lets delayed previews and posted callbacks
    // finish before the assertions.
    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
  }

  private void drag(View view, float from, float to, float y)
  {
    // Actions 0, 2 and 1 are down, move and up; only the down event uses from.
    for (int action : new int[] {0, 2, 1})
      view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == 0 ? from : to, y, 0));
  }

  private int pixel(int x, int y)
  {
    return editor.image.getPixel(x, y);
  }

  private Object operation()
  {
    return editor.operations.peek();
  }

  @Test
  public void startShowsTheImageAndFiveTools() throws IOException
  {
    // An image file may be given as a system property; otherwise a red and blue picture is used,
    // and the blue right half is checked.
    String image = System.getProperty("image");
    assertEquals(5, start(image != null ? Uri.fromFile(new File(image)) : photo(Color.RED, Color.BLUE)).getChildCount());
    View screen = editor.getWindow().getDecorView();
    Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(shot));
    // Saves a screenshot of the whole window to target/editor.png.
    shot.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/editor.png"));
    assertTrue(image != null || pixel(30, 5) == Color.BLUE);
  }

  @Test
  public void autoContrastStretchesAllChannelsAlike() throws IOException
  {
    tool(0, DARK, Color.rgb(150, 160, 170));
    click(R.id.apply);
    // Shared range 50 to 170: 60 maps to (60 - 50) * 255 / 120 = 21, 70 to 42 and 160 to 233.
    assertEquals(Color.rgb(0, 21, 42), pixel(0, 0));
    assertEquals(Color.rgb(212, 233, 255), pixel(39, 0));
    assertTrue(operation() instanceof AutoContrastOperation);
  }

  @Test
  public void autoFixStretchesEachChannel() throws IOException
  {
    tool(1, DARK, Color.rgb(150, 160, 170));
    click(R.id.apply);
    // Each channel spans its own range of 100, so the dark half becomes black and the other half
    // white.
    assertEquals(Color.BLACK, pixel(0, 0));
    assertEquals(Color.WHITE, pixel(39, 0));
    assertTrue(operation() instanceof AutoFixOperation);
  }

  @Test
  public void blurMixesTheHalvesByTheTileRadius() throws IOException
  {
    View tile = tool(2, Color.BLACK, Color.WHITE).getChildAt(0);
    // Drags the blur panel's first tile from its left edge to a tenth of its width.
    drag(tile, 0, tile.getWidth() / 10f, 10);
    click(R.id.apply);
    // Column 20 averages 11 columns of which 6 are white, 255 * 6 / 11 = 139, a 5-pixel radius,
    // which the stored radius gives as 5 of the 40 columns.
    assertEquals(Color.rgb(139, 139, 139), pixel(20, 10));
    assertEquals(5f / 40, ((BlurOperation) operation()).radius, 0.001);
  }

  @Test
  public void whitenWhitensOnlyWherePainted() throws IOException
  {
    View brush = tool(3, DARK, DARK).getChildAt(0);
    // A press and lift at the middle of the brush view, which maps to the middle of the picture.
    drag(brush, brush.getWidth() / 2f, brush.getWidth() / 2f, brush.getHeight() / 2f);
    click(R.id.apply);
    // The painted centre gains blue beyond 120 while the unpainted corner keeps DARK exactly.
    assertTrue(Color.blue(pixel(20, 10)) > 120);
    assertEquals(DARK, pixel(0, 0));
    assertTrue(operation() instanceof WhitenOperation);
  }

  @Test
  public void collageOfTwoPicturesOnAColourAfterAnEmptyOneIsRefusedAndClosed() throws IOException
  {
    ViewGroup menu = start(photo(Color.RED, Color.RED));
    click(menu.getChildAt(4));
    // Finishing with no pictures is refused with the no-images toast.
    click(R.id.search_button);
    assertEquals(editor.getString(R.string.error_no_images_added), ShadowToast.getTextOfLatestToast());
    // Back asks first; the positive button (-1) cancels, and the collage view is then gone.
    editor.onBackPressed();
    click(ShadowAlertDialog.getLatestAlertDialog().getButton(-1));
    assertNull(editor.findViewById(R.id.collageView));
    click(menu.getChildAt(4));
    click(R.id.header);
    click(((ViewGroup) editor.findViewById(R.id.parentPanel)).getChildAt(1));
    for (int color : new int[] {Color.GREEN, Color.BLUE})
    {
      // Each round clicks search_edit_frame, finds the picker request it started and answers it
      // with RESULT_OK (-1) and a one-colour picture, which putImage places in the first empty
      // cell.
      click(R.id.search_edit_frame);
      Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
      shadowOf(editor).receiveResult(request, -1, new Intent().setData(photo(color, color)));
    }
    click(R.id.search_mag_icon);
    View palette = editor.findViewById(R.id.submit_area);
    // A press and lift at 0.6 of the palette's width: ColorPalette turns that into index (int)(0.6
    // * 5) = 3, yellow, which the last assertion expects as the border colour.
    drag(palette, palette.getWidth() * 0.6f, palette.getWidth() * 0.6f, 30);
    click(R.id.search_button);
    // Green went into the first cell and blue into the second, so the two sample points fall in
    // different cells.
    assertEquals(Color.GREEN, pixel(160, 80));
    assertEquals(Color.BLUE, pixel(160, 240));
    assertEquals(Color.YELLOW, ((CollageOperation) operation()).getBorderColor());
  }
}
