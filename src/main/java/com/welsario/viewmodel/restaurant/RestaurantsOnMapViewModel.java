/*
 * Shows a list of restaurants as clustered markers on a Google map, paired with a horizontal paged
 * list below it, and keeps the two in step. Once the map is ready, setupMap builds the clusters,
 * list and listeners. Tapping a marker scrolls the list to that restaurant, and swiping the list
 * moves the camera and selects the matching marker. The flags ignoreNextScroll and userScrolling
 * stop these two paths from setting each other off. It also tracks the user's wish ids, sends add
 * and remove requests through a WishRepository, and updates the list's wish flags when results
 * arrive.
 */
package com.welsario.viewmodel.restaurant;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welsario.R;
import com.welsario.binding.RecyclerBinding;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.WishActionResponse;
import com.welsario.model.util.WelsarioCustomRenderer;
import com.welsario.model.view.WelsarioClusterItem;
import com.welsario.model.view.Restaurant;
import com.welsario.view.util.SnackbarHelper;
import com.welsario.view.util.RestaurantSelectionListener;
import com.welsario.view.util.WishChangeListener;
import com.welsario.viewmodel.adapter.RestaurantListAdapter;
import com.welsario.web.api.repository.WishRepository;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterManager;

import ir.ma7.peach2.content.MPermissionHelper;
import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.controller.MFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity passed in through the fragment must be an AppCompatActivity, because the wish
 * observers cast it to one to use as their lifecycle owner.
 */
public class RestaurantsOnMapViewModel extends ViewModel implements WishChangeListener, RestaurantSelectionListener, OnMapReadyCallback {

    private GoogleMap googleMap;
    private Activity activity;
    private MFragment fragment;
    private RecyclerBinding binding;
    private WelsarioCustomRenderer clusterRenderer;
    private LinearLayoutManager layoutManager;
    private RestaurantListAdapter adapter;
    private List<Restaurant> restaurants = new ArrayList<>();
    /**
     * Set when code scrolls the list itself, so the next onScrolled call is skipped rather than
     * treated as a user swipe.
     */
    private boolean ignoreNextScroll = false;
    /**
     * Set by a user swipe; selectRestaurant reads and clears it so that it does not scroll the
     * list back while the user is scrolling it.
     */
    private boolean userScrolling = false;
    /**
     * Ids of the restaurants the user has wished; never null after the constructor finishes.
     */
    private List<String> wishIds = null;
    private WishRepository wishRepository;
    private MutableLiveData<BaseResponse<WishActionResponse>> removeWishResult;
    private MutableLiveData<BaseResponse<WishActionResponse>> addWishResult;
    /**
     * Marker last drawn with a selected icon and its open state, so it can be drawn unselected
     * when another marker is picked.
     */
    private Marker previousMarker;
    private Marker selectedMarker;
    private String selectedSlug;
    private boolean previousOpen;
    private boolean selectedOpen;
    /**
     * Tracks the requested visibility of the list as soon as an animation starts, not when it
     * ends, so repeated requests for the same state start no new animation.
     */
    private boolean listVisible;
    private String selectedName;


    public RestaurantsOnMapViewModel(MFragment fragment, Bundle mapSavedInstance, RecyclerBinding binding,
                                     List<Restaurant> restaurants, List<String> theirWishes) {

        this.activity = fragment.getActivity();
        this.fragment = fragment;
        this.binding = binding;
        this.restaurants = restaurants;
        // The map is only set up when the list is non-empty and its first restaurant has a valid
        // point, because setupMap centres the camera on that first restaurant. Otherwise no map
        // callback runs and the list is never filled.
        if (MVariableValidator.isValid(this.restaurants) && MVariableValidator.isValid(restaurants.get(0).getPoint()))
            initMap();
        this.wishRepository = new WishRepository();
        this.removeWishResult = wishRepository.getRemoveWishResult();
        this.addWishResult = wishRepository.getAddWishResult();
        observeAddWish();
        observeRemoveWish();

        // A null or invalid wish list becomes an empty mutable list, so later contains, add and
        // remove calls work.
        if (MVariableValidator.isValid(theirWishes)) {
            this.wishIds = theirWishes;
        } else {
            this.wishIds = new ArrayList<>();
        }
    }

