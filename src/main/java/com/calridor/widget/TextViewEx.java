/*
 * TextView subclass with only the XML-inflation constructor; it adds no behaviour.
 */
package com.calridor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewEx extends TextView
{
  public TextViewEx(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
}
