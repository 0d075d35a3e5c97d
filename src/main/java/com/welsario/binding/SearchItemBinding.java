/*
 * Abstract binding for one row that shows a stored Search entry. It exposes the item layout and
 * query text and holds an adapter, the Search and a position for the generated subclass to bind.
 * The adapter is declared as itemViewModel but is set through setViewModel.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welsario.data.local.db.to.Search;
import com.welsario.viewmodel.adapter.SearchAdapter;

public abstract class SearchItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView queryView;

  @Bindable
  protected SearchAdapter itemViewModel;

  @Bindable
  protected Search search;

  /**
   * A boxed Integer, so the setter accepts null as well as a row index.
   */
  @Bindable
  protected Integer position;

  protected SearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLayout,
      TextView queryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.queryView = queryView;
  }

  public abstract void setViewModel(@Nullable SearchAdapter viewModel);

  public abstract void setSearch(@Nullable Search search);

  public abstract void setPosition(@Nullable Integer position);
}
