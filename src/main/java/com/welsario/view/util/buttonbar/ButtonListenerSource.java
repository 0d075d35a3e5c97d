/*
 * Lets a screen hand its right and left click listeners to button providers.
 */
package com.welsario.view.util.buttonbar;

import android.view.View;

public interface ButtonListenerSource {
    View.OnClickListener getRightListener();

    View.OnClickListener getLeftListener();
}
