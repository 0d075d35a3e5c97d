package com.welsario.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.welsario.AppStart;
import com.welsario.ui.base.BaseFragment;
import com.welsario.view.controller.activity.MainActivity;


import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

import backend.BackendServer;

/** The account jobs' start: the app against the backend, the seed's user signed in through the app's sign-in view model, More, then My account. */
final class MyAccount {

    /**
     * Every open replaces it, so tests reach the backend of their own last open.
     */
    static BackendServer server;

    static Activity open(String moreData) throws Exception {
        // The seed's default user.
        return open(moreData, "09121234567", "secret1");
    }

    static Activity open(String moreData, String mobile, String password) throws Exception {
        // A fresh backend from the seed on every open, so no records carry over between tests.
        server = AppStart.backend(AppStart.seed());
        if (moreData != null) {
            // Loaded before launch, so the app's first requests already see these records.
            server.state.load(moreData);
        }
        Activity activity = AppStart.launch(30);
        AppStart.signIn(mobile, password);
        tap(activity, "More");
        tap(activity, "My account");
        return activity;
    }

    /** Touches the view on top that shows this text (or hint) with a finger (AppStart.touch): the nearest view that listens for clicks, or a button that checks itself. */
    static void tap(Activity activity, String text) throws InterruptedException {
        // Only the activity's window is searched; a dialog has its own window and goes through the
        // other overload.
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\" on " + AppStart.screen(activity));
        }
        tap(view);
    }

    static void tap(Dialog dialog, String text) throws InterruptedException {
        tap(find(dialog.getWindow().getDecorView(), text));
    }

    /** Types into the field that shows this hint. */
    static void type(Activity activity, String hint, String text) throws InterruptedException {
        ((TextView) find(activity.getWindow().getDecorView(), hint)).setText(text);
        // Gives the app 200 ms after the text change before the next step.
        AppStart.run(Duration.ofMillis(200));
    }

    /** The toolbar's title. */
    static String title(Activity activity) {
        // Only works while the activity is a MainActivity.
        return ((MainActivity) activity).getViewBinding().headerText.getText().toString();
    }

    static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    private static void tap(View view) throws InterruptedException {
        // Climbs to the first ancestor with a click listener. A CompoundButton is touched as it
        // is, since it toggles without a listener. The climb stops at the root, whose parent is
        // not a View.
        while (!view.hasOnClickListeners() && !(view instanceof CompoundButton) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        AppStart.touch(view);
    }

    /** The last visible view (the one drawn on top) that shows this text or hint. */
    static View find(View view, String text) {
        // A view that is not visible hides its whole subtree, so its children are not searched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ViewGroup) {
            // Children go last to first so the one drawn on top wins. A match inside a child beats
            // the group itself.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // contentEquals takes any CharSequence, spanned text too. The hint counts as well, so an
        // empty field is found by its hint.
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || ((TextView) view).getHint() != null && text.contentEquals(((TextView) view).getHint()))) {
            return view;
        }
        return null;
    }

    static void run() throws InterruptedException {
        AppStart.run(Duration.ofSeconds(1));
    }

    static Fragment top(Activity activity) {
        List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list; an empty list throws.
        return fragments.get(fragments.size() - 1);
    }

    /** The view binding of the last shown fragment of this class (a screen may sit in another screen's fragments). */
    @SuppressWarnings("unchecked")
    static <B> B binding(Activity activity, Class<? extends BaseFragment<?>> screen) {
        return (B) find(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), screen).getViewBinding();
    }

    private static BaseFragment<?> find(List<Fragment> fragments, Class<?> screen) {
        // The last visible match in list order wins, and a match among a fragment's children beats
        // that fragment and those before it.
        BaseFragment<?> last = null;
        for (Fragment fragment : fragments) {
            if (screen.isInstance(fragment) && fragment.isVisible()) {
                last = (BaseFragment<?>) fragment;
            }
            // Only an added fragment's child fragment manager is searched.
            BaseFragment<?> found = fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments(), screen) : null;
            last = found != null ? found : last;
        }
        return last;
    }

    /** The link a bank page sends the browser back with: the system hands it to the running MainActivity (singleTask). */
    static void openLink(Activity activity, String link) throws Exception {
        // onNewIntent is protected, so reflection calls it as the system would on the running
        // activity.
        Method onNewIntent = MainActivity.class.getDeclaredMethod("onNewIntent", Intent.class);
        onNewIntent.setAccessible(true);
        onNewIntent.invoke(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        AppStart.run(Duration.ofSeconds(1));
    }

    private MyAccount() {
    }
}
