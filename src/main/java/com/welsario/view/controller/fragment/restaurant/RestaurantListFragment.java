/*
 * Drives a restaurant and food search screen hosted by MainActivity: it binds
 * RestaurantListViewModel state to the layout and splits search results across two child list
 * fragments in a tabbed pager. View-model observers push results and item counts into the tabs and
 * toggle the error action, the main navigation and the toolbar title. The toolbar title and
 * home-click handler are set in setup, onResume and configureActivity, and are cleared in onPause,
 * so they follow the fragment's resumed state. Scrolling the result list slides the search bar and
 * an optional bottom banner out of view and back, using heights measured once after layout.
 */
package com.welsario.view.controller.fragment.restaurant;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.welsario.binding.RestaurantListBinding;
import com.welsario.binding.TitledFrameBinding;
import com.welsario.binding.TwoPanelBinding;
import com.welsario.data.local.db.to.City;
import com.welsario.data.local.db.to.Neighborhood;
import com.welsario.di.ComponentHolder;
import com.welsario.model.util.RegionProvider;
import com.welsario.model.view.OnErrorAction;
import com.welsario.model.view.Section;
import com.welsario.storage.prefs.BannerPreferences;
import com.welsario.repository.AppRepository;
import com.welsario.repository.NeighborhoodRepository;
import com.welsario.ui.base.BaseFragment;
import com.welsario.view.location.neighborhood.LocationPickerFragment;
import com.welsario.view.vip.PackItemViewModel;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.controller.fragment.more.MotochiliFragment;
import com.welsario.view.util.ConfirmDialog;
import com.welsario.view.util.CustomTypefaceSpan;
import com.welsario.view.util.KeyboardVisibilityDetector;
import com.welsario.view.util.PlayServicesChecker;
import com.welsario.view.util.PriceFormatter;
import com.welsario.view.util.ScaledBaselineSpan;
import com.welsario.view.util.buttonbar.ButtonConfig;
import com.welsario.view.util.buttonbar.ButtonListenerSource;
import com.welsario.viewmodel.adapter.SectionPagerAdapter;
import com.welsario.viewmodel.restaurant.RestaurantListViewModel;

import common.util.callback.ResultCallback;

import ir.ma7.peach2.R;
import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.view.typeface.MTypeface;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@DeclareViewModel(RestaurantListViewModel.class)
public class RestaurantListFragment extends BaseFragment<RestaurantListBinding> implements ButtonListenerSource {
    /**
     * Filled by the injection in the constructor and handed to the view model by the factory in
     * getViewmodelFactory.
     */
    @Inject
    AppRepository cityRepository;


    @Inject
    NeighborhoodRepository neighborhoodRepository;
    /**
     * Created in setupViewPager as page 0 of the pager; observeSearchResults and setup call into
     * it, so they expect setupViewPager to have run first.
     */
    SearchedRestaurantListFragment restaurantFragment;
    SearchedFoodListFragment foodListFragment;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Height and bottom margin of the banner frame, recorded after its first layout; both stay 0
     * when no banner is added.
     */
    private int bottomBarHeight;
    private int bottomBarMargin;
    /**
     * Set to the target state as soon as a slide starts, so a repeated scroll in the same
     * direction cannot restart the same animation.
     */
    boolean isBottomBarVisible = true;
    /**
     * Natural height of the search bar, measured in onViewCreated and used as the slide distance
     * in animateSearchBox.
     */
    private int searchBoxHeight;
    boolean isSearchBoxVisible = true;
    private boolean isKeyboardVisible;
    private boolean isBottomNavVisible;
    private String regionText;
    /**
     * True only between an animation's start and end callbacks; while true, onScrolled ignores new
     * scroll deltas for that view.
     */
    private boolean isSearchBoxAnimating;
    private boolean isBottomBarAnimating;
    /**
     * Handed to the location picker; a non-null result is forwarded to the view model as its
     * reload flag.
     */
    private Observer<Boolean> filterObserver = aBoolean -> {
        if (aBoolean != null) {
            ((RestaurantListViewModel) getViewModel()).setNeedsReload(aBoolean);
        }
    };
    /**
     * Registered with the view model in subscribeViewModel; each state callback rebuilds the
     * helper, the default title and the home-click action.
     */
    private ResultCallback<Boolean> refreshListener = refresh -> {
        attachHelper();
        configureActivity();
    };


