/*
 * Holds the current password, the new password and its confirmation for a change-password request;
 * nothing here checks that the two new values match.
 */
package com.welsario.model.request.body;

public class BChangePassword {

    private String currentPassword;

    private String password;

    private String confirmPassword;

    public String getCurrentPassword() {
        return currentPassword;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
