/*
 * Exposes the views of a neighborhood selection layout and declares the values it binds: a list
 * view model, one neighborhood with its address, a filter string and three Boolean flags. The
 * constructor keeps six of the passed views in public final fields. Every setter is abstract, so a
 * concrete binding decides how each new value reaches the layout.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welsario.data.local.db.to.Neighborhood;
import com.welsario.model.view.Address;
import com.welsario.viewmodel.adapter.NeighborhoodAdapter;
import com.welsario.viewmodel.location.NeighborhoodListViewModel;

import mehdi.sakout.fancybuttons.FancyButton;

public abstract class NeighborhoodSelectBinding extends ViewDataBinding {
  public final LinearLayout listLayout;

  public final FancyButton confirmButton;

  public final TextView titleText;

  public final RadioButton defaultRadio;

  public final TextView nameText;

  public final TextView addressText;

  @Bindable
  protected NeighborhoodListViewModel mViewModel;

  @Bindable
  protected Neighborhood mNeighborhood;

  @Bindable
  protected Address mAddress;

  /**
   * The flags are boxed Boolean, so each is null rather than false until its setter runs. A caller
   * can also pass null, which binding expressions see as a third state.
   */
  @Bindable
  protected Boolean mIsSelectable;

  @Bindable
  protected Boolean mIsChecked;

  @Bindable
  protected Boolean mIsEditable;

  @Bindable
  protected String mFilterText;

  protected NeighborhoodSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout listLayout, FancyButton confirmButton, FrameLayout group,
      RadioButton defaultRadio, TextView nameText, TextView addressText,
      LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.listLayout = listLayout;
    this.confirmButton = confirmButton;
    this.defaultRadio = defaultRadio;
    this.nameText = nameText;
    this.addressText = addressText;
  }

  public abstract void setFilterText(String filterText);

  public abstract void setSelectable(Boolean isSelectable);

  public abstract void setAddress(Address address);

  public abstract void setEditable(Boolean isEditable);

  public abstract void setViewModel(NeighborhoodListViewModel viewModel);

  public abstract void setChecked(Boolean isChecked);

  public abstract void setListState(NeighborhoodAdapter listState);

  public abstract void setHasMore(boolean hasMore);

  public abstract void setNeighborhood(Neighborhood neighborhood);
}
