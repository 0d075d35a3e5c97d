/*
 * Abstract binding for a row that holds an icon text, a switch and a title text. It declares no
 * bindable variables, so the constructor only stores the three views after ViewDataBinding is set
 * up.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

public abstract class FilterSwitchesBinding extends ViewDataBinding {
  @NonNull
  public final TextView iconView;

  @NonNull
  public final Switch switchView;

  @NonNull
  public final TextView titleView;

  protected FilterSwitchesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView iconView,
      Switch switchView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.switchView = switchView;
    this.titleView = titleView;
  }
}
