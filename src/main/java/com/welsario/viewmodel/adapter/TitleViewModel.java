/*
 * Flattens the menu sections into one list of rows: each section gives a header row followed by
 * one row per food, and hidden sections or foods are drawn with a hidden layout. getItemViewType
 * maps a position to a section and a food and keeps that result in sectionIndex and foodIndex,
 * which onBindView then reads. Basket taps call basketUpdateCallback before the BasketProvider
 * request and changeCallback after it succeeds. Images load through Glide, and which positions
 * have finished loading is recorded in a static map shared by every instance. Foods with pictures
 * are collected on a background thread at construction and passed to the food detail screen.
 */
package com.welsario.viewmodel.adapter;

import android.animation.Animator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.welsario.R;
import com.welsario.app.GlideApp;
import com.welsario.app.GlideRequestBuilder;
import com.welsario.binding.TwoTextBinding;
import com.welsario.binding.FoodCardBinding;
import com.welsario.model.util.BasketProvider;
import com.welsario.model.util.SessionProvider;
import com.welsario.model.view.Food;
import com.welsario.model.view.MenuSection;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.controller.fragment.restaurant.FoodDetailFragment;
import com.welsario.view.controller.fragment.restaurant.RestaurantMenuFragment;
import com.welsario.view.util.IconGlyphMap;
import com.welsario.view.util.VisibilityListener;
import com.welsario.view.util.BasketCallback;
import com.welsario.view.util.EmptyMarker;

import io.reactivex.functions.Consumer;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.view.widget.MRecyclerViewAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.parceler.Parcels;

public class TitleViewModel extends MRecyclerViewAdapter<MenuSection, ViewDataBinding> {

    private MFragment fragment;
    /**
     * Static, so each new instance replaces the map for all instances. Keys are adapter positions.
     */
    private static HashMap<Integer, Boolean> loadedImages;

    private Consumer<Boolean> changeCallback;
    private Consumer<Boolean> basketUpdateCallback;
    private Consumer<Food> foodChangeCallback;
    private String restaurantId;
    private boolean available;
    private String restaurantName;
    private int sectionIndex;
    private int foodIndex;
    private boolean open;
    private IconGlyphMap iconGlyphMap;
    /**
     * Filled by loadPictureFoods and handed whole to FoodDetailFragment.
     */
    private List<Food> pictureFoods = new ArrayList<>();

    public TitleViewModel(Context context, List<MenuSection> list, EmptyMarker emptyMarker,
                          Consumer<Boolean> changeCallback,
                          Consumer<Boolean> basketUpdateCallback,
                          Consumer<Food> foodChangeCallback,
                          MFragment fragment, HashMap<Integer, Boolean> loadedImages, boolean available) {
        super(context, list);
        this.changeCallback = changeCallback;
        this.foodChangeCallback = foodChangeCallback;
        this.fragment = fragment;
        TitleViewModel.loadedImages = loadedImages;
        loadPictureFoods();
        this.basketUpdateCallback = basketUpdateCallback;
        this.available = available;
        iconGlyphMap = new IconGlyphMap();
    }

    @Override
    public int getItemCount() {
        // Counts every food plus one header per section, hidden ones included. Sections with 3 and
        // 2 foods give 5 + 2 = 7 rows, and an empty list gives 0.
        int itemSizes = 0;
        if (getList().size() > 0) {
            for (MenuSection section : getList()) {
                itemSizes = itemSizes + section.getFoods().size();
            }
            itemSizes = itemSizes + getList().size();
        }
        return itemSizes;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // Each section occupies one header row followed by one row per food; also records the current indices
    @Override
    public int getItemViewType(int position) {
        // For sections of 3 and 2 foods, section 0 has start 0 and compare 3, so positions 1 to 3
        // are foods 0 to 2. Section 1 has start 4 and compare 6, so position 5 gives foodIndex 5 -
        // 4 - 1 = 0.
        int start = 0;
        int compare = 0;
        for (int i = 0; i < getList().size(); i++) {
            if (i > 0) {
                start = compare + 1;
            }
            compare = getList().get(i).getFoods().size() + start;
            if (position == start) {
                sectionIndex = i;
                if (getList().get(sectionIndex).isVisible()) {
                    return 0;
                } else {
                    return 2;
                }
            } else if (position > start && position <= compare) {
                sectionIndex = i;
                foodIndex = position - start - 1;
                if (getList().get(sectionIndex).getFoods().get(foodIndex).isVisible()) {
                    return 1;
                } else {
                    return 2;
                }
            }
        }
        // A position past every section falls back to the hidden layout.
        return 2;
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.list_item_restaurant_menu_header;
            case 1:
                return R.layout.list_item_restaurant_menu;
            case 2:
                return R.layout.list_item_hidden;
        }
        // Only reached for a type outside 0 to 2, which getItemViewType never returns.
        return 0;
    }

