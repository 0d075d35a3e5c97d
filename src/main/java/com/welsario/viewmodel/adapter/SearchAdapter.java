/*
 * Lists saved search queries below a header row at position 0. Tapping a query passes its text to
 * the registered queryListener and hides the keyboard. clearHistory empties the stored history and
 * the list together.
 */
package com.welsario.viewmodel.adapter;

import com.welsario.R;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.welsario.repository.SearchHistoryRepository;
import com.welsario.binding.SearchItemBinding;
import com.welsario.binding.ButtonBarBindingBase;
import com.welsario.data.local.db.to.Search;

import io.reactivex.functions.Consumer;

import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.view.widget.MRecyclerViewAdapter;

import java.util.List;

public class SearchAdapter extends MRecyclerViewAdapter<Search, ViewDataBinding> {


    private Consumer<String> queryListener;

    public SearchAdapter(Context context, List<Search> data) {
        super(context, data);
    }

    public void setQueryListener(Consumer<String> queryListener) {
        this.queryListener = queryListener;
    }

    // one extra row for the header at position 0
    @Override
    public int getItemCount() {
        return getList().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header type and every other position is the item type; getLayoutId
        // maps these two types to their layouts.
        if (position == 0)
            return 0;
        return 1;
    }

    @Override
    public void onBindView(ViewDataBinding binding, final int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                ButtonBarBindingBase barBinding = (ButtonBarBindingBase) binding;
                barBinding.setViewModel(this);
                break;

            case 1:
                // Item rows are offset by one because of the header, so row 1 shows list element
                // 0.
                final Search search = getItem(position - 1);
                SearchItemBinding itemBinding = (SearchItemBinding) binding;
                itemBinding.setViewModel(this);
                itemBinding.setSearch(search);
                itemBinding.setPosition(position);
                itemBinding.itemLayout.setOnClickListener(view -> {
                    // Consumer.accept is declared to throw Exception, so the call is wrapped; any
                    // exception, including one raised when no listener is set, is printed and the
                    // keyboard stays open.
                    try {
                        queryListener.accept(search.getQuery());
                        MViewHelper.hideSoftInput(view);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                break;
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.list_item_restaurant_search_title;
            case 1:
                return R.layout.list_item_restaurant_search_item;
        }
        return 0;
    }

    public boolean isSearchItem(int position) {
        return position != getList().size();
    }

    public void clearHistory() {
        SearchHistoryRepository repository = new SearchHistoryRepository();
        // The adapter list is emptied and redrawn only when the repository reports that the
        // history was cleared.
        if (repository.clearSearchHistory()) {
            getList().clear();
            notifyDataSetChanged();
        }
    }
}
