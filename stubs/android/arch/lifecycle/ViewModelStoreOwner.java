// Stands in for android.arch.lifecycle:viewmodel 1.1.1 (not served): FragmentActivity and Fragment hold a ViewModelStore.
package android.arch.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
