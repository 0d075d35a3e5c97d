/*
 * Gives typed access to a mobile-number editing screen: the custom mobile input and an included
 * loading layout whose binding is linked to this one. Three bindable variables, namely the view
 * model, the EditMobileFragment passed as mobile state and a busy flag, are supplied through the
 * abstract setters.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.welsario.navigation.auth.EditMobileFragment;
import com.welsario.view.util.components.ChiliEditText;
import com.welsario.viewmodel.authentication.EditMobileViewModel;

public abstract class EditMobileBinding extends ViewDataBinding {
  public final LoadingBinding toolbarBinding;

  public final ChiliEditText mobileInput;

  @Bindable
  protected EditMobileViewModel mViewModel;

  @Bindable
  protected EditMobileFragment mMobileState;

  /**
   * Kept as an ObservableBoolean so layout expressions reading it can update when its value
   * changes after it has been set.
   */
  @Bindable
  protected ObservableBoolean mBusy;

  protected EditMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backAction, LoadingBinding toolbarBinding, ChiliEditText mobileInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    // Links the included toolbar binding to this one so that its pending bindings run along with
    // this binding's.
    setContainedBinding(this.toolbarBinding);
    this.mobileInput = mobileInput;
  }

  public abstract void setViewModel(EditMobileViewModel viewModel);

  public abstract void setMobileState(EditMobileFragment mobileState);

  public abstract void setBusy(ObservableBoolean busy);
}
