/*
 * Wraps the toolbar view: its Apply and Cancel buttons send 1 and 2 to whichever controller was
 * set last, and setNeedApplyCancel shows or hides both together. A controller must be set before
 * either button is clicked.
 */
package com.calridor.express.ui;

import android.view.View;

import com.g.photo.editor.onplay.R;

public class ActionToolbar
{
  private View view;
  private ToolController controller;

  public ActionToolbar(View view)
  {
    this.view = view;
    view.findViewById(R.id.apply).setOnClickListener(v -> controller.onToolbarAction(1));
    view.findViewById(R.id.cancel).setOnClickListener(v -> controller.onToolbarAction(2));
  }

  public void setToolUIController(ToolController controller)
  {
    this.controller = controller;
  }

  public void setNeedApplyCancel(boolean need)
  {
    view.findViewById(R.id.apply).setVisibility(need ? View.VISIBLE : View.GONE);
    view.findViewById(R.id.cancel).setVisibility(need ? View.VISIBLE : View.GONE);
  }

  public View getHeaderView()
  {
    return view.findViewById(R.id.header);
  }

  /**
   * Marks the given view as selected; the parameter shadows the field, so the toolbar's own view
   * is untouched.
   */
  public void setSelectedView(View view)
  {
    view.setSelected(true);
  }
}
