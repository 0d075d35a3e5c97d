/*
 * A restaurant tag with an id, a name and a count, parceled by Parceler through its private
 * fields.
 */
package com.welsario.model.view;

import org.parceler.Parcel;

@Parcel
public class RestaurantTag {

    private String id;

    private String name;

    private int count;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
