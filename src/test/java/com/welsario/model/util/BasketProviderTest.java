/*
 * Drives the shared BasketProvider with baskets and foods that Gson parses from backend-style
 * JSON, then checks the totals it keeps on its Basket. Each test first syncs a basket as the
 * backend would send it, then adds, removes or prices items. The callback logs each reported item
 * count, or -1 on a failure, so a test can check the order of results. The second test sets a VIP
 * pack price and reads what the basket bar's views show.
 */
package com.welsario.model.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welsario.model.view.Basket;
import com.welsario.model.view.Food;
import com.welsario.model.view.Option;
import com.welsario.model.view.VipPackPrice;
import com.welsario.view.util.BasketCallback;
import com.welsario.view.util.components.ChiliBasketBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The basket's totals as BasketProvider keeps them: one line per food and option set, VAT, packaging, delivery, a VIP pack's discounts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasketProviderTest {

    private final Gson gson = new Gson();
    /**
     * getInstance returns one provider for every test in the run, and both tests start by syncing
     * a basket into it.
     */
    private final BasketProvider provider = BasketProvider.getInstance();
    private final List<Integer> counts = new ArrayList<>();
    private final BasketCallback callback = new BasketCallback() {
        @Override
        public void onSuccess(int itemCount) {
            counts.add(itemCount);
        }

        @Override
        public void onFailure() {
            counts.add(-1);
        }
    };

    @Test
    public void sameOptionsMakeOneLineAndTotalsTakeVatAndPackagingButNoDeliveryBeforeAnAddressOrForPickup() {
        provider.syncBasketFromWs(gson.fromJson("{id:'o1',restaurantId:'r1',contractFoodVat:10,restaurantPackagingPrice:3000,"
                + "deliveryZoneId:'z1',deliveryZonePrice:7000,totalPrice:7000}", Basket.class));
        Basket basket = provider.getBasket();
        // After the sync the basket has no delivery zone, and with no items it totals 0, even
        // though the JSON gave a zone, a zone price and a totalPrice of 7000.
        assertNull(basket.getDeliveryZoneId());
        assertEquals(0, basket.getTotalPrice());

        Food kebab = gson.fromJson("{id:'7',price:100000,options:[{groupId:'g',options:[{foodOptionId:'2',foodOptionPrice:5000},"
                + "{foodOptionId:'10',foodOptionPrice:1000}]}]}", Food.class);
        List<Option> options = kebab.getOptions().get(0).getOptions();
        // The same two options in reverse order, and then in their own order, still make one line
        // keyed 7-2-10; each kebab costs 100000 + 5000 + 1000 = 106000.
        provider.addToBasketWithOption(kebab, 1, new ArrayList<>(Arrays.asList(options.get(1), options.get(0))), callback);
        provider.addToBasketWithOption(kebab, 2, new ArrayList<>(options), callback);
        Food bread = gson.fromJson("{id:'8',price:20000}", Food.class);
        provider.addToBasket(bread, 1, callback);
        // The keys go through a TreeSet so the check does not depend on the map's iteration order.
        assertEquals(Arrays.asList("7-2-10", "8"), new ArrayList<>(new TreeSet<>(basket.getItems().keySet())));
        assertEquals(4, basket.getTotalCount());
        // Three kebabs at 318000 plus bread at 20000 make 338000; 10% VAT adds 33800 and packaging
        // adds 3000, with no delivery, for 374800.
        assertEquals(3 * 106000 + 20000 + 33800 + 3000, basket.getTotalPrice());

        provider.removeFromBasket(bread, 1, callback);
        provider.removeFromBasket(bread, 1, callback);
        // The callback reports the count of the line just changed, not the basket's count: 1 and 3
        // for the kebab line, 1 then 0 for bread, and -1 when removing bread that is no longer
        // there.
        assertEquals(Arrays.asList(1, 3, 1, 0, -1), counts);
        basket.setDelivery("z1", "7000");
        basket.setDeliveryType(true);
        provider.updateBasketTotals();
        // With deliveryType true the 7000 zone price still stays out; VAT is now 10% of 318000, so
        // the total is 318000 + 31800 + 3000 = 352800.
        assertEquals(3 * 106000 + 31800 + 3000, basket.getTotalPrice());
    }

    @Test
    public void aVipPackShowsItsTotalDeliveryAndDiscountOnTheBar() {
        provider.syncBasketFromWs(gson.fromJson("{id:'o2',deliveryType:false}", Basket.class));
        provider.setVipPackPrice(gson.fromJson("{orderTotalPrice:50000,orderDiscount:5000,deliveryDiscount:4000,"
                + "newDeliveryPrice:3000,newOrderTotalPrice:41000}", VipPackPrice.class));
        ChiliBasketBar bar = new ChiliBasketBar(RuntimeEnvironment.getApplication());
        provider.updateChiliBasketBarWithVipPack(bar);

        // The bar shows newOrderTotalPrice, 41,000, not orderTotalPrice; the seeded figures agree,
        // since 50000 − 5000 − 4000 = 41000. Prices come out in Persian digits followed by Toman.
        assertEquals("۴۱,۰۰۰ Toman", ((TextView) bar.findViewById(ChiliBasketBar.ID_TOTAL_PRICE)).getText().toString());
        assertEquals("۳,۰۰۰ Toman", ((TextView) bar.findViewById(ChiliBasketBar.ID_DELIVERY_PRICE)).getText().toString());
        // The delivery title carries deliveryDiscount in Latin digits, while the discount view
        // shows orderDiscount in Persian digits with a minus sign.
        assertEquals("هزینه ارسال(-4000)", ((TextView) bar.findViewWithTag(ChiliBasketBar.TAG_DELIVERY_ZONE_TITLE)).getText().toString());
        assertEquals("-۵,۰۰۰ Toman", ((TextView) bar.findViewById(ChiliBasketBar.ID_DISCOUNT_PRICE)).getText().toString());
    }
}
