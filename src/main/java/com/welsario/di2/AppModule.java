/*
 * Holds a single Context and exposes it, along with the Android ID that MSettingsHelper reads from
 * that same Context.
 */
package com.welsario.di2;

import android.content.Context;

import ir.ma7.peach2.provider.MSettingsHelper;

/** Provides device specific information. */
public class AppModule {
	private Context context;

	public AppModule(Context context) {
		this.context = context;
	}

	public String getAndroidId() {
		return MSettingsHelper.getAndroidId(this.context);
	}

	public Context getContext() {
		return this.context;
	}
}
