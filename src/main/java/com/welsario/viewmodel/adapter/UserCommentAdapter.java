/*
 * Binds user comments into rows, hands each comment's food list to
 * UserCommentsViewModel.bindComments for rendering, and shows the divider only below the last row.
 */
package com.welsario.viewmodel.adapter;

import com.welsario.R;

import android.content.Context;
import android.view.View;

import com.welsario.binding.UserCommentBinding;
import com.welsario.model.view.UserComment;
import com.welsario.viewmodel.user.UserCommentsViewModel;

import ir.ma7.peach2.view.widget.MRecyclerViewAdapter;

import java.util.List;

public class UserCommentAdapter extends MRecyclerViewAdapter<UserComment, UserCommentBinding> {

    public UserCommentAdapter(Context context, List<UserComment> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_user_comment;
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids follow rows only while the list is not reordered.
        return position;
    }

    @Override
    public void onBindView(UserCommentBinding binding, int position) {
        binding.setComment(getItem(position));
        UserCommentsViewModel.bindComments(getContext(), binding, getList().get(position).getFoods());
        // Both branches set visibility because a recycled row may carry the divider state of its
        // previous position.
        if (position == getList().size() - 1)
            binding.divider.setVisibility(View.VISIBLE);
        else
            binding.divider.setVisibility(View.GONE);
    }


}
