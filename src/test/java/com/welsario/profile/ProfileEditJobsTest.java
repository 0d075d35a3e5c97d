/*
 * Robolectric tests of the profile edit form and the password form reached from My account. They
 * type into fields found by their hints, touch the save control, then check the backend's first
 * user record and, for the name, the app's session user. Each test makes one refused attempt and
 * then an accepted one, so the stored value is compared both before and after the accepted save.
 */
package com.welsario.profile;

import static com.welsario.profile.MyAccount.shows;
import static com.welsario.profile.MyAccount.tap;
import static com.welsario.profile.MyAccount.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.welsario.AppStart;
import com.welsario.model.order.PasswordFormState;
import com.welsario.model.order.ProfileFragment;
import com.welsario.model.util.SessionProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/** My account's edit jobs: the profile header's edit button (name, email, mobile number) and the change of password. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileEditJobsTest {

    @After
    public void closeDatabase() {
        FlowManager.close();
    }

    private static JsonObject user() {
        // The first users record in the backend state; the password test shows it is the user
        // MyAccount.open signs in.
        return MyAccount.server.state.records("users").get(0);
    }

    @Test
    public void editsTheNameAndEmailFromTheProfileHeader() throws Exception {
        Activity activity = MyAccount.open(null);
        tap(activity, "Edit profile");
        assertTrue(AppStart.screen(activity), shows(activity, "Sara Ahmadi"));
        // A text that is not an email address is refused, so after the save the backend still
        // holds the seeded email.
        type(activity, "email", "not an email");
        save(activity);
        assertEquals("sara@example.com", user().get("email").getAsString());

        type(activity, "Full name", "Sara Karimi");
        type(activity, "email", "sara.karimi@example.com");
        save(activity);
        assertEquals("Sara Karimi", user().get("fullName").getAsString());
        assertEquals("sara.karimi@example.com", user().get("email").getAsString());
        // The session singleton must carry the new name as well as the backend record.
        assertEquals("Sara Karimi", SessionProvider.getInstance().getUser().getFullName());
        assertTrue(AppStart.screen(activity), MyAccount.top(activity) instanceof ProfileFragment && shows(activity, "Sara Karimi"));
    }

    @Test
    public void changesThePasswordOnlyWithTheCurrentOne() throws Exception {
        Activity activity = MyAccount.open(null);
        tap(activity, "Change password");
        assertEquals("Change password", MyAccount.title(activity));
        type(activity, "Current password", "wrong1");
        type(activity, "New password", "secret2");
        type(activity, "Repeat the new password", "secret2");
        // The form's button shares its text with the toolbar title; MyAccount.find searches
        // children from last to first and returns the first match it meets, and that decides which
        // of the two gets the tap.
        tap(activity, "Change password");
        // Lets the app run for a second so the refused request is answered before the stored
        // password and the screen are checked.
        MyAccount.run();
        assertEquals("secret1", user().get("password").getAsString());
        assertTrue(AppStart.screen(activity), MyAccount.top(activity) instanceof PasswordFormState);

        type(activity, "Current password", "secret1");
        tap(activity, "Change password");
        // With the right current password the backend holds the new one and the form closes back
        // to the profile.
        assertEquals("secret2", user().get("password").getAsString());
        assertTrue(AppStart.screen(activity), MyAccount.top(activity) instanceof ProfileFragment);
    }

    /** Touches the edit screen's save icon. */
    private static void save(Activity activity) throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION collects views whose content description contains
        // the text, ignoring case; the last one in tree order is touched, and an empty list throws
        // IndexOutOfBoundsException.
        activity.getWindow().getDecorView().findViewsWithText(found, "Save", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        AppStart.touch(found.get(found.size() - 1));
    }
}
