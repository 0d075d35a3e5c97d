package com.welsario.jobs;

import android.app.Activity;
import android.view.View;

import com.welsario.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class Explore {

    static void tap(Activity a, String text) throws Exception {
        View v = AppStart.find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text + " on " + AppStart.screen(a));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        System.out.println("tapping " + v);
        v.performClick();
        AppStart.run(Duration.ofSeconds(2));
    }

    static View first(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = first(((android.view.ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        return null;
    }

    static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String t = v instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + (v.getId() > 0 ? " " + v.getResources().getResourceEntryName(v.getId()) : "") + t + (v.isClickable() ? " [click]" : ""));
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), indent + "  ");
    }

    @Test
    public void explore() throws Exception {
        BackendServer server = AppStart.backend(AppStart.seed());
        try {
            long t0 = System.currentTimeMillis();
            Activity a = AppStart.launch(30);
            System.out.println("launch ms " + (System.currentTimeMillis() - t0));
            System.out.println(AppStart.screen(a));
            tap(a, "Choose a neighborhood");
            System.out.println(AppStart.screen(a));
            tap(a, "Tehran");
            System.out.println(AppStart.screen(a));
            tap(a, "Vanak");
            System.out.println(AppStart.screen(a));
            com.welsario.ui.base.HomeFragment home = (com.welsario.ui.base.HomeFragment) ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("HomeFragment");
            android.view.ViewGroup root = (android.view.ViewGroup) home.getView();
            for (int i = 0; i < root.getChildCount(); i++) if (root.getChildAt(i) instanceof mehdi.sakout.fancybuttons.FancyButton) root.getChildAt(i).performClick();
            AppStart.run(Duration.ofSeconds(3));
            System.out.println(AppStart.screen(a));
            dump(a.getWindow().getDecorView(), "");
        } finally {
            server.stop();
        }
    }
}
