/*
 * Holds the sign-up form fields: full name, mobile number, email and password, each with a plain
 * getter and setter. The email field is named userEmail, so serialization by field name sends it
 * under that key.
 */
package com.welsario.model.request.body;

public class SignUpInfo {

    private String fullName;

    private String mobileNumber;

    private String userEmail;

    private String password;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
