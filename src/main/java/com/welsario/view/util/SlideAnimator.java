/*
 * Slides two views left together and then back to where they started. slideOut moves the first
 * view left by the full distance and the second by half, both over the same duration. slideIn
 * animates both translationX values back to zero. Both methods share the animating flag, so a call
 * made while either slide is running is ignored until that set ends.
 */
package com.welsario.view.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class SlideAnimator {
    private int duration;
    private int distance;
    private View firstView, secondView;
    /**
     * Set when a slide starts and cleared only in the set's onAnimationEnd.
     */
    private boolean animating;

    public SlideAnimator(int duration, int distance, View firstView, View secondView) {
        this.duration = duration;
        this.distance = distance;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public void slideOut() {
        if (animating) return;
        animating = true;
        ObjectAnimator fA = ObjectAnimator.ofFloat(firstView, "translationX", -distance);
        // Integer division halves the distance, so a distance of 101 moves the second view 50
        // pixels.
        ObjectAnimator sA = ObjectAnimator.ofFloat(secondView, "translationX", -(distance / 2));
        fA.setDuration(duration);
        sA.setDuration(duration);
        AnimatorSet set = new AnimatorSet();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the flag here lets the next slideOut or slideIn call go ahead.
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.playTogether(fA, sA);
        set.start();
    }

    public void slideIn() {
        if (animating) return;
        animating = true;
        // A target of 0 returns both views to their layout position, however far slideOut moved
        // them.
        ObjectAnimator fA = ObjectAnimator.ofFloat(firstView, "translationX", 0);
        ObjectAnimator sA = ObjectAnimator.ofFloat(secondView, "translationX", 0);
        fA.setDuration(duration);
        sA.setDuration(duration);
        AnimatorSet set = new AnimatorSet();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the flag here unblocks later slide calls.
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.playTogether(fA, sA);
        set.start();
    }
}
