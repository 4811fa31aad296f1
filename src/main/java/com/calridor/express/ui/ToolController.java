/*
 * Receiver of toolbar actions; BaseEffectPanel implements it and ActionToolbar calls it.
 */
package com.calridor.express.ui;

// Takes the toolbar's actions: 1 Apply, 2 Cancel, 16711684 Back.
public interface ToolController
{
  void onToolbarAction(int action);
}
