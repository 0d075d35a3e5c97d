/*
 * Loads a link stored in GlobalProvider into a WebView with JavaScript, database and DOM storage
 * turned on. The fragment pops itself off the back stack once a finished page's URL contains
 * "success". The link is used once: it is set to null right after loadUrl, so a later view with no
 * new link pops at once. onViewCreated and both stop hooks rely on webView having been assigned in
 * initializeView.
 */
package com.welsario.ui.base;

import com.welsario.R;

import android.arch.lifecycle.ViewModel;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welsario.binding.WebViewBinding3;
import com.welsario.model.util.GlobalProvider;

import ir.ma7.peach2.data.MVariableValidator;

public class TransferFragment extends BaseFragment<WebViewBinding3> {

    /* Private fields
    ******************************************************************************************/

    private WebView webView;
    /**
     * Limits popFromBackStack to one call, since onPageFinished can fire again for later pages
     * whose URL also contains "success".
     */
    private boolean isSuccessHandled = false;

    /* LifeCycle
     ******************************************************************************************/

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web_view;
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (MVariableValidator.isValid(GlobalProvider.getInstance().getTransferLink())) {
            webView.loadUrl(GlobalProvider.getInstance().getTransferLink());
            webView.setWebViewClient(
                    new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            // Checks view.getUrl() rather than the url parameter, so the check
                            // uses whatever URL the WebView currently reports.
                            if (view.getUrl().contains("success") && !isSuccessHandled) {
                                isSuccessHandled = true;
                                popFromBackStack();
                            }
                        }
                    });
            GlobalProvider.getInstance().setTransferLink(null);
        } else {
            // With no valid link there is nothing to load, so the fragment leaves right away.
            popFromBackStack();
        }
    }

    @Override
    public void initialize(Bundle savedInstanceState) {

    }

    @Override
    public void initializeView(WebViewBinding3 viewDataBinding) {

        webView = viewDataBinding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {

    }
}
