/*
 * A frame layout that, when constructed, adds one image view and has Glide load the progress
 * drawable into it.
 */
package com.welsario.view.util.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welsario.R;
import com.welsario.app.GlideApp;

public class ChiliProgressBar extends FrameLayout {

    public ChiliProgressBar(Context context) {
        super(context);
        initView();
    }

    public ChiliProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Both constructors call this once; each further call adds another image view.
     */
    public void initView() {
        ImageView iv = new ImageView(getContext());
        // -2 is WRAP_CONTENT, so the image view takes the drawable's size.
        LayoutParams params = new LayoutParams(-2, -2);
        iv.setLayoutParams(params);
        addView(iv);
        // Glide loads asynchronously, so the image can appear after construction.
        GlideApp.with(getContext()).load(R.drawable.chili_logo_progress).into(iv);
    }
}