    @Override
    public ViewDataBinding onCreateView(ViewGroup viewGroup, int viewType) {
        // When the restaurant is not available, food rows are inflated through createFoodCard,
        // which changes the card's constraints. All other rows use the default inflation.
        if (viewType == 1 && !available) {
            return createFoodCard(viewGroup, viewType);
        } else {
            return super.onCreateView(viewGroup, viewType);
        }
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        // The call is needed for its side effect: it sets sectionIndex and foodIndex for this
        // position. The fields may have been overwritten by getItemViewType calls for other
        // positions, so they must not be read before it.
        switch (getItemViewType(position)) {
            case 0:
                TwoTextBinding title = (TwoTextBinding) binding;
                if (sectionIndex < getList().size()) {
                    String name = getList().get(sectionIndex).getName();
                    if (MVariableValidator.isValid(name)) {
                        title.primaryText.setText(name);
                    }
                    // The header's second text is the glyph looked up from the section's icon
                    // slug.
                    title.secondaryText.setText(iconGlyphMap.getGlyph(getList().get(sectionIndex).getIconSlug()));
                }
                break;
            case 1:
                FoodCardBinding foodHolder = (FoodCardBinding) binding;
                foodHolder.setViewModel(this);
                // The inBasket binding variable receives the restaurant's open flag from
                // setRestaurantInfo.
                foodHolder.setInBasket(open);
                foodHolder.setAvailable(available);
                if (sectionIndex < getList().size() && foodIndex < getList().get(sectionIndex).getFoods().size()) {
                    Food food = getList().get(sectionIndex).getFoods().get(foodIndex);
                    foodHolder.setFood(food);

                    bindBasketControls(foodHolder, food);


                    // Images are loaded only when the restaurant is available, so unavailable
                    // cards skip Glide and the progress handling.
                    if (available) {
                        loadImage(foodHolder.imageView, foodHolder.progressBar, food.getImage(), position);
                    }

                    // A null wish is treated as not wished.
                    if (food.getWish() != null && food.getWish()) {
                        foodHolder.animationView.setAnimation(R.raw.like_heart_red);
                    } else {
                        foodHolder.animationView.setAnimation(R.raw.like_heart);
                    }
                    limitNameLines(foodHolder.titleText, foodHolder.priceText);
                }
                break;
        }
    }

