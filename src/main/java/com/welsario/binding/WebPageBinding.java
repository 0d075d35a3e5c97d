/*
 * Abstract data-binding holder for a web page screen that exposes the WebView and a Lottie
 * animation, stored as progressBar, as public final fields with no bindable state.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class WebPageBinding extends ViewDataBinding {

   public final LottieAnimationView progressBar;

   public final WebView webView;

  protected WebPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount,LottieAnimationView loadingAnimation,WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar=loadingAnimation;
    this.webView=webView;
  }

}
