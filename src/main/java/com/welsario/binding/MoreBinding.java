/*
 * Exposes the menu container and the version text of a menu screen; its only bindable input is the
 * MoreViewModel passed to setViewModel, which a concrete subclass implements.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsario.viewmodel.more.MoreViewModel;

public abstract class MoreBinding extends ViewDataBinding {
  public final LinearLayout menuLayout;

  public final TextView versionText;

  protected MoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout menuLayout, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuLayout = menuLayout;
    this.versionText = versionText;
  }

  public abstract void setViewModel(MoreViewModel viewModel);
}
