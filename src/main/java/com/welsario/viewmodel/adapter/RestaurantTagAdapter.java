/*
 * Shows RestaurantTag entries as chips and lets a row remove itself. Each binding gets its tag,
 * this adapter and its position. removeAt drops that entry from the backing list, then publishes
 * it through removedTag so an observer can react to the removal.
 */
package com.welsario.viewmodel.adapter;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;

import com.welsario.R;
import com.welsario.binding.RestaurantTagBinding;
import com.welsario.model.view.RestaurantTag;

import ir.ma7.peach2.view.widget.MRecyclerViewAdapter;

import java.util.List;

public class RestaurantTagAdapter extends MRecyclerViewAdapter<RestaurantTag, RestaurantTagBinding> {

    /**
     * Holds the most recently removed tag; it is created in the constructor, so getRemovedTag
     * never returns null.
     */
    private MutableLiveData<RestaurantTag> removedTag;

    public RestaurantTagAdapter(Context context, List<RestaurantTag> list) {
        super(context, list);
        removedTag = new MutableLiveData<>();
    }

    @Override
    public void onBindView(RestaurantTagBinding binding, int position) {
        binding.setRestaurantTag(getItem(position));
        binding.setAdapter(this);
        binding.setPosition(position);

    }


    public void removeAt(int position) {
        // The tag is read before removal, because after remove the same index points to the next
        // entry.
        RestaurantTag tag = getItem(position);
        getList().remove(position);
        // LiveData.setValue must run on the main thread, so removeAt may only be called from
        // there.
        removedTag.setValue(tag);
        notifyDataSetChanged();

    }

    public MutableLiveData<RestaurantTag> getRemovedTag() {
        return removedTag;
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.list_item_filtering_chips;
    }
}
