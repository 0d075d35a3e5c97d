/*
 * Signs the user in through a web page: the WebView starts with cleared cookies, loads the auth
 * URL with the session token as a header, and after any page from the auth URL's scheme and host
 * finishes, injects script that hands the body HTML to a JavaScript bridge. The bridge cuts out
 * the embedded JSON, and on a true status with a result saves the session and user, refreshes
 * SessionProvider and navigates on the UI thread; failures show a login-failed message and pop
 * this screen. loadedPageUrl is shared between the WebView client and the bridge, which is called
 * off the UI thread, so it is volatile and cleared at every page start.
 */
package com.welsario.navigation.auth;

import android.arch.lifecycle.ViewModel;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welsario.R;
import com.welsario.binding.WebPageBinding;
import com.welsario.repository.AppRepository;
import com.welsario.di.ComponentHolder;
import com.welsario.navigation.auth.AccountTabsFragment;
import com.welsario.ui.base.BaseFragment;
import com.welsario.ui.base.HomeFragment;
import com.welsario.model.response.AuthenticationResponse;
import com.welsario.model.util.SessionProvider;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.util.SnackbarHelper;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class YahooAuthFragment extends BaseFragment<WebPageBinding> {

    @Inject
    AppRepository sessionStore;

    {
        // Injection runs in the instance initializer, so sessionStore is set before any lifecycle
        // or bridge callback can use it.
        ComponentHolder.getInstance().getComponent().inject(this);
    }


    private static final String YAHOO_AUTH_URL = "https://newmobile.app.example/mobileAuth/yahoo";

    private boolean returnToPrevious;
    private WebView webView;
    private volatile String loadedPageUrl;

    /**
     * Compares only scheme and host, ignoring case and path, so a URL that differs from the auth
     * URL only in its path or letter case still counts; a null URL never does.
     */
    private static boolean isAuthOrigin(String url) {
        if (url == null)
            return false;
        Uri uri = Uri.parse(url);
        Uri auth = Uri.parse(YAHOO_AUTH_URL);
        return auth.getScheme().equalsIgnoreCase(uri.getScheme())
                && auth.getHost().equalsIgnoreCase(uri.getHost());
    }

    private void configureActivity() {
        CookieManager cookieManager = CookieManager.getInstance();

        // Older platforms clear cookies through CookieSyncManager calls; newer ones use
        // removeAllCookies without a completion callback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(getContext());
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieManager.removeExpiredCookie();
        } else {
            cookieManager.removeAllCookies(null);
        }
        cookieManager.setAcceptCookie(true);
        webView.setWebViewClient(new AuthWebViewClient());
        WebSettings settings = webView.getSettings();
        webView.setFocusable(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkLoads(false);
        settings.setBlockNetworkImage(false);
        // Registers the bridge under the name HTMLOUT, which the script injected in onPageFinished
        // calls.
        webView.addJavascriptInterface(new HtmlBridge(), "HTMLOUT");
    }

    private void applyActivityOption() {
        // Called from the bridge thread too, so the message and pop are moved onto the UI thread.
        getActivity().runOnUiThread(() -> {
            SnackbarHelper.showMessage(getActivity(), getString(R.string.msg_login_failed));
            popFromBackStack();
        });
    }

    private void loadYahooAuth() {
        Map<String, String> map = new HashMap<>();
        // The current session token goes as a request header, not in the URL.
        map.put("token", SessionProvider.getInstance().getToken());
        webView.loadUrl(YAHOO_AUTH_URL, map);
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_sign_in_yahoo);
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
    public void initializeView(WebPageBinding binding) {
        // The WebView field must be set before configuring it and loading the page, as both read
        // it.
        webView = binding.webView;
        configureActivity();
        loadYahooAuth();
    }


    /**
     * When true, a verified user going home simply returns to the previous screen instead of
     * opening home.
     */
    public void setReturnToPrevious(boolean returnToPrevious) {
        this.returnToPrevious = returnToPrevious;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_yahoo_sign_in;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {

    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {

    }

    private class AuthWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (isAuthOrigin(url)) {
                // Recording the URL here lets processHTML confirm the HTML came from a finished
                // auth-origin page.
                loadedPageUrl = url;
                // Hands the page body back to the app through the JavaScript bridge
                webView.loadUrl("javascript:window.HTMLOUT.processHTML(document.body.innerHTML);");
            } else {
                loadedPageUrl = null;
            }
            getViewBinding().progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Clearing at page start makes HTML from an earlier page be ignored by the bridge once
            // a new load begins.
            loadedPageUrl = null;
            super.onPageStarted(view, url, favicon);
            getViewBinding().progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }

    class HtmlBridge {
        @JavascriptInterface
        public void processHTML(String html) {
            if (html != null && isAuthOrigin(loadedPageUrl)) {
                try {
                    // The authentication result is a JSON object embedded in the page markup
                    int s = html.indexOf(">{");
                    int f = html.indexOf("}<");
                    if (s == -1)
                        return;
                    if (f == -1)
                        return;
                    getActivity().runOnUiThread(() -> {
                        // The page is hidden as soon as both markers are found, before the JSON is
                        // parsed.
                        webView.setVisibility(View.GONE);
                    });
                    String body = html.substring(s + 1, f + 1);

                    // The tokenizer checks that the text starts with an object; arrays or plain
                    // values fall to the failure path.
                    final Object json = new JSONTokener(body).nextValue();
                    if (json instanceof JSONObject) {
                        JSONObject obj = new JSONObject(body);
                        // A missing status counts as false and therefore as a failed login.
                        boolean status = obj.has("status") && obj.getBoolean("status");
                        // A true status without a result matches neither branch, so the screen
                        // stays as it is with the page hidden.
                        if (status && obj.has("result")) {
                            AuthenticationResponse authenticationResponse = new Gson().fromJson(obj.getJSONObject("result").toString(), AuthenticationResponse.class);
                            // Only when saving the session succeeds are the user saved and
                            // SessionProvider reloaded from storage.
                            if (sessionStore.saveSession(authenticationResponse.getSession())) {
                                sessionStore.saveUser(authenticationResponse.getSession().getUser());
                                SnackbarHelper.showMessage(getActivity(), getString(R.string.msg_successful_login));
                                SessionProvider.getInstance().retrieveSession();
                                SessionProvider.getInstance().setUserDataToThirdPartyLibraries();
                                getActivity().runOnUiThread(() -> {
                                    try {
                                        ((MainActivity) getActivity()).setToolbarEnabled(true);
                                        // A go_to that is present and differs from the home value,
                                        // or an unverified mobile, sends the user to verification
                                        // after returning to the account tabs; a missing go_to is
                                        // treated as home.
                                        if ((obj.has("go_to") && !obj.getString("go_to").equals(getString(R.string.goto_move_to_home))) || !authenticationResponse.getSession().getUser().isMobileVerified()) {
                                            ((MainActivity) getActivity()).popBackStackTo(AccountTabsFragment.class.getSimpleName());
                                            display(new MobileVerificationFragment(), true);
                                        } else if (!returnToPrevious) {
                                            ((MainActivity) getActivity()).popBackStackTo(AccountTabsFragment.class.getSimpleName());
                                            display(new HomeFragment());
                                        } else
                                            popFromBackStack();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                });
                            } else {
                                applyActivityOption();
                            }


                        } else if (!status) {
                            applyActivityOption();
                        }
                    } else {
                        applyActivityOption();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, including JSON parsing errors, is reported as a failed login
                    // and the screen is popped.
                    applyActivityOption();
                }
            }
        }

    }

}
