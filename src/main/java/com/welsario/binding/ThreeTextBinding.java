package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ThreeTextBinding extends ViewDataBinding {

   public final TextView startText;

   public final RelativeLayout container;

   public final TextView endText;

  protected ThreeTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount,TextView startText,RelativeLayout container,TextView endText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startText=startText;
    this.container=container;
    this.endText=endText;
  }

}