    private void initMap() {
        // With an empty list this falls through to the generic error snackbar. The map arrives
        // later through onMapReady.
        if (restaurants.size() > 0) {
            SupportMapFragment mMapFragment = (SupportMapFragment)
                    fragment.getChildFragmentManager().findFragmentById(R.id.map);
            mMapFragment.getMapAsync(this);
        } else {
            showMapError();
        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {

        this.googleMap = googleMap;

        if (this.googleMap != null) {
            setupMap();
        }


    }

    @SuppressLint("MissingPermission")
    public void enableMyLocation() {
        if (MPermissionHelper.isBothLocationPermissionsGranted(activity)) {
            // Assumes onMapReady has already stored the map; if it is called earlier, googleMap is
            // null.
            googleMap.setMyLocationEnabled(true);
        }


    }

    private void setupMap() {

        // Removes any markers left on the map before the clusters are built.
        googleMap.clear();


        if (MPermissionHelper.checkBothLocationPermissions(fragment)) {
            enableMyLocation();
        }

        googleMap.getUiSettings().setMapToolbarEnabled(false);


        // Tapping empty map hides the restaurant list; selecting a marker shows it again.
        googleMap.setOnMapClickListener((GoogleMap.OnMapClickListener) latLng -> {

            setListVisible(false);

        });


        // The initial camera is centred on the first restaurant at zoom 12. Double.valueOf parses
        // the coordinate strings and throws if either is null or not a number.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(restaurants.get(0).getRestaurantLat()),
                Double.valueOf(restaurants.get(0).getRestaurantLon())), 12));
        ClusterManager<WelsarioClusterItem> clusterManager = new ClusterManager<>(activity, googleMap);
        clusterRenderer = new WelsarioCustomRenderer(activity, googleMap, clusterManager);


        clusterManager.setRenderer(clusterRenderer);

