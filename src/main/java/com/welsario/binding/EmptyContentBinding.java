/*
 * Abstract binding for an empty-content layout. It keeps the error button as a view field and
 * holds an error action, an icon resource id and a title, which the generated subclass binds
 * through the three abstract setters.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import com.welsario.model.view.OnErrorAction;
import mehdi.sakout.fancybuttons.FancyButton;

public abstract class EmptyContentBinding extends ViewDataBinding {
  @NonNull
  public final FancyButton errorButton;

  @Bindable
  protected OnErrorAction mError;

  /**
   * A boxed Integer, so the setter can also take null.
   */
  @Bindable
  protected Integer mIconResId;

  @Bindable
  protected String mTitle;

  /**
   * contentLayout is received but not kept as a field; only errorButton is stored.
   */
  protected EmptyContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FancyButton errorButton,
      LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorButton = errorButton;
  }

  public abstract void setError(@Nullable OnErrorAction error);

  public abstract void setIconResId(@Nullable Integer iconResId);

  public abstract void setTitle(@Nullable String title);
}
