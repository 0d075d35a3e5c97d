package com.welsario.app;

import android.graphics.Bitmap;

import com.bumptech.glide.j;
import com.bumptech.glide.load.engine.i_2;
import com.bumptech.glide.load.f_2;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.k;

/**
 * Request options whose chained calls keep returning this type.
 */
@SuppressWarnings("unused")
public final class GlideRequestOptions extends com.bumptech.glide.s.e_2 implements Cloneable {
    @Override
    public final GlideRequestOptions D() {
        super.D();
        return this;
    }

    @Override
    public final GlideRequestOptions E() {
        return (GlideRequestOptions) super.E();
    }

    @Override
    public final GlideRequestOptions F() {
        return (GlideRequestOptions) super.F();
    }

    @Override
    public final GlideRequestOptions G() {
        return (GlideRequestOptions) super.G();
    }

    @Override
    public final GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public final GlideRequestOptions b(boolean retain) {
        return (GlideRequestOptions) super.b(retain);
    }

    @Override
    public final GlideRequestOptions a(float sizeMultiplier) {
        return (GlideRequestOptions) super.a(sizeMultiplier);
    }

    @Override
    public final GlideRequestOptions a(i_2 diskCacheStrategy) {
        return (GlideRequestOptions) super.a(diskCacheStrategy);
    }

    @Override
    public final GlideRequestOptions a(j priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    @Override
    public final GlideRequestOptions a(boolean skipMemoryCache) {
        return (GlideRequestOptions) super.a(skipMemoryCache);
    }

    @Override
    public final GlideRequestOptions a(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    @Override
    public final GlideRequestOptions a(f_2 key) {
        return (GlideRequestOptions) super.a(key);
    }

    @Override
    public final <T> GlideRequestOptions a(g_2<T> option, T value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    @Override
    public final GlideRequestOptions a(Class<?> clazz) {
        return (GlideRequestOptions) super.a(clazz);
    }

    @Override
    public final GlideRequestOptions a(com.bumptech.glide.load.n.c.j strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    @Override
    public final GlideRequestOptions a(
            k<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }

    @Override
    public final GlideRequestOptions a(
            com.bumptech.glide.s.e_2 other) {
        return (GlideRequestOptions) super.a(other);
    }

    @Override
    public final GlideRequestOptions a() {
        return (GlideRequestOptions) super.a();
    }
}
