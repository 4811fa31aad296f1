package com.calridor.express.operations;

public class BlurOperation
{
  // A fraction of the image width.
  public float radius;

  public BlurOperation(float radius)
  {
    this.radius = radius;
  }
}
