/*
 * Shows payment records as transaction rows, choosing a deposit or withdrawal icon for each row
 * and showing the divider only under the last row.
 */
package com.welsario.viewmodel.adapter;

import com.welsario.R;

import android.content.Context;
import android.view.View;

import com.welsario.binding.PaymentBinding2;
import com.welsario.model.view.Payment;

import ir.ma7.peach2.view.widget.MRecyclerViewAdapter;

import java.util.List;

public class PaymentAdapter extends MRecyclerViewAdapter<Payment, PaymentBinding2> {


    public PaymentAdapter(Context context, List<Payment> data) {
        super(context, data);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so an id stays tied to a row only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public void onBindView(PaymentBinding2 binding, int position) {
        Payment model = getItem(position);
        binding.setPayment(model);
        if (model.isIsDeposit()) {
            binding.typeIcon.setImageResource(R.drawable.ic_deposit);
        } else {
            binding.typeIcon.setImageResource(R.drawable.ic_withdraw);
        }
        // Visibility is set in both branches because a recycled row keeps whatever state it last
        // showed.
        if (position == getList().size() - 1) {
            binding.divider.setVisibility(View.VISIBLE);
        }else
            binding.divider.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_user_transaction;
    }


}
