/*
 * Abstract binding for a comment-writing layout that exposes an empty-state text and a comment
 * list container. It declares two bindable variables whose setters a concrete subclass supplies.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsario.model.view.CanWriteComment;
import com.welsario.viewmodel.adapter.CommentViewModel;

public abstract class CommentWriteBinding extends ViewDataBinding {

    public final TextView emptyText;
    @Bindable
    protected CommentViewModel commentViewModel;
    public final LinearLayout commentList;
    @Bindable
    protected CanWriteComment canWriteComment;

    /**
     * Passes the binding component, root and local observable field count to ViewDataBinding, and
     * keeps the two view references final.
     */
    protected CommentWriteBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyText, LinearLayout commentList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.commentList = commentList;
    }

    public abstract void setCommentViewModel(CommentViewModel commentViewModel);

    public abstract void setCanWriteComment(CanWriteComment canWriteComment);

}
