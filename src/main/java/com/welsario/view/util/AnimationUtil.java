package com.welsario.view.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

/**
 * The screens' animations: views that open and close to their height, a card sliding away, a pulsing loader.
 */
public class AnimationUtil {

    private static long inDuration = 300;
    private static long outDuration = 300;

    public static void setInDuration(long duration) {
        inDuration = duration;
    }

    public static void setOutDuration(long duration) {
        outDuration = duration;
    }

    /** Opens a hidden view from no height to its own. */
    public static void expand(final View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(inDuration);
        view.startAnimation(animation);
    }

    /** Closes a view to no height, then hides it. */
    public static void collapse(final View view) {
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                }
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(outDuration);
        view.startAnimation(animation);
    }

    /** Slides a view down by the given height; the caller hides it when the animation ends. */
    public static Animation collapse(long duration, int height) {
        Animation animation = new TranslateAnimation(0, 0, 0, height);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        return animation;
    }

    /** Fades a loader in and out until it is cleared. */
    public static Animation createLoadingAnimation() {
        Animation animation = new AlphaAnimation(1f, 0.3f);
        animation.setDuration(600);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }
}
