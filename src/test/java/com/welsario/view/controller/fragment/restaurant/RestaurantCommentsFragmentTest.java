/*
 * Shows the comments screen in a CrispActivity against a seeded backend, then waits for its view
 * model and its comments by stepping the main looper. The await helper polls a supplier until it
 * gives non-null. Each round it runs one queued main-thread task, or sleeps a millisecond when
 * none is queued. show uses it to wait for the view model, and the test uses it for the first
 * comment and for the second page.
 */
package com.welsario.view.controller.fragment.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.welsario.AppStart;
import com.welsario.R;
import com.welsario.model.view.Comment;
import com.welsario.model.view.RestaurantMenu;
import com.welsario.view.controller.activity.CrispActivity;
import com.welsario.viewmodel.adapter.CommentViewModel;
import com.welsario.viewmodel.restaurant.RestaurantCommentsViewModel;

import ir.ma7.peach2.view.controller.MFragmentTransactionImpl;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The comments screen (an MFragment) makes its view model whose request through ApiRequest brings the comments. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantCommentsFragmentTest {

    /**
     * Written with single quotes for readability. loadsTheComments turns every single quote into a
     * double one before seeding, so no text here may hold an apostrophe.
     */
    private static final String SEED = "{'restaurants': [{'id': '101', 'name': 'Shandiz', 'slug': 'shandiz'}],"
            + "'comments': [{'restaurantId': '101', 'username': 'Sara', 'text': 'Hot and fast', 'overall': 3}]}";

    @After
    public void closeDatabase() {
        FlowManager.close();
    }

    private static RestaurantCommentsFragment show(CrispActivity activity, String restaurantId) throws InterruptedException {
        RestaurantCommentsFragment fragment = new RestaurantCommentsFragment();
        // The restaurant menu is built from JSON holding only its id, so every other field keeps
        // Gson's default.
        fragment.setRestaurantMenu(new Gson().fromJson("{\"id\": \"" + restaurantId + "\"}", RestaurantMenu.class));
        new MFragmentTransactionImpl(R.id.frame_container, activity.getSupportFragmentManager()).display(fragment);
        await(fragment::getViewModel);
        return fragment;
    }

    /** Runs the main thread one task at a time until the answer from the server is shown. */
    private static <T> T await(Supplier<T> shown) throws InterruptedException {
        // After at most 5000 rounds an answer that never comes fails, after roughly five seconds
        // of idle sleeping plus the tasks run. The value returned comes from a second call to the
        // supplier.
        for (int i = 0; i < 5000; i++) {
            if (shown.get() != null)
                return shown.get();
            if (shadowOf(Looper.getMainLooper()).isIdle())
                Thread.sleep(1);
            else
                shadowOf(Looper.getMainLooper()).runOneTask();
        }
        throw new AssertionError("nothing shown");
    }

    @Test
    public void loadsTheComments() throws Exception {
        // eleven older comments: more than the server's page of ten
        StringBuilder older = new StringBuilder();
        for (int i = 1; i <= 11; i++)
            older.append("{'restaurantId': '101', 'username': 'Reza', 'text': 'Older " + i + "', 'overall': 4}, ");
        // The eleven older entries, each ending in a comma, go in front of the seed's comment,
        // making twelve. The assertions expect them shown in reverse of that order: position 0 is
        // the seed's own comment and position 11 is the first older one.
        AppStart.backend(SEED.replace("'comments': [", "'comments': [" + older).replace('\'', '"'));
        CrispActivity activity = Robolectric.setupActivity(CrispActivity.class);

        RestaurantCommentsFragment comments = show(activity, "101");
        assertTrue(comments.getViewModel() instanceof RestaurantCommentsViewModel);
        assertSame(comments.getView(), comments.getViewBinding().getRoot());
        CommentViewModel list = (CommentViewModel) comments.getViewBinding().commentsList.getAdapter();
        Comment first = await(() -> list.getList().isEmpty() ? null : list.getList().get(0));
        assertEquals("Hot and fast", first.getText());

        // scrolling to the end brings the next page, and the list shows again with all twelve
        RecyclerView view = comments.getViewBinding().commentsList;
        assertEquals(10, list.getList().size());
        // Scrolling far past the end brings the last row into view, and the test relies on that to
        // ask for the next page.
        view.scrollBy(0, 100000);
        await(() -> list.getList().size() == 12 ? list : null);
        // Runs whatever the list change queued on the main thread before the visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the list shows", View.VISIBLE, view.getVisibility());
        assertEquals("Older 1", list.getList().get(11).getText());
    }
}
