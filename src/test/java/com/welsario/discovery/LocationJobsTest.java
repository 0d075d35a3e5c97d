/*
 * Drives the app's location screens through its real views under Robolectric, against a seeded
 * test backend, and holds the view helpers that the other discovery tests import. Views are found
 * by their visible text. tap looks for the last on-screen match, scrolls lists down when none is
 * found, touches the nearest clickable ancestor and lets the looper run. count tallies exact
 * matches among visible views. Each test starts a backend, launches the app, acts through these
 * helpers and asserts on the texts counted on the screen.
 */
package com.welsario.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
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
import java.util.Collections;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

/** Choosing where to order: the city and neighborhood lists, the recent neighborhoods, the device's location. */
@RunWith(RobolectricTestRunner.class)
public class LocationJobsTest {

    @After
    public void tearDown() {
        // The location is passed in a JVM system property, so it is cleared here to keep one
        // test's coordinates out of the tests that follow.
        System.clearProperty(DeviceLocation.PROPERTY);
        FlowManager.close();
    }

    @Test
    public void choosingANeighborhoodShowsItsRestaurantsAndKeepsItAsRecent() throws Exception {
        AppStart.backend(AppStart.seed());
        Activity app = AppStart.launch(30);
        tap(app, "Choose a neighborhood");
        tap(app, "Karaj");
        // Choosing Karaj in the city list shows its neighborhoods, Gohardasht among them once.
        assertEquals(1, count(app, "Gohardasht"));
        tap(app, "Cities"); // the picker shows the neighborhoods of the city chosen; its tab goes back to the cities
        tap(app, "Tehran");
        tap(app, "Vanak");
        assertEquals(1, count(app, "Vanak"));
        tap(app, "Vanak");
        assertEquals("recent and listed", 3, count(app, "Vanak"));
        app.onBackPressed();
        // Lets the back navigation and the home screen's update finish before the home button is
        // touched.
        AppStart.run(Duration.ofSeconds(1));

        showRestaurants(app);
        List<String> rows = RestaurantListJobsTest.listed(app);
        // Each of the two restaurants must appear exactly once, so a repeated row fails the test
        // as surely as a missing one.
        assertTrue(rows.toString(), Collections.frequency(rows, "Shandiz Vanak") == 1
                && Collections.frequency(rows, "Pizza Tajrish") == 1);
    }

    @Test
    public void theCityAndNeighborhoodSearchesKeepTheMatchingOnes() throws Exception {
        AppStart.backend(AppStart.seed());
        Activity app = AppStart.launch(30);
        tap(app, "Choose a neighborhood");
        // Stays null unless the picker hosts a CityNotifier child, and the city search below needs
        // it.
        CityListBinding cities = null;
        // The picker is a top-level fragment whose child fragments are the neighborhood and city
        // lists, so both levels are walked.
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
        // Kar leaves only Karaj, zzz leaves no row, and an empty query brings back both seeded
        // cities, so the adapter's count goes 1, then 0, then 2.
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
        // The device's position as latitude and longitude, set in the system property named by
        // DeviceLocation.PROPERTY.
        System.setProperty(DeviceLocation.PROPERTY, "35.77,51.42");
        // Grants both location permissions so the app's request for a position is not refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        AppStart.backend(AppStart.seed());
        Activity app = AppStart.launch(30);
        View locate = null;
        ViewGroup home = (ViewGroup) home(app).getView();
        // The locate button is taken as a direct child of the home view whose class is exactly
        // View, not a subclass; if several match, the last one is kept, and if none does, locate
        // stays null.
        for (int i = 0; i < home.getChildCount(); i++) {
            if (home.getChildAt(i).getClass() == View.class) {
                locate = home.getChildAt(i);
            }
        }
        AppStart.touch(locate);
        DeviceLocation.report(app);
        AppStart.run(Duration.ofSeconds(3));
        assertTrue("the restaurant's card: " + AppStart.screen(app),
                count(app, "Vanak") == 1 && count(app, "Shandiz Vanak") == 1);
        app.onBackPressed();
        AppStart.run(Duration.ofSeconds(1));
        assertEquals("the home row: " + AppStart.screen(app), 1, count(app, "Vanak"));
    }

    /**
     * Looks up the home fragment by its tag; this returns null when no fragment has that tag.
     */
    static HomeFragment home(Activity app) {
        return (HomeFragment) ((FragmentActivity) app).getSupportFragmentManager().findFragmentByTag("HomeFragment");
    }

    /** The home screen's button that opens the restaurants of the chosen neighborhood. */
    static void showRestaurants(Activity app) throws InterruptedException {
        ViewGroup home = (ViewGroup) home(app).getView();
        // Every FancyButton among the home view's direct children is touched, not only the first.
        for (int i = 0; i < home.getChildCount(); i++) {
            if (home.getChildAt(i) instanceof FancyButton) {
                AppStart.touch(home.getChildAt(i));
            }
        }
        AppStart.run(Duration.ofSeconds(3));
    }

    /** Touches the row or button that holds the last view on the screen showing this text, as a finger does. */
    static void tap(Activity app, String text) throws InterruptedException {
        View view = last(app.getWindow().getDecorView(), text, null);
        for (int step = 0; view == null && step < 30; step++) { // not shown: scroll a list down, as a user looks for it
            RecyclerView list = scrollable(app.getWindow().getDecorView());
            if (list == null) {
                break;
            }
            // Scrolls by half the list's height, at least one pixel so that a list measured at
            // zero height still moves, then runs 300 ms so the new rows are bound before the next
            // search.
            list.scrollBy(0, Math.max(1, list.getHeight() / 2));
            AppStart.run(Duration.ofMillis(300));
            view = last(app.getWindow().getDecorView(), text, null);
        }
        // After 30 scroll steps, or once no list can scroll further, a text still missing fails
        // the test with a dump of the screen.
        if (view == null) {
            throw new AssertionError("no " + text + " on " + AppStart.screen(app));
        }
        // A row's text view is often not clickable itself, so the walk climbs to the nearest
        // clickable ancestor and stops at the top view if none is.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        AppStart.touch(view);
        AppStart.run(Duration.ofSeconds(1));
        AppStart.frame(app);
    }

    /** The first list on the screen that can scroll further down, or null. */
    private static RecyclerView scrollable(View view) {
        // Subtrees that are hidden or have no part on the screen are skipped whole; the search is
        // depth first, so the first scrollable list in layout order is returned.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view instanceof RecyclerView && view.canScrollVertically(1)) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = scrollable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search that hands the match found so far down the tree; each later match
     * replaces it, so of two rows showing the same text the one further down the layout is
     * returned.
     */
    private static View last(View view, String text, View found) {
        // A hidden view hides its whole subtree, so the match found before it is kept.
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                && view.getGlobalVisibleRect(new Rect())) { // on the screen, not on a page scrolled aside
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

    /**
     * Counts visible TextViews whose text equals the given one character for character; unlike
     * last it does not ask for an on-screen rectangle, so matches on a page scrolled aside still
     * count.
     */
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
