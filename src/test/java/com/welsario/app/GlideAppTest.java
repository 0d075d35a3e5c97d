/*
 * Checks that GlideApp hands back the app's GlideRequestBuilder type, and that setStrategy stores
 * the DiskCacheStrategy where getDiskCacheStrategy reads it.
 */
package com.welsario.app;

import static org.junit.Assert.assertSame;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GlideAppTest {

    @Test
    public void handsOutTheAppsRequestTypesWithTheirCacheStrategy() {
        // No into() call follows, so the URL is never loaded; only the builder's option is read.
        GlideRequestBuilder<Drawable> request = GlideApp.with(RuntimeEnvironment.getApplication())
                .load("http://127.0.0.1/food.png")
                .setStrategy(DiskCacheStrategy.NONE);
        assertSame(DiskCacheStrategy.NONE, request.getDiskCacheStrategy());
    }
}
