/*
 * Abstract data-binding holder for a user comments screen: a swipe-to-refresh list plus included
 * error and loading bindings. The title and the refreshing and loading flags are observable
 * holders, so their contents can change without a new setter call. The view model and the error
 * action are plain values. Subclasses implement the abstract setters that supply all five.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welsario.model.view.OnErrorAction;
import com.welsario.viewmodel.user.UserCommentsViewModel;

public abstract class UserCommentsBinding extends ViewDataBinding {

   public final ErrorButtonBinding3 errorBinding;

   public final LottieBinding progressBinding;

   public final RecyclerView recyclerView;

   public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
   protected ObservableField<String> mTitle;

  @Bindable
   protected UserCommentsViewModel mViewModel;

  @Bindable
   protected ObservableBoolean mIsRefreshing;

  @Bindable
   protected ObservableBoolean mIsLoading;

  @Bindable
   protected OnErrorAction mOnErrorAction;

  protected UserCommentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount,ErrorButtonBinding3 includedError,LottieBinding includedLoading,RecyclerView commentsList,SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorBinding=includedError;
    // Each included binding is registered as a child of this one right after its field is set, the
    // error binding before the loading one.
    setContainedBinding(this.errorBinding);
    this.progressBinding=includedLoading;
    setContainedBinding(this.progressBinding);
    this.recyclerView=commentsList;
    this.swipeRefreshLayout=refreshLayout;
  }

  public abstract void setTitle(ObservableField<String> title);

  public abstract void setViewModel(UserCommentsViewModel viewModel);

  public abstract void setIsRefreshing(ObservableBoolean isRefreshing);

  public abstract void setIsLoading(ObservableBoolean isLoading);

  public abstract void setOnErrorAction(OnErrorAction onErrorAction);

}
