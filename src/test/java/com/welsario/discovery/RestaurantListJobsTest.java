/*
 * Drives the restaurants tab through its views under Robolectric. It covers the list with its
 * banner, tag filters and their chips, sorting by delivery price, the map's cards, a search left
 * typed on coming back to the list, neighborhoods with many or no restaurants, and the empty
 * basket's way back to the list. Most tests start the seeded backend, sometimes loading extra JSON
 * records into its state, and launch the app. They then use tap and count from LocationJobsTest
 * together with listed, which reads every row of the list by scrolling it.
 */
package com.welsario.discovery;

import static com.welsario.discovery.LocationJobsTest.count;
import static com.welsario.discovery.LocationJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.welsario.AppStart;
import com.welsario.R;
import com.welsario.model.util.BasketProvider;
import com.welsario.view.controller.fragment.restaurant.RestaurantDetailFragment;
import com.welsario.view.controller.fragment.restaurant.RestaurantFilterFragment;
import com.welsario.view.controller.fragment.restaurant.RestaurantListFragment;
import com.welsario.view.controller.fragment.restaurant.RestaurantMapFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import mehdi.sakout.fancybuttons.FancyButton;

/** The restaurant list of the restaurants tab: its banner, filtering it by tags, sorting it, and a neighborhood's whole list. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantListJobsTest {

    @After
    public void tearDown() {
        FlowManager.close();
    }

    @Test
    public void filteringByATagKeepsItsRestaurantsUntilItsChipIsRemoved() throws Exception {
        AppStart.backend(AppStart.seed());
        Activity app = AppStart.launch(30);
        tap(app, "Restaurants");
        List<String> rows = listed(app);
        // The banner row and a restaurant each show once in the list's texts.
        assertTrue(rows.toString(), Collections.frequency(rows, "Free delivery this week") == 1
                && Collections.frequency(rows, "Pizza Tajrish") == 1);
        // Counted inside the list fragment's own view only, so a retry prompt elsewhere on the
        // screen would not affect this check.
        assertEquals(0, count(((FragmentActivity) app).getSupportFragmentManager().findFragmentByTag("RestaurantListFragment").getView(), "Try again"));
        AppStart.touch(app.findViewById(R.id.searchInput));
        tap(app, "Filter");
        tap(app, "Iranian");
        // The filter screen is a child fragment of a top-level one; its first FancyButton is the
        // apply button touched below.
        for (Fragment fragment : ((FragmentActivity) app).getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof RestaurantFilterFragment) {
                    AppStart.touch(AppStart.first(child.getView(), FancyButton.class)); // apply
                }
            }
        }
        AppStart.run(Duration.ofSeconds(2));
        // Iranian is counted twice, once on the applied chip and once on the tag of the matching
        // card, while the restaurant without that tag is gone from the screen.
        assertTrue("the chip and the card's tag: " + AppStart.screen(app), count(app, "Iranian") == 2
                && count(app, "Shandiz Vanak") == 1 && count(app, "Pizza Tajrish") == 0);

        tap(app, "\uE999"); // the remove mark of the chip
        // With the chip removed, Iranian remains only on the card, and the unfiltered list comes
        // back.
        assertTrue(AppStart.screen(app), count(app, "Iranian") == 1 && listed(app).contains("Pizza Tajrish"));
    }

    @Test
    public void aTouchOnTheRestaurantsTabOpensTheList() throws Exception {
        AppStart.backend(AppStart.seed());
        Activity app = AppStart.launch(30);
        // Touches the view that AppStart.find returns for the tab's label directly, without tap's
        // climb to a clickable ancestor or its frame, and runs the looper for one second itself.
        AppStart.touch(AppStart.find(app.getWindow().getDecorView(), "Restaurants"));
        AppStart.run(Duration.ofSeconds(1));
        Fragment list = ((FragmentActivity) app).getSupportFragmentManager().findFragmentByTag("RestaurantListFragment");
        assertTrue(AppStart.screen(app), list != null && list.isVisible());
    }

    @Test
    public void aCardOnTheMapOpensItsRestaurant() throws Exception {
        AppStart.backend(AppStart.seed());
        Activity app = AppStart.launch(30);
        tap(app, "Restaurants");
        tap(app, "Map");
        View card = null;
        // Only a visible RestaurantMapFragment is searched; among the children of its card list,
        // the one that holds the restaurant's name gives its first CardView.
        for (Fragment fragment : ((FragmentActivity) app).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RestaurantMapFragment && fragment.isVisible()) {
                RecyclerView cards = ((RestaurantMapFragment) fragment).getViewBinding().recyclerView;
                for (int i = 0; i < cards.getChildCount(); i++) {
                    if (AppStart.find(cards.getChildAt(i), "Shandiz Vanak") != null) {
                        card = AppStart.first(cards.getChildAt(i), CardView.class);
                    }
                }
            }
        }
        assertTrue(AppStart.screen(app), card != null);
        AppStart.touch(card);
        boolean page = false;
        for (Fragment fragment : ((FragmentActivity) app).getSupportFragmentManager().getFragments()) {
            // The loop ORs over all fragments, so one visible detail fragment among them is
            // enough.
            page |= fragment instanceof RestaurantDetailFragment && fragment.isVisible();
        }
        assertTrue(AppStart.screen(app), page && count(app, "Shandiz Vanak") >= 1);
    }

    @Test
    public void sortingByLowestPricePutsTheCheapestDeliveryFirst() throws Exception {
        // The JSON is written with single quotes and turned into double quotes before loading; it
        // adds one restaurant in neighborhood 12 whose delivery price is 5000.
        AppStart.backend(AppStart.seed()).state.load(("{'restaurants': [{'id': '103', 'name': 'Kalleh Tajrish', 'neighborhoodId': '12',"
                + " 'deliveryZoneList': {'4': {'price': 5000, 'neighborhoods': ['12']}}}]}").replace('\'', '"'));
        Activity app = AppStart.launch(30);
        tap(app, "Restaurants");
        String list = listed(app).toString();
        // Indexes are character offsets in the joined row texts, so a smaller index means an
        // earlier row.
        assertTrue(list, list.indexOf("Shandiz Vanak") < list.indexOf("Kalleh Tajrish"));
        tap(app, "Filter");
        assertEquals(AppStart.screen(app), 1, count(app, "Sort"));
        tap(app, "Sort"); // the tab of the sort rows
        tap(app, "Lowest price");
        tap(app, "Apply");
        list = listed(app).toString();
        // indexOf returns -1 for a missing name, which would pass the less-than check, so the
        // added restaurant is first required to be present; the expected order is then cheapest
        // delivery first.
        assertTrue(list, list.indexOf("Kalleh Tajrish") >= 0 && list.indexOf("Kalleh Tajrish") < list.indexOf("Shandiz Vanak")
                && list.indexOf("Shandiz Vanak") < list.indexOf("Pizza Tajrish"));
    }

    @Test
    public void aNeighborhoodListsAllItsRestaurantsAndAnEmptyOneSaysSo() throws Exception {
        List<String> restaurants = new ArrayList<>();
        // Twelve restaurants, ids 301 to 312 named Kitchen 1 to Kitchen 12, all in neighborhood
        // 13, each with its own delivery zone that covers only that neighborhood at price 1000.
        for (int i = 1; i <= 12; i++) {
            restaurants.add("{'id': '" + (300 + i) + "', 'name': 'Kitchen " + i + "', 'neighborhoodId': '13',"
                    + " 'deliveryZoneList': {'" + (300 + i) + "': {'price': 1000, 'neighborhoods': ['13']}}}");
        }
        // Neighborhood 13 holds all twelve restaurants and neighborhood 14 has none; each area is
        // a square whose corners are given as latitude and longitude pairs.
        AppStart.backend(AppStart.seed()).state.load(("{'neighborhoods': ["
                + "{'id': '13', 'name': 'Narmak', 'cityId': '1', 'mapCenterLatitude': 35.74, 'mapCenterLongitude': 51.50,"
                + " 'area': [[35.72, 51.48], [35.76, 51.48], [35.76, 51.52], [35.72, 51.52]]},"
                + "{'id': '14', 'name': 'Piroozi', 'cityId': '1', 'mapCenterLatitude': 35.69, 'mapCenterLongitude': 51.50,"
                + " 'area': [[35.67, 51.48], [35.71, 51.48], [35.71, 51.52], [35.67, 51.52]]}],"
                + " 'restaurants': [" + String.join(", ", restaurants) + "]}").replace('\'', '"'));
        Activity app = AppStart.launch(30);
        tap(app, "Choose a neighborhood");
        tap(app, "Neighborhood"); // the picker's tab of the neighborhoods
        tap(app, "Piroozi");
        LocationJobsTest.showRestaurants(app);
        // The empty neighborhood must show the empty-list message and not the connection error.
        assertTrue(AppStart.screen(app), count(app, "No restaurant was found here") == 1 && count(app, "Connection error") == 0);

        tap(app, "Home");
        // Back on the home screen, the name of the chosen neighborhood is tapped, then the
        // neighborhood tab, to switch to the neighborhood with twelve restaurants.
        tap(app, "Piroozi");
        tap(app, "Neighborhood");
        tap(app, "Narmak");
        LocationJobsTest.showRestaurants(app);
        RecyclerView list = ((RestaurantListFragment) ((FragmentActivity) app).getSupportFragmentManager()
                .findFragmentByTag("RestaurantListFragment")).getViewBinding().recyclerView;
        // Jumping to the adapter's last position shows the twelfth restaurant only if all twelve
        // were put in the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppStart.run(Duration.ofSeconds(1));
        assertEquals(AppStart.screen(app), 1, count(app, "Kitchen 12"));
    }

    @Test
    public void aSearchStillTypedWhenTheListComesBackIsOfferedOnTheMap() throws Exception {
        AppStart.backend(AppStart.seed());
        Activity app = AppStart.launch(30);
        tap(app, "Restaurants");
        AppStart.touch(app.findViewById(R.id.searchInput));
        ((EditText) app.findViewById(R.id.searchInput)).setText("Shan");
        AppStart.run(Duration.ofSeconds(2));
        tap(app, "Shandiz Vanak");
        app.onBackPressed(); // the list again, the search still typed in it
        AppStart.run(Duration.ofSeconds(1));
        // Robolectric keeps the latest dialog shown, which here must be the offer to search on the
        // map.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppStart.screen(app), dialog != null && dialog.isShowing() && count(dialog.getWindow().getDecorView(), "Search on map") == 1);
        AppStart.touch(dialog.getButton(DialogInterface.BUTTON_POSITIVE)); // OK
        List<String> shown = new ArrayList<>();
        // Collects the simple class names of the visible top-level fragments, to see which screen
        // the OK button led to.
        for (Fragment fragment : ((FragmentActivity) app).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                shown.add(fragment.getClass().getSimpleName());
            }
        }
        assertTrue(shown.toString(), shown.contains("RestaurantMapFragment") && !shown.contains("RestaurantFilteringFragment"));
    }

    @Test
    public void anEmptyBasketLeadsToTheRestaurantList() throws Exception {
        AppStart.backend(AppStart.seed());
        BasketProvider.getInstance().clearBasket(null); // a new process: no basket kept from other tests of the run
        Activity app = AppStart.launch(30);
        tap(app, "Basket");
        tap(app, "Show restaurants"); // the basket's button, the last of the two on the screen
        assertTrue(AppStart.screen(app), ((FragmentActivity) app).getSupportFragmentManager()
                .findFragmentByTag("RestaurantListFragment").isVisible() && count(app, "Shandiz Vanak") == 1);
    }

    /**
     * The texts of the restaurant list's rows from the first to the last: the list is scrolled down half a screen at
     * a time, as a user does on a screen that shows only a few of its rows, then back to its top.
     */
    static List<String> listed(Activity app) throws InterruptedException {
        // The list fragment is found by its tag, so it must be attached when listed is called.
        RecyclerView list = ((RestaurantListFragment) ((FragmentActivity) app).getSupportFragmentManager()
                .findFragmentByTag("RestaurantListFragment")).getViewBinding().recyclerView;
        // Rows are keyed by adapter position, so a row seen on two overlapping scroll steps is
        // stored once and the values come out in list order; for example, positions 0 to 3 on the
        // first step and 2 to 5 on the second give six rows.
        TreeMap<Integer, List<String>> rows = new TreeMap<>();
        // At most 100 half-screen steps; the loop stops early once the list cannot scroll further
        // down, after reading the rows shown at that point.
        for (int step = 0; step < 100; step++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                rows.put(list.getChildAdapterPosition(list.getChildAt(i)), AppStart.texts(list.getChildAt(i)));
            }
            if (!list.canScrollVertically(1)) {
                break;
            }
            list.scrollBy(0, Math.max(1, list.getHeight() / 2));
            AppStart.run(Duration.ofMillis(300));
        }
        // Back to the top, so later taps find the list's first rows on the screen.
        list.scrollToPosition(0);
        AppStart.run(Duration.ofMillis(500));
        List<String> texts = new ArrayList<>();
        for (List<String> row : rows.values()) {
            texts.addAll(row);
        }
        return texts;
    }
}
