/*
 * Main editing screen: it decodes the picture named by the launching intent, builds one menu item
 * per effect panel and lets one panel at a time work on the current image. A click opens a panel
 * only when none is open and an image exists; when the panel closes it calls onPanelClosed, which
 * keeps the result or the old image and forgets the panel. Applied operations are pushed on a
 * shared stack, and pictures picked for the collage come back through onActivityResult.
 */
package com.calridor.express;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.os.Bundle;
import android.view.*;
import android.widget.ImageView;

import com.g.photo.editor.onplay.R;
import com.calridor.collage.CollageView;
import com.calridor.express.effects.*;
import com.calridor.express.ui.ActionToolbar;
import com.calridor.express.ui.menu.*;

import java.io.InputStream;
import java.util.Stack;

public class EditorActivity extends Activity implements View.OnClickListener
{
  /**
   * Panels push onto this through getOperationStack, and collage completion pushes its
   * CollageOperation here.
   */
  public Stack<Object> operations = new Stack<>();
  public ActionToolbar toolbar;
  public ViewGroup panelArea;
  public ImageView imageView;
  public Bitmap image;
  private BaseEffectPanel panel;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.editor);
    toolbar = new ActionToolbar(findViewById(R.id.toolbar));
    panelArea = findViewById(R.id.panel);
    imageView = findViewById(R.id.image);
    // Reuses the close path to show the first image; if decoding fails, image stays null and
    // onClick then refuses every tool.
    onPanelClosed(decode(getIntent().getData()));
    CollageEffect collage = new CollageEffect();
    // On completion the collage view is drawn into a bitmap of its on-screen size, which becomes
    // the panel's result before the panel closes as applied.
    collage.setCompleteListener(() -> {
      View view = collage.getContentView().findViewById(R.id.collageView);
      Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
      view.draw(new Canvas(bitmap));
      operations.push(collage.getCollageOperation());
      collage.commitResult(bitmap);
      collage.close(true);
    });
    BaseEffectPanel[] panels = {new AutoContrastEffect(), new AutoFixEffect(), new BlurEffect(), new WhitenEffect(), collage};
    // Each item gets an equal share of the display width, for example 1080 pixels over five panels
    // gives 216.
    MenuDimens.itemWidth = getResources().getDisplayMetrics().widthPixels / panels.length;
    for (int i = 0; i < panels.length; i++)
    {
      // Labels are matched to panels by index, so the two arrays must keep the same order.
      ToolMenuItem item = new ToolMenuItem(this, new String[] {"Contrast", "Fix", "Blur", "Whiten", "Collage"}[i], panels[i]);
      item.setOnClickListener(this);
      ((ViewGroup) findViewById(R.id.menu)).addView(item, (int) MenuDimens.itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
    }
  }

  @Override
  public void onClick(View view)
  {
    // Ignores clicks while a panel is open or before any image exists.
    if (panel == null && image != null)
    {
      panel = ((ToolMenuItem) view).panel;
      panel.open(this, image, (ToolMenuItem) view);
    }
  }

  public void onPanelClosed(Bitmap result)
  {
    // A null result, as from a cancel, keeps the previous image.
    if (result != null)
      image = result;
    imageView.setImageBitmap(image);
    panel = null;
    toolbar.setNeedApplyCancel(false);
  }

  @Override
  public void onBackPressed()
  {
    if (panel == null)
      super.onBackPressed();
    else
    {
      // The Back action code goes to the panel first; BaseEffectPanel ignores it because only 1
      // and 2 close a panel.
      panel.onToolbarAction(16711684);
      // The collage asks before closing, while every other panel closes without applying.
      if (panel instanceof CollageEffect)
        ((CollageEffect) panel).showCloseDialog();
      else
        panel.close(false);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // A picked picture reaches the collage view only while a panel is open; a picture that cannot
    // be decoded arrives as null.
    if (resultCode == RESULT_OK && panel != null)
      ((CollageView) findViewById(R.id.collageView)).putImage(decode(data.getData()));
  }

  /**
   * Any exception while opening or decoding yields null instead of propagating.
   */
  private Bitmap decode(Uri uri)
  {
    try (InputStream in = getContentResolver().openInputStream(uri))
    {
      return BitmapFactory.decodeStream(in);
    }
    catch (Exception e)
    {
      return null;
    }
  }
}
