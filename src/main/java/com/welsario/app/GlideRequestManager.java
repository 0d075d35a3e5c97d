package com.welsario.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.l;
import com.bumptech.glide.p.h_2;
import com.bumptech.glide.p.m;

/**
 * Request manager that hands out {@link GlideRequestBuilder}s and wraps plain options
 * in {@link GlideRequestOptions}.
 */
@SuppressWarnings("unused")
public class GlideRequestManager extends l {
    public GlideRequestManager(
            com.bumptech.glide.e_2 glide,
            h_2 lifecycle,
            m requestManagerTreeNode,
            Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> b() {
        return (GlideRequestBuilder<Bitmap>) super.b();
    }

    @Override
    public GlideRequestBuilder<Drawable> c() {
        return (GlideRequestBuilder<Drawable>) super.c();
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> a(
            Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(a, this, resourceClass, b);
    }

    @Override
    public GlideRequestBuilder<Drawable> a(String string) {
        return (GlideRequestBuilder<Drawable>) super.a(string);
    }

    public GlideRequestBuilder<Drawable> loadFromResourceId(Integer id) {
        return (GlideRequestBuilder<Drawable>) super.a(id);
    }

    public GlideRequestBuilder<Drawable> loadFromObject(Object object) {
        return (GlideRequestBuilder<Drawable>) super.a(object);
    }

    @Override
    protected void a(com.bumptech.glide.s.e_2 toSet) {
        if (toSet instanceof GlideRequestOptions) {
            super.a(toSet);
        } else {
            super.a(new GlideRequestOptions().a(toSet));
        }
    }
}
