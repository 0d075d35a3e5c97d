/*
 * Robolectric tests that work My account's address screens as a user would, through the MyAccount
 * helpers. Each test builds a backend from the seed, may load extra JSON records into it, launches
 * the app, signs in and lands on My account. Steps are taps on visible text, which MyAccount
 * resolves to the nearest clickable view, plus direct writes into the form's view binding. Results
 * are read from the fragment on top of the support fragment manager, from the form's binding, and
 * from whether a text is still shown.
 */
package com.welsario.profile;

import static com.welsario.profile.MyAccount.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.welsario.AppStart;
import com.welsario.binding.AddAddressBinding;
import com.welsario.model.order.AddressSearchState;
import com.welsario.model.order.ProfileFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The signed-in user's addresses on My account: adding one (neighborhood, map point, detail, name), editing it, deleting it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddressJobsTest {

    @After
    public void closeDatabase() {
        FlowManager.close();
    }

    @Test
    public void addsAnAddressWithItsNeighborhoodAndMapPoint() throws Exception {
        Activity activity = MyAccount.open(null);
        tap(activity, "New address");
        MyAccount.tap(activity, "Enter the address");
        // The binding is fetched before the neighborhood picker opens and is read after it closes,
        // so the picker must hand its choice back into this same form.
        AddAddressBinding form = MyAccount.binding(activity, AddressSearchState.class);
        tap(activity, "Save the address");
        // With neither name nor address filled in, saving leaves the search form on top instead of
        // returning to the profile.
        assertTrue("a form without name and address stays", MyAccount.top(activity) instanceof AddressSearchState);
        tap(activity, "Neighborhood");
        MyAccount.tap(activity, "Vanak");
        // A neighborhood's name reaches the form's neighborhood field only after its map point is
        // confirmed.
        MyAccount.tap(activity, "Confirm this point");
        assertEquals("Vanak", form.neighborhoodText.getText().toString());
        form.addressInput.setText("Vanak st 5");
        form.nameInput.setText("Home");
        tap(activity, "Save the address");
        assertTrue(MyAccount.top(activity) instanceof ProfileFragment);
        assertTrue(MyAccount.shows(activity, "Vanak st 5"));
    }

    @Test
    public void editsAndDeletesAnAddress() throws Exception {
        // Seeds one address owned by userId 1 with neighborhood id 12; the form below must show
        // that id by its name from the seeded data.
        Activity activity = MyAccount.open("{\"addresses\": [{\"id\": \"a1\", \"owner\": \"1\", \"name\": \"Work\", \"complete\": \"Tajrish sq 2\","
                + " \"neighborhoodId\": \"12\", \"point\": {\"lat\": 35.80, \"lon\": 51.43}}]}");
        tap(activity, "Tajrish sq 2");
        assertTrue(MyAccount.top(activity) instanceof AddressSearchState);
        AddAddressBinding form = MyAccount.binding(activity, AddressSearchState.class);
        assertEquals("Tajrish", form.neighborhoodText.getText().toString());
        form.addressInput.setText("Tajrish sq 3");
        tap(activity, "Save the address");
        assertTrue(MyAccount.shows(activity, "Tajrish sq 3"));
        // The edit replaces the old text in the list; it does not add a second address.
        assertFalse(MyAccount.shows(activity, "Tajrish sq 2"));

        tap(activity, "Delete");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirmation is the latest dialog Robolectric's ShadowDialog recorded, and its Yes
        // both closes it and removes the address.
        tap(dialog, "Yes");
        assertFalse(dialog.isShowing());
        assertFalse(MyAccount.shows(activity, "Tajrish sq 3"));
    }

    @Test
    public void memberAddsAndDeletesAnOrganizationAddress() throws Exception {
        // Seeds a second user with an organization code and signs in as that user through the
        // three-argument MyAccount.open, so the organization address job is offered.
        Activity activity = MyAccount.open("{\"users\": [{\"id\": \"2\", \"fullName\": \"Reza Karimi\", \"mobileNumber\": \"09122222222\","
                + " \"password\": \"secret2\", \"mobileVerified\": true, \"organizationCode\": \"ACME1\"}]}", "09122222222", "secret2");
        tap(activity, "Add an organization address");
        assertEquals("Add an organization address", MyAccount.title(activity));
        MyAccount.type(activity, "Description (floor, unit)", "Desk 12");
        tap(activity, "Save the address");
        assertTrue(MyAccount.top(activity) instanceof ProfileFragment);
        // The saved organization address is listed under the place text the seed holds for the
        // organization.
        assertTrue(MyAccount.shows(activity, "Acme tower"));

        tap(activity, "Delete");
        tap(ShadowDialog.getLatestDialog(), "Yes");
        assertFalse(MyAccount.shows(activity, "Acme tower"));
    }
}
