/*
 * Abstract data-binding holder for the restaurant detail screen. It ties a collapsing app bar
 * header, a segmented tab group, a view pager, a basket bar and three included child bindings
 * (menu, error, loading) to public final fields. The constructor takes views in a fixed positional
 * order, maps each one to a field, and registers every included binding right after storing it.
 * Four bindable values come in through abstract setters that subclasses implement: the detail
 * fragment, the view model, an observable menu and an error action.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.welsario.model.view.OnErrorAction;
import com.welsario.model.view.RestaurantMenu;
import com.welsario.view.util.AdvanceViewPager;
import com.welsario.view.util.components.ChiliBasketBar;
import com.welsario.viewmodel.restaurant.RestaurantDetailViewModel;

import info.hoang8f.android.segmented.SegmentedGroup;

import ir.ma7.peach2.view.widget.IconTextView;

public abstract class RestaurantDetailBinding extends ViewDataBinding {

   public final AppBarLayout appBar;

   public final ChiliBasketBar basketBar;

   public final CollapsingToolbarLayout collapsingToolbar;

   public final RestaurantMenuBinding menuBinding;

   public final TextView headerTitle;

   public final ImageView headerImage;

   public final ErrorButtonBinding3 errorBinding;

   public final LottieBinding progressBinding;

   public final LinearLayout contentView;

   public final RelativeLayout header;

   public final FrameLayout tabContainer;

   public final RatingBar ratingBar;

   public final FrameLayout titleView;

   public final TextView deliveryTimeView;

   public final RadioButton defaultTab;

   public final TextView shareButton;

   public final TextView statusText;

   public final TextView activationText;

   public final SegmentedGroup tabGroup;

   public final FrameLayout leftPanel;

   public final Toolbar toolbar;

   public final IconTextView backButton;

   public final RelativeLayout rootView;

   public final View toolbarView;

   public final IconTextView shareIcon;

   public final TextView openText;

   public final AdvanceViewPager viewPager;

   public final LottieAnimationView favoriteView;
  /**
   * These five fields are filled at the end of the constructor; stateView and loadingView point at
   * views that other fields already reach, namely basketBar and the root of progressBinding.
   */
  public final Space anchor;
  public final LinearLayout bottomContainer;
  public final FrameLayout imageView;
  public final ChiliBasketBar stateView;
  public final View loadingView;

  @Bindable
   protected com.welsario.view.controller.fragment.restaurant.RestaurantDetailFragment mFragmentHandler;

  @Bindable
   protected RestaurantDetailViewModel mViewModel;

  /**
   * Held as an ObservableField rather than a plain RestaurantMenu, so a change to its contents can
   * be observed without calling setMenu again.
   */
  @Bindable
   protected ObservableField<RestaurantMenu> mMenu;

  @Bindable
   protected OnErrorAction mOnErrorAction;

  /**
   * Arguments are positional, and each is stored in the field named in its assignment below. Field
   * names often differ from parameter names: for example, tabDelivery becomes defaultTab,
   * basketContainer becomes rootView and loadingAnimation becomes favoriteView. includedLoading
   * must be non-null because its root view is read at the end.
   */
  protected RestaurantDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount,AppBarLayout appBar,ChiliBasketBar basketBar,CollapsingToolbarLayout collapsingToolbar,
      RestaurantMenuBinding includedMenu,TextView titleText,ImageView logoImage,
      LinearLayout bottomLayout,ErrorButtonBinding3 includedError,LottieBinding includedLoading,
      LinearLayout infoLayout,RelativeLayout headerLayout,FrameLayout menuContainer,
      FrameLayout topContainer,RatingBar ratingBar,FrameLayout bodyContainer,TextView deliveryText,
      RadioButton tabCard,RadioButton tabCash,RadioButton tabDelivery,TextView subtitleText,
      TextView etaText,TextView minOrderText,SegmentedGroup segmentedGroup,FrameLayout footerContainer,
      Space spaceView,Toolbar toolbar,IconTextView backIcon,RelativeLayout basketContainer,
      View divider,IconTextView shareIcon,TextView nameText,AdvanceViewPager viewPager,
      LottieAnimationView loadingAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar=appBar;
    this.basketBar=basketBar;
    this.collapsingToolbar=collapsingToolbar;
    this.menuBinding=includedMenu;
    // setContainedBinding registers the included binding as a child of this one with the data
    // binding framework. The same step follows each of the three included bindings, always after
    // its field is assigned, so the field and the registration refer to the same object.
    setContainedBinding(this.menuBinding);
    this.headerTitle=titleText;
    this.headerImage=logoImage;
    this.errorBinding=includedError;
    setContainedBinding(this.errorBinding);
    this.progressBinding=includedLoading;
    setContainedBinding(this.progressBinding);
    this.contentView=infoLayout;
    this.header=headerLayout;
    this.tabContainer=menuContainer;
    this.ratingBar=ratingBar;
    this.titleView=bodyContainer;
    this.deliveryTimeView=deliveryText;
    this.defaultTab=tabDelivery;
    this.shareButton=subtitleText;
    this.statusText=etaText;
    this.activationText=minOrderText;
    this.tabGroup=segmentedGroup;
    this.leftPanel=footerContainer;
    this.toolbar=toolbar;
    this.backButton=backIcon;
    this.rootView=basketContainer;
    this.toolbarView=divider;
    this.shareIcon=shareIcon;
    this.openText=nameText;
    this.viewPager=viewPager;
    this.favoriteView=loadingAnimation;
    this.anchor=spaceView;
    this.bottomContainer=bottomLayout;
    this.imageView=topContainer;
    // basketBar and stateView now refer to the same ChiliBasketBar, so anything done through
    // either field affects one view.
    this.stateView=basketBar;
    // Calls getRoot on the loading binding, so includedLoading must not be null when the
    // constructor runs.
    this.loadingView=includedLoading.getRoot();
  }

  /**
   * Abstract setters for the four bindable fields above; their effect on the layout is left to the
   * subclass.
   */
  public abstract void setFragmentHandler(
      com.welsario.view.controller.fragment.restaurant.RestaurantDetailFragment fragmentHandler);

  public abstract void setViewModel(RestaurantDetailViewModel viewModel);

  public abstract void setMenu(ObservableField<RestaurantMenu> menu);

  public abstract void setOnErrorAction(OnErrorAction onErrorAction);

}
