/*
 * Minimal binding exposing one required WebView and no bindable variables. The constructor passes
 * the base arguments to ViewDataBinding and stores the view.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;

public abstract class WebViewBinding3 extends ViewDataBinding {
    // views
    @NonNull
    public final WebView webView;


    protected WebViewBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
