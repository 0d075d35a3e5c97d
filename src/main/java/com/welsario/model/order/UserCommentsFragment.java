/*
 * Shows the signed-in user's comments as a vertical list. subscribeViewModel binds the model into
 * the layout, observes its comments result, and then asks for page 1. Each response that arrives
 * replaces the list's adapter with a new one built over that response's comments.
 */
package com.welsario.model.order;

import android.arch.lifecycle.ViewModel;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.welsario.R;
import com.welsario.binding.UserCommentsBinding;
import com.welsario.ui.base.BaseFragment;
import com.welsario.viewmodel.adapter.UserCommentAdapter;
import com.welsario.viewmodel.user.UserCommentsViewModel;

import ir.ma7.peach2.viewmodel.DeclareViewModel;

/**
 * The comments the signed-in user wrote (first page), from My account.
 */
@DeclareViewModel(UserCommentsViewModel.class)
public class UserCommentsFragment extends BaseFragment<UserCommentsBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_comment_list;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_user_comments);
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
    }

    @Override
    public void initializeView(UserCommentsBinding viewBinding) {
        // A RecyclerView lays out nothing without a layout manager; this one gives a single
        // vertical column.
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        // The cast holds only when the model passed in is a UserCommentsViewModel, the type the
        // class annotation declares.
        UserCommentsViewModel model = (UserCommentsViewModel) viewModel;
        getViewBinding().setViewModel(model);
        // Each emission builds a fresh adapter over the response's comment list rather than
        // updating the previous one.
        model.getCommentsResult().observe(this, response -> getViewBinding().recyclerView
                .setAdapter(new UserCommentAdapter(getContext(), response.getResult().getComments())));
        // The page is requested only after the observer is attached.
        model.loadComments(1);
    }
}
