/*
 * Displays the restaurant map screen in a bare FragmentActivity, with two restaurants passed
 * through a Parceler bundle. It then checks the Mapbox style the screen built and that a map click
 * scrolls the card list. The test reads the screen's style and mapboxMap fields directly, which
 * works because the test shares their package.
 */
package com.welsario.view.controller.fragment.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.welsario.R;
import com.welsario.model.view.Restaurant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ir.ma7.peach2.view.controller.MFragmentTransactionImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The restaurant list's map: the screen gets its map, puts the restaurants on it, and a tap on one shows its card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RestaurantMapFragmentTest {

    @Test
    public void putsTheRestaurantsOnItsMapAndATapScrollsToTheOneTapped() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout body = new FrameLayout(activity);
        body.setId(R.id.home_body); // MainActivity's body, where the restaurant list displays the map
        activity.setContentView(body);
        Gson gson = new Gson();
        ArrayList<Restaurant> restaurants = new ArrayList<>(Arrays.asList(
                gson.fromJson("{id:'101',name:'Shandiz',point:'35.76,51.41',isOpen:true}", Restaurant.class),
                gson.fromJson("{id:'102',name:'Nayeb',point:'35.70 51.30',isOpen:false}", Restaurant.class)));
        Bundle bundle = new Bundle();
        bundle.putParcelable(activity.getString(R.string.key_restaurants), Parcels.wrap(restaurants));
        RestaurantMapFragment screen = new RestaurantMapFragment();
        new MFragmentTransactionImpl(R.id.home_body, activity.getSupportFragmentManager()).display(screen, bundle);
        // Runs the queued main-thread work so the map and its style are ready before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        // The assertions expect the features in list order, so index 1 is the second restaurant.
        List<Feature> points = ((GeoJsonSource) screen.style.getSource("earthquakes")).querySourceFeatures(null);
        assertEquals(2, points.size());
        assertEquals("102", points.get(1).getStringProperty("restaurant_id"));
        assertEquals("closed-restaurant-icon-id", points.get(1).getStringProperty("marker_icon"));
        assertNotNull(screen.style.getLayer("unclustered-points"));
        assertNotNull(screen.style.getImage("closed-restaurant-icon-id"));
        // The camera is expected on the first restaurant's latitude, 35.76, within 1e-9.
        assertEquals(35.76, screen.mapboxMap.getCameraPosition().target.getLatitude(), 1e-9);

        // A click at the second restaurant's point is expected to scroll the cards so that
        // position 1 is the first one visible.
        screen.mapboxMap.click(new LatLng(35.70, 51.30));
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayoutManager cards = (LinearLayoutManager) screen.getViewBinding().recyclerView.getLayoutManager();
        assertEquals(1, cards.findFirstVisibleItemPosition());
    }
}
