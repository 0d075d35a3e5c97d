/*
 * Drives a restaurant detail screen. It first fetches the full menu for the passed restaurant
 * using the current location, then fills in the open or closed status and builds a three-page
 * pager of info, comments and menu. For a closed restaurant it also shows a bottom bar with the
 * next activation time. Two app bar offset listeners resize and align header views as the bar
 * collapses, and the back button and title slide only after initToolbarAnimator has set isReady.
 * The bottom bar's margin tracking depends on observeLayout having measured the expanded layout
 * first, and onResult toggles the restaurant's wishlist state (loaded by checkWishlist) through a
 * WishRequester whose results are exposed as LiveData.
 */
package com.welsario.viewmodel.restaurant;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.welsario.R;
import com.welsario.binding.RestaurantDetailBinding;
import com.welsario.data.util.AnalyticsEvent.EventType;
import com.welsario.data.util.AdjustTracker;
import com.welsario.data.util.ApiRequest;
import com.welsario.data.util.BranchTracker;
import com.welsario.data.util.EventTracker;
import com.welsario.data.util.analytics.AnalyticsEvent;
import com.welsario.data.util.analytics.AnalyticsParams;
import com.welsario.data.util.analytics.AnalyticsTracker;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.UserWishesResponse;
import com.welsario.model.response.WishActionResponse;
import com.welsario.model.util.BasketProvider;
import com.welsario.model.util.RegionProvider;
import com.welsario.model.view.Basket;
import com.welsario.model.view.Food;
import com.welsario.model.view.MapCenter;
import com.welsario.model.view.MenuSection;
import com.welsario.model.view.Restaurant;
import com.welsario.model.view.RestaurantMenu;
import com.welsario.model.view.Section;
import com.welsario.api.ApiService;
import com.welsario.api.request.WishRequester;
import com.welsario.view.controller.fragment.restaurant.RestaurantBasketFragment;
import com.welsario.view.controller.fragment.restaurant.RestaurantCommentsFragment;
import com.welsario.view.controller.fragment.restaurant.RestaurantInfoFragment;
import com.welsario.view.controller.fragment.restaurant.RestaurantMenuFragment;
import com.welsario.view.util.MenuOffsetHelper;
import com.welsario.view.util.PriceFormatter;
import com.welsario.view.util.SlideAnimator;
import com.welsario.view.util.TripleStringHandler;
import com.welsario.viewmodel.adapter.SectionPagerAdapter;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.view.controller.MFragmentTransaction;
import ir.ma7.peach2.viewmodel.MAndroidViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RestaurantDetailViewModel extends MAndroidViewModel implements MRequestable<BaseResponse<RestaurantMenu>>, LifecycleObserver, TripleStringHandler {
    private int[] initialSize = new int[2];
    private Food food;
    private Activity activity;
    private ObservableField<RestaurantMenu> restaurantMenu;
    private MutableLiveData<RestaurantMenu> restaurantLiveData;
    private FragmentManager fragmentManager;
    private RestaurantDetailBinding binding;
    /**
     * Width of leftPanel from its layout params at construction; the offset listener always scales
     * from this base, not from the current width, so repeated callbacks do not compound.
     */
    private int initialWidth = 0;
    private ApiRequest<BaseResponse<RestaurantMenu>> menuRequest;
    private SlideAnimator toolbarAnimator;
    /**
     * False until the task posted by initToolbarAnimator creates toolbarAnimator; showToolbar and
     * hideToolbar do nothing before then, so they never touch a null animator.
     */
    private boolean isReady;
    private boolean isFullyCollapsed;
    private int initialBottomMargin;
    /**
     * Header-to-content distance measured once by observeLayout; it stays 0 until then, which
     * keeps bottomMarginListener inactive.
     */
    private float collapsibleHeight;
    /**
     * One-shot skip flag: a scaling pass sets it, and the next offset callback clears it and
     * returns without doing anything.
     */
    private boolean ignoreOffsetChange = false;
    /**
     * Starts true, so the first hide slides the views out while a show before any hide is ignored.
     */
    private boolean isToolbarShown = true;
    private MenuOffsetHelper offsetHelper;
    private RestaurantMenuFragment menuFragment;
    private MFragmentTransaction fragmentTransaction;
    /**
     * Null until checkWishlist completes; onResult treats null the same as false.
     */
    public MutableLiveData<Boolean> isInWishlist;
    private WishRequester wishRepository;
    private MutableLiveData<BaseResponse<WishActionResponse>> addWishResult;
    private MutableLiveData<BaseResponse<WishActionResponse>> removeWishResult;

    private AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        // Remembers whether the last handled callback was at full collapse, so toolbarView is set
        // GONE only once when leaving that state rather than on every callback.
        boolean collapsed = false;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Every pass that reaches the scaling block sets this flag, so during a continuous
            // scroll roughly every other callback is dropped here.
            if (ignoreOffsetChange) {
                ignoreOffsetChange = false;
                return;
            }

            int totalScrollRange = appBarLayout.getTotalScrollRange();
            // verticalOffset runs from 0 (fully expanded) to minus the scroll range (fully
            // collapsed), so this is the scroll distance still left. For example, a range of 300
            // and an offset of -120 give 180, and 0 means fully collapsed.
            int currentPixel = totalScrollRange + verticalOffset;

            if (currentPixel == 0) {
                collapsed = true;
                binding.toolbarView.setVisibility(View.VISIBLE);
            } else if (collapsed) {
                collapsed = false;
                binding.toolbarView.setVisibility(View.GONE);
            }

            //region Show/Hide toolbar
            if (verticalOffset == 0) {
                showToolbar();
            } else {
                hideToolbar();
            }
            //endregion

            if (currentPixel < binding.header.getLayoutParams().height * 4) {
                int[] availableNum = new int[2];
                binding.anchor.getLocationOnScreen(availableNum);
                PriceFormatter.getScreenWidth(activity);
                int anchorWidth = binding.header.getHeight() / 2;
                int imageCenter = binding.titleView.getHeight() / 2;
            }

            // Percentage collapsed: with 180 of 300 left this is 100 - 60 = 40. A zero scroll
            // range makes it NaN, so the comparison below is false and nothing is scaled.
            float animationFactor = 100.0f - (float) currentPixel / totalScrollRange * 100.0f;
            float detectionThreshold = 0;

            if (animationFactor > detectionThreshold) {
                // Maps 0..100 percent collapsed onto a scale of 1.0 to about 2.43; for example 40
                // gives 40/70 + 1 ≈ 1.57. From 70 percent on the scale is at least 2, the width is
                // left alone, and leftPanel keeps its last width.
                float scaleFactor = (animationFactor - detectionThreshold) / 70;
                scaleFactor += 1.0f;
                ignoreOffsetChange = true;
                if (1.0f <= scaleFactor && scaleFactor < 2.0f) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.leftPanel.getLayoutParams();
                    // For example, an initialWidth of 100 px at scale 1.57 becomes 157 px.
                    layoutParams.width = (int) (initialWidth * scaleFactor);
                    binding.leftPanel.setLayoutParams(layoutParams);
                }
                // Runs on every handled pass that is collapsed at all, even when the width was not
                // changed.
                offsetHelper.alignViews(binding.imageView, binding.anchor, binding.titleView);
            }
        }
    };
    /**
     * Shrinks the bottom container's margin in proportion to how far the header has moved toward
     * the content. It is only registered by showSubmitButton, so it never runs for an open
     * restaurant.
     */
    private AppBarLayout.OnOffsetChangedListener bottomMarginListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Zero until observeLayout measures, which also keeps the division below from dividing
            // by zero.
            if (collapsibleHeight > 0) {
                float collapsedHeight = PriceFormatter.getVerticalDistance(binding.header, binding.contentView);
                // The current distance as a percentage of the expanded distance. For example,
                // expanded 200 px and now 50 px gives 25, so the margin becomes a quarter of
                // initialBottomMargin.
                float collapseRatio = collapsedHeight * 100.0f / collapsibleHeight;

                // Once the ratio has hit exactly 100, later callbacks at 100 or above leave the
                // params alone; any value below 100 resumes updates and clears the flag.
                boolean shouldUpdateMargin = !isFullyCollapsed || collapseRatio < 100.0F;
                if (shouldUpdateMargin) {
                    float ratio = collapseRatio / 100.0F;
                    LinearLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.bottomContainer.getLayoutParams();
                    params.bottomMargin = (int) (initialBottomMargin * ratio);
                    binding.bottomContainer.setLayoutParams(params);
                    isFullyCollapsed = false;
                }
                if (collapseRatio == 100.0F) {
                    isFullyCollapsed = true;
                }
            }
        }
    };

    //region *** Constructors ***
    public RestaurantDetailViewModel(Application application, MFragment parentFragment, Restaurant menu, RestaurantDetailBinding binding, FragmentManager fragmentManager, Food food) {
        super(application);

        this.binding = binding;
        this.activity = parentFragment.getActivity();
        this.fragmentTransaction = parentFragment;
        // Wraps the summary Restaurant so its id and slug are available to requestMenu before the
        // full menu arrives; onSuccess later replaces it.
        this.restaurantMenu = new ObservableField<>(new RestaurantMenu(menu));
        this.restaurantLiveData = new MutableLiveData<>();
        this.menuRequest = new ApiRequest<>();
        this.fragmentManager = fragmentManager;
        this.food = food;

        // Base sizes are read from the layout params here, before any offset callback can change
        // them.
        initialWidth = binding.leftPanel.getLayoutParams().width;
        initialSize[0] = binding.imageView.getLayoutParams().width;
        initialSize[1] = binding.imageView.getLayoutParams().height;

        // This helper is kept for alignViews; the header and tab listener registered next uses its
        // own separate MenuOffsetHelper instance.
        offsetHelper = new MenuOffsetHelper(activity);
        binding.appBar.addOnOffsetChangedListener(offsetListener);
        binding.appBar.addOnOffsetChangedListener(new MenuOffsetHelper(activity).createOffsetListener(binding.header, binding.tabContainer, null, binding.headerImage, binding.headerTitle));
        binding.basketBar.setOnSubmitButtonClickListener(submitClickListener);

        // The request starts inside the constructor, so its callbacks can arrive before
        // initToolbarAnimator or observeLayout has run; isReady and collapsibleHeight guard those
        // cases.
        requestMenu();


        // Report to adjust
        com.welsario.data.util.AnalyticsEvent adjustEvent = new com.welsario.data.util.AnalyticsEvent();
        adjustEvent.setEventType(EventType.RESTAURANT_MENU);
        AdjustTracker.trackEvent(adjustEvent);

        // Report to branch
        BranchTracker branchTracker = new BranchTracker(parentFragment.getContext().getApplicationContext());
        branchTracker.trackCustomEvent(parentFragment.getString(R.string.event_restaurant));
        isInWishlist = new MutableLiveData<>();

        wishRepository = new WishRequester();
        // Both LiveData come from the same requester that addFoodToWishlist and
        // removeFoodFromWishlist call, so observers of the getters see the results of those calls.
        addWishResult = wishRepository.getWishActionResult();
        removeWishResult = wishRepository.getWishUpdateResult();
    }
    //endregion

    //region *** Private methods ***
    private void showSubmitButton() {
        binding.bottomContainer.setVisibility(View.VISIBLE);
        // Margin tracking starts here, so it only happens for a closed restaurant and only after a
        // successful menu load.
        binding.appBar.addOnOffsetChangedListener(bottomMarginListener);
        updateActivationTime();
    }

    private void hideToolbar() {
        if (isToolbarShown && isReady) {
            isToolbarShown = false;
            toolbarAnimator.slideOut();
        }
    }

    private void logRestaurantView() {
        if (restaurantMenu != null) {
            Bundle bundle = new Bundle();
            bundle.putString(getString(R.string.analytics_param_restaurant_name), restaurantMenu.get().getName());
            EventTracker.logFirebaseEvent(getContext(), getString(R.string.analytics_event_restaurant), bundle);
        }
    }

    private void updateActivationTime() {
        // Does nothing when there is no next activation time or its unit is invalid, leaving
        // activationText as it was laid out.
        if (restaurantMenu.get() != null && restaurantMenu.get().getNextActivationTime() != null) {
            if (MVariableValidator.isValid(restaurantMenu.get().getNextActivationTime().getUnit())) {
                // Only the unit "h" picks the first label; any other valid unit gets the second.
                final String timeUnit = restaurantMenu.get().getNextActivationTime().getUnit().equals("h") ? "ساعت" : "دقیقه";
                binding.activationText.setText(String.format(
                        getString(R.string.txt_activation_time),
                        restaurantMenu.get().getNextActivationTime().getTime(),
                        timeUnit
                ));
            }
        }
    }

    private void updateOpenStatus() {
        String statusText;
        @ColorInt int statusColor;
        @ColorInt int summaryColor;
        // Reads isOpen from restaurantMenu directly, so this must run after the loaded menu has
        // been stored. Open uses dark mint for the status and greenish teal for the summary;
        // closed uses salmon pink for both.
        if (restaurantMenu.get().isOpen()) {
            statusText = getString(R.string.txt_open);
            statusColor = ContextCompat.getColor(getContext(), R.color.dark_mint);
            summaryColor = ContextCompat.getColor(getContext(), R.color.greenish_teal);
        } else {
            statusText = getString(R.string.txt_closed);
            statusColor = ContextCompat.getColor(getContext(), R.color.salmon_pink);
            summaryColor = ContextCompat.getColor(getContext(), R.color.salmon_pink);
        }
        binding.statusText.setText(statusText);
        binding.statusText.setTextColor(statusColor);
        binding.openText.setTextColor(summaryColor);
    }
    //endregion

    //region *** Overridden Methods ***
    @Override
    public void onError(Throwable error) {
        setErrorState(error.getMessage());
    }

    @Override
    public void onFail(MFailureResponse<?> failureResponse) {
        // The failure payload is read as a BaseResponse so that its server message becomes the
        // error text.
        setErrorState(((BaseResponse) failureResponse.getResponse()).getMessage());
    }

    @Override
    public void onPreRequest() {
        setLoadingState();
    }

    /**
     * Builds new fragments from the loaded menu on each run. The menu fragment's observers keep
     * the basket bar in sync and collapse the app bar when asked.
     */
    private void setupViewPager() {
        ViewPager pager = binding.viewPager;
        List<Section> items = new ArrayList<>();
        menuFragment = new RestaurantMenuFragment();
        menuFragment.setMenuSections(buildMenuSections(restaurantMenu.get()));
        menuFragment.setRestaurantId(restaurantMenu.get().getId());
        menuFragment.setOpenedFromBasket(restaurantMenu.get().isOpen());
        // Editing is turned off only when the menu view value is 3.
        menuFragment.setAllowEdit(restaurantMenu.get().getMenuView() != 3);
        menuFragment.observeBasketItems(basketObserver);
        menuFragment.observeBasketCount(basketRefreshObserver);
        menuFragment.observeSearchVisible(expandAppBarObserver);
        menuFragment.setSelectedFood(food);

        RestaurantCommentsFragment commentsFragment = new RestaurantCommentsFragment();
        commentsFragment.setRestaurantMenu(restaurantMenu.get());
        RestaurantInfoFragment infoFragment = new RestaurantInfoFragment();
        infoFragment.setMenu(restaurantMenu.get());

        // The order fixes the indices used below: 0 is info, 1 is comments, 2 is menu.
        items.add(new Section(infoFragment, ""));
        items.add(new Section(commentsFragment, ""));
        items.add(new Section(menuFragment, ""));

        // A limit of 2 around the menu page keeps all three fragments alive, so switching tabs
        // does not recreate them.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new SectionPagerAdapter(getContext(), fragmentManager, items));
        // Opens on the menu page, and defaultTab is checked to match.
        pager.setCurrentItem(2);
        binding.defaultTab.setChecked(true);
        // Tabs and pages stay in sync both ways: a checked tab moves the pager, and a selected
        // page checks the matching tab. Unknown ids or positions are ignored.
        binding.tabGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.tab_one:
                    pager.setCurrentItem(0);
                    break;
                case R.id.tab_two:
                    pager.setCurrentItem(1);
                    break;
                case R.id.tab_three:
                    pager.setCurrentItem(2);
                    break;
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        binding.tabGroup.check(R.id.tab_one);
                        break;
                    case 1:
                        binding.tabGroup.check(R.id.tab_two);
                        break;
                    case 2:
                        binding.tabGroup.check(R.id.tab_three);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Logs an add-to-cart event built from the shared basket, with an empty delivery price, and
     * then opens the basket fragment.
     */
    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            //region Analytics Tracking
            AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance();
            AnalyticsEvent analyticsEvent = AnalyticsEvent.ADD_TO_CART;
            AnalyticsParams.AnalyticsParamsBuilder analyticsParamsBuilder = AnalyticsParams.builder();
            analyticsParamsBuilder.add(AnalyticsParams.ParamKey.ADD_TO_CART_RESTAURANT_NAME, BasketProvider.getInstance().getBasket().getRestaurantName());
            analyticsParamsBuilder.add(AnalyticsParams.ParamKey.ADD_TO_CART_RESTAURANT_ID, String.valueOf(BasketProvider.getInstance().getBasket().getRestaurantId()));
            analyticsParamsBuilder.add(AnalyticsParams.ParamKey.ADD_TO_CART_ORDER_HASH, BasketProvider.getInstance().getBasket().getId());
            analyticsParamsBuilder.add(AnalyticsParams.ParamKey.ADD_TO_CART_DELIVERY_PRICE, "");
            analyticsTracker.trackWithParams(analyticsEvent, analyticsParamsBuilder.build());
            //endregion

            // Display basket fragment
            fragmentTransaction.display(new RestaurantBasketFragment(), true);
        }
    };

    /**
     * Refreshes the basket bar only for a valid items map; the count observer below refreshes on
     * every emission, whatever its value.
     */
    private Observer<HashMap<String, Basket.Item>> basketObserver = items -> {
        if (MVariableValidator.isValid(items)) {
            BasketProvider.getInstance().updateChiliBasketBar(binding.basketBar);
        }
    };

    private Observer<Boolean> basketRefreshObserver = aBoolean -> BasketProvider.getInstance().updateChiliBasketBar(binding.basketBar);

    /**
     * Ignores the emitted value and always collapses the app bar with animation.
     */
    private Observer<Boolean> expandAppBarObserver = show -> binding.appBar.setExpanded(false, true);

    private void showToolbar() {
        if (!isToolbarShown && isReady) {
            isToolbarShown = true;
            toolbarAnimator.slideIn();
        }
    }
    //endregion

    //region *** Public methods ***
    public void requestMenu() {
        // With no location point the method returns without a request or a state change, so the
        // screen stays as it was.
        final MapCenter center = RegionProvider.getInstance().forceGetLocationPoint();
        if (center != null) {
            // The same menuRequest instance is reused with this view model as its callback, so
            // results land in onSuccess, onError or onFail.
            ApiRequest<BaseResponse<RestaurantMenu>> request = menuRequest;
            request.setCallback(this);
            request.setObservable(ApiService.getRestaurantMenu(
                    restaurantMenu.get().getId(),
                    restaurantMenu.get().getSlug(),
                    String.valueOf(center.getLat()),
                    String.valueOf(center.getLon()))
            );
            request.executeInBackground();
        }
    }

    public void checkWishlist() {
        ApiRequest<BaseResponse<UserWishesResponse>> wishesRequest = new ApiRequest<>();
        wishesRequest.setCallback(new MRequestable<BaseResponse<UserWishesResponse>>() {
            @Override
            public void onPreRequest() {
            }

            @Override
            public void onSuccess(BaseResponse<UserWishesResponse> response) {
                if (response.getResult() != null && MVariableValidator.isValid(response.getResult().getRestaurantIds())) {
                    // The restaurant counts as wishlisted only when its id is in the returned id
                    // list. A missing result, an invalid list, an error or a failure all set
                    // false.
                    isInWishlist.setValue(response.getResult().getRestaurantIds().contains(restaurantMenu.get().getId()));
                } else {
                    isInWishlist.setValue(false);
                }
            }

            @Override
            public void onError(Throwable error) {
                isInWishlist.setValue(false);
            }

            @Override
            public void onFail(MFailureResponse<?> failureResponse) {
                isInWishlist.setValue(false);
            }
        });
        // A null argument is passed here, while RestaurantMenuViewModel passes a restaurant id to
        // the same call.
        wishesRequest.setObservable(ApiService.getUserWishes(null));
        wishesRequest.executeInBackground();
    }

    public void resetMenuScroll() {
        // Does nothing until setupViewPager has created the menu fragment. The listener is called
        // with true, and any exception is printed and swallowed.
        if (menuFragment != null) {
            try {
                if (menuFragment.getBasketCountListener() != null) {
                    menuFragment.getBasketCountListener().accept(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void observeLayout() {
        binding.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first pass, so the measurements are taken only once; later layout
                // passes cannot overwrite the base values used by bottomMarginListener.
                binding.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Together with initialBottomMargin, this distance is the 100 percent base for
                // bottomMarginListener.
                collapsibleHeight = PriceFormatter.getVerticalDistance(binding.header, binding.contentView);
                LinearLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.bottomContainer.getLayoutParams();
                initialBottomMargin = params.bottomMargin;
            }
        });
    }

    public void addFoodToWishlist(String restaurantId, String menuId, String title) {
        wishRepository.addToWishlist(restaurantId, menuId, title);
    }

    public void initToolbarAnimator(View view) {
        // Posted so that the root view has its measured width. The slide range is that width plus
        // the back button's left margin; for example, 1080 + 16 gives 1096 px.
        view.post(() -> {
            int transferRange = binding.rootView.getWidth() + ((ConstraintLayout.LayoutParams) binding.backButton.getLayoutParams()).leftMargin;
            toolbarAnimator = new SlideAnimator(200, transferRange, binding.backButton, binding.titleView);
            // Set only after the animator exists, which lets the offset listener start showing and
            // hiding the toolbar.
            isReady = true;
        });
    }

    public void removeFoodFromWishlist(String restaurantId, String menuId) {
        wishRepository.removeWish(restaurantId, menuId);
    }
    //endregion

    //region *** Getter and Setter ***
    public MutableLiveData<BaseResponse<WishActionResponse>> getAddWishResult() {
        return this.addWishResult;
    }

    public ObservableField<RestaurantMenu> getRestaurantMenu() {
        return restaurantMenu;
    }

    public MutableLiveData<RestaurantMenu> getRestaurantLiveData() {
        return restaurantLiveData;
    }

    public MutableLiveData<BaseResponse<WishActionResponse>> getRemoveWishResult() {
        return this.removeWishResult;
    }
    //endregion

    @Override
    public void onResult(String restaurantId, String menuId, String title) {
        // A null state, meaning checkWishlist has not finished, counts as not wishlisted, so the
        // call adds.
        if (isInWishlist.getValue() != null && isInWishlist.getValue()) {
            removeFoodFromWishlist(restaurantId, menuId);
        } else {
            addFoodToWishlist(restaurantId, menuId, title);
        }
    }

    @Override
    public void onSuccess(BaseResponse<RestaurantMenu> response) {
        final RestaurantMenu menu = response.getResult();

        // A null result is treated as an error that uses the response message.
        if (menu != null) {

            //region Analytics Tracking
            AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance();
            AnalyticsEvent analyticsEvent = AnalyticsEvent.RESTAURANT_SINGLE;
            AnalyticsParams.AnalyticsParamsBuilder analyticsParamsBuilder = AnalyticsParams.builder();
            analyticsParamsBuilder.add(AnalyticsParams.ParamKey.RESTAURANT_SINGLE_RESTAURANT_ID, menu.getId());
            analyticsParamsBuilder.add(AnalyticsParams.ParamKey.RESTAURANT_SINGLE_RESTAURANT_NAME, menu.getName());
            analyticsParamsBuilder.add(AnalyticsParams.ParamKey.RESTAURANT_SINGLE_RESTAURANT_RATING, String.valueOf(menu.getRateAverage()));
            analyticsTracker.trackWithParams(analyticsEvent, analyticsParamsBuilder.build());
            //endregion

            restaurantMenu.set(menu);
            restaurantLiveData.setValue(menu);
            updateOpenStatus();
            setupViewPager();
            setSuccessState();
            // Only a closed restaurant gets the bottom bar with its activation time.
            if (!menu.isOpen()) {
                showSubmitButton();
            }
            logRestaurantView();
        } else {
            setErrorState(response.getMessage());
        }
    }

    /**
     * Special foods, when present, form a leading section ahead of the server's own sections; if
     * neither is valid the list is empty.
     */
    private List<MenuSection> buildMenuSections(RestaurantMenu menu) {
        List<MenuSection> sections = new ArrayList<>();

        if (MVariableValidator.isValid(menu.getSpecialFoods())) {
            sections.add(new MenuSection(getString(R.string.title_special_foods), getString(R.string.title_special_foods), 0, menu.getSpecialFoods()));
        }

        if (MVariableValidator.isValid(menu.getMenuSections())) {
            sections.addAll(menu.getMenuSections());
        }
        return sections;
    }
}
