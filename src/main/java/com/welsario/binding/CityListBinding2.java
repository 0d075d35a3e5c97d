/*
 * Binds one row of a city list: it exposes the row layout and its radio button, and holds the City
 * shown in the row together with a click listener typed to City.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.welsario.data.local.db.to.City;
import com.welsario.view.util.ItemClickListener;

public abstract class CityListBinding2 extends ViewDataBinding {
  public final LinearLayout itemLayout;

  public final RadioButton cityRadio;

  @Bindable
  protected City city;

  /**
   * Typed to City, so a listener set through setCitySelection works with City items rather than
   * raw positions or views.
   */
  @Bindable
  protected ItemClickListener<City> citySelection;

  protected CityListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cityLayout, RadioButton cityRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = cityLayout;
    this.cityRadio = cityRadio;
  }

  public abstract void setCity(City city);

  public abstract void setCitySelection(ItemClickListener<City> citySelection);

  public abstract void setSelected(boolean selected);
}
