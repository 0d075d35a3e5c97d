// Stand-in for WebEngage's User (the signed-in user's profile sent to the service): sends nothing.
package com.webengage.sdk.android;

public class User {

    public void login(String cuid) {
    }

    public void logout() {
    }

    public void setFirstName(String firstName) {
    }

    public void setEmail(String email) {
    }

    public void setPhoneNumber(String phoneNumber) {
    }
}
