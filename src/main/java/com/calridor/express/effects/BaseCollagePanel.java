/*
 * Abstract subtype of BaseEffectPanel that adds no members of its own.
 */
package com.calridor.express.effects;

public abstract class BaseCollagePanel extends BaseEffectPanel
{
}
