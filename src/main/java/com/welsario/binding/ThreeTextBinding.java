/*
 * Abstract data-binding holder for a layout of two text views in a relative container, storing the
 * start text as iconTextView, the container as rootLayout and the end text as normalTextView, with
 * no bindable state.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ThreeTextBinding extends ViewDataBinding {

   public final TextView iconTextView;

   public final RelativeLayout rootLayout;

   public final TextView normalTextView;

  protected ThreeTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount,TextView startText,RelativeLayout container,TextView endText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconTextView=startText;
    this.rootLayout=container;
    this.normalTextView=endText;
  }

}
