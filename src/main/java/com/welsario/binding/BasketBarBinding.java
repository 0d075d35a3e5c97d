/*
 * Abstract data-binding holder for a basket bar layout. The constructor stores some of the views
 * it receives in public final fields, and subclasses implement setBasket to push a Basket into the
 * bound layout. Callers reach these views through the fields rather than looking them up by id.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.widget.ImageView;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.model.view.Basket;

public abstract class BasketBarBinding extends ViewDataBinding {

   public final FrameLayout mainContainer;

   public final RelativeLayout restaurantInfo;

   public final FrameLayout logoContainer;

   public final TextView restaurantName;
   public final ImageView logoImage;

  @Bindable
   protected Basket mBasket;

  protected BasketBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount,LinearLayout bodyLayout,FrameLayout mainContainer,
      RelativeLayout basketContainer,FrameLayout priceContainer,FrameLayout footerFrame,
      TextView priceText,Space spaceView, ImageView logoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.mainContainer=mainContainer;
    // restaurantInfo and logoContainer take the basketContainer and priceContainer arguments, so
    // callers must pass views in the constructor's declared order, not by field name.
    this.restaurantInfo=basketContainer;
    this.logoContainer=priceContainer;
    this.restaurantName=priceText;
  }

  public abstract void setBasket(Basket basket);

}
