/*
 * Shows a tabbed pager with a SignUpFragment as page 0 and a SignInFragment as page 1, opening on
 * page 1 by default. The isLoggedIn flag is handed to both child pages; when it is true, the
 * bottom navigation is hidden and no tab is reported. The sign-in child is kept in a field so that
 * setup and onPause can forward to it. Page changes are mirrored into
 * WrapContentViewPager.setCurrentPage.
 */
package com.welsario.navigation.auth;

import android.arch.lifecycle.ViewModel;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.welsario.R;
import com.welsario.binding.TabPagerBinding2;
import com.welsario.model.view.Section;
import com.welsario.ui.base.BaseFragment;
import com.welsario.view.util.components.WrapContentViewPager;
import com.welsario.viewmodel.adapter.SectionPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AccountTabsFragment extends BaseFragment<TabPagerBinding2> {

    /**
     * Passed to both child pages in initializeView, and also decides the tab index and bottom-nav
     * visibility.
     */
    private boolean isLoggedIn;
    private ViewPager viewPager;
    /**
     * Null until initializeView runs, which is why both forwarding calls check it first.
     */
    private SignInFragment secondFragment; // NOTE : needed for configureActivity and trackScreen
    /**
     * Page shown first, and also the basis for the mapping in onPageSelected.
     */
    private int initialTab = 1;

    @Override
    public void initialize(Bundle savedInstanceState) {
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM vm) {
    }

    @Override
    public int getTabIndex() {
        // -1 marks that no bottom-nav tab is selected while the flag is set.
        return isLoggedIn ? -1 : R.id.navAccount;
    }

    @Override
    public int getBottomNavVisibility() {
        return isLoggedIn ? View.GONE : View.VISIBLE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_authentication;
    }

    @Override
    public String getTitle() {
        return getString(R.string.ACCOUNT_TITLE);
    }

    @Override
    public void setup() {
        super.setup();
        // Forwarded so the sign-in page's activity configuration runs whenever this host is set
        // up.
        if (secondFragment != null) secondFragment.configureActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarded so the sign-in page tracks its screen whenever this host pauses.
        if (secondFragment != null) secondFragment.trackScreen();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on initializeView having already assigned viewPager. When the flag is present and
        // true, it overrides initialTab and opens page 0, the sign-up section.
        if (getArguments() != null && getArguments().getBoolean(getString(R.string.ID_SHOW_LOGIN_TAB)))
            viewPager.setCurrentItem(0);
    }

    @Override
    public void initializeView(TabPagerBinding2 binding) {
        TabLayout tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;

        // The same flag is passed as both account-linking and from-registration.
        secondFragment = new SignInFragment();
        secondFragment.setAccountLinking(isLoggedIn);
        secondFragment.setFromRegistration(isLoggedIn);

        SignUpFragment firstFragment = new SignUpFragment();
        firstFragment.setFromRegistration(isLoggedIn);

        List<Section> sections = new ArrayList<>();
        // Section order fixes the page indices: sign-up is 0 and sign-in is 1.
        sections.add(new Section(firstFragment, getActivity().getString(R.string.LOGIN_SIGN_UP)));
        sections.add(new Section(secondFragment, getActivity().getString(R.string.LOGIN_SIGN_IN)));
        SectionPagerAdapter adapter = new SectionPagerAdapter(getActivity(), getChildFragmentManager(), sections);

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Runs after setupWithViewPager so the tab strip highlights the same page.
        viewPager.setCurrentItem(initialTab);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With initialTab at 1, the value passed is the inverse of the position: selecting
                // position 0 passes 1, and selecting 1 passes 0. If initialTab were anything else,
                // the position would pass through unchanged. The cast assumes the bound pager is a
                // WrapContentViewPager.
                if (position == 0)
                    ((WrapContentViewPager) viewPager).setCurrentPage
                            (initialTab == 1 ? 1 : 0);
                else if (position == 1)
                    ((WrapContentViewPager) viewPager).setCurrentPage
                            (initialTab == 1 ? 0 : 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
