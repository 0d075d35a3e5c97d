/*
 * Subclasses Glide's RequestBuilder so that a load chain keeps the GlideRequestBuilder type and
 * its extra methods, such as setStrategy, stay reachable after any step. Builders are created by
 * GlideRequestManager through its as(...) method, which is why the constructor is package-private.
 * Some overrides call the superclass method and return this. The others cast whatever the
 * superclass returns back to this type.
 */
package com.welsario.app;

import android.content.Context;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Request builder whose chained calls keep returning this type.
 *
 * @param <TranscodeType> The type of resource that will be delivered for the load.
 */
@SuppressWarnings({"unused", "unchecked"})
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    // Package-private, so only classes in this package, such as GlideRequestManager.as, can create
    // builders.
    GlideRequestBuilder(
            com.bumptech.glide.Glide glide,
            RequestManager requestManager,
            Class<TranscodeType> transcodeClass,
            Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // The cast holds because the superclass clone chain ends in Object.clone, which keeps the
        // runtime class.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    // Delegates to diskCacheStrategy, then casts the returned builder back to GlideRequestBuilder
    // so chaining can continue with this type.
    public GlideRequestBuilder<TranscodeType> setStrategy(DiskCacheStrategy strategy) {
        // the builder holds its own options since Glide 4.9
        return (GlideRequestBuilder<TranscodeType>) diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> apply(
            com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        super.apply(requestOptions);
        // Returns this rather than the superclass result, so later chained calls keep targeting
        // this same builder.
        return this;
    }

    public GlideRequestBuilder<TranscodeType> addListener(
            com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        super.addListener(requestListener);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> thumbnail(
            RequestBuilder<TranscodeType> thumbnailRequest) {
        super.thumbnail(thumbnailRequest);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(
            Object model) {
        super.load(model);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String string) {
        super.load(string);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(
            Integer resourceId) {
        // Unlike the String and Object overloads, this one returns the superclass result cast
        // back, instead of this.
        return (GlideRequestBuilder<TranscodeType>) super.load(resourceId);
    }
}
