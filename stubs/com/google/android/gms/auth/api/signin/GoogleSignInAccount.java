// Stand-in for Play services' GoogleSignInAccount (a signed-in Google account; none is ever signed in here).
package com.google.android.gms.auth.api.signin;

public abstract class GoogleSignInAccount {

    public abstract String getIdToken();
}
