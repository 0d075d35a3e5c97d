package com.welsario.app;

import android.content.Context;

import com.bumptech.glide.k;
import com.bumptech.glide.l;
import com.bumptech.glide.load.engine.i_2;

/**
 * Request builder whose chained calls keep returning this type.
 *
 * @param <TranscodeType> The type of resource that will be delivered for the load.
 */
@SuppressWarnings({"unused", "unchecked"})
public class GlideRequestBuilder<TranscodeType> extends k<TranscodeType> implements Cloneable {
    GlideRequestBuilder(
            com.bumptech.glide.e_2 glide,
            l requestManager,
            Class<TranscodeType> transcodeClass,
            Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    public GlideRequestBuilder<TranscodeType> setStrategy(i_2 strategy) {
        // reuse the current options when they are already the app's type, else wrap them
        if (a() instanceof GlideRequestOptions) {
            f = ((GlideRequestOptions) a()).a(strategy);
        } else {
            f = new GlideRequestOptions().a(f)
                    .a(strategy);
        }
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(
            com.bumptech.glide.s.e_2 requestOptions) {
        super.a(requestOptions);
        return this;
    }

    public GlideRequestBuilder<TranscodeType> addListener(
            com.bumptech.glide.s.d_2<TranscodeType> requestListener) {
        super.a(requestListener);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(
            k<TranscodeType> thumbnailRequest) {
        super.a(thumbnailRequest);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(
            Object model) {
        super.a(model);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(String string) {
        super.a(string);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(
            Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.a(resourceId);
    }
}
