/*
 * Callback that receives the clicked view, a typed item and its position.
 */
package com.welsario.view.util;

import android.view.View;

public interface ItemClickListener<T> {
    void onItemClick(View view, T item, int position);
}
