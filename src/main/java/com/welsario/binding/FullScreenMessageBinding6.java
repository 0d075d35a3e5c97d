/*
 * Binds a screen with email and password fields and two includes, a FullScreenMessageBinding2 and
 * a LottieLoadingBinding. Its variables are a loading flag, a FullScreenMessage and a
 * ChangePasswordFragment held under the name user. setLoading and setUser are abstract, and a
 * concrete subclass implements them.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.welsario.model.view.FullScreenMessage;
import com.welsario.otp.ChangePasswordFragment;
import com.welsario.view.util.components.ChiliEditText;

public abstract class FullScreenMessageBinding6 extends ViewDataBinding {
  @Bindable
  protected ObservableBoolean loading;
  @Bindable
  protected FullScreenMessage message;
  @Bindable
  protected ChangePasswordFragment user;
  public final FullScreenMessageBinding2 toolbarInclude;
  public final LottieLoadingBinding headerInclude;
  public final ChiliEditText emailField;
  public final ChiliEditText passwordField;
  protected FullScreenMessageBinding6(Object _bindingComponent, View _root, int _localFieldCount, ImageView headerImageView, ImageView buttonImage, FullScreenMessageBinding2 toolbarInclude, LottieLoadingBinding headerInclude, ChiliEditText emailField, ChiliEditText passwordField) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both includes go to setContainedBinding as soon as they are assigned, linking them to this
    // parent binding. The two ImageView arguments are not stored.
    this.toolbarInclude = toolbarInclude;
    setContainedBinding(this.toolbarInclude);
    this.headerInclude = headerInclude;
    setContainedBinding(this.headerInclude);
    this.emailField = emailField;
    this.passwordField = passwordField;
  }
  public abstract void setLoading(ObservableBoolean loading);
  public abstract void setUser(ChangePasswordFragment user);
}
