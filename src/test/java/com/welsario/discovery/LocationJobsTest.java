package com.welsario.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.welsario.AppStart;
import com.welsario.DeviceLocation;
import com.welsario.binding.CityListBinding;
import com.welsario.ui.base.HomeFragment;
import com.welsario.view.location.neighborhood.CityNotifier;
import com.welsario.view.location.neighborhood.NeighborhoodListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import mehdi.sakout.fancybuttons.FancyButton;

/** Choosing where to order: the city and neighborhood lists, the recent neighborhoods, the device's location. */
@RunWith(RobolectricTestRunner.class)
public class LocationJobsTest {

    @After
    public void tearDown() {
        System.clearProperty(DeviceLocation.PROPERTY);
        FlowManager.close();
    }

    @Test
    public void choosingANeighborhoodShowsItsRestaurantsAndKeepsItAsRecent() throws Exception {
        AppStart.backend(AppStart.seed());
        Activity app = AppStart.launch(30);
        tap(app, "Choose a neighborhood");
        tap(app, "Karaj");
        assertEquals(1, count(app, "Gohardasht"));
        tap(app, "Tehran");
        tap(app, "Vanak");
        assertEquals(1, count(app, "Vanak"));
        tap(app, "Vanak");
        assertEquals("recent and listed", 3, count(app, "Vanak"));
        app.onBackPressed();
        AppStart.run(Duration.ofSeconds(1));

        showRestaurants(app);
        assertTrue(AppStart.screen(app), count(app, "Shandiz Vanak") == 1 && count(app, "Pizza Tajrish") == 1);
    }

    @Test
    public void theCityAndNeighborhoodSearchesKeepTheMatchingOnes() throws Exception {
        AppStart.backend(AppStart.seed());
        Activity app = AppStart.launch(30);
        tap(app, "Choose a neighborhood");
        CityListBinding cities = null;
        for (Fragment picker : ((FragmentActivity) app).getSupportFragmentManager().getFragments()) {
            for (Fragment list : picker.getChildFragmentManager().getFragments()) {
                if (list instanceof NeighborhoodListFragment) {
                    ((NeighborhoodListFragment) list).getViewBinding().searchInput.setText("Taj");
                }
                if (list instanceof CityNotifier) {
                    cities = ((CityNotifier) list).getViewBinding();
                }
            }
        }
        AppStart.run(Duration.ofSeconds(1));
        assertTrue(AppStart.screen(app), count(app, "Tajrish") == 1 && count(app, "Vanak") == 0);

        cities.editText.setText("Kar");
        AppStart.run(Duration.ofSeconds(1));
        assertTrue(AppStart.screen(app), count(app, "Karaj") == 1 && cities.recyclerView.getAdapter().getItemCount() == 1);
        cities.editText.setText("zzz");
        AppStart.run(Duration.ofSeconds(1));
        assertEquals(AppStart.screen(app), 0, cities.recyclerView.getAdapter().getItemCount());
        cities.editText.setText("");
        AppStart.run(Duration.ofSeconds(1));
        assertEquals(AppStart.screen(app), 2, cities.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void theDevicesLocationFindsItsNeighborhood() throws Exception {
        System.setProperty(DeviceLocation.PROPERTY, "35.77,51.42");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        AppStart.backend(AppStart.seed());
        Activity app = AppStart.launch(30);
        View locate = null;
        ViewGroup home = (ViewGroup) home(app).getView();
        for (int i = 0; i < home.getChildCount(); i++) {
            if (home.getChildAt(i).getClass() == View.class) {
                locate = home.getChildAt(i);
            }
        }
        locate.performClick();
        AppStart.run(Duration.ofSeconds(1));
        DeviceLocation.report(app);
        AppStart.run(Duration.ofSeconds(3));
        assertTrue("the restaurant's card: " + AppStart.screen(app),
                count(app, "Vanak") == 1 && count(app, "Shandiz Vanak") == 1);
        app.onBackPressed();
        AppStart.run(Duration.ofSeconds(1));
        assertEquals("the home row: " + AppStart.screen(app), 1, count(app, "Vanak"));
    }

    static HomeFragment home(Activity app) {
        return (HomeFragment) ((FragmentActivity) app).getSupportFragmentManager().findFragmentByTag("HomeFragment");
    }

    /** The home screen's button that opens the restaurants of the chosen neighborhood. */
    static void showRestaurants(Activity app) throws InterruptedException {
        ViewGroup home = (ViewGroup) home(app).getView();
        for (int i = 0; i < home.getChildCount(); i++) {
            if (home.getChildAt(i) instanceof FancyButton) {
                home.getChildAt(i).performClick();
            }
        }
        AppStart.run(Duration.ofSeconds(3));
    }

    /** Taps the row or button that holds the last visible view showing this text, as a finger does. */
    static void tap(Activity app, String text) throws InterruptedException {
        View view = last(app.getWindow().getDecorView(), text, null);
        if (view == null) {
            throw new AssertionError("no " + text + " on " + AppStart.screen(app));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppStart.run(Duration.ofSeconds(2));
    }

    private static View last(View view, String text, View found) {
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found = view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found = last(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
        return found;
    }

    static int count(Activity app, String text) {
        return count(app.getWindow().getDecorView(), text);
    }

    static int count(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return 0;
        }
        int n = view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += count(((ViewGroup) view).getChildAt(i), text);
            }
        }
        return n;
    }
}
