package com.welsario.view.controller.fragment.restaurant;

import android.animation.Animator;
import android.arch.lifecycle.ViewModel;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.welsario.R;
import com.welsario.binding.FoodDetailBinding;
import com.welsario.model.util.BasketProvider;
import com.welsario.model.util.SessionProvider;
import com.welsario.model.view.Basket;
import com.welsario.model.view.Food;
import com.welsario.model.view.OptionGroup;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.util.BasketCallback;
import com.welsario.view.util.PriceFormatter;
import com.welsario.view.util.SnackbarHelper;
import com.welsario.view.util.VisibilityListener;
import com.welsario.viewmodel.adapter.CommentViewModel;
import com.welsario.viewmodel.adapter.FoodImageAdapter;
import com.welsario.viewmodel.restaurant.FoodModuleViewModel;
import com.welsario.web.api.response.RestaurantCommentResponse;

import io.reactivex.functions.Consumer;
import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@DeclareViewModel(FoodModuleViewModel.class)
public class FoodDetailFragment extends MFragment<FoodDetailBinding> {

    private FoodModuleViewModel viewModel;
    private FoodDetailBinding binding;

    private String foodId;
    private String restaurantId;
    private String restaurantName;
    private List<Food> foodList = new ArrayList<>();
    private Consumer<Boolean> resultListener;
    private Food food;
    private int foodIndex;
    private int quantity;
    private int currentPosition;
    private boolean hasInvalidSelection;
    private Consumer<Boolean> basketUpdateListener;
    private boolean hasChanged;
    private Consumer<Food> foodChangeListener;
    private boolean isDescriptionExpanded;
    private boolean isOpen;
    private CommentViewModel commentsAdapter;
    private FoodImageAdapter picturesAdapter;

    View.OnClickListener optionClickListener = v -> {
        updateAddButtonState();
        updatePriceText();
    };
    private ObservableBoolean loadingMore = new ObservableBoolean();

    @Override
    public void initialize(Bundle savedInstanceState) {
        if (getArguments() != null) {
            foodList = (List<Food>) Parcels.unwrap(getArguments().getParcelable(getActivity().getString(R.string.arg_food_list)));
            foodId = getArguments().getString(getActivity().getString(R.string.arg_food_id));
        }
        if (MVariableValidator.isValid(foodId) && MVariableValidator.isValid(foodList)) {
            for (int i = 0; i < foodList.size(); i++) {
                if (foodList.get(i).getId().equals(foodId)) {
                    food = foodList.get(i);
                    foodIndex = i;
                }
            }
            currentPosition = foodIndex;
        }
        picturesAdapter = new FoodImageAdapter(getContext(), foodList, foodId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_food_module;
    }

    @Override
    public void onPause() {
        ((MainActivity) getActivity()).getBinding().bottomNav.setVisibility(View.VISIBLE);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).getBinding().bottomNav.setVisibility(View.GONE);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adjustPictureHeight();
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM model) {
        this.viewModel = (FoodModuleViewModel) this.getViewModel();
        observeComments();
        observeWishAdded();
        observeWishRemoved();
        getViewBinding().setLoading(viewModel.getWishService().getLoading());
        viewModel.page = 1;
        viewModel.loadComments(foodId);
    }

    private void observeComments() {
        viewModel.getCommentsLiveData().observe(this, (RestaurantCommentResponse response) -> {
            loadingMore.set(false);
            if (response != null && MVariableValidator.isValid(response.getCommentList())) {
                getViewBinding().nameText.setVisibility(View.VISIBLE);
                getViewBinding().descriptionText.setVisibility(View.VISIBLE);
                viewModel.appendComments(response.getCommentList());
                commentsAdapter.getList().clear();
                commentsAdapter.getList().addAll(viewModel.getComments());
                commentsAdapter.notifyDataSetChanged();
            } else viewModel.hasMore = true;
        });
    }

