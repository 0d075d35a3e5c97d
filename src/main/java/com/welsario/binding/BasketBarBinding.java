package com.welsario.binding;

import android.databinding.Bindable;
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

   public final RelativeLayout basketContainer;

   public final FrameLayout priceContainer;

   public final TextView restaurantNameView;

  @Bindable
   protected Basket mBasket;

  protected BasketBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount,LinearLayout bodyLayout,FrameLayout mainContainer,
      RelativeLayout basketContainer,FrameLayout priceContainer,FrameLayout footerFrame,
      TextView priceText,Space spaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer=mainContainer;
    this.basketContainer=basketContainer;
    this.priceContainer=priceContainer;
    this.restaurantNameView=priceText;
  }

  public abstract void setBasket(Basket basket);

}
