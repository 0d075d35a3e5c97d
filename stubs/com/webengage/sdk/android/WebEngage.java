// Stand-in for WebEngage's SDK entry point (marketing-automation service): sends nothing.
package com.webengage.sdk.android;

public class WebEngage {

    private static final WebEngage instance = new WebEngage();
    private final Analytics analytics = new Analytics();
    private final User user = new User();

    public static WebEngage get() {
        return instance;
    }

    public Analytics analytics() {
        return analytics;
    }

    public User user() {
        return user;
    }

    public void setRegistrationID(String registrationId) {
    }
}
