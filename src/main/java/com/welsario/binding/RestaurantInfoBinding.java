/*
 * Binds the views of a restaurant info screen to a RestaurantMenu and a RestaurantInfoFragment.
 * The views are a name, an info layout, a map container, a scroll view and a time info view. Three
 * abstract setters take a view model, the menu and the fragment, and only the menu and the
 * fragment have bindable fields here.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.model.view.RestaurantMenu;
import com.welsario.view.controller.fragment.restaurant.RestaurantInfoFragment;
import com.welsario.view.util.components.ChiliTimeInfoView;
import com.welsario.viewmodel.restaurant.RestaurantInfoViewModel;
import com.mapbox.mapboxsdk.maps.MapView;

public abstract class RestaurantInfoBinding extends ViewDataBinding {
  @Bindable
  protected RestaurantMenu menu;
  @Bindable
  protected RestaurantInfoFragment fragment;
  public final TextView nameText;
  public final LinearLayout infoLayout;
  public final RelativeLayout mapContainer;
  public final NestedScrollView scrollView;
  public final ChiliTimeInfoView timeInfoView;
  protected RestaurantInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, TextView descriptionText, View divider, LinearLayout infoLayout, TextView descriptionTitle, RelativeLayout mapContainer, MapView mapView, NestedScrollView scrollView, ChiliTimeInfoView timeInfoView, TextView addressText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Of the ten views passed in, only nameText, infoLayout, mapContainer, scrollView and
    // timeInfoView are stored. descriptionText, divider, descriptionTitle, mapView and addressText
    // are not.
    this.nameText = nameText;
    this.infoLayout = infoLayout;
    this.mapContainer = mapContainer;
    this.scrollView = scrollView;
    this.timeInfoView = timeInfoView;
  }
  public abstract void setViewModel(RestaurantInfoViewModel viewModel);
  public abstract void setMenu(RestaurantMenu menu);
  public abstract void setFragment(RestaurantInfoFragment fragment);
}
