/*
 * Shows the user's orders as rows; tapping a card opens the order detail, and openOrderComment
 * opens a review screen. Both screens receive voteObserver, and the position field records which
 * order was opened. When a rating comes back, the observer updates that order: commenting is
 * turned off, the rating is stored if given, the row is redrawn and an analytics event is sent.
 */
package com.welsario.viewmodel.adapter;

import com.welsario.R;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.welsario.binding.UserOrderBinding;
import com.welsario.data.util.AnalyticsEvent;
import com.welsario.data.util.EventTracker;
import com.welsario.model.order.OrderDetailFragment;
import com.welsario.model.order.ReviewFragment;
import com.welsario.model.view.UserOrder;
import com.welsario.view.controller.activity.MainActivity;

import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.view.widget.MBaseRecyclerViewAdapter;
import ir.ma7.peach2.view.widget.MRecyclerViewAdapter;

import java.util.List;

import org.parceler.Parcels;

public class UserOrderAdapter extends MRecyclerViewAdapter<UserOrder, UserOrderBinding> {

    private MFragment fragment;
    /**
     * Written by the card click and by openOrderComment and read later by voteObserver, so a
     * result applies to the order opened last.
     */
    private int position;

    public UserOrderAdapter(MFragment fragment, List<UserOrder> data) {
        super(fragment.getContext(), data);
        this.fragment = fragment;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_user_order;
    }


    @Override
    public MBaseRecyclerViewAdapter.ViewHolder<UserOrderBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        UserOrderBinding binding = onCreateView(parent, viewType);
        final ViewHolder<UserOrderBinding> holder = new ViewHolder<>(binding);
        // The listener is attached once per holder and asks the holder for its position at click
        // time, so a recycled holder opens the order it currently shows; clicks at NO_POSITION are
        // ignored.
        binding.cardView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                OrderDetailFragment orderDetailFragment = new OrderDetailFragment();
                orderDetailFragment.observeCommentResult(voteObserver);
                this.position = position;
                Bundle data = new Bundle();
                data.putString(fragment.getActivity().getString(R.string.extra_hash_id), getItem(position).getId());
                fragment.display(orderDetailFragment, data, true);
            }
        });
        return holder;
    }

    @Override
    public void onBindView(UserOrderBinding binding, int position) {
        binding.setItemViewModel(this);
        binding.setCount(position);
        binding.setOrder(getItem(position));
        if (position == getList().size() - 1)
            binding.dividerView.setVisibility(View.VISIBLE);
        else
            binding.dividerView.setVisibility(View.GONE);
    }


    private Observer<Integer> voteObserver = integer -> {
        getList().get(position).setCanWriteComment(false);
        // A null rating leaves the stored vote rate as it was, but the row still loses its comment
        // option and is redrawn.
        if (integer != null)
            getList().get(position).setVoteRate(integer);
        notifyItemChanged(position);
        AnalyticsEvent event = new AnalyticsEvent();
        event.setCategory("\u062b\u0628\u062a \u0646\u0638\u0631-\u0644\u06cc\u0633\u062a \u0633\u0641\u0627\u0631\u0634\u0627\u062a");
        event.setLabel("\u0644\u06cc\u0633\u062a \u0633\u0641\u0627\u0631\u0634\u0627\u062a");
        EventTracker.trackPurchase(getContext(), event);

    };


    /**
     * The review screen receives the order's food items wrapped with Parceler, plus the order id.
     * The host activity must be a MainActivity, because openFragment is reached through a cast.
     */
    public void openOrderComment(int position) {
        this.position = position;
        Bundle data = new Bundle();
        data.putParcelable(getContext().getString(R.string.extra_food_items), Parcels.wrap(getList().get(position).getFoodItemList()));
        data.putString(getContext().getString(R.string.extra_hash_id), getList().get(position).getId());
        ReviewFragment fragment = new ReviewFragment();
        fragment.observeOverallRating(voteObserver);
        ((MainActivity) this.fragment.getActivity()).openFragment(fragment, data);
    }


}
