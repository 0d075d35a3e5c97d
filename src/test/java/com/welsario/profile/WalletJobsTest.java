/*
 * Robolectric tests of the wallet screen in My account: a gift code, and a charge through the bank
 * gateway. Each is checked on the balance text in the wallet's view binding, with expected values
 * built by PriceFormatter so they follow the app's own number format. A bank charge counts only
 * after the backend's markPaid, and it is seen again through the app's success link.
 */
package com.welsario.profile;

import static com.welsario.profile.MyAccount.shows;
import static com.welsario.profile.MyAccount.tap;
import static com.welsario.profile.MyAccount.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.welsario.binding.WalletBinding;
import com.welsario.view.util.PriceFormatter;

import com.welsario.model.order.WalletFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

/** The wallet on My account: its balance, a gift code, a charge through the bank gateway (unpaid until the bank says paid), the transactions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletJobsTest {

    @After
    public void closeDatabase() {
        FlowManager.close();
    }

    private static String balance(Activity activity) {
        // Reads the balance from the binding of the last visible WalletFragment, so it reflects
        // the screen at the moment of the call.
        return ((WalletBinding) MyAccount.binding(activity, WalletFragment.class)).balanceText.getText().toString();
    }

    @Test
    public void giftCodeChargesTheWalletOnceAndShowsInTransactions() throws Exception {
        Activity activity = MyAccount.open(null);
        tap(activity, "My wallet");
        assertEquals(PriceFormatter.format(activity, 0), balance(activity));
        // A wrong code leaves the balance at zero, the right code adds 100,000, and the same code
        // used a second time adds nothing.
        type(activity, "Gift code", "WRONG1");
        tap(activity, "Use the gift code");
        assertEquals(PriceFormatter.format(activity, 0), balance(activity));
        type(activity, "Gift code", "CHARGE100");
        tap(activity, "Use the gift code");
        assertEquals(PriceFormatter.format(activity, 100000), balance(activity));
        type(activity, "Gift code", "CHARGE100");
        tap(activity, "Use the gift code");
        assertEquals(PriceFormatter.format(activity, 100000), balance(activity));

        // Back to My account, with a second of run time for the change of screen before
        // Transactions can be tapped.
        activity.onBackPressed();
        MyAccount.run();
        tap(activity, "Transactions");
        assertTrue(shows(activity, "Gift code CHARGE100"));
        assertFalse(shows(activity, "You have no transaction yet"));
    }

    @Test
    public void bankChargeCountsOnlyOnceTheBankSaysPaid() throws Exception {
        Activity activity = MyAccount.open(null);
        tap(activity, "My wallet");
        type(activity, "Amount", "50000");
        tap(activity, "Charge by bank");
        Intent bank = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, bank.getAction());
        MyAccount.openLink(activity, "welsario://payment-wallet-success");
        // The success link alone leaves the balance at zero while the backend still holds the
        // charge as unpaid.
        assertEquals("unpaid", PriceFormatter.format(activity, 0), balance(activity));

        MyAccount.server.state.markPaid(bank.getDataString());
        MyAccount.openLink(activity, "welsario://payment-wallet-success");
        // The same link after markPaid makes the balance show the 50,000 that was typed.
        assertEquals(PriceFormatter.format(activity, 50000), balance(activity));
    }
}
