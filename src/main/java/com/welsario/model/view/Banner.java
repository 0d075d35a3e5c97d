/*
 * Read-only named banner whose data payload type the caller picks through T.
 */
package com.welsario.model.view;

public class Banner<T> {

    private String name;

    private T data;

    public String getName() {
        return name;
    }

    public T getData() {
        return data;
    }
}
