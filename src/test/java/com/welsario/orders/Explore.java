package com.welsario.orders;

import static com.welsario.AppStart.*;

import android.app.Activity;

import com.welsario.AppStart;
import com.welsario.data.local.db.to.Session;
import com.welsario.model.util.SessionProvider;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class Explore {
    static final String DATA = "{\"users\":[{\"id\":\"31\",\"fullName\":\"Reza Karimi\",\"mobileNumber\":\"09120000031\",\"password\":\"secret1\",\"mobileVerified\":true,\"cacheBalance\":300000}],"
            + "\"addresses\":[{\"id\":\"601\",\"owner\":\"31\",\"name\":\"Home\",\"complete\":\"Vanak, street 5\",\"neighborhoodId\":\"11\",\"point\":{\"lat\":35.76,\"lon\":51.41}}],"
            + "\"orders\":[{\"id\":\"701\",\"owner\":\"31\",\"restaurantId\":\"101\",\"deliveryType\":false,\"items\":{\"1002\":{\"orderItemFoodId\":\"1002\",\"itemCount\":1,\"foodPrice\":180000,\"foodName\":\"Joojeh kebab\",\"lastPrice\":200000,\"options\":[],\"basketOrderItemKey\":\"1002\",\"unitPrice\":180000}}}]}";

    static String token(BackendServer server, String user, String password) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + "user/login").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(("{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            return com.google.gson.JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("result").getAsJsonObject("session").get("token").getAsString();
        }
    }

    static android.view.View label(android.view.View view, String text) {
        if (view.getVisibility() != android.view.View.VISIBLE) return null;
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().replaceAll("[\\p{Co}\\s]+$", "").equals(text)) return view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = label(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    static void tap(Activity activity, String text) throws Exception {
        android.view.View view = label(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no " + text + " on " + screen(activity));
        while (!view.isClickable()) view = (android.view.View) view.getParent();
        view.performClick();
        run(Duration.ofSeconds(1));
    }

    static void tapCard(Activity activity, String text) throws Exception {
        android.view.View view = find(activity.getWindow().getDecorView(), text);
        while (!(view instanceof android.support.v7.widget.CardView)) view = (android.view.View) view.getParent();
        view.performClick();
        run(Duration.ofSeconds(1));
    }

    static android.view.View box(android.view.View view) {
        if (view instanceof android.widget.CheckBox) return view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = box(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    @After
    public void close() {
        FlowManager.close();
    }

    static String placed(String id, int status, long ago) {
        return "{\"id\":\"" + id + "\",\"owner\":\"31\",\"restaurantId\":\"101\",\"placed\":true,\"statusId\":" + status + ",\"paidAt\":" + (System.currentTimeMillis() - ago)
            + ",\"deliveryType\":false,\"addressModel\":\"user\",\"zone\":{\"id\":\"1\",\"price\":10000,\"minTime\":30,\"maxTime\":45,\"addressId\":\"601\"},"
            + "\"amount\":{\"type\":\"delivery\",\"pack\":5000,\"tax\":16200,\"carry\":10000,\"total\":211200,\"balance\":0},"
            + "\"items\":{\"1002\":{\"orderItemFoodId\":\"1002\",\"itemCount\":1,\"foodPrice\":180000,\"foodName\":\"Joojeh kebab\",\"lastPrice\":200000,\"options\":[],\"basketOrderItemKey\":\"1002\",\"unitPrice\":180000}}}";
    }

    @Test
    public void orders() throws Exception {
        BackendServer server = backend(seed());
        server.state.load(DATA);
        server.state.load("{\"orders\":[" + placed("801", 8, 86400000L) + "," + placed("802", 4, 7200000L) + "]}");
        try {
            Session session = new Session();
            session.setToken(token(server, "09120000031", "secret1"));
            session.save();
            SessionProvider.getInstance().retrieveSession();
            Activity activity = launch(30);
            tap(activity, "Orders");
            run(Duration.ofSeconds(2));
            System.out.println(screen(activity));
            tap(activity, "Shandiz Vanak");
            run(Duration.ofSeconds(2));
            System.out.println(screen(activity));
            com.welsario.model.order.OrderDetailFragment detail = (com.welsario.model.order.OrderDetailFragment) ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("OrderDetailFragment");
            System.out.println("cancel visible " + detail.getViewBinding().containerLayout.getVisibility() + " " + detail.getViewBinding().cancelButton.isShown());
            detail.getViewBinding().cancelButton.performClick();
            run(Duration.ofSeconds(2));
            System.out.println(screen(activity));
            System.out.println(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            activity.onBackPressed();
            run(Duration.ofSeconds(1));
            System.out.println(screen(activity));
            com.welsario.model.order.OrdersFragment list = (com.welsario.model.order.OrdersFragment) ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("OrdersFragment");
            android.view.View second = list.getViewBinding().ordersList.getChildAt(1);
            while (!(second instanceof android.support.v7.widget.CardView)) second = ((android.view.ViewGroup) second).getChildAt(0);
            second.performClick();
            run(Duration.ofSeconds(2));
            System.out.println(screen(activity));
            detail = (com.welsario.model.order.OrderDetailFragment) ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("OrderDetailFragment");
            System.out.println("submit shown " + detail.getViewBinding().submitButton.isShown() + " reorder " + detail.getViewBinding().reorderButton.isShown());
            detail.getViewBinding().submitButton.performClick();
            run(Duration.ofSeconds(2));
            System.out.println(screen(activity));
            tap(activity, "Medium");
            System.out.println(screen(activity));
            com.welsario.model.order.ReviewFragment review = (com.welsario.model.order.ReviewFragment) ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("ReviewFragment");
            review.getViewBinding().noteField.setText("Warm and tasty");
            tap(activity, "Send review");
            run(Duration.ofSeconds(2));
            System.out.println(screen(activity));
        } finally {
            server.stop();
        }
    }

    @Test
    public void explore() throws Exception {
        BackendServer server = backend(seed());
        server.state.load(DATA);
        try {
            Session session = new Session();
            session.setToken(token(server, "09120000031", "secret1"));
            session.save();
            SessionProvider.getInstance().retrieveSession();
            Activity activity = launch(30);
            System.out.println(screen(activity));
            tap(activity, "Basket");
            run(Duration.ofSeconds(2));
            System.out.println(screen(activity));
            tapCard(activity, "Home");
            System.out.println(screen(activity));
            tap(activity, "order");
            run(Duration.ofSeconds(2));
            System.out.println(screen(activity));
            android.support.v4.app.Fragment payment = ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("PaymentFragment");
            box(payment.getView()).performClick();
            run(Duration.ofSeconds(1));
            System.out.println(screen(activity));
            tap(activity, "Continue");
            run(Duration.ofSeconds(3));
            System.out.println(screen(activity));
            System.out.println(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }
}
