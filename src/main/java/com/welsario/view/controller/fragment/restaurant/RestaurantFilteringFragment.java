/*
 * Hosts a two-page pager that cannot be swiped, with a restaurant filter page and a food search
 * page that are reached through tabs. The setters only store the filter and section listeners.
 * initializeView copies them into the child fragments when it builds those fragments, so the
 * setters must run before the view is initialised; otherwise the children receive null.
 */
package com.welsario.view.controller.fragment.restaurant;

import android.arch.lifecycle.ViewModel;
import android.os.Bundle;

import com.welsario.R;
import com.welsario.binding.TabbedPagerBindingBase;
import com.welsario.model.view.Section;
import com.welsario.view.util.AdvanceViewPager;
import com.welsario.viewmodel.adapter.SectionPagerAdapter;
import com.welsario.viewmodel.restaurant.RestaurantFilteringViewModel;

import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

import java.util.ArrayList;
import java.util.List;

@DeclareViewModel(RestaurantFilteringViewModel.class)
public class RestaurantFilteringFragment extends MFragment<TabbedPagerBindingBase> {

    /**
     * Shared by the filter page's clear callback and the search page's listener.
     */
    io.reactivex.functions.Consumer<Boolean> filterListener;
    /**
     * Given to the filter page as its select callback.
     */
    io.reactivex.functions.Consumer<Boolean> sectionListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_restaurant_filtering;
    }

    @Override
    public void initializeView(final TabbedPagerBindingBase binding) {
        AdvanceViewPager viewPager = binding.viewPager;
        viewPager.setAllowedSwipeDirection(AdvanceViewPager.SwipeDirection.NONE);

        List<Section> sections = new ArrayList<>();

        RestaurantFilterFragment f = new RestaurantFilterFragment();
        f.setSelectCallback(sectionListener);
        f.setClearCallback(filterListener);

        FoodSearchFragment section = new FoodSearchFragment();
        section.setSearchListener(filterListener);

        // The order of these two lines fixes the tab order: filter first, food search second.
        sections.add(new Section(f, getActivity().getString(R.string.title_restaurant_filter)));
        sections.add(new Section(section, getActivity().getString(R.string.title_food_search)));

        // Built on the child fragment manager, so the page fragments are managed by this fragment.
        SectionPagerAdapter adapter = new SectionPagerAdapter(getActivity(), getChildFragmentManager(), sections);
        viewPager.setAdapter(adapter);

        binding.tabLayout.setupWithViewPager(viewPager);
        // Opens on the filter page.
        viewPager.setCurrentItem(0);
    }

    public void setFilterListener(io.reactivex.functions.Consumer<Boolean> filterListener) {
        this.filterListener = filterListener;
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {

    }

    @SuppressWarnings("unchecked")
    @Override
    public String getTitle() {
        return getString(R.string.drawertitle_filtering);
    }


    public void setSectionListener(io.reactivex.functions.Consumer<Boolean> sectionListener) {
        this.sectionListener = sectionListener;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {

    }
}
