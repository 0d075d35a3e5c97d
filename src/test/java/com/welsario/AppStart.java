package com.welsario;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsario.model.util.RegionProvider;
import com.welsario.view.controller.activity.SplashActivity;
import com.welsario.viewmodel.otp.OtpLoginWithPasswordViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The host's part of starting the app: the backend stand-in on 127.0.0.1 with a seed, the device (its id and, with
 * -Dwelsario.location, its position), and Robolectric launching SplashActivity under ChiliApplication as a user's tap
 * does; then every activity the app starts is started in turn. Run from the README: it prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static final String SEED = "stubs/backend/seed.json";

    private static BackendServer server;

    /**
     * The backend with this data and nothing else, the app pointed at it. One server serves all the tests of a test
     * run: the app keeps its Retrofit (ApiService) in a static field, with the address it first had.
     */
    public static BackendServer backend(String seedJson) throws Exception {
        if (server == null) {
            // Port 0 lets the system pick a free port; the server is started once and then reused.
            server = new BackendServer().start(0);
        }
        // each of Robolectric's sandboxes (one per graphics mode) has its own server; the properties are the JVM's
        System.setProperty("welsario.api.url", server.url());
        System.setProperty("welsario.connectivity.url", server.url());
        // reset drops the previous test's data before this seed is loaded.
        server.reset().load(seedJson);
        return server;
    }

    public static String seed() throws Exception {
        // Resolved against the working directory, so it must be run from the project root.
        return new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8);
    }

    /** Launches SplashActivity and follows the activities the app starts until one has stayed for two seconds. */
    public static Activity launch(long seconds) throws Exception {
        // A fixed ANDROID_ID, so the device reports the same id on every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "robolectric-device");
        DeviceLocation.report(RuntimeEnvironment.getApplication());
        // a new process: no RegionProvider kept from an earlier test, whose repositories read that test's preferences
        ReflectionHelpers.setStaticField(RegionProvider.class, "regionProvider", null);
        // setup takes the activity through create, start and resume, as a launch from the home
        // screen does.
        return follow(Robolectric.buildActivity(SplashActivity.class).setup().get(), seconds);
    }

    /** Signs the user in through the app's own sign-in view model, as its sign-in screen does. */
    public static void signIn(String mobile, String password) throws InterruptedException {
        OtpLoginWithPasswordViewModel signIn = new OtpLoginWithPasswordViewModel(RuntimeEnvironment.getApplication());
        signIn.getSignInInfo().setUsername(mobile);
        signIn.getSignInInfo().setPassword(password);
        signIn.submit();
        run(Duration.ofSeconds(1));
    }

    /** Starts each activity the app asks for, as the system does, until one has stayed for two seconds. */
    public static Activity follow(Activity current, long seconds) throws Exception {
        // The limit covers the whole chain of activities, not each one.
        long end = System.currentTimeMillis() + seconds * 1000;
        long started = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            run(Duration.ofMillis(200));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // getNextStartedActivity consumes the intent, so an implicit intent without a
            // component is dropped rather than started.
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(type, next).setup().get();
                DeviceLocation.report(current);
                // The two-second settle time restarts with each new activity.
                started = System.currentTimeMillis();
            } else if (current.isFinishing()
                    || !(current instanceof SplashActivity) && System.currentTimeMillis() - started > 2000) {
                break;
            }
        }
        return current;
    }

    /**
     * The finger: scrolls the view into view, gives DOWN then UP at the middle of its place on the screen to the root
     * of its window, and lets the app answer for a second. Fails, naming the screen, when the view has no
     * size there or the touch did not reach it.
     */
    public static void touch(View view) throws InterruptedException {
        touch(view, Duration.ofSeconds(1));
    }

    /** The finger, letting the app answer for this long (a short time catches a message that shows only briefly). */
    public static void touch(View view, Duration answer) throws InterruptedException {
        // true scrolls at once, without animation, so the place read below is already final.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        run(Duration.ofMillis(200));
        View root = view.getRootView();
        Rect place = new Rect();
        // getGlobalVisibleRect is false when the view is clipped away entirely or is off screen.
        if (view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(place) || place.isEmpty()) {
            throw new AssertionError(view + " has no size on " + texts(root));
        }
        // View has no getter for its touch listener, so it is read by reflection, wrapped so it
        // still runs, and put back afterwards.
        View.OnTouchListener own = ReflectionHelpers.getField(
                ReflectionHelpers.callInstanceMethod(view, "getListenerInfo"), "mOnTouchListener");
        boolean[] reached = {false};
        view.setOnTouchListener((touched, event) -> {
            reached[0] = true;
            // Returning false when there is no own listener, or it does not consume, lets
            // onTouchEvent run, so the tap still clicks.
            return own != null && own.onTouch(touched, event);
        });
        // Both events share the DOWN time as their downTime, which is what makes them one gesture.
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, place.exactCenterX(),
                    place.exactCenterY(), 0);
            // Sent to the root, so parents can intercept as they would a real touch; reached is
            // set only if the event gets through to this view.
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        view.setOnTouchListener(own);
        if (!reached[0]) {
            throw new AssertionError("the touch at " + place.centerX() + "," + place.centerY() + " did not reach " + view
                    + " on " + texts(root));
        }
        run(answer);
    }

    /**
     * Draws the window, as a device's frames do: a ViewPager's smooth scroll (to a tab's page) moves on in its
     * computeScroll, which runs in draw; Robolectric draws none by itself.
     */
    public static void frame(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // At least 1x1, since createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        // Two passes, idling the main looper after each, so work posted during one draw is drawn
        // in the next.
        for (int i = 0; i < 2; i++) {
            root.draw(new Canvas(bitmap));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The visible view that shows this text, or null. */
    public static View find(View view, String text) {
        // A hidden view hides its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only an exact, whole match counts.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of this type, depth first, in this one (itself included), or null. */
    public static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the main thread and the app's background threads (network, database) run for a while. */
    public static void run(Duration time) throws InterruptedException {
        long end = System.currentTimeMillis() + time.toMillis();
        // The loop body runs at least once, even for a zero duration.
        do {
            // idleFor advances the main looper's clock, while the sleep gives real background
            // threads wall time to deliver their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** The activity, the fragment on top and the texts the screen shows. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder("activity: " + activity.getClass().getSimpleName() + "\n");
        if (activity instanceof FragmentActivity) {
            List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                // The fragment list can hold null entries.
                if (fragment != null && fragment.isVisible()) {
                    out.append("fragment: ").append(fragment.getClass().getSimpleName()).append("\n");
                }
            }
        }
        out.append("texts: ").append(texts(activity.getWindow().getDecorView())).append("\n");
        return out.toString();
    }

    /** The texts that the visible views under this one show, depth first. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        return texts;
    }

    private static void texts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views with empty text are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void start() throws Exception {
        backend(seed());
        System.out.println(screen(launch(30)));
    }
}
