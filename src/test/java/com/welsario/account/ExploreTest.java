package com.welsario.account;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welsario.AppStart;
import com.welsario.data.local.db.to.Session;
import com.welsario.db.repository.SessionDbRepository;
import com.welsario.db.repository.UserDbRepository;
import com.welsario.model.order.WalletFragment;
import com.welsario.model.order.WishListFragment;
import com.welsario.model.order.TransactionsFragment;
import com.welsario.model.util.SessionProvider;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.vip.VipPackageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    static void storeSession(BackendServer server, String user, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "user/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        String body;
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            body = s.useDelimiter("\\A").next();
        }
        JsonObject session = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("result").getAsJsonObject("session");
        Session stored = new Gson().fromJson(session, Session.class);
        new UserDbRepository().saveUser(stored.getUser());
        new SessionDbRepository().saveSession(stored);
        SessionProvider.getInstance().retrieveSession();
    }

    static void dump(android.view.View view, java.util.List<String> texts) {
        if (view.getVisibility() != android.view.View.VISIBLE) return;
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) texts.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) dump(((android.view.ViewGroup) view).getChildAt(i), texts);
    }

    static android.view.View findAny(android.view.View view, String text) {
        if (view.getVisibility() != android.view.View.VISIBLE) return null;
        if (view instanceof android.widget.TextView && (text.contentEquals(((android.widget.TextView) view).getText())
                || ((android.widget.TextView) view).getHint() != null && text.contentEquals(((android.widget.TextView) view).getHint()))) return view;
        if (view instanceof android.view.ViewGroup) for (int i = ((android.view.ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
            android.view.View found = findAny(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static void tap(Activity activity, String text) throws Exception {
        android.view.View view = findAny(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no " + text + " on " + AppStart.screen(activity));
        while (!view.hasOnClickListeners() && view.getParent() instanceof android.view.View)
            view = (android.view.View) view.getParent();
        view.performClick();
        AppStart.run(Duration.ofSeconds(2));
    }

    @Test
    public void explore() throws Exception {
        BackendServer server = AppStart.backend(AppStart.seed());
        try {
            Activity activity = AppStart.launch(30);
            com.welsario.viewmodel.otp.OtpLoginWithPasswordViewModel login = new com.welsario.viewmodel.otp.OtpLoginWithPasswordViewModel(org.robolectric.RuntimeEnvironment.getApplication());
            login.getSignInInfo().setUsername("09121234567");
            login.getSignInInfo().setPassword("secret1");
            login.submit();
            AppStart.run(Duration.ofSeconds(2));
            System.out.println("EXPLORE signed in " + !SessionProvider.getInstance().isGuest());
            tap(activity, "More");
            System.out.println("EXPLORE " + AppStart.screen(activity));
            tap(activity, "My account");
            System.out.println("EXPLORE " + AppStart.screen(activity));
            String[] steps = System.getProperty("explore.steps", "").split("\\|");
            for (String step : steps) {
                if (step.isEmpty()) continue;
                try {
                    if (step.startsWith("type:")) {
                        String[] kv = step.substring(5).split("=", 2);
                        android.widget.EditText field = (android.widget.EditText) findAny(activity.getWindow().getDecorView(), kv[0]);
                        field.setText(kv[1]);
                        AppStart.run(Duration.ofMillis(500));
                    } else if (step.equals("back")) {
                        activity.onBackPressed();
                        AppStart.run(Duration.ofSeconds(1));
                    } else if (step.equals("dialog")) {
                        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                        System.out.println("EXPLORE dialog " + (d == null ? null : d.isShowing()));
                        if (d != null) { java.util.List<String> t = new java.util.ArrayList<>(); dump(d.getWindow().getDecorView(), t); System.out.println("EXPLORE dialog texts " + t); }
                    } else if (step.startsWith("dlgtap:")) {
                        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                        android.view.View v = findAny(d.getWindow().getDecorView(), step.substring(7));
                        while (!v.hasOnClickListeners() && v.getParent() instanceof android.view.View) v = (android.view.View) v.getParent();
                        v.performClick();
                        AppStart.run(Duration.ofSeconds(2));
                    } else {
                        tap(activity, step);
                    }
                    System.out.println("EXPLORE after " + step + ": " + AppStart.screen(activity));
                } catch (Throwable t) {
                    System.out.println("EXPLORE FAIL " + step);
                    t.printStackTrace(System.out);
                    break;
                }
            }
        } finally {
            server.stop();
        }
    }
}
