/*
 * Abstract data-binding holder for a titled row with an icon, a rounded shape container and a
 * title text. It carries one bindable string, which subclasses set through setText and getText
 * reads back.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.florent37.shapeofview.shapes.RoundRectView;

import ir.ma7.peach2.view.widget.IconTextView;

public abstract class TitleTextBinding extends ViewDataBinding {

   public final LinearLayout rootLayout;

   public final IconTextView iconView;

   public final RoundRectView shapeView;

   public final TextView titleText;

  @Bindable
   protected String mText;

  protected TitleTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount,LinearLayout rootLayout,IconTextView iconView,RoundRectView container,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout=rootLayout;
    this.iconView=iconView;
    this.shapeView=container;
    this.titleText=titleText;
  }

  public abstract void setText(String text);

  /**
   * Returns mText as it stands, which is null until a subclass assigns it.
   */
  public String getText() {
    return mText;
  }
}