    public RestaurantListFragment() {
        Observer<Boolean> backListener = aBoolean -> {
            popFromBackStack();
        };

        // Injection runs here, so the repositories are set before the view-model factory can use
        // them.
        ComponentHolder.getInstance().getComponent().inject(this);
    }

    /**
     * Makes the toolbar home click open the location picker, with the picker's result fed back
     * through filterObserver.
     */
    private void setFilterAction() {

        ((MainActivity) getActivity()).setHomeClickListener(view -> {
            Bundle bundle = new Bundle();
            // Both flags go to the picker inside the same bundle that openFragment receives.
            bundle.putInt(getString(R.string.main_page_pref), 1);
            bundle.putBoolean(getString(R.string.no_auto_select_extra), true);
            LocationPickerFragment fragment = new LocationPickerFragment();
            fragment.setLocationObserver(filterObserver);
            ((MainActivity) getActivity()).openFragment(fragment, bundle);
        });

    }


    private void observeSearchResults() {

        ((RestaurantListViewModel) getViewModel()).getSearchResult().observe(this, bundle -> {

            // The view model's search mode picks the branch: one child list, a zero-count reset,
            // or a full update of both lists and tab labels.
            String scope = ((RestaurantListViewModel) getViewModel()).getSearchMode();

            if (scope.equals("searchedRestaurant")) {
                restaurantFragment.showResults(bundle, scope);
            } else if (scope.equals("food")) {
                foodListFragment.setSearchArgs(bundle, scope, ((RestaurantListViewModel) getViewModel()).getFoodPage());

            } else if (scope.equals("empty")) {

                // The empty branch only relabels the tabs with 0; the child fragments keep
                // whatever they showed before.
                tabLayout.getTabAt(1).setText(TextUtils.concat(getActivity().getString(R.string.title_foods), "  ",
                        PriceFormatter.colorText(getContext(), "0", R.color.colorPrimary)));


                tabLayout.getTabAt(0).setText(TextUtils.concat(getActivity().getString(R.string.title_restaurants), "  ",
                        PriceFormatter.colorText(getContext(), "0", R.color.colorPrimary)));

                // Tab typefaces are set again after each relabel so the new labels use the normal
                // font.
                styleTabFonts();

            } else {

                restaurantFragment.showResults(bundle, scope);
                foodListFragment.setSearchArgs(bundle, scope, ((RestaurantListViewModel) getViewModel()).getFoodPage());

                // Counts are capped for display: 732 becomes "+500", while 500 stays "500".
                String foodCount = bundle.getFoodData().getCount() > 500 ? "+500" : String.valueOf(bundle.getFoodData().getCount());
                String res = bundle.getRestaurantData().getCount() > 500 ? "+500" : String.valueOf(bundle.getRestaurantData().getCount());


                // Tab indexes follow setupViewPager: 0 is restaurants and 1 is foods.
                tabLayout.getTabAt(1).setText(TextUtils.concat(getActivity().getString(R.string.title_foods), "  ",
                        PriceFormatter.colorText(getContext(), foodCount, R.color.colorPrimary)));


                tabLayout.getTabAt(0).setText(TextUtils.concat(getActivity().getString(R.string.title_restaurants), "  ",
                        PriceFormatter.colorText(getContext(), res, R.color.colorPrimary)));

                styleTabFonts();

                // A must-selected value of 0 selects the foods tab at index 1, and a value of 1
                // selects the restaurants tab at index 0.
                tabLayout.getTabAt(1 - bundle.getMustSelected().intValue()).select();

            }


        });

    }

    private void setMainToolbarVisible(boolean visible) {
        ((MainActivity) getActivity()).setNavigationEnabled(visible);
    }

    @Override
    public View.OnClickListener createClickListener() {
        // Each click of this listener asks the view model to load restaurants again.
        return v -> ((RestaurantListViewModel) getViewModel()).loadRestaurants();
    }

