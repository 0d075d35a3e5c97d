/*
 * Drives the search on the restaurants tab and on the home screen under Robolectric. Typed queries
 * find restaurants and foods, a heart on a found restaurant stores a wish on the test backend, and
 * the queries are remembered for the next search. Typing goes through type, which sets the text
 * and runs the looper long enough for the search to answer before the screen is read.
 */
package com.welsario.discovery;

import static com.welsario.discovery.LocationJobsTest.count;
import static com.welsario.discovery.LocationJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.welsario.AppStart;
import com.welsario.R;
import com.welsario.ui.base.HomeFragment;
import com.welsario.view.controller.fragment.restaurant.RestaurantListFragment;
import com.welsario.view.util.KeyboardVisibilityDetector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import backend.BackendServer;

/** Searching restaurants and foods from the restaurants tab (a heart on a found one wishes it), and the searches it remembers. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @After
    public void tearDown() {
        FlowManager.close();
    }

    @Test
    public void searchFindsRestaurantsAndFoodsWishesARestaurantAndRemembersTheQueries() throws Exception {
        BackendServer server = AppStart.backend(AppStart.seed());
        Activity app = AppStart.launch(30);
        // Signs in first, since the wish made below is expected to carry user id 1.
        AppStart.signIn("09121234567", "secret1");
        tap(app, "Restaurants");
        EditText search = (EditText) app.findViewById(R.id.searchInput);
        search.requestFocus();
        type(search, "Shan");
        assertTrue(AppStart.screen(app), count(app, "Shandiz Vanak") == 1 && count(app, "Pizza Tajrish") == 0
                && count(app, "Restaurants  ۱") == 1);
        tap(app, "Restaurants  ۱");
        // The heart's text is the empty-wish icon string resource, so it is found like any other
        // text on the screen.
        tap(app, app.getString(R.string.icon_wish_empty)); // the heart on Shandiz Vanak's card
        // The backend's stored wishes must hold exactly this one record: user 1, model restaurant,
        // id 101.
        assertEquals(AppStart.screen(app), "[{\"userId\":\"1\",\"model\":\"restaurant\",\"id\":\"101\"}]",
                server.state.records("wishes").toString());
        search.clearFocus();

        search.requestFocus();
        type(search, "Kebab");
        assertTrue(AppStart.screen(app), count(app, "Joojeh kebab") == 1 && count(app, "Foods  ۲") == 1);
        search.clearFocus();

        tap(app, "Home");
        tap(app, "Restaurants");
        AppStart.touch(app.findViewById(R.id.searchInput));
        // Touching the field shows the remembered queries, and the counts of both must add up to
        // two.
        assertEquals(AppStart.screen(app), 2, count(app, "Shan") + count(app, "Kebab"));
    }

    @Test
    public void aFoodSuggestedOnTheHomeScreenSearchesTheRestaurantList() throws Exception {
        AppStart.backend(AppStart.seed());
        Activity app = AppStart.launch(30);
        HomeFragment home = (HomeFragment) ((FragmentActivity) app).getSupportFragmentManager().findFragmentByTag("HomeFragment");
        // the suggestions show while the keyboard is open, and Robolectric's window has no keyboard: its detector, which
        // would see it closed and hide them, is taken off, so the list stays as the search's answer shows it
        Map<KeyboardVisibilityDetector.KeyboardListener, ?> detectors =
                ReflectionHelpers.getStaticField(KeyboardVisibilityDetector.class, "instances");
        // The listeners are copied into a list first, so the loop does not walk the map itself
        // while detach is called for each one.
        for (KeyboardVisibilityDetector.KeyboardListener listener : new ArrayList<>(detectors.keySet())) {
            KeyboardVisibilityDetector.detach(listener);
        }
        home.getViewBinding().searchInput.requestFocus();
        // The suggestion list is a private field of HomeFragment, read by reflection.
        RecyclerView suggestions = ReflectionHelpers.getField(home, "suggestionList");
        type(home.getViewBinding().searchInput, "Shandiz");
        assertEquals(AppStart.screen(app), 1, count(suggestions, "Shandiz Vanak"));
        type(home.getViewBinding().searchInput, "Joojeh"); // foods only: the restaurant of the last query goes
        assertEquals(AppStart.screen(app), 0, count(suggestions, "Shandiz Vanak"));
        for (int i = 0; i < suggestions.getChildCount(); i++) {
            // Touches the suggestion row that holds the food's name; the run after it lets the
            // restaurant list open with that query.
            if (AppStart.find(suggestions.getChildAt(i), "Joojeh kebab") != null) {
                AppStart.touch(suggestions.getChildAt(i));
            }
        }
        AppStart.run(Duration.ofSeconds(2));
        RestaurantListFragment list = (RestaurantListFragment) ((FragmentActivity) app).getSupportFragmentManager()
                .findFragmentByTag("RestaurantListFragment");
        // The restaurant list's own search field must hold the food's name, carried over from the
        // home suggestion.
        assertEquals(AppStart.screen(app), "Joojeh kebab", list.getViewBinding().searchInput.getText().toString());
    }

    static void type(EditText field, String text) throws InterruptedException {
        field.setText(text);
        // Two seconds of looper time after each change, so the search's answer is on the screen
        // before the caller counts texts.
        AppStart.run(Duration.ofSeconds(2));
    }
}
