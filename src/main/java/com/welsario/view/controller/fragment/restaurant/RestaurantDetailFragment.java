/*
 * Shows a restaurant's detail screen. initialize reads the restaurant, or its code and an optional
 * food, from the arguments; the view-model factory passes them into RestaurantDetailViewModel; and
 * subscribeViewModel wires the menu, wishlist and favorite observers to the binding. Each loaded
 * menu fills the delivery-time label and is logged as a screen event. The favorite heart relies on
 * the shared isInWishlist flag, whose value decides which animation resource is loaded, and
 * AnimationEndListener swaps that resource after each play. When the fragment pauses, the shared
 * basket is synced through BasketRequester.
 */
package com.welsario.view.controller.fragment.restaurant;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.welsario.R;
import com.welsario.api.request.BasketRequester;
import com.welsario.binding.RestaurantDetailBinding;
import com.welsario.model.util.BasketProvider;
import com.welsario.model.util.SessionProvider;
import com.welsario.model.view.DeliveryZone;
import com.welsario.model.view.Food;
import com.welsario.model.view.Restaurant;
import com.welsario.model.view.RestaurantMenu;
import com.welsario.ui.base.BaseFragment;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.util.AdvanceViewPager;
import com.welsario.view.util.AnimationUtil;
import com.welsario.view.util.TripleStringReceiver;
import com.welsario.view.util.buttonbar.providers.BackStackButtonProvider;
import com.welsario.viewmodel.restaurant.RestaurantDetailViewModel;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

import org.parceler.Parcels;

import java.util.HashMap;
import java.util.Map;

@DeclareViewModel(RestaurantDetailViewModel.class)
public class RestaurantDetailFragment extends BaseFragment<RestaurantDetailBinding> implements TripleStringReceiver {

    /**
     * Set only by initialize. It stays null when no argument matches, and it is handed as it is to
     * the view model.
     */
    Restaurant restaurant = null;
    /**
     * Filled only when the arguments use the code_ key together with a food argument.
     */
    Food food = null;
    /**
     * Assigned in subscribeViewModel. The observers and click handlers below all dereference it,
     * so none of them may run before that.
     */
    RestaurantDetailViewModel detailViewModel;

