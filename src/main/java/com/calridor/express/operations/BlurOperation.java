/*
 * Record of a blur step that holds the radius it was applied with.
 */
package com.calridor.express.operations;

public class BlurOperation
{
  public float radius;

  public BlurOperation(float radius)
  {
    this.radius = radius;
  }
}
