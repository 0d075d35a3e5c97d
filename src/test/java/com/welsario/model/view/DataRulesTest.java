/*
 * Parses the data classes from backend-style JSON with Gson and checks the rules they apply: the
 * order of addresses, option group flags and copies, the option and picture checks on foods,
 * distinct order status ids, and the response envelope around a basket together with its delivery
 * setter. Each test works on fresh objects of its own.
 */
package com.welsario.model.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welsario.model.response.BaseResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/** The rules the data classes hold, on objects read from the JSON the backend sends. */
public class DataRulesTest {

    private final Gson gson = new Gson();

    @Test
    public void addressesInADeliveryZoneSortFirst() {
        List<Address> addresses = new ArrayList<>(Arrays.asList(gson.fromJson(
                "[{id:'a'},{id:'b',deliveryZoneId:'z1',deliveryZonePrice:3000},{id:'c'},{id:'d',deliveryZoneId:'z2'}]",
                Address[].class)));
        // Addresses with a deliveryZoneId (b and d) sort ahead of those without one (a and c), and
        // within each group this data keeps its given order, which gives bdac.
        Collections.sort(addresses, Address.addressSort);
        String order = "";
        for (Address address : addresses) order += address.getId();
        assertEquals("bdac", order);
    }

    @Test
    public void optionGroupIsRequiredAndCopiesWithoutItsOptions() {
        // groupRequired arrives as a number: 1 reads as required and 0 as not required.
        OptionGroup required = gson.fromJson("{groupId:'g',groupRequired:1,groupMaxSelectionLimit:2,"
                + "options:[{foodOptionId:'1',foodOptionPrice:500}]}", OptionGroup.class);
        OptionGroup optional = gson.fromJson("{groupId:'h',groupRequired:0}", OptionGroup.class);
        assertTrue(required.isGroupRequired());
        assertFalse(optional.isGroupRequired());

        // The copy constructor takes the group's id and selection limit but starts with an empty
        // options list of its own, so adding an option to the copy leaves the source with its one
        // option.
        OptionGroup selection = new OptionGroup(required);
        assertEquals("g", selection.getGroupId());
        assertEquals(2, selection.getGroupMaxSelectionLimit());
        assertTrue(selection.getOptions().isEmpty());
        selection.getOptions().add(required.getOptions().get(0));
        assertEquals(1, required.getOptions().size());
    }

    @Test
    public void foodHasOptionsAndPictureOnlyWhenGiven() {
        // An image given as an empty string counts as no picture, and a food with no options key
        // has no options.
        Food plain = gson.fromJson("{id:'1',price:1000,image:''}", Food.class);
        Food full = gson.fromJson("{id:'2',price:1000,lastPrice:1200,image:'http://x/f.jpg',options:[{groupId:'g'}]}", Food.class);
        assertFalse(plain.hasOption());
        assertFalse(plain.hasPic());
        assertTrue(full.hasOption());
        assertTrue(full.hasPic());
    }

    @Test
    public void orderStatusIdsAreDistinctAndCancelMatchesTheOrderList() {
        Set<Integer> ids = new HashSet<>();
        for (OrderStatus status : OrderStatus.values()) ids.add(status.getStatusId());
        // Collecting every status id into a set finds duplicates, because the set would then be
        // smaller than values().
        assertEquals(OrderStatus.values().length, ids.size());
        assertEquals(UserOrderBase.STATUS_CANCELLED, OrderStatus.CANCEL.getStatusId());
    }

    @Test
    public void basketResponseReadsTheEnvelopeAndItemsAndTakesTheAddressDeliveryZone() {
        // The TypeToken keeps the generic Basket type for Gson; the go_to key is read through
        // getGoTo, and items are mapped by their basket key, here food f1 with option 3.
        BaseResponse<Basket> response = gson.fromJson("{status:true,message:'ok',go_to:'home',result:{id:'o1',"
                + "restaurantId:'r1',contractFoodVat:9,deliveryType:false,items:{'f1-3':{orderItemFoodId:'f1',itemCount:2,"
                + "foodPrice:1500,basketOrderItemKey:'f1-3',options:[{foodOptionId:'3',foodOptionPrice:200}]}}}}",
                new TypeToken<BaseResponse<Basket>>() { }.getType());
        assertTrue(response.isStatus());
        assertEquals("home", response.getGoTo());
        Basket basket = response.getResult();
        Basket.Item item = basket.getItems().get("f1-3");
        assertEquals("f1", item.getOrderItemFoodId());
        assertEquals(2, item.getItemCount());
        assertEquals(200, item.getOptions().get(0).getFoodOptionPrice());

        // setDelivery takes the zone price as a string and stores it as the int 4000; passing
        // nulls sets the price to 0.
        basket.setDelivery("z1", "4000");
        assertEquals("z1", basket.getDeliveryZoneId());
        assertEquals(4000, basket.getDeliveryZonePrice());
        basket.setDelivery(null, null);
        assertEquals(0, basket.getDeliveryZonePrice());
        // The message-and-flag constructor builds a response whose status is the given false.
        assertFalse(new BaseResponse<Basket>("no network", false).isStatus());
    }
}
