// Stands in for android.arch.lifecycle:viewmodel 1.1.1 (not served): state of a screen that outlives its views.
package android.arch.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
