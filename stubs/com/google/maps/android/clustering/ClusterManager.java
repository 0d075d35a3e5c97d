// Stand-in for the Maps utility library's ClusterManager: keeps the items, clusters them for the camera's zoom when the
// map's camera comes to rest at a new zoom (or on cluster()), has the renderer draw the clusters, and passes marker clicks
// on as cluster or item clicks.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.algo.Algorithm;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {

    private final GoogleMap map;
    private final Algorithm<T> algorithm = new Algorithm<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterClickListener<T> onClusterClickListener;
    private OnClusterItemClickListener<T> onClusterItemClickListener;
    private Float clusteredZoom;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        // Only swaps the field, whereas the library's setRenderer also removes the old renderer's
        // markers and clusters again.
        this.renderer = renderer;
    }

    public Algorithm<T> getAlgorithm() {
        return algorithm;
    }

    public void addItem(T item) {
        algorithm.addItem(item);
    }

    public void cluster() {
        clusteredZoom = map.getCameraPosition().zoom;
        // Runs synchronously on the calling thread, whereas the library clusters in a background
        // task.
        renderer.onClustersChanged(algorithm.getClusters(clusteredZoom));
    }

    @Override
    public void onCameraIdle() {
        if (clusteredZoom == null || clusteredZoom != map.getCameraPosition().zoom) {
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = renderer.getCluster(marker);
        if (cluster != null) {
            return onClusterClickListener != null && onClusterClickListener.onClusterClick(cluster);
        }
        T item = renderer.getClusterItem(marker);
        return item != null && onClusterItemClickListener != null && onClusterItemClickListener.onClusterItemClick(item);
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        onClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        onClusterItemClickListener = listener;
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }
}
