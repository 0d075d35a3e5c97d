/*
 * Holds a user's full name, email, mobile number and register code. All four are fixed at
 * construction and have no accessors.
 */
package com.welsario.model.request.body;

public class BUser {

    private String fullName;

    private String email;

    private String mobileNumber;

    private String registerCode;

    public BUser(String fullName, String email, String mobileNumber, String registerCode) {
        this.fullName = fullName;
        this.email = email;
        this.mobileNumber = mobileNumber;
        this.registerCode = registerCode;
    }
}
