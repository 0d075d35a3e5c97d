package com.welsario.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.welsario.AppStart;
import com.welsario.DeviceLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Explore2 {

    @Test
    public void explore() throws Exception {
        System.setProperty("welsario.location", "35.77,51.42");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        AppStart.backend(AppStart.seed());
        Activity a = AppStart.launch(30);
        System.out.println(AppStart.screen(a));
        com.welsario.ui.base.HomeFragment home = (com.welsario.ui.base.HomeFragment) ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("HomeFragment");
        android.view.ViewGroup root = (android.view.ViewGroup) home.getView();
        View locate = null;
        for (int i = 0; i < root.getChildCount(); i++) if (root.getChildAt(i).getClass() == View.class) locate = root.getChildAt(i);
        locate.performClick();
        AppStart.run(Duration.ofSeconds(1));
        DeviceLocation.report(a);
        AppStart.run(Duration.ofSeconds(3));
        System.out.println(AppStart.screen(a));
    }
}
