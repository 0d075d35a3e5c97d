/*
 * Shows wished restaurants as expandable rows that list their foods. Each row's open or closed
 * state is kept in the wish list fragment's view model, keyed by restaurant id, so it survives
 * recycling. Heart animations show and toggle the wish flag, and wish changes and restaurant
 * opening are passed on to the WishListFragment.
 */
package com.welsario.viewmodel.adapter;

import com.welsario.R;

import android.animation.Animator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.welsario.binding.EmptyLayoutBinding;
import com.welsario.binding.FoodItemBinding5;
import com.welsario.binding.UserWishBinding;
import com.welsario.model.order.WishListFragment;
import com.welsario.model.view.Food;
import com.welsario.model.view.UserWish;
import com.welsario.view.util.PriceFormatter;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.widget.MBaseRecyclerViewAdapter;
import ir.ma7.peach2.view.widget.MRecyclerViewAdapter;

import java.util.List;

public class UserWishAdapter extends MRecyclerViewAdapter<UserWish, UserWishBinding> {

    private WishListFragment wishHandler;

    public UserWishAdapter(WishListFragment handler, Context context, List<UserWish> data) {
        super(context, data);
        this.wishHandler = handler;

    }


    @Override
    public MBaseRecyclerViewAdapter.ViewHolder<UserWishBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        final UserWishBinding binding = onCreateView(parent, viewType);
        final ViewHolder<UserWishBinding> holder = new ViewHolder<>(binding);
        // The header click flips both the arrow and the layout, then saves the new state under the
        // item id looked up from the holder's current position.
        binding.header.setOnClickListener(v -> {
            if (binding.expandableLayout.isExpanded()) {
                binding.arrowView.collapse();
                binding.expandableLayout.collapse();
                wishHandler.viewModel.wishStates.put(getItem(holder.getAdapterPosition()).getId(), false);
            } else {
                binding.expandableLayout.expand();
                binding.arrowView.expand();
                wishHandler.viewModel.wishStates.put(getItem(holder.getAdapterPosition()).getId(), true);
            }
        });
        android.support.v4.view.ViewCompat.setElevation(binding.header, PriceFormatter.dpToPx(getContext(), 20.0F));
        return holder;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_user_wish;
    }

    @Override
    public void onBindView(UserWishBinding binding, int position) {
        final UserWish wish = getItem(position);
        binding.setViewModel(this);
        binding.setUserWish(wish);
        // Recycled rows still hold the previous wish's food views, so the container is emptied
        // before it is refilled.
        binding.foodsContainer.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // One food row is inflated per food; a list that fails MVariableValidator.isValid shows a
        // single empty placeholder row instead.
        if (MVariableValidator.isValid(wish.getFoods())) {
            for (Food food : wish.getFoods()) {
                FoodItemBinding5 foodItemBinding = DataBindingUtil.inflate(inflater, R.layout.item_wish_food, binding.foodsContainer, false);
                foodItemBinding.setFood(food);
                foodItemBinding.setViewModel(this);
                binding.foodsContainer.addView(foodItemBinding.getRoot());
            }
        } else {
            EmptyLayoutBinding emptyLayout = DataBindingUtil.inflate(inflater, R.layout.item_wish_food_empty, binding.foodsContainer, false);
            binding.foodsContainer.addView(emptyLayout.getRoot());
        }

        // A missing map entry counts as collapsed, and the null check keeps an absent Boolean from
        // being unboxed.
        if (wishHandler.viewModel.wishStates.get(wish.getId()) != null && wishHandler.viewModel.wishStates.get(wish.getId())) {
            binding.arrowView.setExpanded(true, false);
            binding.expandableLayout.setExpanded(true, false);
        } else {
            binding.arrowView.setExpanded(false, false);
            binding.expandableLayout.setExpanded(false, false);
        }

        // A null wish flag is treated as not wished.
        if (wish.getWish() != null && wish.getWish()) {
            binding.wishView.setAnimation(R.raw.like_heart_red);
        } else {
            binding.wishView.setAnimation(R.raw.like_heart);
        }
    }

    public void toggleWish(View view, UserWish wish) {
        // The handler is notified before the flag flips, and a null flag counts as false, so the
        // first toggle sets the flag to true.
        boolean prev = wish.getWish() != null && wish.getWish();
        wishHandler.onResult("restaurant", wish.getId(), wish.getName());
        wish.setWish(!prev);

        LottieAnimationView animationView = (LottieAnimationView) view;

        animationView.playAnimation();

        // When the animation ends, the view switches to the heart asset for the new state,
        // matching what onBindView would choose.
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (wish.getWish())
                    ((LottieAnimationView) view).setAnimation(R.raw.like_heart_red);
                else
                    ((LottieAnimationView) view).setAnimation(R.raw.like_heart);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void recordFoodWish(Food food) {
        // Foods are reported with type "food" and restaurants in toggleWish with type
        // "restaurant", each with its id and name.
        wishHandler.onResult("food", food.getId(), food.getName());
    }

    public void recordWish(String restaurantId) {
        // Only forwards the restaurant id to wishHandler.openRestaurant.
        wishHandler.openRestaurant(restaurantId);
    }


}
