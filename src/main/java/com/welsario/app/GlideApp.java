package com.welsario.app;

import android.content.Context;

/**
 * Entry point that hands out the app's typed {@link GlideRequestManager}.
 */
@SuppressWarnings("unused")
public final class GlideApp {
  public static GlideRequestManager with(Context context) {
    return (GlideRequestManager) com.bumptech.glide.Glide.with(context);
  }
}
