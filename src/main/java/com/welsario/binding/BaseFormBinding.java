/*
 * Abstract data-binding base for a form layout: it exposes the layout's views as final fields,
 * holds four bindable variables (a presenter, an error action, a disability view model and a
 * loading flag) and leaves their setters to a generated subclass. The constructor passes the root
 * and local field count to ViewDataBinding, stores each view and links the two included layouts as
 * child bindings, so the subclass's executeBindings can read the protected variables and push them
 * into these views.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welsario.model.order.SubmitPresenter;
import com.welsario.model.view.OnErrorAction;
import com.welsario.viewmodel.user.DisabilityViewModel;

public abstract class BaseFormBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView iconText;

  /**
   * A child binding for an included layout, not a plain view; it is linked to this binding in the
   * constructor.
   */
  @NonNull
  public final ErrorButtonBinding3 errorInclude;

  @NonNull
  public final LoadingBinding progressInclude;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText disabilityInput;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected SubmitPresenter mPresenter;

  @Bindable
  protected OnErrorAction mError;

  @Bindable
  protected DisabilityViewModel mViewModel;

  /**
   * An ObservableBoolean rather than a plain boolean, so the loading state can change later
   * without another setLoading call, provided the subclass observes it.
   */
  @Bindable
  protected ObservableBoolean mLoading;

  protected BaseFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout,
      TextView iconText,
      ErrorButtonBinding3 errorInclude,
      LoadingBinding progressInclude,
      TextInputLayout inputLayout,
      TextInputEditText disabilityInput,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.iconText = iconText;
    this.errorInclude = errorInclude;
    // Registering the include makes this binding its container, so the include's pending bindings
    // run together with this one. The call comes right after the assignment, so it receives the
    // stored object.
    setContainedBinding(this.errorInclude);
    this.progressInclude = progressInclude;
    setContainedBinding(this.progressInclude);
    this.inputLayout = inputLayout;
    this.disabilityInput = disabilityInput;
    this.recyclerView = recyclerView;
  }

  public abstract void setPresenter(@Nullable SubmitPresenter presenter);

  public abstract void setError(@Nullable OnErrorAction error);

  public abstract void setViewModel(@Nullable DisabilityViewModel viewModel);

  public abstract void setLoading(@Nullable ObservableBoolean loading);
}
