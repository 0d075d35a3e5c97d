package com.welsario.view.util;

import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Called by a map screen once its map and style are loaded.
 */
public interface MapCallback {

    void onMapAvailable(MapboxMap mapboxMap);
}
