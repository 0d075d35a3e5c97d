/*
 * Drives the app's start against a seeded test backend and checks where it lands. The start helper
 * rewrites the seed's appInit version and minVersion, hands the seed to AppStart.backend and then
 * launches. Three tests pick versions that lead to the home screen, a forced update or an optional
 * update. A fourth stops the backend to reach the connection view. DBFlow is closed after every
 * test.
 */
package com.welsario.view.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import java.net.URL;
import java.time.Duration;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welsario.AppStart;
import com.welsario.ui.base.HomeFragment;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;


/** The start: SplashActivity asks the backend for app init, offers an update when there is one, then opens MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Expects AppStart.seed() to hold an appInit object; otherwise getAsJsonObject gives null and
     * addProperty throws. Version 42 launches with 30 and any other version with 6, so the
     * home-screen test takes the 30 path and both update tests take the 6 path.
     */
    private Activity start(int version, int minVersion) throws Exception {
        JsonObject seed = JsonParser.parseString(AppStart.seed()).getAsJsonObject();
        seed.getAsJsonObject("appInit").addProperty("version", version);
        seed.getAsJsonObject("appInit").addProperty("minVersion", minVersion);
        AppStart.backend(seed.toString());
        return AppStart.launch(version == 42 ? 30 : 6);
    }

    /**
     * Closing DBFlow after each test lets the next test's new application set it up again.
     */
    @After
    public void closeDatabase() {
        FlowManager.close();
    }

    @Test
    public void splashOpensTheHomeScreen() throws Exception {
        Activity main = start(42, 40);
        assertTrue(main instanceof MainActivity);
        // findFragmentByTag gives null when no fragment carries the class's simple name, so a
        // missing home screen fails here with a NullPointerException rather than an assertion.
        assertTrue(((MainActivity) main).getSupportFragmentManager()
                .findFragmentByTag(HomeFragment.class.getSimpleName()).isVisible());
    }

    @Test
    public void forcedUpdateOffersOnlyTheLink() throws Exception {
        // With minVersion equal to version the update is expected to be forced, so the splash
        // stays in front with the dialog.
        Activity splash = start(43, 43);
        assertTrue(splash instanceof SplashActivity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        AppStart.touch(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        AppStart.run(Duration.ofMillis(500));
        // getNextStartedActivity takes the next intent the application was asked to start, or null
        // if there is none.
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://welsario.example/app", link.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void optionalUpdateGoesOnWithNoThanks() throws Exception {
        Activity splash = start(43, 40);
        AppStart.touch(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(AppStart.follow(splash, 30) instanceof MainActivity);
    }

    @Test
    public void connectionViewShowsWhileTheBackendIsDownAndTryAgainGoesOn() throws Exception {
        BackendServer server = AppStart.backend(AppStart.seed());
        int port = new URL(server.url()).getPort();
        // The port is read before stopping, so the launch meets no backend. The finally block
        // restarts the server on the same port, at the URL the app already uses, even when the
        // assertion fails.
        server.stop();
        Activity splash;
        try {
            splash = AppStart.launch(6);
            assertNotNull(AppStart.find(splash.getWindow().getDecorView(), "No network connection"));
        } finally {
            server.start(port);
        }
        AppStart.touch((View) AppStart.find(splash.getWindow().getDecorView(), "Try again").getParent()); // the FancyButton
        Activity main = AppStart.follow(splash, 30);
        assertTrue(main instanceof MainActivity);
        assertNull(AppStart.find(splash.getWindow().getDecorView(), "No network connection"));
        assertNull(AppStart.find(main.getWindow().getDecorView(), "No network connection"));
    }
}
