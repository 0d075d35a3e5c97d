/*
 * Drives the startup screen. onStart asks the repository to initialise the app, with this object
 * as the request callback. onPreRequest shows loading, and onError and onFail show the error
 * message. onSuccess first stores the returned session and continues only if that store reports
 * true. It then reloads the session, rebuilds the application's component, saves cities, the
 * background and the current neighborhood id, starts Mapbox with the server key or a bundled one,
 * and passes the response to an optional callback. The success state is set even when the response
 * is null or the session is rejected.
 */
package com.welsario.viewmodel;

import android.app.Application;
import android.databinding.ObservableBoolean;

import com.welsario.R;
import com.welsario.app.ChiliApplication;
import com.welsario.app.visibility.ConnectivityChecker;
import com.welsario.data.local.db.to.City;
import com.welsario.data.local.db.to.Session;
import com.welsario.di.ComponentHolder;
import com.welsario.model.response.AppInitResponse;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.util.GlobalProvider;
import com.welsario.model.util.SessionProvider;
import com.welsario.storage.prefs.BannerPreferences;
import com.welsario.repository.AppRepository;
import com.mapbox.mapboxsdk.Mapbox;

import io.reactivex.functions.Consumer;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.viewmodel.MAndroidViewModel;
import ir.ma7.peach2.viewmodel.MViewModelLifecycleObserver;

import java.util.List;

/**
 * Handling all business logic and communication related
 * to Splash Activity
 */

public class SplashViewModel extends MAndroidViewModel implements MViewModelLifecycleObserver
        , MRequestable<BaseResponse<AppInitResponse>> {

    /**
     * Package-visible so SplashViewModelInjector can assign it; it is filled by the inject call in
     * the constructor before any request uses it.
     */
    AppRepository repository;

    private boolean initialized = false;

    private ObservableBoolean loadingState = new ObservableBoolean();

    /**
     * Disposed in onStop; getLoadingState hands it the observable and the initialized flag on
     * every call.
     */
    private ConnectivityChecker lifecycleBinder = new ConnectivityChecker();

    /**
     * Optional. The banner counter advances only when a callback is set.
     */
    Consumer<AppInitResponse> initCallback;

    public SplashViewModel(Application application) {
        super(application);
        // Must run before onStart, because requestAppInit dereferences repository.
        ComponentHolder.getInstance().getComponent().inject(this);
    }

    /**
     * Increments the display count of the banners and
     * disables them after too many trials
     */
    private void incrementRetryCount() {
        BannerPreferences bannerPreferences = new BannerPreferences(getContext());
        int displayCount = bannerPreferences.getBannerDisplayCount();
        // -1 marks the banner as disabled and is never changed here. Any other value goes up by
        // one until it passes 5. For example, a stored 5 becomes 6, and the next call sees 6 > 5
        // and stores -1.
        if (displayCount != -1) {
            if (displayCount > 5) {
                // disable banner for future requests
                bannerPreferences.setBannerDisplayCount(-1);
            } else {
                ++displayCount;
                bannerPreferences.setBannerDisplayCount(displayCount);
            }
        }
    }

    @Override
    public void onSuccess(BaseResponse<AppInitResponse> o) {
        AppInitResponse response = o.getResult();
        // isSessionValid also saves the session as a side effect. Short-circuiting means a null
        // result saves nothing and skips every step below.
        if (response != null && isSessionValid(response.getSession())) {
            SessionProvider.getInstance().retrieveSession();
            if (response.getSession().getUser() != null)
                GlobalProvider.getInstance().setOrClearOrganization(response.getSession().getUser().getOrganization());
            ((ChiliApplication) getApplication()).clearComponent();
            ((ChiliApplication) getApplication()).initComponent();

            if (response.getCityResponse() != null)
                saveCities(response.getCityResponse().getCityList());

            if (response.getBackground() != null)
                repository.saveBackground(response.getBackground());

            // Without a valid uncommented order the stored id is reset to null, so an id from an
            // earlier launch does not survive.
            if (response.getUncommentedOrder() != null && MVariableValidator.isValid(response.getUncommentedOrder().getOrderId()))
                repository.setCurrentNeighborhoodId(response.getUncommentedOrder().getOrderId());
            else
                repository.setCurrentNeighborhoodId(null);
            // The bundled resource key is the fallback; a valid key from the server replaces it.
            String apiKey = getString(R.string.map_box_api_key);
            if (MVariableValidator.isValid(response.getMapApiKey()))
                apiKey = response.getMapApiKey();
            Mapbox.getInstance(getContext(), apiKey);

            // increment banner receive count
            try {
                if (initCallback != null) {
                    // The counter is bumped before the callback runs, so a callback that throws
                    // still counts as a display.
                    incrementRetryCount();
                    initCallback.accept(response);
                }
            } catch (Exception e) {
                // Catching here keeps a failing callback from skipping setSuccessState below.
                e.printStackTrace();
            }
        }
        // Reached on every success path, including a null result or a rejected session.
        setSuccessState();
    }

    public void requestAppInit() {
        repository.initApp(this);
    }

    public ObservableBoolean getLoadingState() {
        // Each call re-runs the connectivity check with the current initialized flag, then returns
        // the same observable instance.
        lifecycleBinder.checkConnection(loadingState, initialized);
        return loadingState;
    }

    @Override
    public void onError(Throwable throwable) {
        setErrorState(throwable.getMessage());
    }

    @Override
    public void onFail(MFailureResponse<?> mFailureResponse) {
        // Assumes the failure payload is a BaseResponse; any other type throws ClassCastException
        // here.
        setErrorState((((BaseResponse) mFailureResponse.getResponse()).getMessage()));
    }

    @Override
    public void onPreRequest() {
        setLoadingState();
    }

    @Override
    public void onStart() {
        requestAppInit();
    }

    @Override
    public void onStop() {
        lifecycleBinder.dispose();
    }

    private boolean isSessionValid(Session session) {
        // Returns whatever saveSession reports, so the repository decides what counts as valid.
        return repository.saveSession(session);
    }

    private void saveCities(List<City> cityList) {
        repository.saveCities(cityList);
    }

    public void setInitCallback(Consumer<AppInitResponse> initCallback) {
        this.initCallback = initCallback;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }
}
