package com.calridor.express;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.g.photo.editor.onplay.R;
import com.calridor.collage.CollageView;
import com.calridor.express.effects.AutoContrastEffect;
import com.calridor.express.effects.AutoFixEffect;
import com.calridor.express.effects.BaseEffectPanel;
import com.calridor.express.effects.BlurEffect;
import com.calridor.express.effects.CollageEffect;
import com.calridor.express.effects.WhitenEffect;
import com.calridor.express.ui.ActionToolbar;
import com.calridor.express.ui.menu.MenuDimens;
import com.calridor.express.ui.menu.ToolMenuItem;

import java.io.InputStream;
import java.util.Stack;

public class EditorActivity extends Activity implements View.OnClickListener
{
  public final Stack<Object> operations = new Stack<>();
  public ActionToolbar toolbar;
  public ViewGroup panelArea;
  public ImageView imageView;
  private Bitmap image;
  private BaseEffectPanel panel;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.editor);
    toolbar = new ActionToolbar(findViewById(R.id.toolbar));
    panelArea = findViewById(R.id.panel);
    imageView = findViewById(R.id.image);
    onPanelClosed(decode(getIntent().getData()));
    CollageEffect collage = new CollageEffect();
    collage.setCompleteListener(() -> completeCollage(collage));
    BaseEffectPanel[] panels = {new AutoContrastEffect(), new AutoFixEffect(), new BlurEffect(), new WhitenEffect(), collage};
    String[] labels = getResources().getStringArray(R.array.tools);
    ViewGroup menu = findViewById(R.id.menu);
    MenuDimens.itemWidth = getResources().getDisplayMetrics().widthPixels / (float) panels.length;
    for (int i = 0; i < panels.length; i++)
    {
      ToolMenuItem item = new ToolMenuItem(this, labels[i], panels[i]);
      item.setOnClickListener(this);
      menu.addView(item, (int) MenuDimens.itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
    }
  }

  public Bitmap getImage()
  {
    return image;
  }

  // Opens the panel of the menu item tapped on the image.
  @Override
  public void onClick(View view)
  {
    if ((panel == null) && (image != null))
    {
      ToolMenuItem item = (ToolMenuItem) view;
      panel = item.panel;
      panel.open(this, image, item);
    }
  }

  // The panel has closed: its result, where there is one, becomes the image.
  public void onPanelClosed(Bitmap result)
  {
    if (result != null)
      image = result;
    imageView.setImageBitmap(image);
    panel = null;
    toolbar.setNeedApplyCancel(false);
    toolbar.getHeaderView().setOnClickListener(null);
  }

  private void completeCollage(CollageEffect collage)
  {
    View view = collage.getContentView().findViewById(R.id.collageView);
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    operations.push(collage.getCollageOperation());
    collage.commitResult(bitmap);
    collage.close(true);
  }

  @Override
  public void onBackPressed()
  {
    if (panel == null)
      super.onBackPressed();
    else
    {
      panel.onToolbarAction(16711684);
      if (panel instanceof CollageEffect)
        ((CollageEffect) panel).showCloseDialog();
      else
        panel.close(false);
    }
  }

  // A picture chosen for the collage goes into its selected or first empty cell.
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((resultCode == RESULT_OK) && (panel != null))
      ((CollageView) panel.getContentView().findViewById(R.id.collageView)).putImage(decode(data.getData()));
  }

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
