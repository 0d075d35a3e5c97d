/*
 * Exposes a single FancyButton from a button layout and declares a bindable label string, which a
 * concrete subclass applies through setLabel.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import mehdi.sakout.fancybuttons.FancyButton;

public abstract class ButtonBinding extends ViewDataBinding {
  public final FancyButton actionButton;

  @Bindable
  protected String mLabel;

  protected ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FancyButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

  public abstract void setLabel(String label);
}
