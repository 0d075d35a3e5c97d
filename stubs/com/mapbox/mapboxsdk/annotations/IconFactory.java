// Stand-in for Mapbox's IconFactory: icons from drawable resources.
package com.mapbox.mapboxsdk.annotations;

import android.content.Context;

import com.mapbox.mapboxsdk.utils.BitmapUtils;

public final class IconFactory {

    private final Context context;

    private IconFactory(Context context) {
        this.context = context;
    }

    public static IconFactory getInstance(Context context) {
        // Returns a new factory on each call, whereas Mapbox returns one shared instance.
        return new IconFactory(context.getApplicationContext());
    }

    public Icon fromResource(int resourceId) {
        return new Icon(BitmapUtils.getBitmapFromDrawable(context.getResources().getDrawable(resourceId, context.getTheme())));
    }
}
