/*
 * Shows one restaurant's menu as a sectioned list with a sticky tab header, in-place search, wish
 * toggling and live basket counts. Setup needs the setters first: allowEdit reaches the adapter in
 * initialize, and menuSections and restaurantId are read in initializeView. initializeView binds
 * the sections, shows a loader and fetches the server basket; basketResponseListener then
 * reconciles it with the shared BasketProvider, refreshes counts, rebinds and may open or add a
 * preselected food. Wish state lives as a list of food ids in the view model and is copied onto
 * Food objects by refreshWishState. Basket items, basket-count changes and search visibility are
 * exposed as LiveData for other observers.
 */
package com.welsario.view.controller.fragment.restaurant;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welsario.R;
import com.welsario.api.request.BasketRequester;
import com.welsario.binding.RestaurantTabsBinding;
import com.welsario.data.util.EventTracker;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.util.BasketProvider;
import com.welsario.model.view.Basket;
import com.welsario.model.view.Food;
import com.welsario.model.view.MenuSection;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.util.EmptyMarker;
import com.welsario.view.util.PriceFormatter;
import com.welsario.view.util.StickyHeaderHelper;
import com.welsario.view.util.TripleStringReceiver;
import com.welsario.view.util.components.ChiliLinearLayoutManager;
import com.welsario.viewmodel.adapter.TitleViewModel;
import com.welsario.viewmodel.restaurant.RestaurantMenuViewModel;

import io.reactivex.functions.Consumer;
import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.view.controller.MFragmentTransactionImpl;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@DeclareViewModel(RestaurantMenuViewModel.class)
public class RestaurantMenuFragment extends MFragment<RestaurantTabsBinding> implements EmptyMarker , TripleStringReceiver {
    private TitleViewModel menuAdapter;
    private RestaurantMenuViewModel viewModel;
    private boolean openedFromBasket;
    private boolean basketSynced;
    private boolean allowEdit;
    private Basket basket;
    private StickyHeaderHelper stickyHeader;
    private ChiliLinearLayoutManager layoutManager;
    private String restaurantId;
    /**
     * Republished on every basket response so observers registered through observeBasketItems see
     * the current item map.
     */
    private MutableLiveData<HashMap<String, Basket.Item>> basketItemsData = new MutableLiveData<>();
    private MutableLiveData<Boolean> basketCountData = new MutableLiveData<>();
    private MutableLiveData<Boolean> searchVisibleData = new MutableLiveData<>();
    private Food selectedFood;

    private List<MenuSection> menuSections;

    // handle favorites update listener callback
    private Consumer<Food> wishToggleListener = new Consumer<Food>() {
        @Override
        public void accept(Food food) {
            if (food.getWish()) {
                addWish(food.getId());
            } else {
                removeWish(food.getId());
            }
        }
    };

    // basket updated listener
    private Consumer<Boolean> basketCountListener = new Consumer<Boolean>() {
        @Override
        public void accept(Boolean updated) {
            if (updated) {
                // update items in provider
                BasketProvider.getInstance().
                        updateFoodCountInMenu(menuSections);
                menuAdapter.
                        notifyDataSetChanged();
            }
            updateBasketBadge();
            basketCountData.setValue(updated);
        }
    };

    /**
     * The argument is ignored and basketSynced makes it run once per fragment instance. That one
     * run loads the server basket into BasketProvider and logs a begin-checkout event with the
     * restaurant id and name.
     */
    private Consumer<Boolean> basketSyncListener = new Consumer<Boolean>() {
        @Override
        public void accept(Boolean synced) {
            if (!basketSynced) {
                // ** initialize BasketItems with current web basket
                BasketProvider.getInstance().syncBasketFromWs(basket);
                basketSynced = true;

                Bundle bundle = new Bundle();
                bundle.putString(getString(R.string.event_param_restaurant_id), String.valueOf(basket.getRestaurantId()));
                bundle.putString(getString(R.string.event_param_restaurant_name), basket.getRestaurantName());
                EventTracker.logFirebaseEvent(getContext(), getString(R.string.event_begin_checkout), bundle);
            }
        }
    };


