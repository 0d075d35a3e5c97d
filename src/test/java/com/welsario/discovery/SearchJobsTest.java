package com.welsario.discovery;

import static com.welsario.discovery.LocationJobsTest.count;
import static com.welsario.discovery.LocationJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.welsario.AppStart;
import com.welsario.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Searching restaurants and foods from the restaurants tab, and the searches it remembers. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @After
    public void tearDown() {
        FlowManager.close();
    }

    @Test
    public void searchFindsRestaurantsAndFoodsAndRemembersTheQueries() throws Exception {
        AppStart.backend(AppStart.seed());
        Activity app = AppStart.launch(30);
        tap(app, "Restaurants");
        EditText search = (EditText) app.findViewById(R.id.searchInput);
        search.requestFocus();
        type(search, "Shan");
        assertTrue(AppStart.screen(app), count(app, "Shandiz Vanak") == 1 && count(app, "Pizza Tajrish") == 0
                && count(app, "Restaurants  ۱") == 1);
        search.clearFocus();

        search.requestFocus();
        type(search, "Kebab");
        assertTrue(AppStart.screen(app), count(app, "Joojeh kebab") == 1 && count(app, "Foods  ۲") == 1);
        search.clearFocus();

        tap(app, "Home");
        tap(app, "Restaurants");
        search = (EditText) app.findViewById(R.id.searchInput);
        long now = SystemClock.uptimeMillis();
        search.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        AppStart.run(Duration.ofSeconds(1));
        assertEquals(AppStart.screen(app), 2, count(app, "Shan") + count(app, "Kebab"));
    }

    static void type(EditText field, String text) throws InterruptedException {
        field.setText(text);
        AppStart.run(Duration.ofSeconds(2));
    }
}
