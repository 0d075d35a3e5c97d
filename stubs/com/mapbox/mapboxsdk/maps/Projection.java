// Stand-in for Mapbox's Projection: Web Mercator on 512 px tiles around the camera target at the view's centre
// (bearing and tilt left out).
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class Projection {

    private final MapboxMap map;
    private final MapView mapView;

    Projection(MapboxMap map, MapView mapView) {
        this.map = map;
        this.mapView = mapView;
    }

    public PointF toScreenLocation(LatLng location) {
        CameraPosition camera = map.getCameraPosition();
        double worldSize = 512 * Math.pow(2, camera.zoom);
        return new PointF((float) ((worldX(location) - worldX(camera.target)) * worldSize + getWidth() / 2f),
                (float) ((worldY(location) - worldY(camera.target)) * worldSize + getHeight() / 2f));
    }

    public int getWidth() {
        return mapView.getWidth();
    }

    public int getHeight() {
        return mapView.getHeight();
    }

    /** The point's x on a world of width 1. */
    public static double worldX(LatLng location) {
        return location.getLongitude() / 360 + .5;
    }

    /** The point's y on a world of height 1, north at 0. */
    public static double worldY(LatLng location) {
        double sin = Math.sin(Math.toRadians(location.getLatitude()));
        return .5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
