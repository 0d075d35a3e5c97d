package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class FontTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView iconView;

  @NonNull
  public final FrameLayout frameLayout;

  protected FontTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView iconView,
      FrameLayout frameLayout,
      ImageView imageView,
      ConstraintLayout bannerLayout,
      View subtitleView,
      TextView containerText,
      ImageView titleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.frameLayout = frameLayout;
  }
}
