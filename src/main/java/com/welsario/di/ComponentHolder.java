/*
 * Holds one AppComponent for the process behind an eagerly created singleton. getComponent returns
 * null until setComponent has been called.
 */
package com.welsario.di;

public class ComponentHolder {

    private static final ComponentHolder INSTANCE = new ComponentHolder();

    private AppComponent component;

    private ComponentHolder() {
    }

    public static ComponentHolder getInstance() {
        return INSTANCE;
    }

    public void setComponent(AppComponent component){
        this.component=component;
    }

    public AppComponent getComponent() {
        return component;
    }

}
