package com.welsario.model.view;

public class Banner<T> {

    private String id;

    private String name;

    private T data;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public T getData() {
        return data;
    }
}
