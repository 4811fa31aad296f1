package com.calridor.collage;

import android.content.Context;
import android.graphics.RectF;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

// The collage layouts of a raw JSON resource, and the one last selected.
public class CollageRepository
{
  private static final CollageRepository INSTANCE = new CollageRepository();
  private final List<CollageItem> items = new ArrayList<>();
  int selectedPosition;

  public static CollageRepository getInstance()
  {
    return INSTANCE;
  }

  public void load(Context context, int resId)
  {
    try (InputStream in = context.getResources().openRawResource(resId))
    {
      JSONArray layouts = new JSONArray(new String(in.readAllBytes()));
      items.clear();
      for (int i = 0; i < layouts.length(); i++)
      {
        JSONObject layout = layouts.getJSONObject(i);
        JSONArray cells = layout.getJSONArray("cells");
        List<RectF> rects = new ArrayList<>();
        for (int j = 0; j < cells.length(); j++)
        {
          JSONArray c = cells.getJSONArray(j);
          rects.add(new RectF((float) c.getDouble(0), (float) c.getDouble(1), (float) c.getDouble(2), (float) c.getDouble(3)));
        }
        items.add(new CollageItem(layout.getString("name"), rects));
      }
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }

  public List<CollageItem> getItems()
  {
    return items;
  }

  public int getSelectedPosition()
  {
    return selectedPosition;
  }
}
