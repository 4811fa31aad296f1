/*
 * Collage settings that CollageView reads while measuring and drawing and that the editor pushes
 * on the operation stack when the collage is applied.
 */
package com.calridor.express.operations;

// Height: (50 + proportions) % of the width; corner radius: a fraction of the width.
public class CollageOperation
{
  /**
   * -1 is 0xFFFFFFFF, opaque white.
   */
  public int borderColor = -1;
  public float proportions = 50;
  public float cornerRadius;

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

  public float getCornerRadius()
  {
    return cornerRadius;
  }
}
