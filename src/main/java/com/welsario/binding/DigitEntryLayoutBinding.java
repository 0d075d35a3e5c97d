/*
 * Declares the shared shape of a layout binding: four view references fixed by the constructor,
 * three bindable values (label, subtitle, showHint) whose setters subclasses must supply, and
 * static helpers that build an instance from the item_price layout.
 */
package com.welsario.binding;

import com.welsario.R;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class DigitEntryLayoutBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView titleView;

  public final View divider;

  public final TextView hintView;

  @Bindable
  protected String label;

  @Bindable
  protected String subtitle;

  @Bindable
  protected Boolean showHint;

  /**
   * The views are stored as public final fields, so callers reach them directly instead of looking
   * them up by id.
   */
  protected DigitEntryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView titleView, View divider, TextView hintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleView = titleView;
    this.divider = divider;
    this.hintView = hintView;
  }

  public abstract void setLabel(String label);

  public abstract void setSubtitle(String subtitle);

  public abstract void setShowHint(Boolean showHint);

  public static DigitEntryLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DigitEntryLayoutBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with a null parent and attachToParent false, so the returned root is detached and
    // the caller must add it to a view hierarchy.
    return ViewDataBinding.<DigitEntryLayoutBinding>inflateInternal(inflater, R.layout.item_price, null, false, bindingComponent);
  }
}
