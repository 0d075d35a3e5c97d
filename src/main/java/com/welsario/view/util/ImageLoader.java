/*
 * Loads a URL into a WebView with a progress view shown until the page finishes, and opens intent
 * URIs as activities, falling back to an http or https page named in the link.
 */
package com.welsario.view.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;

/**
 * Loads pages into the app's web views: a page with a progress view shown until it has loaded, and "intent://"
 * links opened in the app they name (or their fallback page).
 */
public class ImageLoader {

    public static void loadUrl(WebView webView, String url, View progressView) {
        webView.getSettings().setJavaScriptEnabled(true);
        progressView.setVisibility(View.VISIBLE);
        // Setting this client replaces any earlier one on the web view; onPageFinished hides the
        // progress view.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String finishedUrl) {
                progressView.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(url);
    }

    public static boolean handleIntentUrl(WebView view, String url) {
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            // The browsable category and the cleared component and selector leave only activities
            // that accept browser links, not a class the link itself names.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            try {
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                String fallback = intent.getStringExtra("browser_fallback_url");
                // Only an http or https fallback is loaded; with none, the method still returns
                // true.
                String scheme = fallback != null ? Uri.parse(fallback).getScheme() : null;
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    view.loadUrl(fallback);
                }
            }
            return true;
        } catch (URISyntaxException e) {
            // False means the URL could not be parsed as an intent URI.
            return false;
        }
    }
}
