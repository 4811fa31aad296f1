/*
 * Runnable that calls the auto-contrast effect's applyPreview when it runs.
 */
package com.calridor.express.effects;

class AutoContrastRunnable implements Runnable
{
  final AutoContrastEffect effect;

  AutoContrastRunnable(AutoContrastEffect effect)
  {
    this.effect = effect;
  }

  @Override
  public void run()
  {
    effect.applyPreview();
  }
}
