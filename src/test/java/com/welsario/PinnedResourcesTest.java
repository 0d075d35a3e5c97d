package com.welsario;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinnedResourcesTest {

    @Test
    public void layoutInflatesUnderItsPinnedNumber() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(2131493002, null);
        assertEquals("layout/include_transparent_progress_bar_0", root.getTag());
    }
}
