// Stands in for ir.ma7.peach2.viewmodel.MViewModelLifecycleObserver (the app's framework, not served): a view model told when its screen starts and stops.
package ir.ma7.peach2.viewmodel;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

public interface MViewModelLifecycleObserver extends LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart();

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop();
}
