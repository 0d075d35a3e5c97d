// Stand-in for Play services' GoogleSignInResult: the result of a sign-in that did not sign anyone in.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInResult {

    public boolean isSuccess() {
        return false;
    }

    public GoogleSignInAccount getSignInAccount() {
        return null;
    }
}
