// Stand-in for Mapbox's MapboxMap (a native renderer): it draws nothing. It keeps the style, the camera, the markers
// and the listeners; after each camera move it tells the camera-idle listeners on the main thread, once the move is
// done; a tap (click) goes to the map-click listeners; queryRenderedFeatures hit-tests the points of the GeoJSON sources.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.List;

public final class MapboxMap {

    /** How far (px) from a tap a rendered point still counts as hit. */
    private static final float TOUCH_RADIUS = 24;

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection;
    private final List<Marker> markers = new ArrayList<>();
    private final List<OnMapClickListener> onMapClickListeners = new ArrayList<>();
    private final List<OnCameraIdleListener> onCameraIdleListeners = new ArrayList<>();
    private OnMarkerClickListener onMarkerClickListener;
    private CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(0, 0)).zoom(0).tilt(0).bearing(0).build();
    private Style style;

    MapboxMap(MapView mapView) {
        projection = new Projection(this, mapView);
    }

    public void setStyle(String uri, Style.OnStyleLoaded callback) {
        style = new Style(uri);
        mainThread.post(() -> callback.onStyleLoaded(style));
    }

    public Style getStyle() {
        return style;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.getCameraPosition(this);
        mainThread.post(() -> {
            for (OnCameraIdleListener listener : new ArrayList<>(onCameraIdleListeners)) {
                listener.onCameraIdle();
            }
        });
    }

    public void animateCamera(CameraUpdate update) {
        // Jumps at once here, as both easeCamera forms do (the duration is ignored), whereas
        // Mapbox animates the camera over time.
        moveCamera(update);
    }

    public void easeCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void easeCamera(CameraUpdate update, int durationMs, boolean easingInterpolator) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void clear() {
        markers.clear();
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        onMapClickListeners.add(listener);
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListeners.add(listener);
    }

    /**
     * Nothing calls this listener here, because a tap goes only to the map-click listeners.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** A tap on the map at a point: the map-click listeners are told, until one takes it. */
    public void click(LatLng point) {
        for (OnMapClickListener listener : new ArrayList<>(onMapClickListeners)) {
            if (listener.onMapClick(point)) {
                return;
            }
        }
    }

    /**
     * layerIds are ignored, and GeoJSON points within TOUCH_RADIUS count even if no layer draws
     * them, whereas Mapbox returns only features rendered at that point in the named layers.
     */
    public List<Feature> queryRenderedFeatures(PointF coordinates, String... layerIds) {
        List<Feature> hits = new ArrayList<>();
        if (style == null) {
            return hits;
        }
        for (Source source : style.getSources()) {
            if (source instanceof GeoJsonSource) {
                for (Feature feature : ((GeoJsonSource) source).querySourceFeatures(null)) {
                    if (feature.geometry() instanceof Point) {
                        Point point = (Point) feature.geometry();
                        PointF pixel = projection.toScreenLocation(new LatLng(point.latitude(), point.longitude()));
                        if (Math.hypot(pixel.x - coordinates.x, pixel.y - coordinates.y) <= TOUCH_RADIUS) {
                            hits.add(feature);
                        }
                    }
                }
            }
        }
        return hits;
    }

    public interface OnMapClickListener {
        boolean onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }
}