        // A cluster tap zooms one level in at the cluster marker. Returning true consumes the tap;
        // on any failure, false leaves the map's default marker handling in place.
        clusterManager.setOnClusterClickListener(cluster -> {

            try {
                Marker marker = clusterRenderer.getMarker(cluster);
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), googleMap.getCameraPosition().zoom + 1));
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        });


        // Returning true consumes the tap, so the map shows no info window and does not move the
        // camera itself; selectRestaurant does that instead.
        clusterManager.setOnClusterItemClickListener(restaurantClusterItem -> {
            selectRestaurant(restaurantClusterItem);
            return true;
        });


        try {
            // The cluster manager must receive camera-idle and marker-click events to re-cluster
            // after camera moves and to dispatch its cluster and item click listeners.
            googleMap.setOnCameraIdleListener((GoogleMap.OnCameraIdleListener) clusterManager);
            googleMap.setOnMarkerClickListener((GoogleMap.OnMarkerClickListener) clusterManager);

            for (int i = 0; i < restaurants.size(); i++) {


                // Restaurants without coordinates are skipped. The per-item catch keeps one
                // unparsable coordinate from dropping the rest. Each item stores its list index i,
                // which the scroll listener and selectRestaurant use to map between markers and
                // list rows.
                try {
                    if (restaurants.get(i).getRestaurantLat() != null &&
                            restaurants.get(i).getRestaurantLon() != null) {
                        clusterManager.addItem(new WelsarioClusterItem(Double.valueOf(restaurants.get(i).getRestaurantLat()),
                                Double.valueOf(restaurants.get(i).getRestaurantLon()), restaurants.get(i), i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            binding.recyclerView.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            binding.recyclerView.setLayoutManager(layoutManager);

            // The snap helper makes the horizontal list settle on one card at a time, so the first
            // visible position identifies the current restaurant.
            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            pagerSnapHelper.attachToRecyclerView(binding.recyclerView);
            adapter = new RestaurantListAdapter(activity, restaurants, fragment);
            binding.recyclerView.setAdapter(adapter);

            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);


                    // Skips exactly one callback after a programmatic scroll from
                    // selectRestaurant.
                    if (ignoreNextScroll) {
                        ignoreNextScroll = false;
                    } else {

                        userScrolling = true;


                        //Calling the below method to get the visible position
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // list positions are offset by one from restaurant indices
                        final int position = layoutManager.findFirstVisibleItemPosition() - 1;
                        if (position < 0)
                            return;

                        Restaurant restaurant = restaurants.get(position);


                        // Flies to the restaurant at street-level zoom 18, where it is expected to
                        // show as its own marker rather than part of a cluster.
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(restaurant.getRestaurantLat()),
                                Double.valueOf(restaurant.getRestaurantLon())), 18), new GoogleMap.CancelableCallback() {
                            @Override
                            public void onFinish() {

                                // Finds the cluster item with the same restaurant index and passes
                                // its marker to the cluster manager as a click. That click reaches
                                // selectRestaurant through the item click listener while
                                // userScrolling is still true, so the marker is highlighted
                                // without scrolling the list.
                                for (WelsarioClusterItem clusterItem : clusterManager.getAlgorithm().getItems()) {
                                    if (clusterItem.getRestaurantIndex() == position) {
                                        selectedMarker = clusterRenderer.getMarker(clusterItem);
                                        clusterManager.onMarkerClick(selectedMarker);
                                        break;
                                    }
                                }

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }

                }
            });

            setListVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a marker selection, whether from a tap or from a list swipe. It highlights the
     * chosen marker, resets the previous one, and centres the camera on it.
     */
    private void selectRestaurant(WelsarioClusterItem restaurantClusterItem) {


        try {

            if (binding.recyclerView.getVisibility() == View.GONE) {
                setListVisible(true);

            }

            Restaurant restaurant = restaurantClusterItem.getRestaurant();

            selectedName = restaurant.getName();
            selectedSlug = restaurant.getSlug();
            // Only a tap scrolls the list, to index + 1 to match the list's one-row offset. For
            // example, index 3 scrolls to position 4, and ignoreNextScroll makes the listener skip
            // the onScrolled that this scroll triggers.
            if (userScrolling) {
                userScrolling = false;
                ignoreNextScroll = false;
            } else {
                ignoreNextScroll = true;
                binding.recyclerView.scrollToPosition(restaurantClusterItem.getRestaurantIndex() + 1);


            }


            selectedMarker = clusterRenderer.getMarker(restaurantClusterItem);
            selectedOpen = restaurant.isOpen();
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(selectedMarker.getPosition()));
            // On the first selection previousMarker is null, and updateMarkerIcon ignores it. The
            // open state is stored next to the marker because the icon depends on both selection
            // and open state.
            updateMarkerIcon(previousMarker, false, previousOpen);
            updateMarkerIcon(selectedMarker, true, selectedOpen);
            previousMarker = selectedMarker;
            previousOpen = selectedOpen;
            selectedMarker = null;

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The list is shown by scaling it from 0 to 1 over 100 ms, and becomes VISIBLE when the
     * animation starts. It is hidden by scaling it to 0, and becomes GONE only when the animation
     * ends. Calls that request the current state do nothing.
     */
    private void setListVisible(boolean state) {
        if (!listVisible && state) {
            binding.recyclerView.animate().scaleX(1f).scaleY(1f).setDuration(100).setInterpolator(null).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    binding.recyclerView.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            listVisible = true;
        } else if (listVisible && !state) {
            binding.recyclerView.animate().scaleX(0f).scaleY(0f).setDuration(100).setInterpolator(null).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.recyclerView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            listVisible = false;
        }
    }

    private void showMapError() {
        showErrorMessage((String) null);
    }

    /**
     * A null or invalid message falls back to the fixed cannot-display-restaurants string
     * resource, which showMapError always uses.
     */
    private void showErrorMessage(String s) {

        if (MVariableValidator.isValid(s)) {
            SnackbarHelper.showMessage(activity, s);
        } else {
            SnackbarHelper.showStringResource(activity, R.string.error_cant_display_restaurants_on_map);
        }
    }


    /**
     * Picks one of four icons from selected and isOpen. A null marker is ignored, and an
     * IllegalArgumentException from setIcon is logged rather than thrown.
     */
    private void updateMarkerIcon(Marker marker, boolean selected, boolean
            isOpen) {

        if (marker != null) {
            try {
                if (selected) {
                    if (isOpen) {
                        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.selected_restaurant_marker));
                    } else {
                        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.selected_restaurant_marker_closed));
                    }
                } else {
                    if (isOpen) {
                        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.restaurant_marker));
                    } else {
                        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.restaurant_marker_closed));
                    }
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }

    }


    /**
     * Sets each listed restaurant's wish flag to whether its id is in wishIds, then redraws the
     * whole list. Does nothing before setupMap has created the adapter.
     */
    private void refreshWishState() {
        if (MVariableValidator.isValid(adapter.getList()) && wishIds != null) {
            if (MVariableValidator.isValid(wishIds)) {
                for (Restaurant restaurant : adapter.getList()) {
                    // The inner loop writes false on each mismatch but breaks on a match, so the
                    // final value is true only if the id appears. For example, with wishIds [a,
                    // b], restaurant b ends true and c ends false.
                    for (String id : wishIds) {
                        if (restaurant.getId().equals(id)) {
                            restaurant.setWish(true);
                            break;
                        } else {
                            restaurant.setWish(false);
                        }
                    }
                }

            } else {
                for (Restaurant restaurant : adapter.getList()) {
                    restaurant.setWish(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void observeAddWish() {


        addWishResult.observe((AppCompatActivity) activity, response -> {
            if (response.getResult() != null) {
                String wishId = response.getResult().getId();
                // Adds an id only if it is not already listed, so repeated results create no
                // duplicates and skip the refresh.
                if (!wishIds.contains(wishId)) {
                    wishIds.add(wishId);
                    refreshWishState();
                }
            }

        });
    }

    public void observeRemoveWish() {

        removeWishResult.observe((AppCompatActivity) activity, response -> {

            if (response.getResult() != null) {

                // Removing an id that is not listed changes nothing, but the list is still
                // refreshed.
                wishIds.remove(response.getResult().getId());
                refreshWishState();
            }
        });
    }


    public void addWish(String city, String slug) {
        wishRepository.addWish(city, slug);

    }

    public void removeWish(String city, String id) {
        wishRepository.removeWish(city, id);


    }

    /**
     * Toggles the wish: if the id is already in wishIds a remove request is sent, otherwise an add
     * request. Both pass slug and id through as the two arguments. wishIds itself changes only
     * when the repository's result arrives through the observers.
     */
    @Override
    public void onWishClicked(String slug, String id) {

        boolean needAdd = true;

        for (String theirId : wishIds) {
            if (theirId.equals(id)) {
                needAdd = false;
                removeWish(slug, id);
                break;
            }
        }

        if (needAdd) {
            addWish(slug, id);
        }


    }
}
