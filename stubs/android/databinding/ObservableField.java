// Stands in for com.android.databinding:library 3.1.4 (not served at that API): a value that notifies its callbacks
// when it is replaced.
package android.databinding;

/**
 * Unlike the library's, not Serializable.
 */
public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
