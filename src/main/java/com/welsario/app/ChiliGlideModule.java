/*
 * Extends Glide's AppGlideModule without overriding anything, so Glide's default configuration
 * applies.
 */
package com.welsario.app;

public class ChiliGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
