/*
 * Binds a ConstraintLayout root holding a RecyclerView to an ObservableBoolean loading flag.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RecyclerContentBinding extends ViewDataBinding {
  /**
   * The field is named mLoading while its setter is setLoading. Holding an ObservableBoolean lets
   * the layout react when the same flag changes later.
   */
  @Bindable
  protected ObservableBoolean mLoading;
  public final ConstraintLayout root;
  public final RecyclerView recyclerView;
  protected RecyclerContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.recyclerView = recyclerView;
  }
  public abstract void setLoading(ObservableBoolean loading);
}
