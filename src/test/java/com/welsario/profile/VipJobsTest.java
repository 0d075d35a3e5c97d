package com.welsario.profile;

import static com.welsario.profile.MyAccount.shows;
import static com.welsario.profile.MyAccount.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.welsario.binding.VipPaymentBinding;
import com.welsario.view.util.PriceFormatter;

import com.welsario.view.vip.VipPaymentFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** VIP packs on My account: the packs on sale, buying one (with a discount code) through the bank gateway (unpaid until the bank says paid), the current pack. */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {

    @After
    public void closeDatabase() {
        FlowManager.close();
    }

    private static void openVipPacks(Activity activity) throws Exception {
        tap(activity, "More");
        tap(activity, "My account");
        tap(activity, "VIP pack");
    }

    @Test
    public void packBoughtWithACodeThroughTheBankIsCurrentOnlyOncePaid() throws Exception {
        Activity activity = MyAccount.open(null);
        tap(activity, "VIP pack");
        assertTrue(shows(activity, "You have no active VIP pack"));
        tap(activity, "VIP month");
        MyAccount.type(activity, "Discount code", "WELCOME");
        tap(activity, "Apply the code");
        assertEquals(PriceFormatter.formatAmount(activity, 72000), ((VipPaymentBinding) MyAccount.binding(activity, VipPaymentFragment.class)).payableAmountText.getText().toString());
        tap(activity, "Pay");
        Intent bank = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, bank.getAction());

        MyAccount.openLink(activity, "welsario://payment-package-success");
        openVipPacks(activity);
        assertTrue("unpaid", shows(activity, "You have no active VIP pack"));

        MyAccount.server.state.markPaid(bank.getDataString());
        openVipPacks(activity);
        assertFalse(shows(activity, "You have no active VIP pack"));
    }
}