    private void applyActivityOption() {

        // Adds elevation to the banner frame and records its size once after the next layout pass.
        final ViewGroup group = getViewBinding().contentFrame;
        ViewCompat.setElevation(group, PriceFormatter.dpToPx(getContext(), 5));

        group.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the height and margin are read
                // only once.
                group.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // These values set how far animateBottomBar moves the frame.
                bottomBarHeight = group.getHeight();
                bottomBarMargin = ((ViewGroup.MarginLayoutParams) getViewBinding().contentFrame.getLayoutParams()).bottomMargin;
            }
        });

    }

    private void clearToolbarClickListener() {
        ((MainActivity) getActivity()).setHomeClickListener(null);
    }


    private void showPermissionDialog() {


        // The positive action opens the map search; the negative one pops this fragment off the
        // back stack.
        ButtonConfig config = new ButtonConfig(
                R.string.location_access_required,
                R.string.accurate_search_enabled,
                v -> {
                    openSearchFragment();
                }, v -> {
            popFromBackStack();
        });


        ConfirmDialog alertDialog = new ConfirmDialog(getActivity());

        alertDialog.show(config);
    }

    @Override
    public View.OnClickListener getRightListener() {

        // Used by the button bar and by the search-text dialog in setup.
        return v -> openSearchFragment();

    }

    private void addBottomBarViews() {
        // A stored count of -1 means no banner is added and nothing is measured.
        int displayCount = new BannerPreferences(getContext()).getBannerDisplayCount();
        if (displayCount != -1) {
            // the lowest bit selects which banner layout is shown
            if ((displayCount & 1) == 0) {
                // An even count such as 4 inflates the moto chili banner, whose button opens
                // MotochiliFragment; an odd count such as 7 inflates the VIP banner.
                TitledFrameBinding binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout
                        .include_moto_chili_banner, getViewBinding().contentFrame, false);
                binding.actionButton.setOnClickListener(view -> {
                    MainActivity activity = (MainActivity) getActivity();

                    activity.openFragment(new MotochiliFragment());
                });
                getViewBinding().contentFrame.addView(binding.getRoot());
            } else {
                TwoPanelBinding binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout
                        .include_vip_banner, getViewBinding().contentFrame, false);
                binding.bottomPanel.setOnClickListener(view -> {
                    display(new PackItemViewModel());
                });
                getViewBinding().contentFrame.addView(binding.getRoot());
            }
            // Measuring is started only after a banner view is in the frame.
            applyActivityOption();
        }
    }

    private void setupViewPager() {
        // Page order sets the tab indexes that observeSearchResults relies on: restaurants at 0,
        // foods at 1.
        restaurantFragment = new SearchedRestaurantListFragment();
        foodListFragment = new SearchedFoodListFragment();
        List<Section> sections = new ArrayList<>();

        sections.add(new Section(restaurantFragment, getActivity().getString(R.string.title_restaurants)));
        sections.add(new Section(foodListFragment, getActivity().getString(R.string.title_foods)));
        viewPager.setAdapter(new SectionPagerAdapter(getActivity(), getChildFragmentManager(), sections));
        tabLayout.setupWithViewPager(viewPager);
        // The foods page is shown first.
        viewPager.setCurrentItem(1);
        // A limit of 2 keeps both pages alive while the other page is visible.
        viewPager.setOffscreenPageLimit(2);
    }


    @Override
    public int getTabIndex() {
        // Returns the id of the navigation item tied to this screen.
        return R.id.navFood;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_restaurant_list;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {

    }

    private void observeLoadingState() {
        ((RestaurantListViewModel) getViewModel()).getIsError().observe(this, aBoolean -> {
            // A true error flag installs a fresh error action; false or null sets it to null.
            if (aBoolean != null && aBoolean) {
                getViewBinding().setErrorAction(createErrorAction());
            } else {
                getViewBinding().setErrorAction((OnErrorAction) null);
            }
        });
    }

    private void observeNeedsRefresh() {
        ((RestaurantListViewModel) getViewModel()).getDataLoaded().observe(this, aBoolean -> {
            // The loaded flag is stored so that setup and onResume can restore the same navigation
            // state later.
            if (aBoolean != null) {
                isBottomNavVisible = aBoolean;
                setMainToolbarVisible(isBottomNavVisible);
            }

        });
    }

    private void observeRefreshRequest() {
        ((RestaurantListViewModel) getViewModel()).getRegionReset().observe(this, aBoolean -> {
            // A true region reset rebuilds the title, with the neighborhood name preferred over
            // the city.
            if (aBoolean != null && aBoolean) {
                setToolbarTitle(buildDefaultTitle(false));
            }
        });
    }

    private void openSearchFragment() {
        // The map screen opens only when the Play Services check passes; it receives the current
        // restaurants and the typed keyword, both wrapped with Parceler.
        if (PlayServicesChecker.checkPlayServices(getActivity())) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(getActivity().getString(R.string.key_restaurants),
                    Parcels.wrap(((RestaurantListViewModel) getViewModel()).getRestaurants()));
            bundle.putParcelable(getActivity().getString(R.string.searched_keyword),
                    Parcels.wrap(String.valueOf(getViewBinding().searchInput.getText())));
            display(new RestaurantMapFragment(), bundle);
        }
    }

    /**
     * Builds screen-navigation parameters from the default city and its neighborhood; with no
     * default city the map is sent empty.
     */
    private void putCityParams() {
        HashMap<String, Object> params = new HashMap<>();
        City city = cityRepository.getDefaultCity();
        Neighborhood neighborhood = null;

        if (city != null) {
            // The neighborhood is looked up using the city's id.
            neighborhood = neighborhoodRepository.getNeighborhoodById(city.getId());
            params.put(getString(R.string.param_city_id), city.getId());
            String cityName = city.getName();
            params.put(getString(R.string.param_city_name), cityName);
        }
        if (neighborhood != null) {
            params.put(getString(R.string.param_neighborhood_id), neighborhood.getId());
            params.put(getString(R.string.param_neighborhood_name), neighborhood.getName());
        }
        sendScreenNavigation(params);
    }

    /**
     * Binds the view model's observables to the layout and registers all four observers; the error
     * action is set first and is then replaced by observeLoadingState.
     */
    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM vm) {
        RestaurantListViewModel viewModel = (RestaurantListViewModel) vm;
        viewModel.setStateListener(refreshListener);
        getViewBinding().setIsLoading(viewModel.getLoading());
        getViewBinding().setIsEmpty(viewModel.getEmptyState());
        // The filter's visibility is bound to the same empty-state value as the empty view.
        getViewBinding().setShowFilter(viewModel.getEmptyState());
        getViewBinding().setShowSearch(viewModel.getSearchVisible());
        getViewBinding().setErrorAction(createErrorAction());
        observeLoadingState();
        observeNeedsRefresh();
        observeRefreshRequest();
        observeSearchResults();
    }

    private void setupScrollListeners() {

        // Touching the list hides an open keyboard; returning false lets the list still receive
        // the touch and scroll.
        getViewBinding().resultList.setOnTouchListener((view, motionEvent) -> {
            if (isKeyboardVisible) {
                MViewHelper.hideSoftInput(view);
            }
            return false;
        });

        getViewBinding().resultList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Hiding needs more than 20 px of downward scroll and showing needs more than 10
                // px upward, so small jitters do not toggle the views.
                if (!isSearchBoxAnimating) {
                    if (dy > 20 && isSearchBoxVisible) {
                        animateSearchBox(true);
                        isSearchBoxVisible = false;
                    } else if (dy < -10 && !isSearchBoxVisible) {
                        animateSearchBox(false);
                        isSearchBoxVisible = true;
                    }
                }

                // The banner uses the same thresholds as the search bar but its own flags, so each
                // can animate on its own.
                if (!isBottomBarAnimating) {
                    if (dy > 20 && isBottomBarVisible) {
                        animateBottomBar(true);
                        isBottomBarVisible = false;
                    } else if (dy < -10 && !isBottomBarVisible) {
                        animateBottomBar(false);
                        isBottomBarVisible = true;
                    }
                }
            }


        });
    }

    private void animateBottomBar(final boolean hide) {
        // With a 120 px banner and a 16 px margin the offset is -136, so hiding moves the bottom
        // margin from 16 to -120 and showing moves it back from -120 to 16.
        final int animationOffset = -(bottomBarHeight + bottomBarMargin);


        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) getViewBinding()
                        .contentFrame.getLayoutParams();
                if (hide) {
                    marginLayoutParams.bottomMargin = (int) (interpolatedTime * animationOffset + bottomBarMargin);
                } else {
                    marginLayoutParams.bottomMargin = (int) ((1 - interpolatedTime) * animationOffset + bottomBarMargin);
                }
                // Setting the layout params again on each frame makes the new margin take effect.
                getViewBinding().contentFrame.setLayoutParams(marginLayoutParams);
            }
        };

        // The 500 ms duration matches animateSearchBox.
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isBottomBarAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isBottomBarAnimating = false;

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        getViewBinding().contentFrame.startAnimation(animation);

    }

    private void animateSearchBox(final boolean hide) {
        // The top margin moves from 0 to minus the bar height when hiding, and back to 0 when
        // showing; for a 150 px bar the end value is -150.
        final int animationOffset = -searchBoxHeight;

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) getViewBinding()
                        .searchBar.getLayoutParams();
                if (hide) {
                    marginLayoutParams.topMargin = (int) (animationOffset * interpolatedTime);
                } else {
                    marginLayoutParams.topMargin = (int) (animationOffset * (1 - interpolatedTime));
                }
                getViewBinding().searchBar.setLayoutParams(marginLayoutParams);

            }
        };

        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isSearchBoxAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isSearchBoxAnimating = false;

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        getViewBinding().searchBar.startAnimation(animation);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Measuring with unspecified specs gives the bar's natural height before layout, which is
        // what animateSearchBox needs.
        getViewBinding().searchBar.measure(0, 0);
        searchBoxHeight = getViewBinding().searchBar.getMeasuredHeight();
    }

    @Override
    public void initializeView(RestaurantListBinding binding) {
        // The banner, scroll listeners and keyboard detector are wired before the pager.
        binding.setViewModel((RestaurantListViewModel) getViewModel());
        addBottomBarViews();
        setupScrollListeners();
        KeyboardVisibilityDetector.attach(getActivity(), visible -> {
            // The stored keyboard state is what the list's touch listener checks; the view model
            // is told only when it exists.
            isKeyboardVisible = visible;
            if (getViewModel() != null) {
                ((RestaurantListViewModel) getViewModel()).onSearchFocusChanged(visible);
            }
        });
        // Both views must be assigned before setupViewPager, which reads them.
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
        setupViewPager();
    }

    @Override
    public View.OnClickListener getLeftListener() {
        // Hides the keyboard, then opens the filtering screen wired to the view model's section
        // and refresh callbacks.
        return v -> {
            MViewHelper.hideSoftInput(v);
            RestaurantFilteringFragment filteringFragment = new RestaurantFilteringFragment();
            filteringFragment.setSectionListener(((RestaurantListViewModel) getViewModel()).getFilterCallback());
            filteringFragment.setFilterListener(((RestaurantListViewModel) getViewModel()).getRefreshCallback());
            ((MainActivity) getActivity()).openFragment(filteringFragment);

        };
    }

    /**
     * Returns an empty title when there is no provider or default city; otherwise it uses the
     * neighborhood name, or the city name when cityOnly is set or no neighborhood exists.
     */
    private CharSequence buildDefaultTitle(boolean cityOnly) {
        RegionProvider provider = RegionProvider.getInstance();

        if (provider == null || provider.getDefaultCity() == null) {
            return new SpannableString("");
        }

        if (!cityOnly && provider.getDefaultNeighborhood() != null) {

            // The result is the place name, a space and the location icon string, so "Center"
            // becomes "Center " followed by the icon.
            regionText = String.format("%s %s", provider.getDefaultNeighborhood().getName(), getString(R.string.location_icon));


        } else {
            regionText = String.format("%s %s", provider.getDefaultCity().getName(), getString(R.string.location_icon));

        }

        SpannableString locationString = new SpannableString(regionText);

        // Both spans cover only the last character, from length-1 to length, so only the icon gets
        // the icon font and the scaled baseline.
        locationString.setSpan(new CustomTypefaceSpan(getContext(),
                        MTypeface.getInstance().getTypeFace(getContext(), getContext().getString(R.string.icon_font))),
                regionText.length() - 1,
                regionText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        locationString.setSpan(new ScaledBaselineSpan(0.7f, 6),
                regionText.length() - 1,
                regionText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return locationString;
    }

    @Override
    public void setup() {
        super.setup();

        // The child restaurant list is refreshed only while the search area is visible.
        if (getViewModel() != null) {
            ((RestaurantListViewModel) getViewModel()).refreshOnResume();
        }

        if (restaurantFragment != null && ((RestaurantListViewModel) getViewModel()).getSearchVisible().get()) {
            restaurantFragment.setup();
        }

        // A state flag with a valid city id shows that city's name, or an empty title when no such
        // city exists.
        if (getArguments() != null) {
            if (getArguments().getBoolean(getString(R.string.state_string_arg)) &&
                    MVariableValidator.isValid(getArguments().getString(getString(R.string.city_string_arg)))) {

                City city = cityRepository.getCityById(getArguments().getString(getString(R.string.city_string_arg)));
                if (city != null) {
                    setToolbarTitle(city.getName());
                } else {
                    setToolbarTitle("");
                }
            } else if (getArguments().getBoolean(getString(R.string.show_area)) &&
                    MVariableValidator.isValid(getArguments().getString(getString(R.string.area)))) {

                setToolbarTitle("");
            } else {

                // In any other case the default title is used, limited to the city when the state
                // flag is set.
                setToolbarTitle(buildDefaultTitle(getArguments().getBoolean(getString(R.string.state_string_arg))));
            }


            // When the extra data key is present, this shows the location dialog, clears the title
            // and home click, and hides the search bar; setFilterAction below then installs the
            // home click again.
            if (getArguments().getString(getString(R.string.extra_data_key)) != null) {

                showPermissionDialog();
                trackScreen();
                getViewBinding().searchBar.setVisibility(View.GONE);
            }
        } else {
            setToolbarTitle(buildDefaultTitle(false));
        }

        setFilterAction();
        setMainToolbarVisible(isBottomNavVisible);

        // Text left in the search field brings up a dialog that offers a map search or clears the
        // search.
        if (MVariableValidator.isValid(String.valueOf(getViewBinding().searchInput.getText()))) {

            ConfirmDialog alertDialog = new ConfirmDialog(getActivity());
            ButtonConfig config = new ButtonConfig(R.string.search_on_map,
                    R.string.accurate_search_enabled,
                    getRightListener(),
                    v -> ((RestaurantListViewModel) getViewModel()).clearSearch());


            alertDialog.show(config);
        }

        // The screen-navigation report is sent each time setup runs.
        putCityParams();
    }


    public void trackScreen() {
        setToolbarTitle("");
        ((MainActivity) getActivity()).setHomeClickListener(null);
    }

    public void configureActivity() {
        setToolbarTitle(buildDefaultTitle(false));
        setFilterAction();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen removes its home click and shows the main navigation again, so other
        // screens do not inherit this screen's state.
        clearToolbarClickListener();
        setMainToolbarVisible(true);
    }


    @Override
    public void onResume() {
        super.onResume();
        setFilterAction();
        // Restores the navigation visibility that was last reported by the view model's loaded
        // flag.
        setMainToolbarVisible(isBottomNavVisible);
    }

    @Override
    public ViewModelProvider.Factory getViewmodelFactory() {
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // Ignores the requested class and always builds a RestaurantListViewModel, so the
                // binding and arguments must be ready when the factory is invoked.
                return (T) new RestaurantListViewModel(RestaurantListFragment.this, getArguments(), getViewBinding(), cityRepository, neighborhoodRepository);
            }
        };
    }

    private void setToolbarTitle(CharSequence title) {
        ((MainActivity) getActivity()).setToolbarTitle(title);
    }

    private void styleTabFonts() {
        // Assumes the first child of the TabLayout holds one ViewGroup per tab, and applies the
        // normal font to every TextView found directly inside each tab.
        ViewGroup slidingTabStrip = (ViewGroup) tabLayout.getChildAt(0);

        for (int i = 0; i < slidingTabStrip.getChildCount(); i++) {

            ViewGroup tab = (ViewGroup) slidingTabStrip.getChildAt(i);
            for (int j = 0; j < tab.getChildCount(); j++) {
                View tabViewChild = tab.getChildAt(j);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(MTypeface.getInstance().getTypeFace(tabLayout.getContext(), tabLayout.getContext().getString(R.string.normal_font)));
                }
            }
        }
    }

    @Override
    public int getPosition() {
        // Returns a string resource id that names this screen.
        return R.string.screen_restaurant_list;
    }
}
