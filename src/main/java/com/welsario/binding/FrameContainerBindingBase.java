/*
 * Abstract binding with no variables that only exposes its LinearLayout container, passed to
 * ViewDataBinding's constructor together with the root and local field count.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

public abstract class FrameContainerBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  protected FrameContainerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
