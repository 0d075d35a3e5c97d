/*
 * A Neighborhood that also carries a timeStamp string. The all-argument constructor hands every
 * other value to the Neighborhood constructor and keeps only timeStamp here.
 */
package com.welsario.data.local.db.to;

public class RecentNeighborhood extends Neighborhood {
    /**
     * Held as a String; no format is checked here.
     */
    private String timeStamp;

    public RecentNeighborhood() {
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * isCurrent is passed through to the parent constructor.
     */
    public RecentNeighborhood(String id, String name, String slug,
                              double mapCenterLatitude, double mapCenterLongitude,
                              String cityId, boolean isDefault, boolean isCurrent,
                              String timeStamp) {
        super(id, name, slug, mapCenterLatitude, mapCenterLongitude, cityId, isDefault, isCurrent);

        this.timeStamp = timeStamp;
    }
}
