// Stands in for com.android.databinding:library 3.1.4 (not served at that API): a boolean that notifies its
// callbacks when it changes.
package android.databinding;

/**
 * Unlike the library's, neither Parcelable nor Serializable.
 */
public class ObservableBoolean extends BaseObservable {
    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public ObservableBoolean() {
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
