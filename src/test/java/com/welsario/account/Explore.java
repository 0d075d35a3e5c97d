package com.welsario.account;

import static com.welsario.account.UserActions.*;

import android.app.Activity;
import com.welsario.AppStart;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class Explore {
    static void p(String what, Activity a) { System.out.println("=== " + what + "\n" + AppStart.screen(a)); }
    static void dump(android.view.View v, String ind) {
        if (v.getClass().getName().contains("Snackbar") || ind.length() < 4) System.out.println(ind + v.getClass().getName() + " vis=" + v.getVisibility() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + " ");
    }
    static BackendServer server; Activity a;
    @org.junit.BeforeClass public static void backend() throws Exception { server = AppStart.backend(AppStart.seed()); }
    @org.junit.AfterClass public static void stopBackend() { server.stop(); }
    @Before public void start() throws Exception {
        ShadowLog.stream = System.out;
        a = AppStart.launch(30);
    }
    @After public void stop() { com.raizlabs.android.dbflow.config.FlowManager.close(); }

    @org.junit.Ignore @Test
    public void register() throws Exception {
        try {
            tap(a, "Orders");
            type(a, "mobile number", "09350000001");
            tap(a, "Send the code");
            AppStart.run(Duration.ofSeconds(3));
            typeCode(a, server.state.lastCodeSentTo("09350000001"));
            AppStart.run(Duration.ofSeconds(4));
            p("REGISTER", a);
            type(a, "Full name", "Reza Karimi");
            type(a, "email", "reza@example.com");
            tap(a, "Register");
            AppStart.run(Duration.ofSeconds(4));
            p("REGISTERED", a);
        } catch (Throwable t) { t.printStackTrace(); p("FAILED", a); }
    }

    @Test
    public void password() throws Exception {
        try {
            tap(a, "Orders");
            tap(a, "Sign in with a password");
            p("PASSWORD", a);
            type(a, "Mobile number or email", "09121234567");
            type(a, "Password", "wrong12");
            tap(a, "Sign in");
            AppStart.run(Duration.ofSeconds(2));
            p("WRONG", a); dump(a.getWindow().getDecorView(), "");
            type(a, "Password", "secret1");
            tap(a, "Sign in");
            AppStart.run(Duration.ofSeconds(4));
            p("SIGNED IN", a);
        } catch (Throwable t) { t.printStackTrace(); p("FAILED", a); }
    }

    @org.junit.Ignore @Test
    public void contact() throws Exception {
        try {
            tap(a, "More");
            tap(a, "Contact us");
            AppStart.run(Duration.ofSeconds(1));
            p("CONTACT", a);
            tap(a, "Email");
            p("EMAIL TAB", a);
            type(a, "Title", "Late order");
            type(a, "Your message", "My order came an hour late");
            tap(a, "Send");
            AppStart.run(Duration.ofSeconds(2));
            p("SENT", a); System.out.println("CONTACTS " + server.state.records("contacts"));
        } catch (Throwable t) { t.printStackTrace(); p("FAILED", a); }
    }
}
