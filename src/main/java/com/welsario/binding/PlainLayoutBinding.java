/*
 * Binding for a layout that exposes no child views; its constructor only forwards its three
 * arguments to ViewDataBinding.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class PlainLayoutBinding extends ViewDataBinding {
  protected PlainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
