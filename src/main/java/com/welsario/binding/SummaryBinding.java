/*
 * Holds four views of a summary row: a root ConstraintLayout, a content LinearLayout, and title
 * and value text. It has no bindable variables or setters, so callers fill titleText and valueText
 * through the view fields.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class SummaryBinding extends ViewDataBinding {
  public final ConstraintLayout root;
  public final LinearLayout contentLayout;
  public final TextView titleText;
  public final TextView valueText;
  protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, LinearLayout contentLayout, TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.valueText = valueText;
  }
}
