/*
 * Abstract binding for a labelled row with value, title and subtitle texts and an icon view. It
 * has no bindable variables, so it only exposes these views to the code that fills them.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.TextView;

public abstract class FontLabelsBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View iconView;

  @NonNull
  public final TextView subtitleText;

  /**
   * labelGuideline and detailLayout are accepted but not stored, so only four of the six views can
   * be reached through fields.
   */
  protected FontLabelsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView valueText,
      Guideline labelGuideline,
      TextView titleText,
      ConstraintLayout detailLayout,
      View iconView,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
    this.titleText = titleText;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
  }
}
