package com.calridor.express.ui;

import android.view.View;

import com.g.photo.editor.onplay.R;

public class ActionToolbar implements View.OnClickListener
{
  private final View header;
  private final View apply;
  private final View cancel;
  private ToolController controller;
  private View selectedView;

  public ActionToolbar(View view)
  {
    header = view.findViewById(R.id.header);
    apply = view.findViewById(R.id.apply);
    cancel = view.findViewById(R.id.cancel);
    apply.setOnClickListener(this);
    cancel.setOnClickListener(this);
    setNeedApplyCancel(false);
  }

  public void setToolUIController(ToolController controller)
  {
    this.controller = controller;
  }

  public void setNeedApplyCancel(boolean need)
  {
    int visibility = need ? View.VISIBLE : View.GONE;
    apply.setVisibility(visibility);
    cancel.setVisibility(visibility);
  }

  public View getHeaderView()
  {
    return header;
  }

  public void setSelectedView(View view)
  {
    if (selectedView != null)
      selectedView.setSelected(false);
    selectedView = view;
    view.setSelected(true);
  }

  @Override
  public void onClick(View view)
  {
    controller.onToolbarAction(view == apply ? 1 : 2);
  }
}
