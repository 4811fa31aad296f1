/*
 * Marker pushed for an auto-fix step; it carries no settings.
 */
package com.calridor.express.operations;

public class AutoFixOperation
{
}
