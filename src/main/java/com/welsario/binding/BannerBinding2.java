/*
 * Holds the views of a banner layout and the Banner carrying verify-mobile data that fills them. A
 * concrete subclass supplies setBanner, and the constructor passes the binding component, root
 * view and local field count to ViewDataBinding before storing four views as final fields.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.model.response.BannerResponse;
import com.welsario.model.view.Banner;

public abstract class BannerBinding2 extends ViewDataBinding {
  /**
   * Typed as a Banner of BannerResponse.VerifyMobileData, so setBanner accepts no other payload
   * type.
   */
  @Bindable
  protected Banner<BannerResponse.VerifyMobileData> banner;
  public final RelativeLayout bannerBackground;
  public final TextView iconText;
  public final LinearLayout bannerAction;
  public final AppCompatImageView bannerImage;
  protected BannerBinding2(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout root, TextView messageText, LinearLayout button, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    // bannerBackground holds the view passed as root, iconText the one passed as messageText, and
    // bannerAction the one passed as button.
    this.bannerBackground = root;
    this.iconText = messageText;
    this.bannerAction = button;
    this.bannerImage = imageView;
  }
  public abstract void setBanner(Banner<BannerResponse.VerifyMobileData> banner);
}
