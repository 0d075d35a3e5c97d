/*
 * Base binding exposing a RecyclerView and a bindable loading flag; subclasses implement
 * setLoading, which is how callers supply that flag.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RecyclerViewBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * An ObservableBoolean lets later changes to its value be observed, not only replacement of the
   * field.
   */
  @Bindable
  protected ObservableBoolean loading;

  protected RecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setLoading(ObservableBoolean loading);
}
