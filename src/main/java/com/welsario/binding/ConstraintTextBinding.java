/*
 * Base binding exposing the layout's ConstraintLayout root and its caption TextView as public
 * final fields, assigned once in the constructor.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

public abstract class ConstraintTextBinding extends ViewDataBinding {
  /**
   * Final, so these view references never change after construction.
   */
  public final ConstraintLayout rootLayout;

  public final TextView captionView;

  protected ConstraintTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView captionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.captionView = captionView;
  }
}
