/*
 * Abstract data binding for a city list screen. It holds the RecyclerView and EditText from the
 * layout and two bindable variables, an MBaseRecyclerViewAdapter and a CityListViewModel, whose
 * setters a concrete subclass must implement.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.welsario.viewmodel.location.CityListViewModel;

import ir.ma7.peach2.view.widget.MBaseRecyclerViewAdapter;

public abstract class CityListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText editText;

  @Bindable
  protected MBaseRecyclerViewAdapter mAdapter;

  @Bindable
  protected CityListViewModel mCityListViewModel;

  protected CityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.editText = editText;
  }

  public abstract void setAdapter(@Nullable MBaseRecyclerViewAdapter adapter);

  /**
   * Returns whatever is in mAdapter, so it is null until a value is stored there; the view model
   * has no getter here.
   */
  @Nullable
  public MBaseRecyclerViewAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setCityListViewModel(@Nullable CityListViewModel cityListViewModel);
}
