// Stand-in for the VectorChildFinder library: shows a vector drawable resource on an image view and finds its paths
// by name, so that each can be recoloured.
package com.devs.vectorchildfinder;

import android.content.Context;
import android.widget.ImageView;

public class VectorChildFinder {

    private final VectorDrawableCompat vectorDrawable;

    public VectorChildFinder(Context context, int vectorRes, ImageView imageView) {
        vectorDrawable = new VectorDrawableCompat(context, vectorRes);
        imageView.setImageDrawable(vectorDrawable);
    }

    public VectorDrawableCompat.VFullPath findPathByName(String pathName) {
        return vectorDrawable.findPath(pathName);
    }
}
