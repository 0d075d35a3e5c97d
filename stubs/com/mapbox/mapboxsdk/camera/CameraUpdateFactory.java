// Stand-in for Mapbox's CameraUpdateFactory. Bounds are fitted in the map view (less the padding) on 512 px tiles.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.Projection;

public final class CameraUpdateFactory {

    private static final double MAXIMUM_ZOOM = 25.5;

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return map -> {
            CameraPosition current = map.getCameraPosition();
            return new CameraPosition(position.target != null ? position.target : current.target,
                    position.zoom != -1 ? position.zoom : current.zoom,
                    position.tilt != -1 ? position.tilt : current.tilt,
                    position.bearing != -1 ? position.bearing : current.bearing);
        };
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return newCameraPosition(new CameraPosition.Builder().target(latLng).build());
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, double zoom) {
        return newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(zoom).build());
    }

    /**
     * The fit uses bearing and tilt only as the result's values, while Mapbox fits the bounds to
     * the rotated, tilted view.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, double bearing, double tilt, int padding) {
        return map -> {
            double width = Math.max(1, map.getProjection().getWidth() - 2 * padding);
            double height = Math.max(1, map.getProjection().getHeight() - 2 * padding);
            double spanX = Projection.worldX(bounds.getNorthEast()) - Projection.worldX(bounds.getSouthWest());
            double spanY = Projection.worldY(bounds.getSouthWest()) - Projection.worldY(bounds.getNorthEast());
            double zoom = Math.log(Math.min(width / (spanX * 512), height / (spanY * 512))) / Math.log(2);
            return new CameraPosition(bounds.getCenter(), Math.max(0, Math.min(MAXIMUM_ZOOM, zoom)), tilt, bearing);
        };
    }
}
