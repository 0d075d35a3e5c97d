/*
 * Passes model objects through Parceler's wrap, an Android Parcel and back, then checks the
 * copies' fields: nested option lists, coordinates and a field left null.
 */
package com.welsario.model.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** What a screen wraps into its arguments comes back whole after the bundle is written out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ParcelsTest {

    /**
     * Writes the wrapped value and rewinds to position 0 so the read starts at the data. It then
     * reads with the test's class loader and unwraps, and the cast to the caller's type is
     * unchecked.
     */
    @SuppressWarnings("unchecked")
    private static <T> T roundTrip(Object value) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(value), 0);
        parcel.setDataPosition(0);
        Parcelable read = parcel.readParcelable(ParcelsTest.class.getClassLoader());
        parcel.recycle();
        return (T) Parcels.unwrap(read);
    }

    @Test
    public void foodListWithOptionsAndAddressesSurviveTheParcel() {
        Gson gson = new Gson();
        // Gson reads the unquoted names and single quotes; count is absent from the JSON and is
        // set on the next line.
        Food food = gson.fromJson("{id:'7',name:'Pizza',price:1000,lastPrice:1200,wish:true,options:[{groupId:'g',"
                + "groupRequired:1,options:[{foodOptionId:'3',foodOptionName:'Cheese',foodOptionPrice:200}]}]}", Food.class);
        food.setCount(2);
        // The same food appears twice in one list, and both entries come back.
        List<Food> foods = roundTrip(new ArrayList<>(Arrays.asList(food, food)));
        assertEquals(2, foods.size());
        Food copy = foods.get(0);
        assertEquals("Pizza", copy.getName());
        assertEquals(1200, copy.getLastPrice());
        assertEquals(2, copy.getCount());
        assertTrue(copy.getWish());
        // groupRequired is 1 in the JSON and must read as true after the trip.
        assertTrue(copy.getOptions().get(0).isGroupRequired());
        assertEquals(200, copy.getOptions().get(0).getOptions().get(0).getFoodOptionPrice());

        Address address = roundTrip(gson.fromJson("{id:'a1',cityName:'Tehran',point:{lat:35.7,lon:51.4}}", Address.class));
        assertEquals("Tehran", address.getCityName());
        assertEquals(51.4, address.getPoint().getLon(), 0);
        // A field absent from the JSON stays null through the trip.
        assertNull(address.getDeliveryZoneId());

        UserOrganizationAddress office = roundTrip(gson.fromJson(
                "{id:'o1',addressComplete:'Vanak Sq.',addressDescription:'Floor 2',point:{lat:35.7,lon:51.4}}", UserOrganizationAddress.class));
        assertEquals("Vanak Sq.", office.getAddressComplete());
        assertEquals("Floor 2", office.getAddressDescription());
        assertEquals("o1", office.getId());
    }
}
