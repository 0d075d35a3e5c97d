/*
 * Hosts a Mapbox MapView inside a data-bound fragment and forwards the fragment's lifecycle calls
 * to it. Once the view exists, the map is requested asynchronously; when it is ready a style is
 * loaded, and only then are the map and style stored, the logo and attribution hidden, and any
 * registered MapCallback notified. A callback set after that point is notified at once, so either
 * order works. On resume a back-key listener is installed that hides the map and then pops the
 * fragment from the back stack after a short delay.
 */
package com.welsario.ui.base;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welsario.R;
import com.welsario.view.util.AnimationUtil;
import com.welsario.view.util.MapCallback;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;

import ir.ma7.peach2.view.controller.MFragmentTransactionImpl;

public abstract class BaseMapFragment<V extends ViewDataBinding> extends BaseFragment<V> implements OnMapReadyCallback {

    public MapView mapView;
    public MapboxMap mapboxMap;
    public Style style;

    /**
     * Receives the map after its style has loaded, whether it is registered before or after that
     * moment.
     */
    private MapCallback mapCallback;
    public BaseMapFragment() {
        // Each construction sets AnimationUtil's in and out durations to 500.
        AnimationUtil.setOutDuration(500);
        AnimationUtil.setInDuration(500);
    }


    private void setupBackKeyListener() {
        // The view must be focusable and focused to receive key events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    navigateBack();
                }
                // Consumes both the down and up events for back so default handling does not run,
                // while navigation happens only on up, once per press.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    public void navigateBack() {
        if (mapView != null) {
            mapView.setVisibility(View.INVISIBLE);
        }

        // The Handler is bound to the calling thread's looper; the pop runs 100 ms after the map
        // is hidden.
        new Handler().postDelayed(() -> new MFragmentTransactionImpl(R.id.my_container,
                getActivity().getSupportFragmentManager()).popFromBackStack(), 100);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onMapReady(MapboxMap mapboxMap) {
        mapboxMap.setStyle(getStyleUrl(), new Style.OnStyleLoaded() {
            @Override
            public void onStyleLoaded(Style style) {
                // Fields are set only after the style loads, so a non-null mapboxMap also means
                // style is set.
                BaseMapFragment.this.mapboxMap = mapboxMap;
                BaseMapFragment.this.style = style;
                BaseMapFragment.this.mapboxMap.getUiSettings().setAllGesturesEnabled(true);
                BaseMapFragment.this.mapboxMap.getUiSettings().setLogoEnabled(false);
                BaseMapFragment.this.mapboxMap.getUiSettings().setAttributionEnabled(false);
                if (mapCallback != null) {
                    mapCallback.onMapAvailable(BaseMapFragment.this.mapboxMap);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so focus and the listener are requested again each time.
        setupBackKeyListener();
        if (mapView != null) {
            mapView.onResume();
            // Undoes the hiding done by navigateBack.
            mapView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must contain R.id.map_view; onCreate precedes getMapAsync, which later calls
        // onMapReady.
        mapView = view.findViewById(R.id.map_view);
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
    }

    public void setMapCallback(MapCallback mapCallback) {
        this.mapCallback = mapCallback;
        // If the map is already available, notify now; otherwise onStyleLoaded will do it.
        if (this.mapboxMap != null) {
            mapCallback.onMapAvailable(this.mapboxMap);
        }
    }

    /**
     * Subclasses can override this to load a different style.
     */
    public String getStyleUrl() {
        return "https://www.parsimap.com/styles/mapbox/street.json";
    }


}
