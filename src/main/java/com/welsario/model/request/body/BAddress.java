package com.welsario.model.request.body;

import com.welsario.model.view.MapCenter;
import com.google.gson.annotations.SerializedName;

public class BAddress {


    @SerializedName("cityId")
    private String cityId;
    @SerializedName("complete")
    private String complete;
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("neighborhoodId")
    private String neighborhoodId;
    @SerializedName("point")
    private MapCenter point;

    /**
     * @return The cityId
     */
    public String getCityId() {
        return cityId;
    }

    /**
     * @param cityId The cityId
     */
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * @return The complete
     */
    public String getComplete() {
        return complete;
    }

    /**
     * @param complete The complete
     */
    public void setComplete(String complete) {
        this.complete = complete;
    }

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The neighborhoodId
     */
    public String getNeighborhoodId() {
        return neighborhoodId;
    }

    /**
     * @param neighborhoodId The neighborhoodId
     */
    public void setNeighborhoodId(String neighborhoodId) {
        this.neighborhoodId = neighborhoodId;
    }

    /**
     * @return The point
     */
    public MapCenter getPoint() {
        return point;
    }

    /**
     * @param point The point
     */
    public void setPoint(MapCenter point) {
        this.point = point;
    }

}
