package com.welsario.view.util;

import android.net.Uri;

import com.welsario.view.controller.activity.MainActivity;

import ir.ma7.peach2.data.MVariableValidator;

/**
 * Opens the link a push notification carries: the app's deep links (payment results) go to {@link DeepLinkHandler}.
 */
public class PushNotificationHandler {

    private MainActivity activity;

    public PushNotificationHandler(MainActivity activity) {
        this.activity = activity;
    }

    public void handleLink(String link) {
        if (MVariableValidator.isValid(link)) {
            new DeepLinkHandler(activity).handleDeepLink(Uri.parse(link));
        }
    }
}
