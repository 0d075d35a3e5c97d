/*
 * Builds a Google Sign-In client and launches its sign-in screen. buildClient asks for an ID token
 * for the server client id and for the user's email, and binds the client's lifecycle to the
 * FragmentActivity through enableAutoManage. startSignIn skips a null or still-connecting client,
 * and the result comes back to the fragment's onActivityResult with request code 2000.
 */
package com.welsario.data.util;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.welsario.R;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

import ir.ma7.peach2.view.controller.MFragment;

public class GoogleSignInHelper {

    public static GoogleApiClient buildClient(Activity activity,
                                              FragmentActivity fragmentActivity,
                                              GoogleApiClient.OnConnectionFailedListener listener) {
        // Stays null if building throws, a case startSignIn checks for.
        GoogleApiClient apiClient = null;
        try {
            GoogleSignInOptions options = new GoogleSignInOptions
                    .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(activity.getResources().getString(R.string.server_client_id))
                    .requestEmail()
                    .build();

            apiClient = new GoogleApiClient
                    .Builder(activity)
                    .enableAutoManage(fragmentActivity, listener)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, options)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return apiClient;
    }

    public static void startSignIn(MFragment targetFragment, GoogleApiClient googleApiClient) {
        try {
            if (googleApiClient != null && !googleApiClient.isConnecting()) {
                Intent intent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
                targetFragment.startActivityForResult(intent, 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
