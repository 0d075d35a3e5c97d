// Stand-in for Pushwoosh's SDK entry point (push service): registers nothing.
package com.pushwoosh;

public class Pushwoosh {

    private static final Pushwoosh instance = new Pushwoosh();

    public static Pushwoosh getInstance() {
        return instance;
    }

    public void registerForPushNotifications() {
    }
}
