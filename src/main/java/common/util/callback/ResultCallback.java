package common.util.callback;

import io.reactivex.functions.Consumer;

/**
 * Hands a result to the screen that waits for it. A {@link Consumer}, so the view models that take one
 * (SplashViewModel, MainViewModel, BankGatewayAdapter) call it through {@link #accept(Object)}.
 */
public interface ResultCallback<T> extends Consumer<T> {

    void onResult(T result);

    @Override
    default void accept(T result) {
        onResult(result);
    }
}
