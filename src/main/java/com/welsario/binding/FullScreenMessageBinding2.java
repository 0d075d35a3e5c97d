/*
 * Abstract binding for a full-screen message layout. It exposes the ConstraintLayout container, an
 * icon view and a text view, and holds one bindable FullScreenMessage that a concrete subclass
 * sets through setMessage.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import com.welsario.model.view.FullScreenMessage;

public abstract class FullScreenMessageBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView messageView;

  /**
   * Protected and without a getter, so only subclasses and classes in this package can read it.
   */
  @Bindable
  protected FullScreenMessage message;

  protected FullScreenMessageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatImageView iconView, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The container argument is stored under the field name root.
    this.root = container;
    this.iconView = iconView;
    this.messageView = messageView;
  }

  public abstract void setMessage(@Nullable FullScreenMessage message);
}
