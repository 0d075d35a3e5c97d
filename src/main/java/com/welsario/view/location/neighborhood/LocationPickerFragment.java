/*
 * Hosts a two-tab pager, cities then neighborhoods, with swiping turned off, so the page changes
 * only through the tabs or by making a choice. selectedCity is the shared state: it starts from
 * the stored default city, both tab fragments read it through suppliers, and choosing a city
 * updates it, saves it, tells the neighborhood tab and switches to that tab. Choosing a
 * neighborhood saves it, notifies the listeners and leaves the screen. The addresses loaded at
 * subscription are handed to the neighborhood tab.
 */
package com.welsario.view.location.neighborhood;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.os.Bundle;

import com.welsario.R;
import com.welsario.binding.AdvanceTabPagerBinding;
import com.welsario.data.local.db.to.City;
import com.welsario.data.local.db.to.Neighborhood;
import com.welsario.model.util.RegionProvider;
import com.welsario.model.view.Section;
import com.welsario.ui.base.BaseFragment;
import com.welsario.view.util.AdvanceViewPager;
import com.welsario.viewmodel.adapter.SectionPagerAdapter;
import com.welsario.viewmodel.location.LocationSelectorViewModel;

import ir.ma7.peach2.viewmodel.DeclareViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the user's location: a city, then one of its neighborhoods (the user's saved addresses first). Both are
 * stored as the defaults; the listeners hear of each choice, and the screen closes once a neighborhood is chosen.
 * The argument main_page_pref opens it on the cities (1) or on the neighborhoods (2).
 */
@DeclareViewModel(LocationSelectorViewModel.class)
public class LocationPickerFragment extends BaseFragment<AdvanceTabPagerBinding> {

    /**
     * Optional outside listeners set through the setters below; any that is null is skipped.
     */
    private Observer<City> cityListener;
    private Observer<Neighborhood> neighborhoodListener;
    private Observer<Boolean> locationObserver;

    private LocationSelectorViewModel viewModel;
    private NeighborhoodListFragment neighborhoodList;
    /**
     * Null when no default city is stored; the pager then opens on the cities whatever the
     * argument says.
     */
    private City selectedCity;

    @Override
    public void initialize(Bundle savedInstanceState) {
        selectedCity = RegionProvider.getInstance().getDefaultCity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_location_selector;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_neighborhood_list);
    }

    @Override
    public void initializeView(AdvanceTabPagerBinding binding) {
        CityNotifier cityList = new CityNotifier();
        // Passed as suppliers rather than values, so each child reads the city that is current
        // when it asks, not the one at creation.
        cityList.setCityProvider(() -> selectedCity);
        cityList.setCityObserver(this::onCitySelected);

        neighborhoodList = new NeighborhoodListFragment();
        neighborhoodList.setCityCallback(() -> selectedCity);
        neighborhoodList.addNeighborhoodObserver(this::onNeighborhoodSelected);

        List<Section> sections = new ArrayList<>();
        sections.add(new Section(cityList, getString(R.string.title_city_list)));
        sections.add(new Section(neighborhoodList, getString(R.string.title_neighborhood_list)));

        AdvanceViewPager pager = binding.advanceViewPager;
        pager.setAllowedSwipeDirection(AdvanceViewPager.SwipeDirection.NONE);
        pager.setAdapter(new SectionPagerAdapter(getContext(), getChildFragmentManager(), sections));
        binding.tabLayout.setupWithViewPager(pager);

        // Missing arguments or a missing key both give 1. For example, 2 with a stored city opens
        // index 1, the neighborhoods. A value of 2 without a city, or any other value, opens index
        // 0, the cities.
        int page = getArguments() != null ? getArguments().getInt(getString(R.string.main_page_pref), 1) : 1;
        pager.setCurrentItem(page == 2 && selectedCity != null ? 1 : 0);
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        this.viewModel = (LocationSelectorViewModel) viewModel;
        this.viewModel.getAddressResponse().observe(this, response -> {
            // A response without a result is ignored, and the neighborhood tab keeps the addresses
            // it already had.
            if (response != null && response.getResult() != null) {
                neighborhoodList.setAddresses(response.getResult().getAddressList(),
                        response.getResult().getUserOrganizationAddressList());
            }
        });
        // Starts loading the user's addresses; the observer above receives them.
        this.viewModel.loadAddress();
    }

    private void onCitySelected(City city) {
        if (city == null) {
            return;
        }
        // Set before the neighborhood tab is told, so its supplier already returns the new city
        // when it reacts.
        selectedCity = city;
        viewModel.setSelectedCity(city);
        viewModel.saveDefaultCity();
        neighborhoodList.getCityChangeObserver().onChanged(city);
        if (cityListener != null) {
            cityListener.onChanged(city);
        }
        // Index 1 is the neighborhoods tab, so the user moves on to pick a neighborhood in the new
        // city.
        getViewBinding().advanceViewPager.setCurrentItem(1);
    }

    private void onNeighborhoodSelected(Neighborhood neighborhood) {
        // A null neighborhood is ignored: nothing is saved and the screen stays open.
        if (neighborhood == null) {
            return;
        }
        viewModel.setSelectedNeighborhood(neighborhood);
        viewModel.saveDefaultNeighborhood();
        if (neighborhoodListener != null) {
            neighborhoodListener.onChanged(neighborhood);
        }
        if (locationObserver != null) {
            locationObserver.onChanged(true);
        }
        // Runs after every listener has been called, so they all hear of the choice while this
        // fragment is still shown.
        requireActivity().onBackPressed();
    }

    public void setCityListener(Observer<City> cityListener) {
        this.cityListener = cityListener;
    }

    public void setNeighborhoodListener(Observer<Neighborhood> neighborhoodListener) {
        this.neighborhoodListener = neighborhoodListener;
    }

    public void setLocationObserver(Observer<Boolean> locationObserver) {
        this.locationObserver = locationObserver;
    }
}
