/*
 * Holds typed references to the views of an address-entry form with an embedded map, so callers
 * can reach the name, phone, address and note inputs, the map view, the city and neighborhood
 * texts and the save button without looking them up by id. The constructor receives every view
 * already resolved, stores the ones it exposes, and links the included loading layout's binding to
 * this one. A concrete subclass implements the abstract setters, which take a view model, the
 * address being edited, a shared loading flag and a search state.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.widget.TextView;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.welsario.model.request.body.BAddress;
import com.welsario.model.order.AddressSearchState;
import com.welsario.viewmodel.user.AddAddressViewModel;
import com.mapbox.mapboxsdk.maps.MapView;

import mehdi.sakout.fancybuttons.FancyButton;

public abstract class AddAddressBinding extends ViewDataBinding {
  public final EditText nameInput;

  public final EditText phoneInput;

  public final CardView cardContainer;

  public final EditText addressInput;

  public final LoadingBinding mapBinding;

  public final RelativeLayout mapLayout;

  public final View divider;

  public final MapView mapView;

  public final EditText noteInput;

  public final ScrollView scrollView;

  public final FancyButton saveButton;
  public final TextView titleText;
  public final TextView cityText;
  public final TextView neighborhoodText;

  @Bindable
  protected AddAddressViewModel mViewModel;

  @Bindable
  protected BAddress mAddress;

  /**
   * An ObservableBoolean rather than a plain boolean, so layout expressions that read it can
   * refresh when the flag changes after the object has been set.
   */
  @Bindable
  protected ObservableBoolean mLoading;

  protected AddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText nameInput, EditText phoneInput, CardView cardContainer, EditText addressInput,
      TextInputLayout tilAddress, LoadingBinding mapBinding, RelativeLayout formLayout,
      View divider, MapView mapView, EditText noteInput, ScrollView scrollView,
      FancyButton saveButton, TextView titleText, TextView cityText, TextView neighborhoodText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.neighborhoodText = neighborhoodText;
    this.cityText = cityText;
    this.titleText = titleText;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.cardContainer = cardContainer;
    this.addressInput = addressInput;
    this.mapBinding = mapBinding;
    // Registers the included layout's binding with this one so that its pending bindings run
    // together with this binding's; the call passes the field, so it must follow the assignment
    // above.
    setContainedBinding(this.mapBinding);
    // mapLayout holds the view passed in as formLayout.
    this.mapLayout = formLayout;
    this.divider = divider;
    this.mapView = mapView;
    this.noteInput = noteInput;
    this.scrollView = scrollView;
    this.saveButton = saveButton;
  }

  public abstract void setViewModel(AddAddressViewModel viewModel);

  public abstract void setAddress(BAddress address);

  public abstract void setLoading(ObservableBoolean loading);

  public abstract void setAddressSearchState(AddressSearchState addressSearchState);
}
