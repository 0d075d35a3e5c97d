// Stand-in for Mapbox's GeoJsonOptions (how a GeoJSON source clusters its points).
package com.mapbox.mapboxsdk.style.sources;

import java.util.HashMap;

public class GeoJsonOptions extends HashMap<String, Object> {

    public GeoJsonOptions withCluster(boolean cluster) {
        put("cluster", cluster);
        return this;
    }

    public GeoJsonOptions withClusterMaxZoom(int clusterMaxZoom) {
        put("clusterMaxZoom", clusterMaxZoom);
        return this;
    }

    public GeoJsonOptions withClusterRadius(int clusterRadius) {
        put("clusterRadius", clusterRadius);
        return this;
    }
}
