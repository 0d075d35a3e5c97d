/*
 * Checks that data-binding layouts hide or show their root from a loading variable and follow its
 * later changes, but only once the view can be rebound. An observable change waits until the root
 * is attached to a window. A LiveData change waits until the binding's lifecycle owner has
 * started.
 */
package com.welsario.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.welsario.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Layouts inflated through DataBindingUtil into their bindings show their variables and follow their changes while on screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LottieAnimationBindingTest {
    /**
     * The application context is enough for inflating; the tests attach the roots to activities
     * only where a window is needed.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void bindsTheVariableAndRebindsWhenTheObservableChangesOnceTheViewIsOnScreen() {
        LottieAnimationBinding binding = DataBindingUtil.inflate(inflater, R.layout.include_no_background_progress_bar, null, false);
        ObservableBoolean loading = new ObservableBoolean(false);
        // The variable is set through its numeric id, not a named setter; false must leave the
        // root GONE.
        binding.setVariable(72, loading);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.getRoot().getVisibility());

        loading.set(true);
        shadowOf(Looper.getMainLooper()).idle();
        // A change to the observable is not applied while the root is detached, even with the
        // looper idle.
        assertEquals("not in a window", View.GONE, binding.getRoot().getVisibility());

        // Attaching the root to a created activity's window is enough for the pending rebind to
        // run before the check.
        Robolectric.setupActivity(Activity.class).setContentView(binding.getRoot());
        assertEquals(View.VISIBLE, binding.getRoot().getVisibility());
    }

    @Test
    public void rebindsALiveDataOnceTheLifecycleOwnerStarts() {
        ErrorMessageBinding binding = DataBindingUtil.inflate(inflater, R.layout.include_error, null, false);
        Robolectric.setupActivity(Activity.class).setContentView(binding.getRoot());
        Owner owner = new Owner();
        // In the CREATED state the LiveData observer is not active yet.
        owner.lifecycle.markState(Lifecycle.State.CREATED);
        binding.setLifecycleOwner(owner);
        MutableLiveData<Boolean> loading = new MutableLiveData<>();
        binding.setLiveLoading(loading);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.getRoot().getVisibility());

        loading.setValue(true);
        shadowOf(Looper.getMainLooper()).idle();
        // The new value is held back while the owner has not started.
        assertEquals(View.GONE, binding.getRoot().getVisibility());

        // ON_START makes the observer active; the held value is delivered on the next idle and the
        // root becomes VISIBLE.
        owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.getRoot().getVisibility());
    }

    /**
     * A LifecycleOwner whose state the test moves by hand through its LifecycleRegistry.
     */
    private static class Owner implements LifecycleOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }
}
