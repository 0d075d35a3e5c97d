/*
 * Abstract binding for a map layout that only passes the binding component, root view and local
 * field count to ViewDataBinding and keeps no view fields.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.mapbox.mapboxsdk.maps.MapView;

public abstract class MapBinding extends ViewDataBinding {
  protected MapBinding(Object _bindingComponent, View _root, int _localFieldCount, MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
