/*
 * Holds the username and password for a sign-in request, each read and written through a plain
 * getter and setter.
 */
package com.welsario.model.request.body;

public class SignInInfo {

    private String username;

    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
