/*
 * Keeps the favorite heart in step with the wishlist: when a favorite animation ends, it loads the
 * animation resource that matches the view model's current wishlist flag, so the next play starts
 * from the new state.
 */
package com.welsario.view.controller.fragment.restaurant;

import android.animation.Animator;

import com.welsario.R;

class AnimationEndListener implements Animator.AnimatorListener {

    final RestaurantDetailFragment fragment;

    AnimationEndListener(RestaurantDetailFragment detailFragment) {
        fragment = detailFragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A null flag counts as not in the wishlist.
        if (fragment.detailViewModel.isInWishlist.getValue() != null && fragment.detailViewModel.isInWishlist.getValue()) {
            fragment.getViewBinding().favoriteView.setAnimation(R.raw.heart_bounce);
        } else
            fragment.getViewBinding().favoriteView.setAnimation(R.raw.empty_to_full);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
