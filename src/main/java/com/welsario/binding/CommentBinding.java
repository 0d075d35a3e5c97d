/*
 * Abstract data-binding holder for one comment row: it keeps typed references to the row's views
 * and declares the bindable variables that a concrete subclass fills through the abstract setters.
 * The constructor passes the root view to ViewDataBinding and stores eight of the views it
 * receives. Callers then assign the comment, the selected flag, the title, the subtitle and a view
 * model, and the subclass reflects them in these views when it rebinds.
 */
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
    public final View divider;
    public final TextView dateText;
    public final LinearLayout actionsLayout;
    public final HorizontalScrollView tagsScroll;
    public final LinearLayout tagsLayout;
    public final ImageView avatar;
    public final TextView nameText;
    public final TextView bodyText;
    @Bindable
    protected Comment comment;
    @Bindable
    protected Boolean selected;
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;

    /**
     * Each public view field is final and is set only here from its matching argument, so it
     * points at the same view for the life of the binding.
     */
    protected CommentBinding(Object bindingComponent, View root, int localFieldId, View commentDivider, TextView commentDslike, LinearLayout commentDslikeParent, HorizontalScrollView commentLabels, LinearLayout commentLayout, RoundRectView layoutFoods, ImageView layoutFoodsCoin, LinearLayout layoutFoodsNamesParent, LinearLayout layoutFoodsNamesChild, TextView textClock, TextView textComment) {
        super(bindingComponent, root, localFieldId);
        this.divider = commentDivider;
        this.dateText = commentDslike;
        this.actionsLayout = commentDslikeParent;
        this.tagsScroll = commentLabels;
        this.tagsLayout = commentLayout;
        this.avatar = layoutFoodsCoin;
        this.nameText = textClock;
        this.bodyText = textComment;
    }

    public abstract void setComment(Comment comment);

    public abstract void setViewModel(CommentViewModel viewModel);

    public abstract void setSelected(Boolean selected);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);
}
