/*
 * Shows a restaurant's details: a fixed map preview with a marker at its location, a column of
 * labelled info rows, and the weekly opening hours. The menu must be handed in through setMenu
 * before the view is created, because onViewCreated reads currentMenu to build the rows and hours.
 * The view model factory also reads currentMenu when it runs. When the map becomes available, the
 * marker and camera are placed from the same menu. Tapping the chain row opens a restaurant list
 * for that chain id. setupBackKeyListener opens a route map built from the menu's coordinates.
 */
package com.welsario.view.controller.fragment.restaurant;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.welsario.R;
import com.welsario.binding.FontLabelsBindingBase;
import com.welsario.binding.RestaurantInfoBinding;
import com.welsario.model.view.DeliveryZone;
import com.welsario.model.view.RestaurantMenu;
import com.welsario.model.view.RestaurantTag;
import com.welsario.model.view.TimeInfo;
import com.welsario.ui.base.BaseMapFragment;
import com.welsario.view.location.neighborhood.MapRouteFragment;
import com.welsario.view.util.MapCallback;
import com.welsario.view.util.PlayServicesChecker;
import com.welsario.view.util.PriceFormatter;
import com.welsario.viewmodel.restaurant.RestaurantInfoViewModel;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.controller.MFragmentTransaction;
import ir.ma7.peach2.view.controller.MFragmentTransactionImpl;
import ir.ma7.peach2.view.typeface.MTypeface;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

import java.util.ArrayList;
import java.util.List;

