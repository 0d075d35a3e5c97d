package com.welsario.discovery;

import static com.welsario.discovery.LocationJobsTest.count;
import static com.welsario.discovery.LocationJobsTest.tap;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.welsario.AppStart;
import com.welsario.R;
import com.welsario.view.controller.fragment.restaurant.RestaurantFilterFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import mehdi.sakout.fancybuttons.FancyButton;

/** The restaurant list of the restaurants tab: its banner, and filtering it by tags. */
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
        assertTrue(AppStart.screen(app), count(app, "Free delivery this week") == 1 && count(app, "Pizza Tajrish") == 1);
        EditText search = (EditText) app.findViewById(R.id.searchInput);
        long now = SystemClock.uptimeMillis();
        search.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        AppStart.run(Duration.ofSeconds(1));
        tap(app, "Filter");
        tap(app, "Iranian");
        for (Fragment fragment : ((FragmentActivity) app).getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof RestaurantFilterFragment) {
                    first((ViewGroup) child.getView(), FancyButton.class).performClick(); // apply
                }
            }
        }
        AppStart.run(Duration.ofSeconds(2));
        assertTrue("the chip and the card's tag: " + AppStart.screen(app), count(app, "Iranian") == 2
                && count(app, "Shandiz Vanak") == 1 && count(app, "Pizza Tajrish") == 0);

        ViewGroup chip = (ViewGroup) AppStart.find(app.getWindow().getDecorView(), "Iranian").getParent();
        for (int i = 0; i < chip.getChildCount(); i++) {
            if (chip.getChildAt(i).isClickable()) {
                chip.getChildAt(i).performClick(); // its remove mark
            }
        }
        AppStart.run(Duration.ofSeconds(2));
        assertTrue(AppStart.screen(app), count(app, "Iranian") == 1 && count(app, "Pizza Tajrish") == 1);
    }

    static View first(ViewGroup group, Class<? extends View> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return child;
            }
            View found = child instanceof ViewGroup ? first((ViewGroup) child, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