    io.reactivex.functions.Consumer<Boolean> basketCallback = b -> b.booleanValue();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_restaurant_detail;
    }

    /**
     * Sends the restaurant's id and name to the view model's onResult with item type restaurant.
     * It then detaches itself, so further taps are ignored until an add-wish or remove-wish result
     * attaches it again.
     */
    View.OnClickListener favoriteClickListener = view -> {
        onResult(
                "restaurant",
                restaurant.getId(),
                restaurant.getName()
        );

        view.setOnClickListener(null);
    };

    @Override
    public void initializeView(final RestaurantDetailBinding binding) {
        binding.backButton.setOnClickListener(BackStackButtonProvider.createBackClickListener(getActivity()));
        binding.shareButton.setOnClickListener(view -> shareMenu());

        binding.stateView.setState(6000001);

        // With swiping disabled, pages can change only from code.
        binding.viewPager.setAllowedSwipeDirection(AdvanceViewPager.SwipeDirection.NONE);
        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);

        binding.collapsingToolbar.setTitleEnabled(false);

        startLoadingAnimation();
    }

    @Override
    public ViewModelProvider.Factory getViewmodelFactory() {
        // The view model is built from the restaurant and food fields as they are when create
        // runs, so initialize must already have set them.
        return new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RestaurantDetailViewModel(getActivity().getApplication(),
                        RestaurantDetailFragment.this,
                        restaurant, getViewBinding(),
                        getChildFragmentManager(), food);
            }
        };
    }

    @Override
    public View.OnClickListener createClickListener() {
        // Each tap asks the view model to request the menu again.
        return view -> ((RestaurantDetailViewModel) getViewModel()).requestMenu();
    }

    @Override
    public void initialize(final Bundle savedInstanceState) {
        // Three argument forms are checked in order: a parcelled restaurant, then a code_ value
        // with an optional food, then a code value. The first key present wins, and an invalid
        // code leaves restaurant null.
        if (getArguments() != null) {
            if (getArguments().containsKey(getString(R.string.arg_restaurant))) {
                restaurant = Parcels.unwrap(getArguments().getParcelable(getString(R.string.arg_restaurant)));
            } else if (getArguments().containsKey(getString(R.string.code_)) ) {
                String restaurantCode = getArguments().getString(getString(R.string.code_));
                if (MVariableValidator.isValid(restaurantCode)) {
                    restaurant = new Restaurant(restaurantCode);
                }

                if (getArguments().containsKey(getString(R.string.argument_food))) {
                    food = Parcels.unwrap(getArguments().getParcelable(getString(R.string.argument_food)));
                }
            } else if (getArguments().containsKey(getString(R.string.code)) ) {
                if (MVariableValidator.isValid(getArguments().getString(getString(R.string.code)))) {
                    restaurant = new Restaurant(null, getArguments().getString(getString(R.string.code)));
                }
            }
        }
    }

    @Override
    public void setup() {
        super.setup();
        // The view model may not exist yet on the first setup, in which case the menu scroll reset
        // is skipped.
        if (getViewModel() != null) {
            ((RestaurantDetailViewModel) getViewModel()).resetMenuScroll();
        }
    }

    public void observeLayout() {

        // After a non-null add-wish result, the wishlist flag is updated, the heart plays, and the
        // click listener that was detached on tap is attached again.
        detailViewModel.getAddWishResult().observe(this, response -> {
            if (response.getResult() != null) {
                detailViewModel.isInWishlist.setValue(false);

                getViewBinding().favoriteView.playAnimation();
                getViewBinding().favoriteView.setOnClickListener(favoriteClickListener);
            }
        });
    }

    public void observeSearchResults() {
        // Mirrors observeLayout for remove-wish results: it updates the flag, plays the heart and
        // attaches the favorite click listener again.
        detailViewModel.getRemoveWishResult().observe(this, response -> {
            if (response.getResult() != null) {
                detailViewModel.isInWishlist.setValue(true);

                getViewBinding().favoriteView.playAnimation();
                getViewBinding().favoriteView.setOnClickListener(favoriteClickListener);
            }
        });

    }

    @Override
    public void onPause() {
        // Syncs the basket body from the shared BasketProvider before the fragment pauses, and the
        // result goes to basketCallback.
        new BasketRequester().syncBasket(BasketProvider.getInstance().getBasketBody(), basketCallback);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @SuppressWarnings("unchecked")
    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        // Must be assigned first, because the observe methods below read detailViewModel.
        detailViewModel = (RestaurantDetailViewModel) viewModel;
        observeMenu();
        observeFavoriteState();
        observeSearchResults();
        observeLayout();

        detailViewModel.initToolbarAnimator(getViewBinding().getRoot());
        detailViewModel.checkWishlist();

        // Gives the layout's binding expressions the view model, the menu, this fragment and an
        // error action.
        getViewBinding().setViewModel(detailViewModel);
        getViewBinding().setMenu(detailViewModel.getRestaurantMenu());
        getViewBinding().setFragmentHandler(this);
        getViewBinding().setOnErrorAction(createErrorAction());

        detailViewModel.observeLayout();
    }

    private void observeMenu() {
        ((RestaurantDetailViewModel) getViewModel())
                .getRestaurantLiveData().observe(this, new Observer<RestaurantMenu>() {
            @Override
            public void onChanged(final RestaurantMenu menu) {
                // A null menu skips both the delivery label and the analytics event.
                if (menu != null) {

                    showDeliveryTime(menu.getDeliveryZoneList());
                    logMenuEvent(menu);
                }
            }
        });
    }

    private void observeFavoriteState() {
        detailViewModel.isInWishlist.observe(this, aBoolean -> {
            // Only a non-null true picks heart_bounce; both false and null load empty_to_full.
            if (aBoolean != null && aBoolean == true) {
                getViewBinding().favoriteView.setAnimation(R.raw.heart_bounce);
            } else {
                getViewBinding().favoriteView.setAnimation(R.raw.empty_to_full);
            }
            getViewBinding().favoriteView.addAnimatorListener(new AnimationEndListener(RestaurantDetailFragment.this));
            // Removes every observer this fragment holds on isInWishlist, so this block handles
            // only the first delivered value. Later changes go through the listeners attached
            // here.
            detailViewModel.isInWishlist.removeObservers(RestaurantDetailFragment.this);

            // A signed-in user gets the favorite toggle only once the flag is non-null. A guest
            // gets a confirm dialog instead, and a signed-in user with a null flag gets no click
            // listener.
            if (!SessionProvider.getInstance().isGuest() && aBoolean != null) {
                getViewBinding().favoriteView.setOnClickListener(favoriteClickListener);
            }
            else if (SessionProvider.getInstance().isGuest()) {
                getViewBinding().favoriteView.setOnClickListener(view -> {
                    ((MainActivity)getActivity()).showConfirmDialog();
                });
            }
        });

    }

    private void shareMenu() {
        RestaurantMenu menu = ((RestaurantDetailViewModel) getViewModel()).getRestaurantMenu().get();

        // Nothing is shared until the menu has loaded.
        if (menu != null) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);

            String text = "در فودلند " + menu.getName() + " را ببینید:";

            // The link path is the neighborhood's city slug followed by the menu slug.
            sendIntent.putExtra(Intent.EXTRA_TEXT, text + "\n https://foodland.example" + "/" +
                    menu.getNeighborhood().getCitySlug() + "/" + menu.getSlug());
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "برنامه اشتراک گذاری را انتخاب نمایید:"));
        }
    }

    /**
     * Takes the smallest minimum time and the largest maximum time across all zones. For example,
     * zones of 20–40 and 30–50 minutes give 20 and 50, which are shown as a range. An empty or
     * invalid map leaves both values at 0, which takes the single-value branch.
     */
    private void showDeliveryTime(HashMap<String,DeliveryZone> deliveryMap) {
        int deliveryMinTime=0;
        int deliveryMaxTime=0;
        if (MVariableValidator.isValid(deliveryMap)) {
            for(Map.Entry<String,DeliveryZone> entry : deliveryMap.entrySet()){
                // Zero marks a bound as not yet set, so when a zone's time is 0 the next zone's
                // value replaces it.
                if (deliveryMinTime == 0)
                    deliveryMinTime = entry.getValue().getMinTime();
                else
                    deliveryMinTime = Math.min(deliveryMinTime,entry.getValue().getMinTime());
                if (deliveryMaxTime == 0)
                    deliveryMaxTime = entry.getValue().getMaxTime();
                else
                    deliveryMaxTime = Math.max(deliveryMaxTime,entry.getValue().getMaxTime());
            }
        }

        // Equal bounds are shown as one value instead of a range.
        if (deliveryMinTime==deliveryMaxTime)
            getViewBinding().deliveryTimeView.setText(String.format("(دقیقه %s)", String.valueOf(deliveryMaxTime)));
        else
            getViewBinding().deliveryTimeView.setText(String.format("(%s تا %s دقیقه)", String.valueOf(deliveryMinTime), String.valueOf(deliveryMaxTime)));

    }


    private void startLoadingAnimation() {
        getViewBinding().loadingView.setAnimation(AnimationUtil.createLoadingAnimation());
    }

    private void logMenuEvent(RestaurantMenu menu) {
        // Holds the menu's id, name, status and average rate, each under a key read from string
        // resources.
        HashMap<String, Object> bundle = new HashMap<>();

        bundle.put(getString(R.string.arg_menu_id), menu.getId());
        bundle.put(getString(R.string.arg_menu_name), menu.getName());
        bundle.put(getString(R.string.arg_menu_status), menu.getStatus());
        bundle.put(getString(R.string.arg_menu_rate), menu.getRateAverage());

        sendScreenNavigation(bundle);

    }

    @Override
    public void onResult(String itemType, String itemId, String itemName) {
        // Passes straight through to the view model, which also receives the favorite taps from
        // favoriteClickListener.
        detailViewModel.onResult(itemType, itemId, itemName);
    }

    @Override
    public int getPosition() {
        // Returns the string resource id that names this screen for analytics.
        return R.string.analytics_screen_restaurant;
    }

    @Override
    public int getTabIndex() {
        return R.id.navFood;
    }

    public void noOp() {
    }
}
