/*
 * Drives a comment list whose first two rows are headers: row 0 shows the restaurant's rating
 * summary, row 1 the write-a-comment prompt, and every later row one Comment from the adapter
 * list. The rating data and the write permission are plain fields set from outside through their
 * setters, and neither setter refreshes rows itself. Opening the review screen registers
 * resultObserver on it, so a submitted review clears the write permission, rebinds row 1 and sends
 * an analytics event. The order text built for the prompt carries a clickable tail that opens the
 * order detail screen through the transaction created in the constructor.
 */
package com.welsario.viewmodel.adapter;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.welsario.R;
import com.welsario.binding.CommentWriteBinding;
import com.welsario.binding.RestaurantCommentBinding;
import com.welsario.binding.CommentBinding;
import com.welsario.data.util.EventTracker;
import com.welsario.data.util.AnalyticsEvent;
import com.welsario.model.order.OrderDetailFragment;
import com.welsario.model.order.ReviewFragment;
import com.welsario.model.view.CanWriteComment;
import com.welsario.model.view.Comment;
import com.welsario.model.view.CommentBase;
import com.welsario.model.view.UserOrderBase;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.util.ClickSpan;
import com.welsario.view.util.CommentViewFactory;
import com.welsario.web.api.response.RestaurantCommentResponse;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.view.controller.MFragmentTransactionImpl;
import ir.ma7.peach2.view.widget.MRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class CommentViewModel extends MRecyclerViewAdapter<Comment, ViewDataBinding> {
    /**
     * Null once a review has been submitted, and buildOrderText then returns an empty string.
     */
    private CanWriteComment canWriteComment;
    private String subtitle;
    private String title;
    private RestaurantCommentResponse restaurantComment;
    private MFragment fragment;

    private MFragmentTransactionImpl transaction;

    public CommentViewModel(MFragment fragment, List<Comment> commentList, String subtitle, String title) {
        super(fragment.getContext(), commentList);
        this.fragment = fragment;
        this.subtitle = subtitle;
        this.title = title;
        // Order detail screens are shown in R.id.home_body through the activity's support fragment
        // manager, so the fragment must already be attached to an activity when the adapter is
        // built.
        transaction = new MFragmentTransactionImpl(R.id.home_body, fragment.getActivity().getSupportFragmentManager());
    }

    // Position 0 is the rating header, position 1 the write-comment header, the rest are comments
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        if (position == 1) {
            return 1;
        }
        // Every position from 2 up is a comment row, whatever the list size, because getItemCount
        // already adds the two header rows.
        return 2;
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.list_item_restaurant_rate;
            case 1:
                return R.layout.list_item_write_comment;
            case 2:
                return R.layout.list_item_restaurant_comment;
        }
        // Only reached for a type outside 0 to 2, which getItemViewType never returns.
        return 0;
    }

    /**
     * Order items are converted to FoodItem objects, and the converted list is null when there are
     * none. The observer is registered before the fragment is shown so that the result comes back
     * to this adapter. The activity is cast to MainActivity.
     */
    public void openWriteComment(CanWriteComment canWriteComment) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(getContext().getString(R.string.ORDERS), Parcels.wrap(toFoodItems(canWriteComment.getItems())));
        bundle.putString(getContext().getString(R.string.ID), canWriteComment.getOrderId());
        ReviewFragment reviewFragment = new ReviewFragment();
        reviewFragment.observeOverallRating(resultObserver);
        ((MainActivity) fragment.getActivity()).displayFragment(reviewFragment, bundle);
    }

    public void setCanWriteComment(CanWriteComment canWriteComment) {
        this.canWriteComment = canWriteComment;
    }

    @Override
    public int getItemCount() {
        // The two header rows are always counted, so an empty comment list still gives 2 rows.
        return getList().size() + 2;
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        switch (getItemViewType(position)) {
            case 0:
                RestaurantCommentBinding rate = (RestaurantCommentBinding) binding;
                rate.setComment(restaurantComment);
                // With no response or an invalid rate map, setRates is not called and the progress
                // view keeps whatever it showed before.
                if (restaurantComment != null && MVariableValidator.isValid(restaurantComment.getRateCount())) {
                    // Averages are read from keys "3", "2" and "1" in that order, and a missing
                    // key gives 0. For example, a map holding only "3" and "1" ends up as
                    // setRates(avg3, 0, avg1).
                    rate.progressRate.setRates(restaurantComment.getRateCount().get("3") != null ? restaurantComment.getRateCount().get("3").getAvg() : 0,
                            restaurantComment.getRateCount().get("2") != null ? restaurantComment.getRateCount().get("2").getAvg() : 0,
                            restaurantComment.getRateCount().get("1") != null ? restaurantComment.getRateCount().get("1").getAvg() : 0);
                }

                break;
            case 1:
                CommentWriteBinding comment = (CommentWriteBinding) binding;
                comment.setCommentViewModel(this);
                comment.setCanWriteComment(canWriteComment);

                // Lets clickable spans in emptyText react to taps, such as the ClickSpan built by
                // buildOrderText.
                comment.emptyText.setMovementMethod(LinkMovementMethod.getInstance());

                break;
            case 2:
                // Subtracts the two header rows, so position 2 reads comment 0.
                Comment comment1 = getList().get(position - 2);
                CommentBinding holder = (CommentBinding) binding;
                holder.setViewModel(this);
                holder.setComment(comment1);
                holder.setSubtitle(subtitle);
                holder.setTitle(title);
                // Only the final row is selected. With 3 comments the count is 5, so position 4 is
                // selected. Both branches are set because recycled rows keep their old state.
                if (position == getItemCount() - 1) {
                    holder.setSelected(true);
                } else {
                    holder.setSelected(false);
                }
                if (MVariableValidator.isValid(comment1.getFoods())) {
                    // Recycled rows still hold the tag views of the comment they showed before, so
                    // they are cleared first.
                    holder.tagsLayout.removeAllViews();
                    for (CommentBase.Food food : comment1.getFoods()) {
                        if (food != null) {
                            holder.tagsLayout.addView(CommentViewFactory.createFoodView(getContext(), food));
                        }
                    }
                    // The delivery and comment tags are added only when deliveryBy is 2 or 3, and
                    // only when the comment has foods.
                    if (comment1.getDeliveryBy() != null &&
                            (comment1.getDeliveryBy() == 2 || comment1.getDeliveryBy() == 3)) {
                        holder.tagsLayout.addView(CommentViewFactory.createDeliveryView(getContext()));
                        holder.tagsLayout.addView(CommentViewFactory.createCommentView(getContext(), comment1));
                    }
                    // Posted so the scroll runs after the newly added tags have been laid out,
                    // which leaves the strip at its right end.
                    holder.tagsScroll.post(() -> holder.tagsScroll.fullScroll(View.FOCUS_RIGHT));
                    holder.tagsScroll.setVisibility(View.VISIBLE);
                } else {
                    holder.tagsScroll.setVisibility(View.GONE);
                }


                break;
        }
    }


    public CharSequence buildOrderText(CanWriteComment canWriteComment) {
        if (canWriteComment == null) {
            return "";
        }
        // Joins txt_order, a space, the order id, a space and this_order into one string.
        SpannableString string = new SpannableString(getContext().getString(R.string.txt_order) + " " + canWriteComment.getOrderId() + " " + getContext().getString(R.string.this_order));
        ClickSpan clickSpan = new ClickSpan() {
            @Override
            public void onClick(View widget) {
                openOrderDetail(canWriteComment.getOrderId());
            }
        };
        // The span begins right after the order id. If txt_order were "Order" and the id "42",
        // startIndex would be 8, and the span would cover the space plus this_order up to the end
        // of the string.
        int startIndex = (getContext().getString(R.string.txt_order) + " " + canWriteComment.getOrderId()).length();
        int endIndex = string.length();
        string.setSpan(new ForegroundColorSpan(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.color_orange)),
                startIndex, endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(clickSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    /**
     * Goes through the adapter's own transaction, while openWriteComment goes through
     * MainActivity.displayFragment.
     */
    private void openOrderDetail(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString(getContext().getString(R.string.ID), orderId);
        transaction.display(new OrderDetailFragment(), bundle);
    }

    private List<UserOrderBase.FoodItem> toFoodItems(List<CanWriteComment.OrderItem> orderItems) {
        if (!MVariableValidator.isValid(orderItems)) {
            return null;
        }
        List<UserOrderBase.FoodItem> foodItems = new ArrayList<>();
        UserOrderBase.FoodItem foodItem;
        for (CanWriteComment.OrderItem orderItem : orderItems) {
            // Integer.valueOf throws NumberFormatException if a food id string is not numeric.
            foodItem = new UserOrderBase.FoodItem(Integer.valueOf(orderItem.getFood().getId()), orderItem.getFood().getName(), orderItem.getCount(), orderItem.getPrice());
            foodItems.add(foodItem);
        }
        return foodItems;
    }

    private Observer<Integer> resultObserver = restaurantId -> {
        // Clearing the permission and refreshing only row 1 rebinds the write prompt with null.
        canWriteComment = null;
        notifyItemChanged(1);

        Context context = getContext();
        AnalyticsEvent trackEvents = new AnalyticsEvent();
        trackEvents.setCategory("ثبت نظر-نظرات رستوران");
        trackEvents.setLabel(subtitle);
        EventTracker.trackPurchase(context, trackEvents);
    };

    public void setRestaurantComment(RestaurantCommentResponse restaurantComment) {
        this.restaurantComment = restaurantComment;
    }
}
