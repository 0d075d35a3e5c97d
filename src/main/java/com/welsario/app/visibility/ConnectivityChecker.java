package com.welsario.app.visibility;

import android.databinding.ObservableBoolean;

import e.b.i_2;
import e.b.k;
import e.b.m;
import e.b.q.a_2;
import e.b.q.b_2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

/**
 * Simple class to inform you about the network connection state.
 */

public class ConnectivityChecker {

    private boolean retryAllowed = true;
    private a_2 disposables;

    private Boolean checkInternet() {
        try {
            URL url = new URL("https://www.google.com");
            HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
            urlc.getContent();
            if (urlc.getHeaderFields().get("Cache-Control") != null) {
                return urlc.getHeaderFields().get("Cache-Control").get(0).equals("private");
            }
        } catch (UnknownHostException exception) {
            return false;
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    private a_2 getDisposables() {
        if (disposables == null || disposables.b()) {
            disposables = new a_2();
        }
        return disposables;
    }

    public void dispose() {
        if (disposables != null && !disposables.b()) {
            disposables.a();
        }
    }

    public ObservableBoolean checkConnection(ObservableBoolean connected, boolean retry) {
        dispose();
        if (retry) {
            retryAllowed = false;
            i_2.a(60L, TimeUnit.SECONDS).a(new k<Long>() {

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void a(b_2 d) {
                    getDisposables().c(d);
                }

                @Override
                public void a(Long aLong) {
                    connected.set(!checkInternet());
                }

                @Override
                public void b() {

                }
            });
        } else {
            m.a(
                    this::checkInternet
            ).b(e.b.v.a_2.b())
                    .a(
                            (checkInternet, throwable) -> {
                                connected.set(!checkInternet());
                                if (!retryAllowed) {
                                    checkConnection(connected, true);
                                }
                            }
                    ).a();
        }
        return connected;
    }

}
