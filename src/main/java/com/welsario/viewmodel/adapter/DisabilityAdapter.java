/*
 * Binds Disability entries into selectable list rows and keeps a key-to-value map of their checked
 * states alongside the list. loadValues fills the map from a list. Each row binding receives this
 * adapter and its position, so a tap can call toggleValue. toggleValue flips both the item's value
 * in the backing list and the map entry for its key, so the two agree only while every change goes
 * through it.
 */
package com.welsario.viewmodel.adapter;

import android.content.Context;

import com.welsario.R;
import com.welsario.binding.SelectableItemBinding;
import com.welsario.model.view.Disability;

import ir.ma7.peach2.view.widget.MRecyclerViewAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisabilityAdapter extends MRecyclerViewAdapter<Disability, SelectableItemBinding> {
    /**
     * Keyed by Disability key; filled by loadValues with every entry except "more_details" and
     * read back through getValues.
     */
    private Map<String, Object> values = new HashMap<>();

    public DisabilityAdapter(Context context, List<Disability> list) {
        super(context, list);
    }

    @Override
    public void onBindView(SelectableItemBinding binding, int position) {
        // The "more_details" entry gets nothing bound, so its row keeps whatever the layout shows
        // by default.
        if (!getItem(position).getKey().equals("more_details")) {
            binding.setTitle(getItem(position).getFa());
            binding.setKey(getItem(position).getKey());
            binding.setPosition(position);
            binding.setAdapter(this);
            // The stored value must be a Boolean, or this cast throws ClassCastException.
            binding.setChecked((Boolean) getItem(position).getValue());
        }
    }

    @Override
    public int getItemCount() {
        // Reports one less than the list size, so the last list entry is never bound: a list of 5
        // shows rows 0 to 3.
        return getList().size() - 1;
    }

    public void toggleValue(int position, String key, Boolean value) {
        // Stores the negation of the passed value, so callers pass the current checked state;
        // value true leaves the item false.
        getList().get(position).setValue(!value);
        notifyDataSetChanged();
        // The key must already be in the map from loadValues; an absent key unboxes null and
        // throws NullPointerException.
        if ((Boolean) values.get(key))
            values.put(key, false);
        else
            values.put(key, true);
    }


    public void loadValues(List<Disability> disabilities) {
        for (int i = 0; i < disabilities.size(); i++) {
            if (!disabilities.get(i).getKey().equals("more_details")) {
                values.put(disabilities.get(i).getKey(), disabilities.get(i).getValue());
            }
        }
    }

    public Map<String, Object> getValues() {
        return values;
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the row id.
        return i;
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.list_item_disability;
    }
}
