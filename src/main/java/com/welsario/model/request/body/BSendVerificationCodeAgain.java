/*
 * Request body carrying only a mobile number, set at construction.
 */
package com.welsario.model.request.body;

public class BSendVerificationCodeAgain {
    private String mobileNumber;

    public BSendVerificationCodeAgain(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
