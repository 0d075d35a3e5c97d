/*
 * Exposes the views of a profile screen built on a collapsing app bar: a loading bar, a
 * RecyclerView list, an action row, an empty-state layout and three included layouts, namely a
 * header, an organization header and a loading footer. The constructor links each included binding
 * to this one so that their pending bindings run with it. Bindable variables hold the user, a
 * ProfileFragment, two observable flags and an organization, all supplied through abstract
 * setters.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.welsario.data.local.db.to.User;
import com.welsario.model.view.Organization;
import com.welsario.model.order.ProfileFragment;

public abstract class ProfileBinding2 extends ViewDataBinding {
  public final ProgressBar loadingBar;

  public final RecyclerView itemList;

  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collapsingToolbar;

  @Bindable
  protected User mUser;

  @Bindable
  protected ProfileFragment mPaymentInfo;

  @Bindable
  protected ObservableBoolean mIsSelected;

  @Bindable
  protected ObservableBoolean mIsEditable;

  @Bindable
  protected Organization mOrganization;

  /**
   * Nested header binding of type OrganizationHeaderBinding2; it keeps its own User,
   * ProfileFragment and Organization fields, separate from the ones declared here.
   */
  public final OrganizationHeaderBinding2 profileBinding;

  public final LoadingBinding footerBinding;

  public final HeaderContentBinding headerBinding;

  public final LinearLayout actionLayout;

  public final RelativeLayout emptyState;

  protected ProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingBar, RecyclerView itemList, AppBarLayout appBar,
      CollapsingToolbarLayout collapsingToolbar, HeaderContentBinding headerBinding,
      OrganizationHeaderBinding2 profileBinding, LoadingBinding footerBinding,
      LinearLayout actionLayout, RelativeLayout emptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingBar = loadingBar;
    this.itemList = itemList;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.headerBinding = headerBinding;
    // Each included binding is registered right after its field is assigned, because the call
    // passes that field.
    setContainedBinding(this.headerBinding);
    this.profileBinding = profileBinding;
    setContainedBinding(this.profileBinding);
    this.footerBinding = footerBinding;
    setContainedBinding(this.footerBinding);
    this.actionLayout = actionLayout;
    this.emptyState = emptyState;
  }

  public abstract void setUser(User user);

  public abstract void setProfileViewModel(ProfileFragment profileViewModel);

  public abstract void setLoading(ObservableBoolean loading);

  public abstract void setRefreshing(ObservableBoolean refreshing);

  public abstract void setOrganization(Organization organization);
}
