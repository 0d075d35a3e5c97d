package com.welsario.view.util;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mobsandgeeks.saripaar.ValidationError;

import java.util.List;

/**
 * Shows the messages of the failed validation rules: on the field itself when it is a text field (the first one
 * takes the focus), otherwise as a toast.
 */
public class ValidationErrorDisplayer {

    public static void show(Activity activity, List<ValidationError> errors) {
        boolean focused = false;
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(activity);
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
                if (!focused) {
                    view.requestFocus();
                    focused = true;
                }
            } else {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
