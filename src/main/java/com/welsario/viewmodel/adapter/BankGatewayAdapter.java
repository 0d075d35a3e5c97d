/*
 * Shows the list of bank gateways and tracks a single selection by gateway id instead of by
 * position. Each row's binding gets the adapter itself, so the row layout can call select. select
 * records the id, redraws every row and then notifies the optional listener.
 */
package com.welsario.viewmodel.adapter;

import android.content.Context;

import com.welsario.R;
import com.welsario.binding.BankGatewayBinding;
import com.welsario.model.view.BankGateway;

import io.reactivex.functions.Consumer;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.widget.MRecyclerViewAdapter;

import java.util.List;

public class BankGatewayAdapter extends MRecyclerViewAdapter<BankGateway, BankGatewayBinding> {

    /**
     * Notified after the selection has changed; may be null, in which case select only updates the
     * rows.
     */
    private Consumer<BankGateway> selectionListener;
    private String selectedId;

    public BankGatewayAdapter(Context context, List<BankGateway> gateways) {
        super(context, gateways);
    }

    public void setOnSelectListener(Consumer<BankGateway> onSelectListener) {
        this.selectionListener = onSelectListener;
    }

    public void select(BankGateway bankGateway) {
        this.selectedId = bankGateway.getId();
        notifyDataSetChanged();

        if (selectionListener != null)
            try {
                // Exceptions thrown by the listener are printed and swallowed, so the selection
                // already stored stays in place.
                this.selectionListener.accept(bankGateway);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Unlike select, this does not call notifyDataSetChanged, so rows that are already bound keep
     * their old highlight until they are bound again.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_gateway;
    }

    @Override
    public void onBindView(BankGatewayBinding binding, int position) {
        binding.setViewModel(this);
        binding.setGateway(getItem(position));
        binding.setSelected(MVariableValidator.isValid(selectedId) && selectedId.equals(getItem(position).getId()));
    }
}