    /**
     * Runs when fetchBasket answers. A null result changes nothing, so the loading view stays
     * visible.
     */
    private Consumer<BaseResponse<Basket>> basketResponseListener = new Consumer<BaseResponse<Basket>>() {
        @Override
        public void accept(BaseResponse<Basket> response) {
            // basket response
            Basket basket = response.getResult();
            if (basket != null) {
                RestaurantMenuFragment.this.basket = basket;
                menuAdapter.
                        setRestaurantInfo(
                                RestaurantMenuFragment.this.basket.getRestaurantName(),
                                RestaurantMenuFragment.this.basket.getProfile(),
                                openedFromBasket
                        );
                // Syncs when the provider has no basket, or when the server basket has items and a
                // different id. If the ids match, it only marks the basket as synced, so later
                // sync calls skip overwriting local state.
                if (BasketProvider.getInstance().getBasket() == null || (
                        MVariableValidator.isValid((response.getResult().getItems())) && (!response.getResult()
                                .getId()
                                .equals(BasketProvider.getInstance().getBasket().getId())))) {
                    try {
                        basketSyncListener.accept(true);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }//fetched from web
                    updateBasketBadge();
                } else if ((response.getResult().getId().equals(BasketProvider.getInstance().getBasket().getId()))) {
                    basketSynced = true;
                }
                // Counts are recomputed from the provider before bindSections so the rebuilt list
                // shows current quantities.
                BasketProvider.getInstance().updateFoodCountInMenu(menuSections);
                basketItemsData.setValue(basket.getItems());
                getViewBinding().headerBinding.loadingView.setVisibility(View.GONE);
                bindSections();
                // A food chosen before opening this screen is acted on here, after the basket
                // exists. Foods with options open the detail screen over every food in every
                // section; other foods are added directly through the adapter.
                if (RestaurantMenuFragment.this.selectedFood != null && RestaurantMenuFragment.this.selectedFood.hasOption()) {
                    List<Food> foods = new ArrayList<>();
                    for (int j = 0; j < menuSections.size(); j++) {
                        foods.addAll(menuSections.get(j).getFoods());
                    }
                    openFoodOptions(foods, RestaurantMenuFragment.this.selectedFood);
                }else {
                    if(RestaurantMenuFragment.this.selectedFood != null){
                        RestaurantMenuFragment.this.menuAdapter.onAddClicked(RestaurantMenuFragment.this.selectedFood);
                    }
                }
            }
        }
    };

    /**
     * Static, so every instance of this fragment shares one map of expanded states; bindSections
     * resets it to all false.
     */
    private static HashMap<Integer, Boolean> sectionStates = new HashMap<>();

    private void addWish(String foodId) {
        // Ignores an id already present so the list holds no duplicates.
        if (!viewModel.getFoodIds().contains(foodId)) {
            viewModel.getFoodIds().add(foodId);
            refreshWishState();
        }
    }

