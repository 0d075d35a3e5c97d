/*
 * Starts process-wide services when the Android application process is created. onCreate gets the
 * analytics instance and starts crash reporting, the DBFlow database and the logging and typeface
 * helpers. It then builds the Dagger component, publishes it through ComponentHolder, starts each
 * attribution, messaging and support SDK, and finally pushes session user data to them. Adjust and
 * AdTrace learn about foreground changes through lifecycle callbacks registered on this
 * application, which call their onResume and onPause as activities resume and pause. The analytics
 * instance and tracker are static, so getTracker relies on onCreate having run first.
 */
package com.welsario.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.welsario.R;
import com.welsario.di.AppComponent;
import com.welsario.di.ComponentHolder;
import com.welsario.di.DaggerAppComponent;
import com.welsario.di2.AppModule;
import com.welsario.model.util.SessionProvider;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.webengage.sdk.android.LocationTrackingStrategy;
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks;
import com.webengage.sdk.android.WebEngageConfig;
import com.webengage.sdk.android.actions.database.ReportingStrategy;

import io.adtrace.sdk.AdTrace;
import io.adtrace.sdk.AdTraceConfig;
import io.adtrace.sdk.LogLevel;

import ir.ma7.peach2.util.log.MLog;
import ir.ma7.peach2.view.typeface.MTypeface;
import ir.metrix.sdk.Metrix;
import ir.metrix.sdk.MetrixConfig;

public class ChiliApplication extends android.support.multidex.MultiDexApplication
{

    /**
     * Assigned in onCreate; getTracker dereferences it, so calling getTracker before onCreate
     * would throw a NullPointerException.
     */
    private static GoogleAnalytics analytics;
    private static Tracker tracker;
    /**
     * The same component is also handed to ComponentHolder; clearComponent only nulls this field,
     * so the holder keeps its own reference.
     */
    private AppComponent appComponent;

    private void initAdTrace() {
        // Configured for the "production" environment with logging suppressed.
        AdTraceConfig config = new AdTraceConfig(this, getString(R.string.ad_trace_token), "production", true);

        config.setLogLevel(LogLevel.SUPRESS);
        // The app secret is five longs parsed from string resources; a resource that is not a
        // valid long makes Long.parseLong throw NumberFormatException, which aborts onCreate.
        config.setAppSecret(
                Long.parseLong(getString(R.string.ad_trace_app_secret_1)),
                Long.parseLong(getString(R.string.ad_trace_app_secret_2)),
                Long.parseLong(getString(R.string.ad_trace_app_secret_3)),
                Long.parseLong(getString(R.string.ad_trace_app_secret_4)),
                Long.parseLong(getString(R.string.ad_trace_app_secret_5)));

        AdTrace.onCreate(config);

        // AdTrace onResume and onPause are only called from these callbacks, so without this
        // registration AdTrace would not see activities resuming or pausing.
        registerActivityLifecycleCallbacks(new AdTraceLifecycleCallbacks());
    }

    private void initAdjust() {
        String appToken = getString(R.string.adjust_token);
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;

        AdjustConfig config = new AdjustConfig(this, appToken, environment);
        config.setLogLevel(com.adjust.sdk.LogLevel.ERROR);
        Adjust.onCreate(config);

        // Plays the same role for Adjust, forwarding each activity resume and pause.
        registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
    }

    private void initBranch() {
        io.branch.referral.Branch.getAutoInstance(this);
    }

    private void initCrashlytics() {
        io.fabric.sdk.android.Fabric.with(this, new Crashlytics());
    }

    private void initCrisp() {
        im.crisp.sdk.Crisp.initialize(this);
        im.crisp.sdk.Crisp.getInstance().setWebsiteId("CRISP_WEBSITE_ID");
    }

    private void initMetrix() {
        MetrixConfig config = new MetrixConfig(this, getString(R.string.metrix_token));
        // Uses the same five-long secret pattern as AdTrace, so a malformed resource throws
        // NumberFormatException here too.
        config.setAppSecret(
                Long.parseLong(getString(R.string.metrix_secret_1)),
                Long.parseLong(getString(R.string.metrix_secret_2)),
                Long.parseLong(getString(R.string.metrix_secret_3)),
                Long.parseLong(getString(R.string.metrix_secret_4)),
                Long.parseLong(getString(R.string.metrix_secret_5))
        );

        Metrix.onCreate(config);
    }

    private void initPlaceholder() {

    }

    /**
     * Each call builds a new component whose AppModule is bound to this application and replaces
     * the component stored in ComponentHolder.
     */
    public void initComponent() {
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.appModule(new AppModule(this));

        appComponent = builder.build();
        ComponentHolder.getInstance().setComponent(appComponent);
    }

    public void clearComponent() {
        appComponent = null;
    }

    /**
     * Lazily creates one tracker held in a static field; synchronized so that concurrent first
     * calls create only one tracker.
     */
    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = analytics.newTracker("UA-XXXXXXXX-X");
        }
        return tracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        analytics = GoogleAnalytics.getInstance(this);

        // Crash reporting is started before the rest, so exceptions from the later init steps
        // happen after it is in place.
        initCrashlytics();

        FlowManager.init(this);
        com.raizlabs.android.dbflow.config.FlowLog.setMinimumLoggingLevel(com.raizlabs.android.dbflow.config.FlowLog.Level.E);

        MLog.initDefaultTag(this);
        MTypeface.getInstance().init(this);

        // The component is built before the SDK initialisers and the session push that follow.
        initComponent();

        initPlaceholder();
        initAdjust();
        initCrisp();
        initBranch();
        initWebEngage(null);
        initMetrix();
        initAdTrace();

        // Runs after every SDK init call above has returned.
        SessionProvider.getInstance().setUserDataToThirdPartyLibraries();
    }

    public void initWebEngage(String licenceCode) {
        // Takes the key from a string resource and sets forced-sync event reporting, best-accuracy
        // location tracking and debug mode off.
        WebEngageConfig weConfig = new WebEngageConfig.Builder()
                .setWebEngageKey(getString(R.string.webengage_license_code))
                .setEventReportingStrategy(ReportingStrategy.FORCE_SYNC)
                .setLocationTrackingStrategy(LocationTrackingStrategy.ACCURACY_BEST)
                .setDebugMode(false)
                .build();

        // WebEngage is started by registering its activity-lifecycle callbacks with this config
        // rather than by a direct init call.
        registerActivityLifecycleCallbacks(
                new WebEngageActivityLifeCycleCallbacks(this, weConfig));
    }

    /**
     * Only the resume and pause callbacks do work; every other callback is empty.
     */
    private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    /**
     * Mirrors AdjustLifecycleCallbacks, forwarding resume and pause to AdTrace instead.
     */
    private static final class AdTraceLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            AdTrace.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            AdTrace.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }
}
