/*
 * Static menu sizes shared across the app; EditorActivity sets itemWidth to an equal share of the
 * screen width.
 */
package com.calridor.express.ui.menu;

public class MenuDimens
{
  public static float itemWidth;
  public static float itemSpacing;
}
