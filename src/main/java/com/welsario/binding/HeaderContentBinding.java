/*
 * Abstract binding for a header with a toolbar, an icon text, a logo image inside its layout and a
 * title text. It holds an Organization and a title string as bindable variables, which the
 * generated subclass receives through the two abstract setters and binds into these views.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.welsario.model.view.Organization;
import ir.ma7.peach2.view.widget.IconTextView;

public abstract class HeaderContentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RelativeLayout logoLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected Organization organization;

  @Bindable
  protected String title;

  /**
   * followStatusText, buttonLayout and orgLogoImage are accepted but not stored. Of the two
   * ImageView parameters only logoImage becomes a field, so the argument order must match.
   */
  protected HeaderContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout headerFrame,
      TextView followStatusText,
      Toolbar toolbar,
      RelativeLayout buttonLayout,
      IconTextView iconText,
      ImageView orgLogoImage,
      ImageView logoImage,
      RelativeLayout logoLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerFrame = headerFrame;
    this.toolbar = toolbar;
    this.iconText = iconText;
    this.logoImage = logoImage;
    this.logoLayout = logoLayout;
    this.titleText = titleText;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public abstract void setTitle(@Nullable String title);
}
