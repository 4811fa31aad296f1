package com.calridor.express.operations;

import android.graphics.Color;

public class CollageOperation
{
  private int borderColor = Color.WHITE;
  private float proportions = 50;
  private float cornerRadius;

  public int getBorderColor()
  {
    return borderColor;
  }

  public void setBorderColor(int borderColor)
  {
    this.borderColor = borderColor;
  }

  public float getProportions()
  {
    return proportions;
  }

  public void setProportions(float proportions)
  {
    this.proportions = proportions;
  }

  public float getCornerRadius()
  {
    return cornerRadius;
  }

  public void setCornerRadius(float cornerRadius)
  {
    this.cornerRadius = cornerRadius;
  }
}
