package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsario.model.view.Comment;
import com.welsario.viewmodel.adapter.CommentViewModel;
import com.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class CommentBinding extends ViewDataBinding {
    public final View commentDivider;
    public final TextView commentDslike;
    public final LinearLayout commentDslikeParent;
    public final HorizontalScrollView commentLabels;
    public final LinearLayout commentLayout;
    public final ImageView layoutFoodsCoin;
    public final TextView textClock;
    public final TextView textComment;
    @Bindable
    protected Comment comment;
    @Bindable
    protected Boolean selected;
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;

    protected CommentBinding(Object bindingComponent, View root, int localFieldId, View commentDivider, TextView commentDslike, LinearLayout commentDslikeParent, HorizontalScrollView commentLabels, LinearLayout commentLayout, RoundRectView layoutFoods, ImageView layoutFoodsCoin, LinearLayout layoutFoodsNamesParent, LinearLayout layoutFoodsNamesChild, TextView textClock, TextView textComment) {
        super(bindingComponent, root, localFieldId);
        this.commentDivider = commentDivider;
        this.commentDslike = commentDslike;
        this.commentDslikeParent = commentDslikeParent;
        this.commentLabels = commentLabels;
        this.commentLayout = commentLayout;
        this.layoutFoodsCoin = layoutFoodsCoin;
        this.textClock = textClock;
        this.textComment = textComment;
    }

    public abstract void setComment(Comment comment);

    public abstract void setViewModel(CommentViewModel viewModel);

    public abstract void setSelected(Boolean selected);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);
}
