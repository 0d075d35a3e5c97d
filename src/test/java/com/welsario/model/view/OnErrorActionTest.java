/*
 * Checks that an error action built from an activity carries the retry message and a listener that
 * opens the wireless settings, while one built from a plain message has no settings listener.
 */
package com.welsario.model.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;

import com.welsario.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OnErrorActionTest {

    @Test
    public void connectionErrorOffersTheNetworkSettingsAndAPlainErrorDoesNot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OnErrorAction connection = new OnErrorAction(activity, v -> { });
        assertEquals(activity.getString(R.string.try_again), connection.getMessage());
        // The click starts an activity with ACTION_WIRELESS_SETTINGS, which Robolectric's shadow
        // records as the next started activity.
        connection.getOnSettingsClickListener().onClick(new View(activity));
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        assertNull(new OnErrorAction("no favorites yet", v -> { }).getOnSettingsClickListener());
    }
}
