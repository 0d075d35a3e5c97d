/*
 * Checks the text ChiliBasketBar puts in its total and discount views.
 */
package com.welsario.view.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.welsario.view.util.components.ChiliBasketBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Prices as the basket bar shows them: Persian digits, thousands separated, then the currency; discounts negative. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PricesTest {

    @Test
    public void basketBarShowsTotalAndDiscountInPersianDigitsAndToman() {
        ChiliBasketBar bar = new ChiliBasketBar(RuntimeEnvironment.getApplication());

        bar.setTotal(0, 1250000, 1250000);
        // setDiscount takes null as its second argument here without failing.
        bar.setDiscount(3000, null);

        // 1250000 is grouped by threes as 1,250,000, written in Persian digits and followed by the
        // currency word. The discount 3000 becomes 3,000 with a leading minus.
        assertEquals("۱,۲۵۰,۰۰۰ Toman", ((TextView) bar.findViewById(ChiliBasketBar.ID_TOTAL_PRICE)).getText().toString());
        assertEquals("-۳,۰۰۰ Toman", ((TextView) bar.findViewById(ChiliBasketBar.ID_DISCOUNT_PRICE)).getText().toString());
    }
}
