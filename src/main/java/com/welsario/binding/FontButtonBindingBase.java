/*
 * Abstract binding for a layout built around one FancyButton, with an AddressSummaryAdapter as its
 * only bindable variable. The constructor stores the button, and a generated subclass implements
 * setAdapter to bind the adapter into the view.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import com.welsario.viewmodel.adapter.AddressSummaryAdapter;
import mehdi.sakout.fancybuttons.FancyButton;

public abstract class FontButtonBindingBase extends ViewDataBinding {
  @NonNull
  public final FancyButton button;

  @Bindable
  protected AddressSummaryAdapter mAdapter;

  protected FontButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FancyButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setAdapter(@Nullable AddressSummaryAdapter adapter);
}
