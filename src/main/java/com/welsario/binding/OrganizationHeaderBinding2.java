/*
 * Exposes the views of an organization profile header: a banner, an avatar, a logo container, name
 * and subtitle texts, a rounded card shape, an icon with a count text and an action button. It
 * declares three bindable variables: the current User, a ProfileFragment and an Organization, each
 * supplied by an abstract setter. Unlike several of its siblings, this class registers no included
 * binding, so its constructor only stores view references.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.data.local.db.to.User;
import com.welsario.model.view.Organization;
import com.welsario.model.order.ProfileFragment;
import com.welsario.view.util.components.ChiliRainbowLinearLayout;
import com.github.florent37.shapeofview.shapes.RoundRectView;

import mehdi.sakout.fancybuttons.FancyButton;

public abstract class OrganizationHeaderBinding2 extends ViewDataBinding {
  public final FancyButton actionButton;

  public final RelativeLayout infoLayout;

  public final FrameLayout logoContainer;

  public final ConstraintLayout bannerLayout;

  public final ImageView avatarView;

  public final TextView nameText;

  public final TextView subtitleText;

  public final RoundRectView cardShape;

  public final ImageView iconView;

  public final TextView countText;

  public final ConstraintLayout rootLayout;

  @Bindable
  protected User mUser;

  @Bindable
  protected ProfileFragment mFragment;

  @Bindable
  protected Organization mOrganization;

  /**
   * Every view argument arrives already resolved from the inflated layout, and the constructor
   * copies only the ones exposed as public final fields, so those references never change after
   * construction.
   */
  protected OrganizationHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ChiliRainbowLinearLayout linearLayout, FancyButton actionButton, RelativeLayout infoLayout,
      FrameLayout logoContainer, FrameLayout frameLayout, Space space,
      ConstraintLayout bannerLayout, ImageView avatarView, TextView nameText,
      LinearLayout rainbowLayout, TextView subtitleText, RoundRectView cardShape,
      ImageView iconView, TextView countText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.infoLayout = infoLayout;
    this.logoContainer = logoContainer;
    this.bannerLayout = bannerLayout;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.cardShape = cardShape;
    this.iconView = iconView;
    this.countText = countText;
    this.rootLayout = rootLayout;
  }

  public abstract void setUser(User user);

  public abstract void setFragment(ProfileFragment profileViewModel);

  public abstract void setOrganization(Organization organization);
}
