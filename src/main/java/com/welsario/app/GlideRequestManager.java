/*
 * Specializes Glide's RequestManager so that the builders it produces are GlideRequestBuilders and
 * the default options it stores are GlideRequestOptions. as(...) is the only place a builder is
 * constructed here. asBitmap, asDrawable and the load variants call the superclass, which in Glide
 * routes through as(...), so their casts hold.
 */
package com.welsario.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Request manager that hands out {@link GlideRequestBuilder}s and wraps plain options
 * in {@link GlideRequestOptions}.
 */
@SuppressWarnings("unused")
public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(
            com.bumptech.glide.Glide glide,
            Lifecycle lifecycle,
            RequestManagerTreeNode requestManagerTreeNode,
            Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(
            Class<ResourceType> resourceClass) {
        // Uses the glide and context fields inherited from RequestManager, and passes this manager
        // as the builder's owner.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    /**
     * Uses its own name because load(Integer) is not overridden here; it reaches the superclass
     * overload, which routes through asDrawable.
     */
    public GlideRequestBuilder<Drawable> loadFromResourceId(Integer id) {
        return (GlideRequestBuilder<Drawable>) super.load(id);
    }

    public GlideRequestBuilder<Drawable> loadFromObject(Object object) {
        return (GlideRequestBuilder<Drawable>) super.load(object);
    }

    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions toSet) {
        // Options that are already GlideRequestOptions are stored as given. Any plain
        // RequestOptions are first copied into a new GlideRequestOptions through apply. Either
        // way, the stored default options always have the subtype.
        if (toSet instanceof GlideRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(toSet));
        }
    }
}
