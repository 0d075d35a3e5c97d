/*
 * Abstract binding for a layout that combines a map and a list. It exposes only the RecyclerView
 * and declares no bindable variables.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mapbox.mapboxsdk.maps.MapView;

public abstract class MapListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected MapListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final, so this constructor is the only place it can be set.
    this.recyclerView = recyclerView;
  }
}
