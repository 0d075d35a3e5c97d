/*
 * Subclasses Glide's RequestOptions so that every chained option call returns GlideRequestOptions
 * and needs no cast at the call site. Each override calls the matching superclass method and casts
 * its result. The casts are valid because Glide's option methods return either this object or a
 * clone, and the clone keeps the runtime class. GlideRequestManager relies on this type when it
 * wraps plain options, and GlideRequestBuilder.apply accepts instances of it.
 */
package com.welsario.app;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

/**
 * Request options whose chained calls keep returning this type.
 */
@SuppressWarnings("unused")
public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {
    @Override
    public final GlideRequestOptions lock() {
        super.lock();
        // Returns this after locking rather than the superclass result; in Glide, a locked options
        // object rejects further changes unless auto-clone is enabled.
        return this;
    }

    @Override
    public final GlideRequestOptions autoClone() {
        // In Glide, once auto-clone is on, later option changes are made on a copy, so the cast
        // may apply to a new instance rather than this one.
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    public final GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @Override
    public final GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    @Override
    public final GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public final GlideRequestOptions onlyRetrieveFromCache(boolean retain) {
        // The parameter keeps its name retain. Passing true in Glide limits the load to cached
        // resources and fails otherwise.
        return (GlideRequestOptions) super.onlyRetrieveFromCache(retain);
    }

    @Override
    public final GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
        // Glide accepts multipliers from 0 to 1 and throws on values outside that range; for
        // example, 0.5 requests half the target size.
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public final GlideRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public final GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public final GlideRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public final GlideRequestOptions override(int width, int height) {
        // Fixes the decoded size to width by height pixels instead of the target view's size.
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public final GlideRequestOptions signature(Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    public final <T> GlideRequestOptions set(Option<T> option, T value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public final GlideRequestOptions decode(Class<?> clazz) {
        return (GlideRequestOptions) super.decode(clazz);
    }

    @Override
    public final GlideRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @Override
    public final GlideRequestOptions transform(
            Transformation<Bitmap> transformation) {
        // Applies a bitmap-level transformation; in Glide this replaces any transformations set
        // earlier on these options.
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    public final GlideRequestOptions apply(
            com.bumptech.glide.request.BaseRequestOptions<?> other) {
        // Copies every option explicitly set on other onto these options; this is how
        // GlideRequestManager turns plain RequestOptions into this type.
        return (GlideRequestOptions) super.apply(other);
    }

    @Override
    public final GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }
}
