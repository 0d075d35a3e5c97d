// Stand-in for the Maps utility library's clustering algorithm: at a zoom, each item not yet taken gathers the free items
// within a square of 100 px (on a 256 px world) around it into one cluster placed at it.
package com.google.maps.android.clustering.algo;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Algorithm<T extends ClusterItem> {

    private static final double MAX_DISTANCE_AT_ZOOM = 100;

    private final List<T> items = new ArrayList<>();

    public void addItem(T item) {
        items.add(item);
    }

    public Collection<T> getItems() {
        return items;
    }

    public Set<Cluster<T>> getClusters(double zoom) {
        // Uses the zoom as given, fraction included, whereas the library's distance-based
        // algorithm truncates zoom to an integer first.
        double span = MAX_DISTANCE_AT_ZOOM / Math.pow(2, zoom) / 256;
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        List<T> free = new ArrayList<>(items);
        while (!free.isEmpty()) {
            T seed = free.get(0);
            StaticCluster<T> cluster = new StaticCluster<>(seed.getPosition());
            for (T item : new ArrayList<>(free)) {
                // An item stays with the first seed that has it in range, whereas the library
                // moves it to the nearest cluster.
                if (Math.abs(x(item) - x(seed)) <= span / 2 && Math.abs(y(item) - y(seed)) <= span / 2) {
                    cluster.items.add(item);
                    free.remove(item);
                }
            }
            clusters.add(cluster);
        }
        return clusters;
    }

    private static double x(ClusterItem item) {
        return item.getPosition().longitude / 360 + .5;
    }

    private static double y(ClusterItem item) {
        double sin = Math.sin(Math.toRadians(item.getPosition().latitude));
        return .5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static class StaticCluster<T extends ClusterItem> implements Cluster<T> {

        private final LatLng position;
        private final List<T> items = new ArrayList<>();

        StaticCluster(LatLng position) {
            this.position = position;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