@DeclareViewModel(RestaurantInfoViewModel.class)
public class RestaurantInfoFragment extends BaseMapFragment<RestaurantInfoBinding>
        implements MapCallback{

    /**
     * Source of every displayed value; stays null until setMenu is called, and most methods skip
     * their work while it is null.
     */
    private RestaurantMenu currentMenu;
    private RestaurantInfoBinding infoBinding;
    private MFragmentTransaction fragmentTransaction;

    /**
     * Runs only when the menu has valid latitude and longitude strings, which are parsed as
     * decimal degrees.
     */
    private void showMapMarker() {
        if (currentMenu != null && MVariableValidator.isValid(currentMenu.getRestaurantLat()) && MVariableValidator.isValid(currentMenu.getRestaurantLon())) {
            // Clears earlier annotations so repeated calls leave a single marker.
            mapboxMap.clear();
            LatLng menuLocation = new LatLng(Double.parseDouble(currentMenu.getRestaurantLat()),
                    Double.parseDouble(currentMenu.getRestaurantLon()));

            Icon markerIcon = IconFactory.getInstance(getActivity()).fromResource(R.drawable.marker);
            MarkerOptions marker = new MarkerOptions().position(menuLocation).icon(markerIcon);
            mapboxMap.addMarker(marker);

            // Targets a point 0.0005 degrees of latitude north of the marker rather than the
            // marker itself, so the marker sits off the exact center of the tilted view.
            CameraPosition position = new CameraPosition.Builder()
                    .target(new LatLng(Double.parseDouble(currentMenu.getRestaurantLat()) + 0.0005,
                            Double.parseDouble(currentMenu.getRestaurantLon()))) // Sets the new camera position
                    .tilt(60) // Set the camera tilt
                    .zoom(15) // Set the zoom
                    .build(); // Creates a CameraPosition from the builder

            mapboxMap.easeCamera(CameraUpdateFactory.newCameraPosition(position));
        }
    }

    /**
     * Rebuilds the rows from scratch on each call, so calling it again does not duplicate them.
     */
    private void populateInfoRows() {
        infoBinding.infoLayout.removeAllViews();

        String[] infoTitles = getActivity().getResources().getStringArray(
                R.array.restaurant_type);

        // Row i takes titles[i] and subtitles[i], so this array needs at least as many entries as
        // the titles array.
        String[] infoSubtitles = getActivity().getResources().getStringArray(
                R.array.title_info_subtitle);

        for (int i = 0; i < infoTitles.length; i++) {
            // Row 4 is the chain row; without chain data the loop stops there, so row 4 and any
            // later rows are left out.
            if (i == 4 && currentMenu.getChainData() == null)
                break;

            FontLabelsBindingBase infoRow = (FontLabelsBindingBase) DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                    R.layout.item_restaurant_info,
                    infoBinding.infoLayout, false);

            infoRow.titleText.setText(infoTitles[i]);
            infoRow.subtitleText.setText(infoSubtitles[i]);

            infoRow.valueText.setText(getInfoValue(i));

            // The chain row's value uses the icon font, and its icon opens the chain's restaurant
            // list; every other row uses the normal font.
            if (i == 4) {
                infoRow.valueText.setTypeface(MTypeface.getInstance().getTypeFace(getActivity(), getString(ir.ma7.peach2.R.string.icon_font)));

                infoRow.iconView.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    // Reads the chain id at click time, not when the row is built.
                    bundle.putString(getString(R.string.arg_chain_id), currentMenu.getChainData().getId());
                    fragmentTransaction.display(new RestaurantListFragment(), bundle, true);
                });
            }
            else
                infoRow.valueText.setTypeface(MTypeface.getInstance().getTypeFace(getActivity(), getString(ir.ma7.peach2.R.string.normal_font)));

            infoBinding.infoLayout.addView(infoRow.getRoot());
        }
    }

    /**
     * Opening info is keyed by the day strings "1" to "7". Days with no valid list are skipped, so
     * the result can hold fewer than seven entries.
     */
    private void showOpeningHours() {
        if (currentMenu != null && MVariableValidator.isValid(currentMenu.getOpeningInfo())) {
            List<List<TimeInfo>> times = new ArrayList<>();

            for (int i = 1; i <= 7; i++) {
                List<TimeInfo> list = currentMenu.getOpeningInfo().get(String.valueOf(i));
                if (MVariableValidator.isValid(list)) {
                    times.add(list);
                }
            }

            infoBinding.timeInfoView.setTimeInfo(times);
        }
    }

    /**
     * Maps a row index to its display text. Indices 0 and 1 join tag names with an Arabic comma,
     * for example "a، b، c". Index 2 formats the minimum order price, index 3 formats the cheapest
     * delivery price, index 4 is a fixed label, and any other index gives an empty string.
     */
    private String getInfoValue(int info) {
        switch (info) {
            case 0:
                if (MVariableValidator.isValid(currentMenu.getType())) {
                    List<RestaurantTag> list = new ArrayList<>(
                            currentMenu.getType().values());
                    String value = "";
                    for (int j = 0; j < list.size(); j++) {
                        value += (j == 0) ? "" : "، ";
                        value += list.get(j).getName();
                    }
                    return value;
                }
            case 1:
                if (MVariableValidator.isValid(currentMenu.getFoodTypes())) {
                    List<RestaurantTag> list = new ArrayList<>(
                            currentMenu.getFoodTypes().values());
                    String value = "";
                    for (int j = 0; j < list.size(); j++) {
                        value += (j == 0) ? "" : "، ";
                        value += list.get(j).getName();
                    }
                    return value;
                }
                return "";
            case 2:
                return String.valueOf(PriceFormatter.format(getContext(), currentMenu.getMinPriceSendLimit()));
            case 3:
                return PriceFormatter.format(getContext(), getMinDeliveryPrice());

            case 4:
                return getString(R.string.title_chain_detail);

            default:
                return "";
        }
    }

    /**
     * Returns the lowest zone price. For example, with zones 5000, 3000 and 4000, price goes 5000,
     * then 3000, then stays 3000. The result is 0 when the menu is null, when there are no zones,
     * or when any exception is thrown, such as a null zone map.
     */
    private int getMinDeliveryPrice() {
        try {
            int price = 0;
            List<DeliveryZone> deliveryZones;
            if (currentMenu != null) {
                deliveryZones = new ArrayList<>(currentMenu.getDeliveryZoneList().values());
                boolean first = true;
                for (DeliveryZone deliveryZone : deliveryZones) {
                    // The first zone seeds price, so the starting 0 never wins the min.
                    price = first ? deliveryZone.getPrice() : Math.min(price, deliveryZone.getPrice());
                    first = false;
                }
            }
            return price;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_restaurant_info;
    }

    /**
     * Registers this fragment as the map callback so onMapAvailable runs once the map is ready.
     */
    @Override
    public void initializeView(final RestaurantInfoBinding binding) {
        infoBinding = binding;
        infoBinding.setFragment(this);

        setMapCallback(this);

        // Without Play Services the map is made invisible instead of gone, so it keeps its layout
        // space.
        if (!PlayServicesChecker.isPlayServicesAvailable(getContext()))
            binding.mapContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public ViewModelProvider.Factory getViewmodelFactory() {
        return new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // Passes whatever currentMenu holds when the factory creates the model, so setMenu
                // must come before that.
                return (T) new RestaurantInfoViewModel(currentMenu, getViewBinding());
            }
        };
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        // Screens opened from here replace content in the main_content container of the host
        // activity.
        fragmentTransaction = new MFragmentTransactionImpl(R.id.main_content, getActivity().getSupportFragmentManager());
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
    }

    /**
     * Rows and hours are drawn only once the view exists, and only if a menu was already set.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (currentMenu != null) {
            populateInfoRows();
            showOpeningHours();
        }
    }


    /**
     * Opens the route map with the restaurant's coordinates as doubles, and does nothing when
     * either coordinate is null.
     */
    public void setupBackKeyListener() {
        Bundle bundle = new Bundle();
        if (currentMenu.getRestaurantLat() != null && currentMenu.getRestaurantLon() != null) {
            bundle.putDouble(getString(R.string.arg_branch_lat), Double.parseDouble(currentMenu.getRestaurantLat()));
            bundle.putDouble(getString(R.string.arg_branch_lon), Double.parseDouble(currentMenu.getRestaurantLon()));
            fragmentTransaction.display(new MapRouteFragment(), bundle);
        }
    }

    public void setMenu(RestaurantMenu menu) {
        currentMenu = menu;
    }

    @Override
    public void onMapAvailable(MapboxMap map) {
        // Turns off all gestures, so the map works as a fixed preview that is only moved by
        // showMapMarker.
        map.getUiSettings().setAllGesturesEnabled(false);
        showMapMarker();
    }
}
