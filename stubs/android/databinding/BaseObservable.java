// Stands in for com.android.databinding:library 3.1.4 (not served at that API): an Observable that tells its
// callbacks which property (a BR id; 0 for all) changed.
package android.databinding;

public class BaseObservable implements Observable {
    private transient CallbackRegistry<OnPropertyChangedCallback, Observable, Void> mCallbacks;

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                mCallbacks = new CallbackRegistry<>(
                        new CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>() {
                            @Override
                            public void onNotifyCallback(OnPropertyChangedCallback callback, Observable sender,
                                    int propertyId, Void unused) {
                                callback.onPropertyChanged(sender, propertyId);
                            }
                        });
            }
        }
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                return;
            }
        }
        mCallbacks.remove(callback);
    }

    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        synchronized (this) {
            if (mCallbacks == null) {
                return;
            }
        }
        mCallbacks.notifyCallbacks(this, fieldId, null);
    }
}
