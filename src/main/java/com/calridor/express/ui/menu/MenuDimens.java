package com.calridor.express.ui.menu;

public final class MenuDimens
{
  public static float itemWidth;
  public static float itemSpacing;

  private MenuDimens()
  {
  }
}
