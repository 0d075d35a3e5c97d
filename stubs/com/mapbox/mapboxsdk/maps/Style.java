// Stand-in for Mapbox's Style: keeps the sources, layers and images the app adds (nothing is drawn).
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;

import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class Style {

    private final String uri;
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final Map<String, Layer> layers = new LinkedHashMap<>();
    private final Map<String, Bitmap> images = new LinkedHashMap<>();

    Style(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void addSource(Source source) {
        // A duplicate id replaces the old source here (as in addLayer for layers), whereas Mapbox
        // throws instead.
        sources.put(source.getId(), source);
    }

    public Source getSource(String id) {
        return sources.get(id);
    }

    Collection<Source> getSources() {
        return sources.values();
    }

    public void addLayer(Layer layer) {
        layers.put(layer.getId(), layer);
    }

    public Layer getLayer(String id) {
        return layers.get(id);
    }

    public void addImage(String name, Bitmap image, boolean sdf) {
        images.put(name, image);
    }

    public Bitmap getImage(String id) {
        return images.get(id);
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
