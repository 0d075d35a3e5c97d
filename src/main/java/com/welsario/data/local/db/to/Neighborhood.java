/*
 * Holds one neighborhood as a DBFlow model: its identity, map center, a count, the city it belongs
 * to (by id, slug and name) and three flags. Values are set through the constructors and setters.
 * getMapCenter is the one derived value: it packs the two stored coordinates into a MapCenter view
 * object. Rows are saved through BaseModel and the Neighborhood_Table adapter that AppDatabase
 * registers.
 */
package com.welsario.data.local.db.to;

import com.raizlabs.android.dbflow.structure.BaseModel;
import com.welsario.model.view.MapCenter;

public class Neighborhood extends BaseModel {
    private String id;
    private String name;
    private String slug;
    private double mapCenterLatitude;
    private double mapCenterLongitude;
    /**
     * Starts at 0 unless setCount is called; none of the constructors set it.
     */
    private int count;
    private String cityId;
    private String citySlug;
    private String cityName;
    private boolean isDefault;
    private boolean isCurrent;
    private boolean userAddress;

    public Neighborhood() {
    }

    /**
     * Sets only the id and name; the coordinates stay 0.0, the city fields null and every flag
     * false.
     */
    public Neighborhood(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Leaves count at 0, citySlug and cityName null and userAddress false.
     */
    public Neighborhood(String id, String name, String slug, double mapCenterLatitude, double mapCenterLongitude,
                        String cityId, boolean isDefault, boolean isCurrent) {
        this.id = id;
        this.name = name;
        this.slug = slug;
        this.mapCenterLatitude = mapCenterLatitude;
        this.mapCenterLongitude = mapCenterLongitude;
        this.cityId = cityId;
        this.isDefault = isDefault;
        this.isCurrent = isCurrent;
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

    /**
     * Builds a new MapCenter on every call from the two primitive coordinates. A MapCenter that
     * was already returned therefore does not change when the setters change them later.
     */
    public MapCenter getMapCenter() {
        return new MapCenter(mapCenterLatitude, mapCenterLongitude);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCitySlug() {
        return citySlug;
    }

    public void setCitySlug(String citySlug) {
        this.citySlug = citySlug;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setUserAddress(boolean userAddress) {
        this.userAddress = userAddress;
    }
}
