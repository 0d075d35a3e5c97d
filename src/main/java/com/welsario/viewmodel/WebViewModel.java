/*
 * Shows a URL passed in a Bundle inside a bound WebView, after turning on JavaScript, DOM storage
 * and database storage. The constructor reads the URL and calls the setup, which installs a chrome
 * client for geolocation prompts and a client that routes each navigation before loading the page.
 * Links with the market scheme leave the WebView through an ACTION_VIEW intent.
 */
package com.welsario.viewmodel;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welsario.R;
import com.welsario.binding.WebViewBinding3;
import com.welsario.view.util.ImageLoader;

import ir.ma7.peach2.content.MPermissionHelper;
import ir.ma7.peach2.data.MVariableValidator;

public class WebViewModel extends ViewModel {

    private String url;

    WebViewBinding3 webBinding;
    private Activity activity;

    public WebViewModel(Activity activity , Bundle bundle,
                        WebViewBinding3 binding) {
        webBinding = binding;
        this.activity = activity;
        // Without a bundle or without the url key, no client is installed and nothing loads.
        if (bundle != null) {
            if (bundle.containsKey(activity.getString(R.string.url))) {
                url = bundle.getString(activity.getString(R.string.url));
                setupWebView();
            }
        }
    }

    private void setupWebView() {
        final WebView webView = webBinding.webView;
        if (MVariableValidator.isValid(url)) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            WebSettings webSettings = webView.getSettings();
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                    // Allows geolocation for the origin only when the fine-location check returns
                    // true; the last argument false means the choice is not kept, so later prompts
                    // run the check again.
                    callback.invoke(origin, MPermissionHelper.checkAccessFineLocationPermission(activity), false);
                }
            });

            webView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true stops the WebView's own loading, so ordinary links are loaded
                    // again in the same view by loadUrl, while intent links return whatever the
                    // helper decides.
                    if (url.startsWith("market:"))
                        openExternalApp(url);
                    else if (url.startsWith("intent://")){
                        return ImageLoader.handleIntentUrl(view, url);
                    }
                    else
                        view.loadUrl(url);
                    return true;
                }
            });
            webView.loadUrl(url);
        }
    }

    private void openExternalApp(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }


}
