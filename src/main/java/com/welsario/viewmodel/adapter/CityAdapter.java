/*
 * Lists cities with a radio button each and marks one as selected. The view model passed in serves
 * both as the click listener and as the supplier of the current city, which is read once in the
 * constructor.
 */
package com.welsario.viewmodel.adapter;

import android.content.Context;

import com.annimon.stream.function.Supplier;

import com.welsario.R;
import com.welsario.binding.CityListBinding2;
import com.welsario.data.local.db.to.City;
import com.welsario.view.util.ItemClickListener;
import com.welsario.viewmodel.location.CityListViewModel;

import ir.ma7.peach2.view.widget.MRecyclerViewAdapter;

import java.util.List;

public class CityAdapter extends MRecyclerViewAdapter<City, CityListBinding2> {

    private ItemClickListener<City> selectionListener;
    private City selectedCity;
    private Supplier<City> currentCity;

    public CityAdapter(Context context, List<City> cityList, CityListViewModel callback) {
        super(context, cityList);
        this.selectionListener = callback;
        this.currentCity = callback.getCallback();


        // The current city is read only here, so later changes behind the supplier do not show in
        // this adapter.
        if (currentCity != null && currentCity.get() != null) {
            selectedCity = currentCity.get();
        }
    }

    @Override
    public void onBindView(CityListBinding2 binding, int index) {
        City city = getItem(index);
        binding.setCity(city);
        binding.setCitySelection(selectionListener);
        // Without a current city holder, the default city is shown as selected
        boolean isSelected;
        if (currentCity != null) {
            // Cities are matched by id, so a different City object with the same id still counts
            // as selected.
            isSelected = selectedCity != null && city.getId().equals(selectedCity.getId());
        } else {
            isSelected = city.isDefault();
        }
        binding.setSelected(isSelected);
        binding.cityRadio.setChecked(isSelected);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_city;
    }
}
