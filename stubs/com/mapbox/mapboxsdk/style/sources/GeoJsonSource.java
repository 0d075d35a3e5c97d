// Stand-in for Mapbox's GeoJsonSource: the features of a GeoJSON text (read with Mapbox's own GeoJSON library).
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.ArrayList;
import java.util.List;

public class GeoJsonSource extends Source {

    private final List<Feature> features;

    public GeoJsonSource(String id, String geoJson, GeoJsonOptions options) {
        super(id);
        this.features = FeatureCollection.fromJson(geoJson).features();
    }

    /** All features (a filter is not applied). */
    public List<Feature> querySourceFeatures(Expression filter) {
        return new ArrayList<>(features);
    }
}
