/*
 * Coordinate pair marked @Parcel; the no-argument constructor, which MapCenter$$Parcelable calls
 * before setting lat and lon, leaves both at 0.0.
 */
package com.welsario.model.view;

import org.parceler.Parcel;

@Parcel
public class MapCenter {

    private double lat;

    private double lon;

    public MapCenter() {
    }

    public MapCenter(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
