/*
 * Robolectric tests of buying a VIP pack from My account. On the bank path, Pay starts an
 * ACTION_VIEW intent, MyAccount.openLink hands the app the success link, and only the backend's
 * markPaid makes the pack current; each reopening of the VIP screen checks which state it shows.
 * The other tests pay the whole price from the wallet balance and meet a pack the server marks as
 * sold out. Backend records are changed directly through MyAccount.server before the screens read
 * them.
 */
package com.welsario.profile;

import static com.welsario.profile.MyAccount.shows;
import static com.welsario.profile.MyAccount.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.welsario.binding.SegmentedTabsBinding;
import com.welsario.binding.VipPaymentBinding;
import com.welsario.view.util.PriceFormatter;

import com.welsario.view.vip.VipAfterPaymentFragment;
import com.welsario.view.vip.VipPackageFragment;
import com.welsario.view.vip.VipPaymentFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** VIP packs on My account: the packs on sale, buying one (with a discount code) through the chosen bank gateway (unpaid until the bank says paid), the tabs, the current pack. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VipJobsTest {

    @After
    public void closeDatabase() {
        FlowManager.close();
    }

    /**
     * Reaches the VIP screen again by More, My account and VIP pack, so the screen shows the state
     * the backend holds at that moment.
     */
    private static void openVipPacks(Activity activity) throws Exception {
        tap(activity, "More");
        tap(activity, "My account");
        tap(activity, "VIP pack");
    }

    @Test
    public void packBoughtWithACodeThroughTheChosenBankIsCurrentOnlyOncePaid() throws Exception {
        Activity activity = MyAccount.open(null);
        // MyAccount.open already ends on My account, so only VIP pack is tapped here.
        tap(activity, "VIP pack");
        assertTrue(shows(activity, "You have no active VIP pack") && shows(activity, "Buy a VIP pack"));
        assertFalse(shows(activity, "Connection error"));
        tap(activity, "Buy");
        assertTrue(MyAccount.top(activity) instanceof VipPaymentFragment);
        MyAccount.type(activity, "Discount code", "WELCOME");
        tap(activity, "Apply the code");
        // With the WELCOME code applied, the payable amount must be 72,000 in the app's price
        // format.
        assertEquals(PriceFormatter.formatAmount(activity, 72000), ((VipPaymentBinding) MyAccount.binding(activity, VipPaymentFragment.class)).payableAmountText.getText().toString());
        // The chosen bank's button sets the gateway that the payment record stores as "2" below.
        tap(activity, "Mellat");
        tap(activity, "Pay");
        // Robolectric records the intent for the bank page instead of opening it; its data string
        // is the link the backend later marks as paid.
        Intent bank = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, bank.getAction());
        assertEquals("2", MyAccount.server.state.records("payments").get(0).get("gateway").getAsString());

        // The success link alone does not make the pack current while the backend still holds the
        // payment as unpaid.
        MyAccount.openLink(activity, "welsario://payment-package-success");
        openVipPacks(activity);
        assertTrue("unpaid", shows(activity, "You have no active VIP pack"));

        MyAccount.server.state.markPaid(bank.getDataString());
        openVipPacks(activity);
        assertFalse(shows(activity, "You have no active VIP pack"));
        ViewPager pages = ((SegmentedTabsBinding) MyAccount.binding(activity, VipPackageFragment.class)).viewPager;
        tap(activity, "History");
        // The History tab shows page 0 and the Current tab shows page 2 of the pack screen's
        // pager.
        assertEquals(0, pages.getCurrentItem());
        tap(activity, "Current");
        assertEquals(2, pages.getCurrentItem());
        assertTrue(shows(activity, PriceFormatter.formatAmount(activity, 72000)));
    }

    @Test
    public void aPackPaidWholeFromTheWalletOpensTheAfterPayScreen() throws Exception {
        Activity activity = MyAccount.open(null);
        // Set before the VIP screen opens so that it reads the raised balance. After paying,
        // 100,000 falls to 10,000, so 90,000 is taken from the wallet.
        MyAccount.server.state.records("users").get(0).addProperty("cacheBalance", 100000);
        tap(activity, "VIP pack");
        tap(activity, "Buy");
        tap(activity, "Pay from balance");
        tap(activity, "Pay");
        assertTrue(MyAccount.top(activity) instanceof VipAfterPaymentFragment);
        assertEquals(10000, MyAccount.server.state.records("users").get(0).get("cacheBalance").getAsInt());
    }

    @Test
    public void aSoldOutPackIsRefusedByTheServer() throws Exception {
        Activity activity = MyAccount.open(null);
        // Status 0 on the first package makes the list mark it as sold out. The Pay request must
        // then be refused with a toast, and no package order is created.
        MyAccount.server.state.records("packages").get(0).addProperty("status", 0);
        tap(activity, "VIP pack");
        assertTrue(shows(activity, "Sold out"));
        tap(activity, "Buy");
        tap(activity, "Mellat");
        tap(activity, "Pay");
        assertEquals("The package is sold out", ShadowToast.getTextOfLatestToast());
        assertTrue(MyAccount.server.state.records("packageOrders").isEmpty());
    }
}
