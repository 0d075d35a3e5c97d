/*
 * Holds one local address string for a reverse-geocoded point.
 */
package com.welsario.model.response;

public class ReverseGeocodeResponse {

    private String localAddress;

    public String getLocalAddress() {
        return localAddress;
    }
}
