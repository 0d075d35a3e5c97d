/*
 * Holds one city's data as a DBFlow model: an id and a name, map settings (zoom level and center
 * coordinates), a slug and a default flag, each read and written through a plain getter and
 * setter. It has no logic of its own; saving and loading go through BaseModel and the City_Table
 * adapter that AppDatabase registers.
 */
package com.welsario.data.local.db.to;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class City extends BaseModel {
    private String id;
    private String name;
    private int regionMapZoom;
    private String slug;
    private double mapCenterLatitude;
    private double mapCenterLongitude;
    /**
     * Its accessors drop the "is" prefix and are named isDefault() and setDefault().
     */
    private boolean isDefault;

    /**
     * DBFlow needs a no-argument constructor to build the instances it loads.
     */
    public City() {
    }

    /**
     * Leaves the zoom at 0, both coordinates at 0.0, the slug null and the default flag false.
     */
    public City(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRegionMapZoom() {
        return regionMapZoom;
    }

    public void setRegionMapZoom(int regionMapZoom) {
        this.regionMapZoom = regionMapZoom;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public double getMapCenterLatitude() {
        return mapCenterLatitude;
    }

    public void setMapCenterLatitude(double mapCenterLatitude) {
        this.mapCenterLatitude = mapCenterLatitude;
    }

    public double getMapCenterLongitude() {
        return mapCenterLongitude;
    }

    public void setMapCenterLongitude(double mapCenterLongitude) {
        this.mapCenterLongitude = mapCenterLongitude;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
