/*
 * Abstract data-binding holder for a neighborhood list screen. It exposes the RecyclerView and the
 * search EditText as final fields and keeps a view model and an adapter as bindable state, which
 * subclasses set through the abstract setters.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.welsario.viewmodel.location.NeighborhoodListViewModel;

import ir.ma7.peach2.view.widget.MBaseRecyclerViewAdapter;

public abstract class NeighborhoodListBinding extends ViewDataBinding {

   public final RecyclerView recyclerView;

   public final EditText searchInput;

  @Bindable
   protected NeighborhoodListViewModel neighborhoodViewModel;

  @Bindable
   protected MBaseRecyclerViewAdapter adapter;

  protected NeighborhoodListBinding(Object _bindingComponent, View _root,
      int _localFieldCount,RecyclerView recyclerView,EditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView=recyclerView;
    this.searchInput=searchInput;
  }

  public abstract void setNeighborhoodViewModel(
      NeighborhoodListViewModel neighborhoodViewModel);

  public abstract void setAdapter(MBaseRecyclerViewAdapter adapter);

  /**
   * Returns the adapter field as it stands, which stays null until a subclass assigns it, for
   * instance in setAdapter.
   */
  public MBaseRecyclerViewAdapter getAdapter() {
    return adapter;
  }
}
