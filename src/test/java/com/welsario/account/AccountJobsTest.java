/*
 * Robolectric tests that start the app against a backend built from AppStart.seed and act as a
 * user would. Helpers find views in the window's tree by text or hint, touch them, set text or
 * send keys. The app's clock then runs through AppStart.run or showsSoon, and each test checks the
 * screen on top and the records the backend stored. Every test calls start first, and the database
 * is closed after each one.
 */
package com.welsario.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.welsario.AppStart;
import com.welsario.R;
import com.welsario.model.order.OrdersFragment;
import com.welsario.model.order.ProfileFragment;
import com.welsario.model.util.SessionProvider;
import com.welsario.otp.OtpContainerFragment;
import com.welsario.ui.base.HomeFragment;
import com.welsario.ui.base.WebViewFragment;
import com.welsario.view.controller.activity.CrispActivity;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.controller.fragment.more.MotochiliFragment;
import com.welsario.view.util.components.ChiliDigitEntry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import backend.BackendServer;
import im.crisp.sdk.ui.ChatFragment;

/** The account jobs from the app's start, as a user taps and types: sign-up by SMS code, sign-in, the More tab, the support chat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {

    /**
     * Set by start; tests read the codes it sent and the records it stored.
     */
    private BackendServer server;

    /**
     * Builds the seeded backend before launching the app and keeps it in server for the test's
     * checks.
     */
    private Activity start() throws Exception {
        server = AppStart.backend(AppStart.seed());
        return AppStart.launch(30);
    }

    /**
     * Closes DBFlow's database after each test so the next test's app start does not reuse it.
     */
    @After
    public void closeDatabase() {
        FlowManager.close();
    }

    @Test
    public void signsUpWithTheSmsCode() throws Exception {
        Activity main = start();
        tap(main, "Orders");
        type(main, "mobile number", "09350000001");
        tap(main, "Send the code");
        // Two seconds of the app's clock let the code request reach the backend before the code is
        // read.
        AppStart.run(Duration.ofSeconds(2));
        enterCode(main, server.state.lastCodeSentTo("09350000001"));
        type(main, "Full name", "Reza Karimi");
        type(main, "email", "reza@example.com");
        tap(main, "Register");
        AppStart.run(Duration.ofSeconds(2));
        assertTrue(AppStart.screen(main), top(main) instanceof ProfileFragment
                && AppStart.find(main.getWindow().getDecorView(), "Reza Karimi") != null);

        // Index 1 holds the record this sign-up added after the seeded one.
        JsonObject user = server.state.records("users").get(1);
        assertEquals("Reza Karimi", user.get("fullName").getAsString());
        assertEquals("reza@example.com", user.get("email").getAsString());
        assertEquals("09350000001", user.get("mobileNumber").getAsString());
        // The session holds the stored record's id, so the app is signed in as the new account.
        assertEquals(user.get("id").getAsString(), SessionProvider.getInstance().getUser().getId());
    }

    /** Back while a step's closing message shows takes the user home; the step's work stands and the app goes on. */
    @Test
    public void backWhileASignUpStepsMessageShowsLeavesTheFlowAndKeepsTheAccount() throws Exception {
        Activity main = start();
        // No clock runs after the code, so the closing message is still to come when
        // backWhileShown starts polling for it.
        sendAndEnterTheCode(main, "09350000001", Duration.ZERO);
        backWhileShown(main, "You are registered"); // before the form opens
        // The same number again, now with two seconds run, so the app reaches the registration
        // form.
        sendAndEnterTheCode(main, "09350000001", Duration.ofSeconds(2));
        type(main, "Full name", "Reza Karimi");
        type(main, "email", "reza@example.com");
        tap(main, "Register");
        backWhileShown(main, "Welcome, Reza Karimi");
        // The session keeps the name, so the registration stood even though back left the flow.
        assertEquals("Reza Karimi", SessionProvider.getInstance().getUser().getFullName());
    }

    @Test
    public void backWhileASignInStepsMessageShowsLeavesTheFlowAndKeepsTheSession() throws Exception {
        Activity main = start();
        tap(main, "Orders");
        tap(main, "Sign in with a password");
        tap(main, "Sign in by SMS");
        type(main, "mobile number", "09121234567");
        AppStart.touch(tappableOrFail(main, "Send the code"), Duration.ofMillis(500)); // its message shows from 0.5 s to 2.5 s
        backWhileShown(main, "We will send you a code by SMS"); // the screen's own text: the 0.5 s above is the wait

        signIn(main, "09121234567", "secret1");
        backWhileShown(main, "Welcome back, Sara Ahmadi");
        assertEquals("Sara Ahmadi", SessionProvider.getInstance().getUser().getFullName());
    }

    @Test
    public void signsInWithThePasswordAndRefusesAWrongOne() throws Exception {
        Activity main = start();
        tap(main, "Orders");
        tap(main, "Sign in with a password");
        type(main, "Mobile number or email", "09121234567");
        type(main, "Password", "wrong12");
        // Duration.ZERO lets showsSoon start polling before the error message can pass.
        AppStart.touch(tappableOrFail(main, "Sign in"), Duration.ZERO);
        assertTrue(AppStart.screen(main), showsSoon(main, "The username or password is wrong"));
        // The refused attempt leaves the session a guest.
        assertTrue(SessionProvider.getInstance().isGuest());

        // Only the password is retyped; the mobile field keeps its text on the same screen.
        type(main, "Password", "secret1");
        tap(main, "Sign in");
        AppStart.run(Duration.ofSeconds(3));
        assertEquals("Sara Ahmadi", SessionProvider.getInstance().getUser().getFullName());
        assertTrue(AppStart.screen(main), top(main) instanceof OrdersFragment);
    }

    @Test
    public void anUnverifiedUserChangesAndVerifiesTheMobileNumber() throws Exception {
        Activity main = start();
        // Single quotes are turned into double ones; the loaded user has no mobileVerified value.
        server.state.load("{'users': [{'id': '7', 'fullName': 'Ali', 'mobileNumber': '09120000007', 'password': 'secret7'}]}".replace('\'', '"'));
        signIn(main, "09120000007", "secret7");
        AppStart.run(Duration.ofSeconds(3));
        tap(main, "Change the number");
        type(main, "mobile number", "09120000008");
        tap(main, "Send the code");
        AppStart.run(Duration.ofSeconds(1));
        // The code sent to the new number after one second of the app's clock.
        String code = server.state.lastCodeSentTo("09120000008");
        ChiliDigitEntry entry = digits(main.getWindow().getDecorView());
        AppStart.touch(entry.getChildAt(0)); // the boxes run left to right, a space between each two
        press(main, code.substring(0, 3)); // the focus moves on to the fourth box
        AppStart.touch(entry.getChildAt(4)); // back to the third box, to take its digit back
        press(main, "\b");
        // The boxes are the even children, so child 4 is the third box; backspace there clears
        // only its digit, leaving the first two.
        assertEquals(code.substring(0, 2), entry.getCode());
        press(main, "\n\b" + code.substring(2)); // the keyboard's action key (a new line, taken back), then the rest
        AppStart.run(Duration.ofSeconds(2));
        assertTrue(AppStart.screen(main), top(main) instanceof OrdersFragment);

        // The record loaded above now carries the new number and the verified flag.
        JsonObject user = server.state.records("users").get(1);
        assertEquals("09120000008", user.get("mobileNumber").getAsString());
        assertTrue(user.get("mobileVerified").getAsBoolean());
        assertTrue(SessionProvider.getInstance().getUser().isMobileVerified());
    }

    @Test
    public void signsOutFromMyAccount() throws Exception {
        Activity main = start();
        signIn(main, "09121234567", "secret1");
        AppStart.run(Duration.ofSeconds(3));
        tap(main, "More");
        tap(main, "My account");
        tap(main, "Sign out");
        AppStart.run(Duration.ofSeconds(1));
        assertTrue(SessionProvider.getInstance().isGuest());
        // Once signed out, the Orders tab shows the code screen instead of the orders.
        tap(main, "Orders");
        assertTrue(AppStart.screen(main), top(main) instanceof OtpContainerFragment);
    }

    @Test
    public void moreTabLeadsToItsPagesAndTheContactForm() throws Exception {
        Activity main = start();
        tap(main, "More");
        // Help's pages stay hidden in the More tab until Help is tapped.
        assertTrue(AppStart.screen(main), AppStart.find(main.getWindow().getDecorView(), "Payment guide") == null);
        tap(main, "Help");
        tap(main, "Payment guide");
        // Reads the web view's last loaded URL from its Robolectric shadow.
        assertEquals("https://app.example/staticapp/payment-guide?inAppWebView=true",
                shadowOf(((WebViewFragment) top(main)).getViewBinding().webView).getLastLoadedUrl());
        // Back, then one second of the clock, so the More tab is on top before the next tap.
        main.onBackPressed();
        AppStart.run(Duration.ofSeconds(1));
        tap(main, "Motochili");
        assertTrue(AppStart.screen(main), top(main) instanceof MotochiliFragment);
        // Each string resource must show in the top fragment's own view.
        for (int text : new int[]{R.string.motochili_heading, R.string.motochili_about, R.string.motochili_filter}) {
            assertTrue(AppStart.screen(main), AppStart.find(top(main).getView(), main.getString(text)) != null);
        }
        main.onBackPressed();
        AppStart.run(Duration.ofSeconds(1));

        tap(main, "Welsario");
        tap(main, "Contact us");
        // Uses tab rather than tap, since the pager needs a drawn frame to move to the Email page.
        tab(main, "Email");
        type(main, "Title", "Late order");
        type(main, "Your message", "My order came an hour late");
        tap(main, "Send");
        AppStart.run(Duration.ofSeconds(1));
        // The first contacts record must be this form's.
        JsonObject contact = server.state.records("contacts").get(0);
        assertEquals("Late order", contact.get("title").getAsString());
        assertEquals("My order came an hour late", contact.get("text").getAsString());
    }

    @Test
    public void theSupportButtonOpensTheChat() throws Exception {
        MainActivity main = (MainActivity) start();
        tap(main, "Basket"); // the empty basket shows the support button
        AppStart.touch(main.getBinding().fab);
        // AppStart.follow gives the activity the tap started, which must hold the visible chat
        // fragment.
        FragmentActivity support = (FragmentActivity) AppStart.follow(main, 5);
        Fragment chat = support.getSupportFragmentManager().findFragmentById(R.id.chat_fragment);
        assertTrue(AppStart.screen(support), support instanceof CrispActivity && chat instanceof ChatFragment && chat.isVisible());
    }

    /** Signs in from the Orders tab with a password. */
    private static void signIn(Activity main, String mobile, String password) throws InterruptedException {
        tap(main, "Orders");
        tap(main, "Sign in with a password");
        type(main, "Mobile number or email", mobile);
        type(main, "Password", password);
        tap(main, "Sign in");
    }

    /** Types the code digit by digit into the digit boxes the screen shows. */
    private static void enterCode(Activity activity, String code) throws InterruptedException {
        enterCode(activity, code, Duration.ofSeconds(2));
    }

    /**
     * The digit counter moves only on EditText children, so the spacer views are skipped. For code
     * 1234, child 0 gets 1 and child 2 gets 2. The code needs a digit for every box, or substring
     * throws.
     */
    private static void enterCode(Activity activity, String code, Duration answer) throws InterruptedException {
        ChiliDigitEntry entry = digits(activity.getWindow().getDecorView());
        for (int i = 0, digit = 0; i < entry.getChildCount(); i++) {
            if (entry.getChildAt(i) instanceof EditText) {
                ((EditText) entry.getChildAt(i)).setText(code.substring(digit, ++digit));
            }
        }
        // The caller's wait: two seconds by default, or zero to leave the reply's message for the
        // caller to catch.
        AppStart.run(answer);
    }

    /**
     * Not static, as it reads the sent code from server.
     */
    private void sendAndEnterTheCode(Activity main, String mobile, Duration answer) throws InterruptedException {
        tap(main, "Orders");
        type(main, "mobile number", mobile);
        tap(main, "Send the code");
        AppStart.run(Duration.ofSeconds(2));
        enterCode(main, server.state.lastCodeSentTo(mobile), answer);
    }

    /** Presses back once the text shows, and lets the app run past the message's end: the user is home. */
    private static void backWhileShown(Activity activity, String text) throws InterruptedException {
        // Polls for up to five seconds of wall time and fails with the screen's description.
        assertTrue(AppStart.screen(activity), showsSoon(activity, text));
        activity.onBackPressed();
        // Three seconds run the message's time out before the home screen is checked.
        AppStart.run(Duration.ofSeconds(3));
        assertTrue(AppStart.screen(activity), top(activity) instanceof HomeFragment);
    }

    /** Presses keys as a keyboard gives them to the window (DOWN, then UP): digits, \b the backspace, \n the action key. */
    private static void press(Activity activity, String keys) {
        for (char key : keys.toCharArray()) {
            // Digits map by offset because KEYCODE_0 to KEYCODE_9 are consecutive, so '7' gives
            // KEYCODE_0 + 7, which is KEYCODE_7. Only digits, backspace and new line map to their
            // own keys.
            int code = key == '\b' ? KeyEvent.KEYCODE_DEL : key == '\n' ? KeyEvent.KEYCODE_ENTER : KeyEvent.KEYCODE_0 + key - '0';
            // The activity routes each event through its window to the focused view, which here is
            // the focused box.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
    }

    private static ChiliDigitEntry digits(View view) {
        // isShown needs every ancestor visible, so an entry on a hidden screen is passed over. The
        // first shown entry in depth-first order wins, or null if there is none.
        if (view instanceof ChiliDigitEntry && view.isShown()) {
            return (ChiliDigitEntry) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ChiliDigitEntry found = digits(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The fragment the user sees on top: the last visible one the activity holds. */
    private static Fragment top(Activity activity) {
        Fragment top = null;
        // Each visible fragment overwrites top in the manager's order; null comes back when none
        // is visible.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isVisible()) {
                top = fragment;
            }
        }
        return top;
    }

    /** A finger (AppStart.touch) on the nearest view around the text that handles clicks (a FancyButton holds its text). */
    private static void tap(Activity activity, String text) throws InterruptedException {
        AppStart.touch(tappableOrFail(activity, text));
    }

    /**
     * Fails with the screen's description instead of passing a null view on to the touch.
     */
    private static View tappableOrFail(Activity activity, String text) {
        View view = tappable(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("nothing to tap shows \"" + text + "\" on " + AppStart.screen(activity));
        }
        return view;
    }

    /** A finger on the tab that shows this text; the window is then drawn, as a device's frames do, so the pager's scroll to that page goes on. */
    private static void tab(Activity activity, String text) throws InterruptedException {
        View label = AppStart.find(activity.getWindow().getDecorView(), text);
        if (label == null) {
            throw new AssertionError("no tab shows \"" + text + "\" on " + AppStart.screen(activity));
        }
        // The label's parent is the tab view that takes the touch.
        AppStart.touch((View) label.getParent());
        AppStart.frame(activity);
    }

    private static View tappable(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must match. The walk then climbs from the match, itself included, to the
        // first view with a click listener; with none, the search goes on in later views.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View target = view; target != null; target = target.getParent() instanceof View ? (View) target.getParent() : null) {
                if (target.hasOnClickListeners()) {
                    return target;
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tappable(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types into the visible field whose hint (its own or its TextInputLayout's) is this; the last one is on top. */
    private static void type(Activity activity, String hint, String text) {
        EditText field = field(activity.getWindow().getDecorView(), hint, null);
        if (field == null) {
            throw new AssertionError("no field \"" + hint + "\" on " + AppStart.screen(activity));
        }
        field.setText(text);
    }

    private static EditText field(View view, String hint, EditText found) {
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        // Matches the field's own hint or the hint of the TextInputLayout two levels up.
        // String.valueOf turns a missing hint into the text "null", so the comparison never
        // throws.
        if (view instanceof EditText && (hint.contentEquals(String.valueOf(((EditText) view).getHint()))
                || view.getParent().getParent() instanceof TextInputLayout
                && hint.contentEquals(String.valueOf(((TextInputLayout) view.getParent().getParent()).getHint())))) {
            return (EditText) view;
        }
        // Every match replaces found, so the last visible matching field in traversal order is the
        // one typed into.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = field(((ViewGroup) view).getChildAt(i), hint, found);
        }
        return found;
    }

    /** Lets the app run in small steps until the text shows: a snackbar stays only two seconds of the app's clock. */
    private static boolean showsSoon(Activity activity, String text) throws InterruptedException {
        // Each step idles the main looper for ten milliseconds of the app's clock, sleeps ten of
        // real time and then checks, for at most five seconds of wall time. The fine steps catch a
        // message well before its two seconds end.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (AppStart.find(activity.getWindow().getDecorView(), text) != null) {
                return true;
            }
        }
        return false;
    }
}