    /**
     * The count view's show callback removes one unit from the basket and hide adds one. On
     * success both store the returned count on the food and the view. A failed removal resets the
     * count to 0, while a failed addition changes nothing. Exceptions thrown by the consumers are
     * printed, not passed on.
     */
    private void bindBasketControls(FoodCardBinding foodHolder, Food food) {
        foodHolder.countView.setItemEditOnClickListener(new VisibilityListener() {
            @Override
            public void show() {
                try {
                    basketUpdateCallback.accept(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                BasketProvider.getInstance().removeFromBasket(food, 1, new BasketCallback() {
                    @Override
                    public void onSuccess(int itemCount) {
                        food.setCount(itemCount);
                        foodHolder.countView.setItemCount(itemCount);
                        try {
                            changeCallback.accept(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure() {
                        food.setCount(0);
                        foodHolder.countView.setItemCount(0);

                    }
                });
            }

            @Override
            public void hide() {
                try {
                    basketUpdateCallback.accept(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                BasketProvider.getInstance().addToBasket(food, 1, new BasketCallback() {
                    @Override
                    public void onSuccess(int itemCount) {
                        food.setCount(itemCount);
                        foodHolder.countView.setItemCount(itemCount);
                        try {
                            changeCallback.accept(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
            }
        });
    }

    /**
     * Same request as the add path in bindBasketControls, but it has no view to update, so only
     * the food's count changes.
     */
    private void addToBasket(Food food) {
        try {
            basketUpdateCallback.accept(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BasketProvider.getInstance().addToBasket(food, 1, new BasketCallback() {
            @Override
            public void onSuccess(int itemCount) {
                food.setCount(itemCount);
                try {
                    changeCallback.accept(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    public void openFoodDetail(Food food) {
        Bundle bundle = new Bundle();
        // A food without a picture is sent alone in a one-item list. A food with a picture gets
        // the whole pictureFoods list, and FOOD_ID marks which food to show.
        if (!food.hasPic()) {
            List<Food> foodList = new ArrayList<>();
            foodList.add(food);
            bundle.putParcelable(fragment.getActivity().getString(R.string.FOODS), Parcels.wrap(foodList));
        } else {
            bundle.putParcelable(fragment.getActivity().getString(R.string.FOODS), Parcels.wrap(pictureFoods));
        }
        bundle.putString(fragment.getActivity().getString(R.string.FOOD_ID), food.getId());

        FoodDetailFragment foodDetailFragment = new FoodDetailFragment();
        foodDetailFragment.setRestaurantInfo(restaurantId, restaurantName, open);
        // changeCallback is passed as the basket update listener and basketUpdateCallback as the
        // result listener.
        foodDetailFragment.setBasketUpdateListener(changeCallback);
        foodDetailFragment.setResultListener(basketUpdateCallback);
        foodDetailFragment.setFoodChangeListener(foodChangeCallback);


        ((MainActivity) fragment.getActivity()).openFragment(foodDetailFragment, bundle, 8);
    }

    public void onAddClicked(Food food) {
        addToBasket(food);
    }

    /**
     * Keeps a reference to the current list and scans it on a new thread, appending each food that
     * has a picture. Nothing is done when the list is invalid.
     */
    public void loadPictureFoods() {
        if (MVariableValidator.isValid(getList())) {
            List<MenuSection> list = getList();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (MenuSection section : list) {
                        for (Food food : section.getFoods()) {
                            if (food.hasPic()) {
                                pictureFoods.add(food);
                            }
                        }
                    }
                }
            }).start();
        }
    }

    private void loadImage(ImageView imageView, ProgressBar progressBar, String url, int position) {
        // With no usable URL the progress bar is hidden and Glide is not called.
        if (!MVariableValidator.isValid(url)) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        GlideRequestBuilder<Drawable> builder = GlideApp.with(imageView.getContext())
                .load(url)
                .addListener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Success and failure both mark the position as loaded and hide the bar.
                        // Returning false lets Glide still apply the result to the target.
                        loadedImages.put(position, true);
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loadedImages.put(position, true);
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                });
        builder.setStrategy(DiskCacheStrategy.ALL);
        builder.into(imageView);
        // Once the request has started, the bar is shown only while this position has not finished
        // loading. It is hidden when the map is invalid.
        if (MVariableValidator.isValid(loadedImages) && !loadedImages.get(position)) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    private ViewDataBinding createFoodCard(ViewGroup parent, int itemType) {
        // Inflates the normal food card layout, then adjusts the price constraint in the footer
        // and the width of the discount layout.
        FoodCardBinding foodCard = DataBindingUtil.inflate(MViewHelper.getLayoutInflater(getContext()), getLayoutId(itemType), parent, false);

        android.support.constraint.ConstraintSet constraintSet = new android.support.constraint.ConstraintSet();
        constraintSet.clone(foodCard.footer);

        constraintSet.setDimensionRatio(R.id.txt_price, "1:0");
        constraintSet.applyTo(foodCard.footer);

        ConstraintLayout.LayoutParams percentage = (ConstraintLayout.LayoutParams) foodCard.discountLayout.getLayoutParams();
        percentage.width = 1;
        foodCard.discountLayout.setLayoutParams(percentage);

        return foodCard;
    }

    /**
     * Only stores the values: rows already bound are not refreshed, and openFoodDetail reads the
     * values when it runs.
     */
    public void setRestaurantInfo(String restaurantId, String restaurantName, boolean open) {
        this.restaurantId = restaurantId;
        this.restaurantName = restaurantName;
        this.open = open;
    }

    public void toggleWish(final View animationView, Food food) {
        // Guests get a confirm dialog and their wish is left unchanged.
        if (!SessionProvider.getInstance().isGuest()) {
            final boolean isWished = Boolean.TRUE.equals(food.getWish());
            ((RestaurantMenuFragment) fragment).onResult("food", food.getId(), food.getName());
            // The wish is flipped before the animation plays, so the listener below reads the new
            // value when it picks the final heart.
            food.setWish(!isWished);
            ((LottieAnimationView) animationView).playAnimation();
            ((LottieAnimationView) animationView).addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (food.getWish()) {
                        ((LottieAnimationView) animationView).setAnimation(R.raw.like_heart_red);
                    } else {
                        ((LottieAnimationView) animationView).setAnimation(R.raw.like_heart);
                    }


                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        } else {
            ((MainActivity) fragment.getActivity()).showConfirmDialog();
        }
    }

    // Allows the name two lines only while the price fits on a single line
    private void limitNameLines(TextView nameTextView, TextView priceTextView) {
        // Weak references keep the delayed task from holding the views. The 100 ms delay lets the
        // price text lay out, so that getLineCount reflects its real content.
        WeakReference<TextView> nameTextViewWeakReference = new WeakReference<>(nameTextView);
        WeakReference<TextView> priceTextViewWeakReference = new WeakReference<>(priceTextView);
        nameTextView.removeCallbacks(null);
        nameTextView.postDelayed(() -> {
            if (priceTextViewWeakReference.get() != null && nameTextViewWeakReference.get() != null) {
                if (priceTextViewWeakReference.get().getLineCount() > 1) {
                    nameTextViewWeakReference.get().setMaxLines(1);
                }else{
                    nameTextViewWeakReference.get().setMaxLines(2);
                }
            }
        },100);
    }
}
