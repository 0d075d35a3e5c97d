/*
 * Draws a horizontal strip of equal-width coloured blocks, one FrameLayout per entry of the
 * rainbow_colors integer array, each 10 units tall after conversion by PriceFormatter.dpToPx.
 */
package com.welsario.view.util.components;

import com.welsario.R;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.welsario.view.util.PriceFormatter;

public class ChiliRainbowBar extends LinearLayout {

    public ChiliRainbowBar(Context context) {
        super(context);
        initColorBars();
    }

    public ChiliRainbowBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColorBars();
    }

    private void initColorBars() {
        int[] listFoodLabelColor = this.getContext().getResources().getIntArray(R.array.rainbow_colors);

        this.setOrientation(LinearLayout.HORIZONTAL);
        // The weight sum equals the colour count and each block has weight 1, so six colours give
        // each block one sixth of the width; an empty array adds no blocks.
        this.setWeightSum(listFoodLabelColor.length);

        // One LayoutParams object is shared by every block.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                PriceFormatter.dpToPx(getContext(), 10.0F),
                1);

        for (int aListFoodLabelColor : listFoodLabelColor) {
            FrameLayout frameLayout = new FrameLayout(getContext());
            frameLayout.setBackgroundColor(aListFoodLabelColor);
            frameLayout.setLayoutParams(layoutParams);
            this.addView(frameLayout);
        }
    }
}
