/*
 * Hosts a WebView whose loading is driven by WebViewModel, which the factory builds from the
 * activity, the fragment arguments and the view binding. The fragment only keeps a WebView
 * reference, so that it can stop loading when the view is destroyed or the fragment stops.
 */
package com.welsario.ui.base;

import com.welsario.R;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.webkit.WebView;

import com.welsario.binding.WebViewBinding3;
import com.welsario.viewmodel.WebViewModel;

import ir.ma7.peach2.viewmodel.DeclareViewModel;

/**
 * Declares WebViewModel for this screen; the instance itself comes from getViewmodelFactory.
 */
@DeclareViewModel(WebViewModel.class)
public class WebViewFragment extends BaseFragment<WebViewBinding3> {

    /* Private fields
     ******************************************************************************************/

    private WebView webView;


    /* LifeCycle
     ******************************************************************************************/

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web_view;
    }

    @Override
    public void initializeView(WebViewBinding3 viewDataBinding) {
        webView = viewDataBinding.webView;
    }

    @Override
    public ViewModelProvider.Factory getViewmodelFactory() {
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // modelClass is ignored. getViewBinding() is read when the model is created, so
                // the model gets whatever binding exists at that moment.
                return (T) new WebViewModel(getActivity(), getArguments(), getViewBinding());
            }
        };
    }

    @Override
    public String getTitle() {
        return " ";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webView.stopLoading();
    }

    @Override
    public void onStop() {
        super.onStop();
        webView.stopLoading();
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM v) {

    }
}