    private void observeWishRemoved() {
        viewModel.getWishRemoveLiveData().observe(this, response -> {
            if (response != null && MVariableValidator.isValid(response.getResult().getId())) {
                food.setWish(false);
                binding.setFood(food);
                binding.animationView.playAnimation();
                try {
                    foodChangeListener.accept(food);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void observeWishAdded() {
        viewModel.getWishAddLiveData().observe(this, response -> {
            if (response != null && MVariableValidator.isValid(response.getResult().getId())) {
                food.setWish(true);
                binding.setFood(food);
                binding.animationView.playAnimation();
                try {
                    foodChangeListener.accept(food);
                } catch (Exception e) {
                e.printStackTrace();
            }
            }
        });
    }

    private void setupWishButton() {
        if (food.getWish() != null && food.getWish())
            binding.animationView.setAnimation(R.raw.like_star);
        else
            binding.animationView.setAnimation(R.raw.unlike_star);

        binding.animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (food.getWish() != null && food.getWish())
                    binding.animationView.setAnimation(R.raw.like_star);
                else
                    binding.animationView.setAnimation(R.raw.unlike_star);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        binding.animationView.setOnClickListener((v) -> {
            if (!SessionProvider.getInstance().isGuest())
                toggleWish();
            else if (getActivity() != null)
                ((MainActivity) getActivity()).showConfirmDialog();
        });

    }

    private void setupPagination() {
        getViewBinding().optionList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (dy > 0) {
                    int visibleItemCount = manager.getChildCount();
                    int totalItemCount = manager.getItemCount();
                    int pastVisibleItems = manager.findFirstVisibleItemPosition();
                    // request the next page once the end of the list is reached
                    if (!viewModel.loading)
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount)
                            if (!viewModel.hasMore) {
                                viewModel.page++;
                                loadingMore.set(true);
                                viewModel.loadComments(foodId);
                            }
                }
            }
        });
    }

    private void setupNestedScroll() {
        startArrowAnimation();

        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int _x, int _y) {
                View view = (View) nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
                int diff = (view.getBottom() - (nestedScrollView.getHeight() + nestedScrollView.getScrollY()));
                if (diff < 40) {
                    binding.root.clearAnimation();
                    binding.root.setVisibility(View.GONE);
                } else {
                    binding.root.setVisibility(View.VISIBLE);
                    startArrowAnimation();
                }
            }
        });
    }

    private void startArrowAnimation() {
        TranslateAnimation anim = new TranslateAnimation(0, 0, 0, 20);
        anim.setDuration(500);
        anim.setRepeatCount(TranslateAnimation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        binding.root.startAnimation(anim);
    }

    private void setupArrowVisibility() {
        getViewBinding().scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int scrollHeight = getViewBinding().scrollView.getMeasuredHeight();
                int bottomBarHeight = getViewBinding().bottomBar.getMeasuredHeight();
                if (scrollHeight < bottomBarHeight)
                    setupNestedScroll();
                else
                    binding.root.setVisibility(View.GONE);
                getViewBinding().scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void adjustPictureHeight() {
        getViewBinding().extraList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewBinding().extraList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // keep the pictures at a 4:3 ratio
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getViewBinding().extraList.getLayoutParams();
                int headerWidth = getViewBinding().extraList.getWidth();
                params.height = (headerWidth / 4) * 3;
                getViewBinding().extraList.setLayoutParams(params);
            }
        });
    }

    private void setupItemEditListener() {
        binding.countView.setItemEditOnClickListener(new VisibilityListener() {
            @Override
            public void show() {
                if (quantity > 0) {
                    quantity--;
                    binding.countView.setItemCount(quantity);
                    hasChanged = true;
                    updateAddButtonState();
                    updatePriceText();
                }
            }

            @Override
            public void hide() {
                quantity++;
                binding.countView.setItemCount(quantity);
                hasChanged = true;
                updateAddButtonState();
                updatePriceText();
            }
        });
    }


    public void setResultListener(Consumer<Boolean> resultListener) {
        this.resultListener = resultListener;
    }


    public void setBasketUpdateListener(Consumer<Boolean> basketUpdateListener) {
        this.basketUpdateListener = basketUpdateListener;
    }

    @Override
    public void initializeView(FoodDetailBinding binding) {
        this.binding = binding;
        binding.setRestaurantFragment(this);
        binding.setSelected(isOpen);
        bindFood(food);

        if (food.hasPic()) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            binding.extraList.setLayoutManager(layoutManager);
            SnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(binding.extraList);
            binding.extraList.setAdapter(picturesAdapter);
            binding.extraList.scrollToPosition(foodIndex);
            setupPictureScroll();
            disablePictureTouch();
        } else {
            binding.header.setVisibility(View.GONE);
            binding.footer.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
        }
        commentsAdapter = new CommentViewModel(this, new ArrayList<>(), restaurantId, restaurantName);
        LinearLayoutManager commentManager = new LinearLayoutManager(getContext());
        binding.optionList.setLayoutManager(commentManager);
        binding.optionList.setAdapter(commentsAdapter);
        setupPagination();
        loadingMore = new ObservableBoolean(false);

        binding.descriptionText.setOnClickListener(v -> toggleDescription());
        binding.priceLayout.setOnClickListener(v -> toggleDescription());

        setupWishButton();
        setupArrowVisibility();
    }

    private void disablePictureTouch() {
        getViewBinding().extraList.setOnTouchListener((v, event) -> true);
    }

    private void toggleDescription() {
        if (isDescriptionExpanded) {
            getViewBinding().scrollView.setVisibility(View.VISIBLE);
            getViewBinding().actionLayout.setVisibility(View.GONE);
            isDescriptionExpanded = false;
            setupArrowVisibility();
        } else {
            getViewBinding().scrollView.setVisibility(View.GONE);
            getViewBinding().actionLayout.setVisibility(View.VISIBLE);
            isDescriptionExpanded = true;
            getViewBinding().root.clearAnimation();
            getViewBinding().root.setVisibility(View.GONE);
        }
    }

    public void setFoodChangeListener(Consumer<Food> callback) {
        foodChangeListener = callback;
    }

    public void setRestaurantInfo(String restaurantId, String restaurantName, boolean isOpen) {
        this.restaurantId = restaurantId;
        this.restaurantName = restaurantName;
        this.isOpen = isOpen;
    }

    private void bindFood(Food food) {
        if (food == null) return;
        if (!food.hasOption())
            quantity = food.getCount();
        else
            quantity = 1;

        binding.setFood(food);
        binding.setCount(quantity);
        binding.optionView.bindOptions(food, isOpen);
        binding.optionView.setOnOptionClickListener(optionClickListener);
        setupItemEditListener();
        updateAddButtonState();
        updatePriceText();
    }

    private void updatePriceText() {
        Food foodItem = foodList.get(currentPosition);
        ArrayList options = foodItem.hasOption() ? new ArrayList<>(binding.optionView.getSelectedOptions()) : null;
        String foodId = foodItem.getId();
        if (foodItem.hasOption())
            foodId = BasketProvider.getInstance().generateOptionalFoodId(foodItem.getId(), options);

        Basket.Item basketFood = new Basket.Item(foodItem.getId(), quantity, foodItem.getPrice(), foodItem.getName(), foodItem.getLastPrice(), null, options, foodId);
        int finalPrice = BasketProvider.getInstance().calculateBasketItemPrice(basketFood, quantity);
        binding.totalText.setText(String.format("مبلغ کل: %s", PriceFormatter.format(getContext(), finalPrice)));
    }

    private void updateAddButtonState() {
        if (!isOpen) {
            PriceFormatter.setButtonEnabled(binding.addButton, false);
            hasInvalidSelection = true;
            return;
        }
        Food food = foodList.get(currentPosition);
        if (food.hasOption() && MVariableValidator.isValid(food.getOptions())) {
            Map groupSelection = new HashMap<>(binding.optionView.getSelectedOptionGroups());
            boolean isValid = true;
            for (OptionGroup mainOptionGroup : food.getOptions()) {
                if (isValid) {
                    OptionGroup option = (OptionGroup) groupSelection.get(mainOptionGroup.getGroupId());
                    if (mainOptionGroup.isGroupRequired()) {
                        isValid = FoodModuleViewModel.hasOptions(option);
                    }
                    if (isValid) {
                        isValid = FoodModuleViewModel.hasNoOptionAt(mainOptionGroup.getGroupMaxSelectionLimit(), option);
                    }
                }
            }
            PriceFormatter.setButtonEnabled(binding.addButton, isValid);
            hasInvalidSelection = !isValid;
        } else {
            PriceFormatter.setButtonEnabled(binding.addButton, hasChanged);
            hasInvalidSelection = !hasChanged;
        }
    }


    public void submitBasket() {
        if (hasInvalidSelection) return;
        if (foodList.get(currentPosition).hasOption()) {
            if (quantity == 0) {
                SnackbarHelper.showMessage(getActivity(), getString(R.string.err_food_quantity));
            } else {
                ArrayList selectedOptions = new ArrayList<>(binding.optionView.getSelectedOptions());
                if (MVariableValidator.isValid(selectedOptions)) {
                    showLoading();
                    BasketProvider.getInstance().addToBasketWithOption(foodList.get(currentPosition), quantity, selectedOptions, new BasketCallback() {
                        @Override
                        public void onSuccess(int addedQuantity) {
                            try {
                                basketUpdateListener.accept(true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ((MainActivity) getActivity()).dispatchViewModelAction();
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                } else {
                    boolean hasOptions = FoodModuleViewModel.hasRequiredOption(foodList.get(currentPosition));
                    if (hasOptions)
                        SnackbarHelper.showMessage(getActivity(), getString(R.string.err_optional_food));
                    else {
                        showLoading();
                        addToBasket(quantity);
                    }
                }
            }
        } else {
            int itemCount = foodList.get(currentPosition).getCount();
            if (quantity > itemCount) {
                showLoading();
                addToBasket(quantity - itemCount);
            } else if (quantity < itemCount) {
                showLoading();
                int count = itemCount - quantity;
                BasketProvider.getInstance().removeFromBasket(foodList.get(currentPosition), count, new BasketCallback() {
                    @Override
                    public void onSuccess(int addedQuantity) {
                        try {
                            basketUpdateListener.accept(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ((MainActivity) getActivity()).dispatchViewModelAction();
                    }

                    @Override
                    public void onFailure() {

                    }
                });
            } else
                ((MainActivity) getActivity()).dispatchViewModelAction();
        }

    }

    private void showLoading() {
        try {
            resultListener.accept(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addToBasket(int quantity) {
        BasketProvider.getInstance().addToBasket(foodList.get(currentPosition), quantity, new BasketCallback() {
            @Override
            public void onSuccess(int quantity) {
                try {
                    basketUpdateListener.accept(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((MainActivity) getActivity()).dispatchViewModelAction();
            }

            @Override
            public void onFailure() {
            }
        });
    }


    public void updateCartBadge() {
        ((MainActivity) getActivity()).dispatchViewModelAction();
    }

    private void setupPictureScroll() {
        binding.extraList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    bindFood(foodList.get(currentPosition));
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                currentPosition = layoutManager.findFirstVisibleItemPosition();
            }
        });
    }


    private void toggleWish() {
        if (food.getWish() != null && food.getWish())
            viewModel.addFoodWish(foodId);
        else
            viewModel.addFoodWishWithValue(foodId, food.getName());
    }

}
