/*
 * Binds a comment-writing section: it shows or hides the write area depending on whether a
 * CanWriteComment is set, fills a text view with text built by the comment view model, and wires
 * the submit button. Setters set dirty bits and request a rebind; executeBindings applies only the
 * parts whose bits are set. A submit click asks the view model to open the comment writer with the
 * current CanWriteComment.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsario.listener.ClickListener;
import com.welsario.model.view.CanWriteComment;
import com.welsario.viewmodel.adapter.CommentViewModel;

import mehdi.sakout.fancybuttons.FancyButton;

public class CommentWriteBindingImpl extends CommentWriteBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Dirty bits: 0x1 canWriteComment, 0x2 view model, 0x4 full rebind; -1 marks everything
     * pending at start.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout commentContainer;
    private final FancyButton submitButton;
    // variables
    private final View.OnClickListener mCallback1;

    public CommentWriteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CommentWriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four slots: 0 the root, passed up as commentList; 1 the write container; 2 the empty
        // text; 3 submit. The 0 means no observed fields, so onFieldChange never asks for a
        // rebind.
        super(bindingComponent, root, 0
                , (TextView) bindings[2], (LinearLayout) bindings[0]
        );
        this.commentContainer = (LinearLayout) bindings[1];
        this.commentContainer.setTag(null);
        this.submitButton = (FancyButton) bindings[3];
        this.submitButton.setTag(null);
        this.emptyText.setTag(null);
        this.commentList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind replaces any narrower bits, since every mask below includes 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.canWriteComment == variableId) {
            setCanWriteComment((CanWriteComment) variable);
        } else if (BR.adapter == variableId) {
            // The view model is bound under the BR.adapter id.
            setCommentViewModel((CommentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCanWriteComment(CanWriteComment canWriteComment) {
        this.canWriteComment = canWriteComment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.canWriteComment);
        super.requestRebind();
    }

    @Override
    public void setCommentViewModel(CommentViewModel commentViewModel) {
        this.commentViewModel = commentViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CanWriteComment canWriteComment = this.canWriteComment;
        CharSequence commentText = null;
        CommentViewModel commentViewModel = this.commentViewModel;

        int commentContainerVisibility = 0;


        // Mask 0x7 means any variable changed or a full rebind; the text depends on both
        // variables.
        if ((dirtyFlags & 0x7L) != 0) {


            // Visibility depends only on canWriteComment or a full rebind, hence mask 0x5.
            if ((dirtyFlags & 0x5L) != 0) {

                boolean hasCanWriteComment = (canWriteComment) != (null);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (hasCanWriteComment) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }

                // hidden (GONE) while there is no canWriteComment
                if (!hasCanWriteComment) {
                    // 8 is View.GONE; otherwise the default 0, View.VISIBLE, applies. Example:
                    // setCanWriteComment(null) gives flags 0x1 and hides the container.
                    commentContainerVisibility = 8;
                }
            }

            if (commentViewModel != null) {
                // Without a view model the text stays null and the text view is cleared.
                commentText = commentViewModel.buildOrderText(canWriteComment);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.commentContainer.setVisibility(commentContainerVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The submit listener is set only on a full rebind.
            this.submitButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, commentText);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        CommentViewModel commentViewModel = this.commentViewModel;
        CanWriteComment canWriteComment = this.canWriteComment;

        if (commentViewModel != null) {
            // canWriteComment is passed as is, even when null; without a view model the click does
            // nothing.
            commentViewModel.openWriteComment(canWriteComment);
        }
    }
}