    @Override
    public ViewModelProvider.Factory getViewmodelFactory() {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // Always builds a RestaurantMenuViewModel whatever class is requested.
                return (T) new RestaurantMenuViewModel();
            }
        };
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        MFragmentTransactionImpl transactionImpl = new MFragmentTransactionImpl(R.id.root_layout,
                getActivity().getSupportFragmentManager());

        // allowEdit is read here once, so setAllowEdit has to be called before initialize for it
        // to take effect.
        menuAdapter = new TitleViewModel(getActivity(), new ArrayList<>(), this, basketCountListener,
                basketSyncListener, wishToggleListener, this,
                sectionStates, allowEdit);
        menuAdapter.setHasStableIds(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the id only when the saved value passes the validator; otherwise the value
            // from setRestaurantId stays.
            String id = savedInstanceState.getString(getContext().getString(R.string.key_restaurant_id));

            if (MVariableValidator.isValid(id)) {
                this.restaurantId = id;
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(getContext().getString(R.string.key_restaurant_id), this.restaurantId);
        super.onSaveInstanceState(outState);
    }

    private void showAllSections() {
        // Makes every food and section visible again after a search, skipping sections whose food
        // list fails the validator.
        if (!MVariableValidator.isValid(this.menuSections)) {
            return;
        }

        for (MenuSection section : this.menuSections) {
            if (MVariableValidator.isValid(section.getFoods())) {
                for (Food foods : section.getFoods()) {
                    foods.setVisible(true);
                }
                section.setVisible(true);
            }
        }
    }

    private void setupSearch() {
        // Tapping the rounded container opens the search panel, tells observers search is visible
        // and focuses the field.
        getViewBinding().roundedContainer.setOnClickListener(v -> {
            getViewBinding().contentLayout.setVisibility(View.VISIBLE);
            searchVisibleData.setValue(true);

            PriceFormatter.requestFocus(getViewBinding().searchField);
        });

        getViewBinding().titleView.setOnClickListener(v -> {
            // Clearing the text fires afterTextChanged, which restores all sections before the
            // panel hides.
            getViewBinding().searchField.setText("");
            getViewBinding().contentLayout.setVisibility(View.GONE);
                MViewHelper.hideSoftInput(v);
        });

        getViewBinding().subtitleView.setOnClickListener(v -> {
            getViewBinding().searchField.setText("");
        });

        getViewBinding().searchField.setOnClickListener(v -> {
            searchVisibleData.setValue(true);
        });

        // setup search event
        getViewBinding().searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty query drops the item animator so filtering does not animate and
                // filters in place. An empty one restores the default animator and shows
                // everything. Both paths redraw through refreshList.
                if (MVariableValidator.isValid(s)) {
                    getViewBinding().recyclerView.setItemAnimator(null);
                    filterMenu(String.valueOf(s));
                    getViewBinding().subtitleView.setVisibility(View.VISIBLE);
                } else {
                    getViewBinding().recyclerView.setItemAnimator(new DefaultItemAnimator());
                    showAllSections();
                    getViewBinding().subtitleView.setVisibility(View.GONE);
                }
                refreshList();
            }
        });

    }

    private void observeWishUpdates() {
        viewModel.
                getIsWishlisted().observe(this, isWishlisted -> {
            // Only a true value reapplies wish flags; false is ignored.
            if (isWishlisted) {
                refreshWishState();
            }
        });
    }

    private void bindSections() {
        // Resets the expand states to one false entry per row, replaces the adapter's contents
        // with menuSections and attaches a new StickyHeaderHelper over the same list. It runs from
        // initializeView and again after each basket response.
        if (MVariableValidator.isValid(menuSections)) {
            int count = countSectionItems(menuSections);
                resetSectionStates(count, sectionStates);
            menuAdapter.getList().clear();
            menuAdapter.getList().addAll(menuSections);
            refreshList();

            stickyHeader = new StickyHeaderHelper(getViewBinding().tabLayout, getViewBinding().recyclerView, menuAdapter.getList(), layoutManager);
            stickyHeader.attach();
        }
    }

    private void refreshWishState() {
        // Copies the id list onto each Food. For ids [a, b], food b is set false at a, then true
        // at b, and the loop breaks. A food ends flagged only if some id matches, and an empty
        // list clears every flag.
        if (MVariableValidator.isValid(menuAdapter.getList()) && viewModel.getFoodIds() != null) {
            if (MVariableValidator.isValid(viewModel.getFoodIds())) {
                for (MenuSection section : menuAdapter.getList()) {
                    for (Food food : section.getFoods()) {
                        for (String item : viewModel.getFoodIds()) {
                            if (food.getId().equals(item)) {
                                food.setWish(true);
                                break;
                            } else {
                                food.setWish(false);
                            }
                        }
                    }
                }
            } else {
                for (MenuSection section : menuAdapter.getList()) {
                    for (Food food : section.getFoods()) {
                        food.setWish(false);
                    }
                }
            }
        }
    }

    private void updateBasketBadge() {
        // Requires the host activity to be MainActivity, because its badge view is passed to
        // BasketProvider.
        BasketProvider.getInstance().updateBasketBadgeCount(((MainActivity) getActivity()).getBadgeView());
    }

    public void refreshList() {
        menuAdapter.notifyDataSetChanged();
        // Every redraw also asks the adapter to load food pictures.
        menuAdapter.loadPictureFoods();
    }

    public void observeBasket() {
        viewModel.getAddWishResult().observe(this, restaurantBaseBaseResponse -> {
            if (restaurantBaseBaseResponse.getResult() != null) {
                removeWish(restaurantBaseBaseResponse.getResult().getId());
            }
        });
    }

    public void observeWishList() {
        viewModel.getRemoveWishResult().observe(this, restaurantBaseBaseResponse -> {
            if (restaurantBaseBaseResponse.getResult() != null) {
                addWish(restaurantBaseBaseResponse.getResult().getId());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_restaurant_menu;
    }

    @Override
    public void initializeView(RestaurantTabsBinding binding) {
        // Search wiring and the layout manager must exist before bindSections, which hands
        // layoutManager to StickyHeaderHelper.
        binding.setFragmentHandler(this);
        setupSearch();
        layoutManager = new ChiliLinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(menuAdapter);

        bindSections();
        getViewBinding().headerBinding.loadingView.setVisibility(View.VISIBLE);
        // Needs restaurantId already set. The answer arrives in basketResponseListener, which
        // hides the loader.
        new BasketRequester().fetchBasket(this.restaurantId, this.basketResponseListener);
    }

    private void removeWish(String foodId) {
        viewModel.getFoodIds().remove(foodId);
        refreshWishState();
    }

    public void setOpenedFromBasket(boolean openedFromBasket) {
        this.openedFromBasket = openedFromBasket;
    }

    public Consumer<Boolean> getBasketCountListener() {
        return basketCountListener;
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(@NonNull VM viewModel) {
        // Ignores the parameter and uses the fragment's own view model. Observers are registered
        // before loadUserWishes so its results are received.
        this.viewModel = (RestaurantMenuViewModel) getViewModel();
        observeWishUpdates();
        observeWishList();
        observeBasket();
        this.viewModel.loadUserWishes(this.restaurantId);
    }

    public void observeSearchVisible(Observer<Boolean> observer) {
        searchVisibleData.observe(this, observer);
    }

    @Override
    public void onResult(String restaurantId, String restaurantName, String restaurantProfile) {
        // Forwards the restaurant details received through TripleStringReceiver to the view
        // model's wishlist call.
        viewModel.addFoodToWishlist(restaurantId, restaurantName, restaurantProfile);
    }

    /**
     * Read only when a basket response arrives, so it has to be set before initializeView triggers
     * the fetch.
     */
    public void setSelectedFood(Food food) {
        this.selectedFood = food;
    }

    // helper method to calculate number of section items as counter to boolean expand state
    private int countSectionItems(List<MenuSection> menuSections) {
        // Counts one row per section title plus one per food. Sections with 3 foods and with no
        // valid food list give (3 + 1) + (0 + 1) = 5.
        int sectionCounter = 0;
        for (MenuSection menuSection : menuSections) {
            if (MVariableValidator.isValid(menuSection.getFoods()))
                sectionCounter += menuSection.getFoods().size();
            sectionCounter++; //increase section row for title
        }
        return sectionCounter;
    }

    public void observeBasketItems(@NonNull Observer<HashMap<String, Basket.Item>> observer) {
        basketItemsData.observe(this, observer);
    }

    public void observeBasketCount(@NonNull Observer<Boolean> observer) {
        basketCountData.observe(this, observer);
    }

    // search for menu items
    private void filterMenu(String query) {
        // Matching is case-sensitive: the name is checked first, then the description. A section
        // stays visible if any of its foods match, so "rice" matching only "fried rice" in one
        // description shows that food and its section.
        for (MenuSection menuSection : this.menuSections) {
            boolean visible = false;
            for (Food food : menuSection.getFoods()) {

                boolean foundMatch = false;

                if (MVariableValidator.isValid(food.getName())) {
                    foundMatch = food.getName().contains(query);
                }

                if (!foundMatch) {

                    if (MVariableValidator.isValid(food.getDescription())) {
                        foundMatch = food.getDescription().contains(query);
                    }

                }

                if (foundMatch) {
                    visible = true;
                }

                food.setVisible(foundMatch);
            }
            menuSection.setVisible(visible);
        }
    }

    // helper to reset section states
    public static void resetSectionStates(int size, HashMap<Integer, Boolean> sectionStates) {
        sectionStates.clear();
        // Keys run from 0 to size - 1, all collapsed; a size of zero leaves the map empty.
        for (int i = 0; i < size; i++) sectionStates.put(i, false);
    }

    public void openFoodOptions(List<Food> foods, Food food) {
        // Needs basket to be non-null for the restaurant name and profile. The detail fragment
        // gets the same basket and wish listeners, so its changes update this menu.
        Bundle bundle = new Bundle();
        bundle.putParcelable(getActivity().getString(R.string.key_foods), Parcels.wrap(foods));
        bundle.putString(getActivity().getString(R.string.key_selected_food_id), food.getId());
        FoodDetailFragment foodDetailFragment = new FoodDetailFragment();
        foodDetailFragment.setRestaurantInfo(basket.getRestaurantName(),
                basket.getProfile(), openedFromBasket);
        foodDetailFragment.setBasketUpdateListener(basketCountListener);
        foodDetailFragment.setResultListener(basketSyncListener);
        foodDetailFragment.setFoodChangeListener(this.wishToggleListener);
        ((MainActivity) getActivity()).openFragment(foodDetailFragment, bundle, 8);
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public void setMenuSections(List<MenuSection> menuSections) {
        this.menuSections = menuSections;
    }

    public void setAllowEdit(boolean allowEdit) {
        this.allowEdit = allowEdit;
    }
}
