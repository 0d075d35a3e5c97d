package com.welsario.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.databinding.ObservableBoolean;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.welsario.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The binding of include_no_background_progress_bar shows its root while the loading flag is set. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LottieAnimationBindingTest {
    private View root;
    private LottieAnimationBinding binding;
    private final ObservableBoolean loading = new ObservableBoolean(false);

    @Before
    public void inflate() {
        // DataBindingUtil.inflate reaches this constructor once com.welsario.DataBinderMapperImpl is in the build
        root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.include_no_background_progress_bar, null);
        binding = new LottieAnimationBinding(null, root);
    }

    @Test
    public void bindsTheVariableAndRebindsWhenTheObservableChanges() {
        assertSame(root, binding.rootLayout);
        binding.setVariable(72, loading);
        binding.executePendingBindings();
        assertEquals(View.GONE, root.getVisibility());

        loading.set(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, root.getVisibility());
    }

    @Test
    public void waitsForTheLifecycleOwnerToStart() {
        Owner owner = new Owner();
        owner.lifecycle.markState(Lifecycle.State.CREATED);
        binding.setLifecycleOwner(owner);
        binding.setLoading(loading);
        shadowOf(Looper.getMainLooper()).idle();
        loading.set(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, root.getVisibility());
        assertTrue(binding.hasPendingBindings());

        owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertEquals(View.VISIBLE, root.getVisibility());
    }

    private static class Owner implements LifecycleOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }
}
