/*
 * Forwards RadioGroup check changes to a CheckedChangeCallback with a fixed item position.
 */
package com.welsario.listener;

import android.widget.RadioGroup;

public final class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    final CheckedChangeCallback callback;
    final int position;

    public RadioGroupListener(CheckedChangeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // id is the checked button's view id, or -1 when the selection was cleared.
        callback.onItemChecked(position, radioGroup, id);
    }

    public interface CheckedChangeCallback {
        void onItemChecked(int position, RadioGroup radioGroup, int id);
    }
}
