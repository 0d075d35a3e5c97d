/*
 * Abstract binding for a general list row that exposes its text, badge, divider and container
 * views. It takes a GeneralListItem, three boolean display flags and an ItemClickListener through
 * abstract setters that a concrete subclass implements; nothing here fixes the order in which they
 * are called.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsario.model.view.GeneralListItem;
import com.welsario.view.util.ItemClickListener;

public abstract class GeneralListItemBinding extends ViewDataBinding {
    // views
    public final TextView title;
    public final TextView subtitle;
    public final LinearLayout container;
    public final View divider;
    public final View separator;
    public final LinearLayout actionsContainer;
    public final TextView badge;
    // variables
    @Bindable
    protected GeneralListItem item;
    // values
    @Bindable
    protected boolean expanded;
    @Bindable
    protected boolean highlighted;
    @Bindable
    protected boolean enabled;
    // listeners
    @Bindable
    protected ItemClickListener styleInfo;

    /**
     * Only the seven view references are stored here; the item, the flags and the listener keep
     * their defaults until a setter runs.
     */
    protected GeneralListItemBinding(final Object bindingComponent, final View root, final int localFieldCount
                                     , final TextView title
                                     , final TextView subtitle
                                     , final LinearLayout container
                                     , final View divider
                                     , final View separator
                                     , final LinearLayout actionsContainer
                                     , final TextView badge) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.container = container;
        this.divider = divider;
        this.separator = separator;
        this.actionsContainer = actionsContainer;
        this.badge = badge;
    }

    public abstract void setItem(final GeneralListItem item);

    public abstract void setStyleInfo(final ItemClickListener styleInfo);

    public abstract void setExpanded(final boolean expanded);

    public abstract void setHighlighted(final boolean highlighted);

    public abstract void setEnabled(final boolean enabled);
}
