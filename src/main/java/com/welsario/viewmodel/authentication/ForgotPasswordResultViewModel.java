/*
 * Holds the outcome flag for the forgot-password result screen. It defaults to success (true) and
 * takes the boolean from the saved-state bundle when that bundle has the key named by a string
 * resource.
 */
package com.welsario.viewmodel.authentication;

import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.os.Bundle;

import com.welsario.R;

/**
 * Handling business logic and communication related to
 * Forgot Password Result fragment
 */

public class ForgotPasswordResultViewModel extends ViewModel {


    private ObservableBoolean isSuccess;

    public ForgotPasswordResultViewModel(Bundle savedInstanceState, Context context) {
        isSuccess = new ObservableBoolean(true);

        // Both a null bundle and a missing key keep the default of true.
        if (savedInstanceState != null
                && savedInstanceState.containsKey(context.getString(R.string.is_success))) {
            isSuccess.set(savedInstanceState.getBoolean(context.getString(R.string.is_success)));
        }

    }

    public ObservableBoolean getIsSuccess() {
        return isSuccess;
    }
}
