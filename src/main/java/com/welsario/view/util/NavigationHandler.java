/*
 * Turns a menu item id into a fragment switch plus an indicator animation. Each handled id first
 * pops the MainActivity back stack to the entry named by HomeFragment's simple class name, then
 * most cases display a new fragment through the shared transaction. Each case also scales the
 * indicator TextView over 250 ms. The order case checks the session: guests get the OTP fragment
 * and other users get the orders list. The activity passed in must be a MainActivity, since every
 * case casts it.
 */
package com.welsario.view.util;

import android.app.Activity;
import android.support.annotation.IdRes;
import android.widget.TextView;

import com.welsario.R;
import com.welsario.model.util.SessionProvider;
import com.welsario.ui.base.HomeFragment;
import com.welsario.otp.OtpContainerFragment;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.controller.fragment.more.MoreFragment;
import com.welsario.view.controller.fragment.restaurant.RestaurantBasketFragment;
import com.welsario.view.controller.fragment.restaurant.RestaurantListFragment;

import ir.ma7.peach2.view.controller.MFragmentTransaction;

public class NavigationHandler {
    private Activity activity;
    private MFragmentTransaction transaction;
    private TextView indicator;

    /**
     * Only stores references; nothing is popped, shown or animated until handleMenuSelection runs.
     */
    public NavigationHandler(Activity activity, MFragmentTransaction transaction, TextView indicator) {
        this.activity = activity;
        this.transaction = transaction;
        this.indicator = indicator;
    }

    // region: handle menu selection and animations
    public void handleMenuSelection(@IdRes int id) {
        // An id that matches no case falls through the switch and changes nothing.
        switch (id) {
            case R.id.item_restaurant:
                ((MainActivity) activity).popBackStackTo(HomeFragment.class.getSimpleName());
                this.transaction.display(new RestaurantListFragment());
                // Restaurant, order, home and more shrink the indicator to 75 percent, and only
                // basket restores it to full size. For example, after basket scaleX is 1, and
                // after any other item it is 0.75.
                indicator.animate().scaleX(.75f).scaleY(.75f).setDuration(250).start();
                break;
            case R.id.item_basket:
                ((MainActivity) activity).popBackStackTo(HomeFragment.class.getSimpleName());
                indicator.animate().scaleX(1).scaleY(1).setDuration(250).start();
                this.transaction.display(new RestaurantBasketFragment());
                break;
            case R.id.item_order:
                ((MainActivity) activity).popBackStackTo(HomeFragment.class.getSimpleName());
                // Guest sessions go to the OTP flow instead of the orders list.
                if (SessionProvider.getInstance().isGuest())
                    this.transaction.display(new OtpContainerFragment());
                else
                    this.transaction.display(new com.welsario.model.order.OrdersFragment());
                indicator.animate().scaleX(.75f).scaleY(.75f).setDuration(250).start();
                break;
            case R.id.item_home:
                ((MainActivity) activity).popBackStackTo(HomeFragment.class.getSimpleName());
                // Home shows no new fragment, so popping back to the home entry is the whole
                // switch.
                indicator.animate().scaleX(.75f).scaleY(.75f).setDuration(250).start();
                break;
            case R.id.item_more:
                ((MainActivity) activity).popBackStackTo(HomeFragment.class.getSimpleName());
                this.transaction.display(new MoreFragment());
                indicator.animate().scaleX(.75f).scaleY(.75f).setDuration(250).start();
                break;
        }
    }
    // endregion: handle menu selection and animations

}
