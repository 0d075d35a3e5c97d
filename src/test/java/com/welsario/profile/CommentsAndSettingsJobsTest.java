/*
 * Robolectric tests of two My account jobs: the list of comments the signed-in user wrote, and the
 * accessibility settings. Each test starts from MyAccount.open, which seeds the backend and signs
 * in, then checks either what the screen shows or what the backend stored.
 */
package com.welsario.profile;

import static com.welsario.profile.MyAccount.shows;
import static com.welsario.profile.MyAccount.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.welsario.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** My account's comments (the ones the user wrote) and accessibility settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommentsAndSettingsJobsTest {

    @After
    public void closeDatabase() {
        FlowManager.close();
    }

    @Test
    public void myCommentsListsTheCommentsTheUserWrote() throws Exception {
        // Single quotes keep the JSON readable in Java, and replace turns them into the double
        // quotes JSON needs. Two comments carry userId 1 and must show; the one with the other
        // userId must stay hidden.
        Activity activity = MyAccount.open(("{'comments': ["
                + "{'restaurantId': '101', 'userId': '1', 'username': 'Sara', 'text': 'Hot and fast', 'overall': 3},"
                + " {'restaurantId': '102', 'userId': '1', 'username': 'Sara', 'text': 'Crispy crust', 'overall': 2},"
                + " {'restaurantId': '101', 'userId': '9', 'username': 'Ali', 'text': 'Too salty', 'overall': 1}]}").replace('\'', '"'));
        tap(activity, "My comments");
        // AppStart.screen's dump of the screen serves as the failure message.
        assertTrue(AppStart.screen(activity), shows(activity, "Hot and fast") && shows(activity, "Crispy crust")
                && shows(activity, "Pizza Tajrish"));
        assertFalse(shows(activity, "Too salty"));
    }

    @Test
    public void anAccessibilitySettingIsSwitchedAndSaved() throws Exception {
        Activity activity = MyAccount.open(null);
        tap(activity, "Accessibility");
        assertEquals("Accessibility", MyAccount.title(activity));
        tap(activity, "Deaf");
        tap(activity, "Save the settings");
        // Reads the settings from the backend's first user record, so the check covers what was
        // sent and saved, not only the switch on screen.
        JsonObject settings = MyAccount.server.state.records("users").get(0).getAsJsonObject("settings");
        assertTrue(settings.get("deaf").getAsBoolean());
        // Only the tapped switch turns on; the other setting stays false.
        assertFalse(settings.get("blind").getAsBoolean());
    }
}
