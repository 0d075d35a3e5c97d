/*
 * Declares the view handles and bindable variables for a profile-edit layout and leaves the
 * setters to a subclass. The constructor stores the input fields and the nested error layout
 * passed in by that subclass and links the nested binding to this one.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.welsario.data.local.db.to.User;
import com.welsario.view.util.components.ChiliEditText;
import com.welsario.viewmodel.user.EditUserProfileViewModel;

public abstract class EditUserProfileBinding extends ViewDataBinding {

   public final ChiliEditText emailInput;

   public final ChiliEditText nameInput;

   public final LoadingBinding includedError;

   public final ChiliEditText phoneInput;

   public final ChiliEditText addressInput;

  @Bindable
   protected User user;

  @Bindable
   protected ObservableBoolean isEditing;

  @Bindable
   protected EditUserProfileViewModel viewModel;

  protected EditUserProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount,ChiliEditText emailInput,ChiliEditText nameInput,ImageView iconProgressBar,LoadingBinding includedError,ChiliEditText phoneInput,ChiliEditText addressInput) {
    // _localFieldCount sets how many observed slots the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput=emailInput;
    this.nameInput=nameInput;
    this.includedError=includedError;
    // Links the nested binding to this one, so its rebind requests are handled through this
    // binding.
    setContainedBinding(this.includedError);
    this.phoneInput=phoneInput;
    this.addressInput=addressInput;
  }

  public abstract void setUser(User user);

  public abstract void setIsEditing(ObservableBoolean isEditing);

  public abstract void setViewModel(EditUserProfileViewModel viewModel);

}
