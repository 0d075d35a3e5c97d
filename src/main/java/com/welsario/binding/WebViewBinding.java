/*
 * Takes a WebView in its constructor but adds no fields or variables of its own; the constructor
 * only forwards the root to ViewDataBinding.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;

public abstract class WebViewBinding extends ViewDataBinding {
    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
