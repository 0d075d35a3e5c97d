/*
 * Checks internet reachability by requesting a URL and writes the outcome into a caller-supplied
 * ObservableBoolean, either once on an IO thread or every 60 seconds. checkConnection first
 * disposes any running poll, and a one-shot call chains into polling only after an earlier retry
 * call has cleared retryAllowed. Poll subscriptions live in a composite that is recreated on
 * demand after disposal.
 */
package com.welsario.app.visibility;

import android.databinding.ObservableBoolean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

/**
 * Simple class to inform you about the network connection state.
 */

public class ConnectivityChecker {

    /**
     * Starts true and is only ever cleared, by a retry call; from then on every one-shot check
     * also restarts the 60-second poll.
     */
    private boolean retryAllowed = true;
    private CompositeDisposable disposables;

    /**
     * Returns true when the request succeeds with no Cache-Control header, or with one whose first
     * value is exactly "private". Any other first value yields false, and any IOException,
     * including an unknown host, also yields false.
     */
    private Boolean checkInternet() {
        try {
            URL url = new URL(System.getProperty("welsario.connectivity.url", "https://www.google.com"));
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

    /**
     * Creates the composite lazily, or recreates it after dispose(), so a new poll can be
     * registered after an earlier one was cancelled.
     */
    private CompositeDisposable getDisposables() {
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    public void dispose() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    public ObservableBoolean checkConnection(ObservableBoolean connected, boolean retry) {
        dispose();
        if (retry) {
            retryAllowed = false;
            // interval emits its first tick after 60 seconds, not immediately, on RxJava's default
            // computation scheduler, where the blocking request then runs.
            Observable.interval(60L, TimeUnit.SECONDS).subscribe(new Observer<Long>() {

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onSubscribe(Disposable d) {
                    getDisposables().add(d);
                }

                @Override
                public void onNext(Long aLong) {
                    // Stores the negation of the check result, the same mapping the one-shot path
                    // uses.
                    connected.set(!checkInternet());
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            Single.fromCallable(
                    this::checkInternet
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .doOnEvent(
                            (checkInternet, throwable) -> {
                                // If the callable failed, the result is null, which is not TRUE,
                                // so the flag is set to true.
                                connected.set(!Boolean.TRUE.equals(checkInternet));
                                if (!retryAllowed) {
                                    checkConnection(connected, true);
                                }
                            }
                    ).subscribe();
        }
        return connected;
    }

}
