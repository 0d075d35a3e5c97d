// Stands in for com.android.databinding:adapters 3.1.4 (not served at that API): the checked-change listener of a
// RadioGroup, which also reports a two-way bound checked button.
package android.databinding.adapters;

import android.databinding.InverseBindingListener;
import android.widget.RadioGroup;

public class RadioGroupBindingAdapter {
    public static void setListeners(RadioGroup view, final RadioGroup.OnCheckedChangeListener listener,
            final InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
            return;
        }
        view.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (listener != null) {
                    listener.onCheckedChanged(group, checkedId);
                }
                attrChange.onChange();
            }
        });
    }
}
