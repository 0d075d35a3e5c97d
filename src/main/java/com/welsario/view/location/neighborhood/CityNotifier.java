/*
 * Shows the searchable city list and hands the user's choice to an observer set from outside. The
 * provider and the observer take effect only if they are set before subscribeViewModel, because
 * that is the only place they are passed to the view model. The full city list and the filtered
 * one both refill one shared adapter, and a change of the selected city only redraws it.
 */
package com.welsario.view.location.neighborhood;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.annimon.stream.function.Supplier;

import com.welsario.R;
import com.welsario.binding.CityListBinding;
import com.welsario.data.local.db.to.City;
import com.welsario.ui.base.BaseFragment;
import com.welsario.viewmodel.adapter.CityAdapter;
import com.welsario.viewmodel.location.CityListViewModel;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of cities to choose from (searchable); tells its observer the city the user chose.
 */
@DeclareViewModel(CityListViewModel.class)
public class CityNotifier extends BaseFragment<CityListBinding> {

    /**
     * Gives the view model the currently chosen city; it is passed on as is, even when null.
     */
    private Supplier<City> cityProvider;
    /**
     * Optional; if it is null at subscription, no one hears of the city the user picks.
     */
    private Observer<City> cityObserver;

    @Override
    public void initialize(Bundle savedInstanceState) {
    }

    @Override
    public void initializeView(CityListBinding binding) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_city_list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_city_list;
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        CityListViewModel model = (CityListViewModel) viewModel;
        model.setCallback(cityProvider);
        if (cityObserver != null) {
            model.observeCityEvents(cityObserver);
        }
        // The adapter starts empty and is filled by the observers below; it also holds the view
        // model.
        CityAdapter adapter = new CityAdapter(getActivity(), new ArrayList<>(), model);
        getViewBinding().setCityListViewModel(model);
        getViewBinding().setAdapter(adapter);
        getViewBinding().recyclerView.setAdapter(adapter);

        // Both lists feed the same adapter, so the list shows whichever of them emitted last.
        model.getCities().observe(this, cities -> show(adapter, cities));
        model.getFilteredCities().observe(this, cities -> show(adapter, cities));
        model.getSelectedCity().observe(this, city -> adapter.notifyDataSetChanged());
    }

    /**
     * Replaces the adapter's contents rather than appending to them. A list that
     * MVariableValidator rejects leaves the adapter empty.
     */
    private void show(CityAdapter adapter, List<City> cities) {
        adapter.getList().clear();
        if (MVariableValidator.isValid(cities)) {
            adapter.getList().addAll(cities);
        }
        adapter.notifyDataSetChanged();
    }

    public void setCityProvider(Supplier<City> cityProvider) {
        this.cityProvider = cityProvider;
    }

    public void setCityObserver(Observer<City> cityObserver) {
        this.cityObserver = cityObserver;
    }
}
