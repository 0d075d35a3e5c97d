/*
 * Robolectric test of the wish list in My account. The backend is seeded with one wish for
 * restaurant 101, which the list shows by name. Touching the first row's heart removes it on
 * screen, and reopening the list checks that the backend dropped it too.
 */
package com.welsario.profile;

import static com.welsario.profile.MyAccount.shows;
import static com.welsario.profile.MyAccount.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.welsario.AppStart;
import com.welsario.binding.RecyclerRefreshBinding;
import com.welsario.binding.UserWishBinding;
import com.welsario.model.order.WishListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The wish list on My account: the user's favourite restaurants; a tap on a heart takes one off. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WishJobsTest {

    @After
    public void closeDatabase() {
        FlowManager.close();
    }

    @Test
    public void wishListShowsTheFavouritesAndTheHeartTakesOneOff() throws Exception {
        Activity activity = MyAccount.open("{\"wishes\": [{\"userId\": \"1\", \"model\": \"restaurant\", \"id\": \"101\"}]}");
        tap(activity, "Wish list");
        assertTrue(shows(activity, "Shandiz Vanak"));
        assertFalse(shows(activity, "Your wish list is empty"));

        RecyclerRefreshBinding list = MyAccount.binding(activity, WishListFragment.class);
        // DataBindingUtil.getBinding returns the binding attached to the first row's root view,
        // which gives direct access to that row's heart view.
        UserWishBinding item = DataBindingUtil.getBinding(list.recyclerView.getChildAt(0));
        AppStart.touch(item.wishView);
        assertFalse(shows(activity, "Shandiz Vanak"));
        assertTrue(shows(activity, "Your wish list is empty"));

        // Going back and opening the list again makes it load from the backend rather than keep
        // the on-screen state.
        activity.onBackPressed();
        MyAccount.run();
        tap(activity, "Wish list");
        assertFalse("the server forgot it too", shows(activity, "Shandiz Vanak"));
    }
}
