/*
 * Binds one GeneralListItem row to its views. Each setter stores a value, sets one dirty bit and
 * requests a rebind, and executeBindings later applies all pending changes in one pass. Bits 0x1,
 * 0x2, 0x4, 0x8 and 0x10 mark highlighted, item, expanded, enabled and styleInfo, and 0x20 marks a
 * full rebind from invalidateAll. The item supplies the texts, the text colour and the title's
 * visibility, and highlighted shows or hides the divider. Expanded and enabled pick the divider
 * and separator colours and the container elevation. A click on the container reaches onItemClick,
 * which passes the item's position to styleInfo.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsario.listener.ClickListener;
import com.welsario.model.view.GeneralListItem;
import com.welsario.view.util.FontUtils;
import com.welsario.view.util.ItemClickListener;

import ir.ma7.peach2.R;

/**
 * Implements ClickCallback so the ClickListener built in the constructor can route container
 * clicks back to onItemClick.
 */
public class GeneralListItemBindingImpl extends GeneralListItemBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the divider's id to binding slot 7, so mapBindings locates that view by its id and not
     * by a binding tag.
     */
    private static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.divider, 7);
    }

    private final LinearLayout containerLayout;
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x20
     * before any binding pass runs.
     */
    private long dirtyFlags = -1L;

    public GeneralListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 8 slots, since the highest slot used is 7.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, includedLayouts, viewIdsMap));
    }

    private GeneralListItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[0]
                , (View) bindings[6]
                , (View) bindings[1]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[4]
        );
        // Clears the tags that mapBindings used to find each view, so the views' tags are free
        // once the views are held in fields.
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.container.setTag(null);
        this.divider.setTag(null);
        this.separator.setTag(null);
        this.containerLayout = (LinearLayout) bindings[2];
        this.containerLayout.setTag(null);
        this.badge.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // Marks a full rebind (0x20), so the first pass also sets the fonts and the click listener
        // as well as every value.
        invalidateAll();
    }

    /**
     * Sets bit 0x4 and notifies under BR.isDarkTheme, the id that setVariable routes to this
     * setter. The divider and separator colours change on the next rebind.
     */
    @Override
    public void setExpanded(boolean Value) {
        this.expanded = Value;
        // The lock guards dirtyFlags because executeBindings reads and clears the flags under the
        // same lock.
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isDarkTheme);
        super.requestRebind();
    }

    /**
     * Sets bit 0x1 and notifies under BR.isLastItem. This value drives only the divider's
     * visibility.
     */
    @Override
    public void setHighlighted(boolean Value) {
        this.highlighted = Value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLastItem);
        super.requestRebind();
    }

    /**
     * Sets bit 0x8 and notifies under BR.isSubItem. It changes the container elevation and, when
     * expanded is false, the separator colour.
     */
    @Override
    public void setEnabled(boolean Value) {
        this.enabled = Value;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isSubItem);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2. The item's fields are read only during a pass, so later changes inside the
     * same item object show only after another setItem or invalidateAll.
     */
    @Override
    public void setItem(GeneralListItem Value) {
        this.item = Value;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Bit 0x10 appears in none of executeBindings' masks, because the handler is read only when a
     * click arrives.
     */
    @Override
    public void setStyleInfo(ItemClickListener Value) {
        this.styleInfo = Value;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * Takes and clears the pending bits under the lock, so a setter that races with this pass sets
     * a fresh bit for the next pass and is not lost. Each block tests a mask of its inputs' bits
     * plus 0x20. For example, setItem alone leaves 0x2, so only the 0x22 blocks run and the fonts,
     * listener and colours stay as they were.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copies the fields into locals so one pass works on one consistent set of values.
        boolean highlighted = this.highlighted;
        GeneralListItem item = this.item;
        boolean enabled = this.enabled;
        boolean expanded = this.expanded;
        int styleInfoApplyColorColorInt = 0;
        boolean itemShowArrow = false;
        int highlightedViewVISIBLEViewGONE = 0;
        int highlightedColorColorColor1 = 0;
        java.lang.String ItemTitleString4 = null;
        java.lang.Integer ItemColorStyleinfoApplyColorColor2 = null;
        float AdapterSubtitlePositionCardCardPosition_DimmedColorColor13 = 0f;
        java.lang.String ItemIconString3 = null;
        int enabledHighlighted = 0;
        int ViewVISIBLEGone12 = 0;

        // Runs when highlighted changes or on a full rebind. The values 0 and 8 are View.VISIBLE
        // and View.GONE.
        if ((dirtyFlags & 0x21L) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                // Bits 0x40 and above are set only on this local copy to record which branch was
                // taken. They never reach the field.
                dirtyFlags |= highlighted ? 0X200L : 0X100L;
            }
            highlightedViewVISIBLEViewGONE = highlighted ? 0 : 8;
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // With a null item, the texts stay null, showArrow stays false and the colour stays
            // null. The title is then hidden and safeUnbox gives a text colour of 0.
            if (item != null) {
                // read item.getTitle()
                ItemTitleString4 = item.getTitle();
                // read item.isShowArrow()
                itemShowArrow = item.isShowArrow();
                // read item.getIcon()
                ItemIconString3 = item.getIcon();
                // read item.getColor()
                ItemColorStyleinfoApplyColorColor2 = item.getColor();
            }
            if ((dirtyFlags & 0x22L) != 0) {
                dirtyFlags |= itemShowArrow ? 0X80L : 0X40L;
            }
            // If showArrow is true the title is visible (0); if it is false the title is gone (8).
            ViewVISIBLEGone12 = itemShowArrow ? 0 : 8;
            styleInfoApplyColorColorInt = ViewDataBinding.safeUnbox(ItemColorStyleinfoApplyColorColor2);
        }
        // Runs when expanded (0x4) or enabled (0x8) changes, or on a full rebind.
        if ((dirtyFlags & 0x2cL) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= expanded ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                // Bit 0x1000 marks the case where expanded is false. That is the only case in
                // which the enabled-based separator colour below is computed.
                dirtyFlags |= expanded ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x24L) != 0) {
                // The divider's colour depends only on expanded.
                highlightedColorColorColor1 = ViewDataBinding.getColorFromResource(this.divider, expanded ? R.color.divider_highlighted : R.color.divider_normal);
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            if ((dirtyFlags & 0x1000L) != 0) {
                dirtyFlags |= enabled ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= enabled ? 0x20000L : 0x10000L;
            }
            // Picks the container elevation from one of two dimension resources, chosen by
            // enabled.
            AdapterSubtitlePositionCardCardPosition_DimmedColorColor13 = this.containerLayout.getResources().getDimension(enabled ? R.dimen.list_item_enabled_elevation : R.dimen.list_item_disabled_elevation);
        }
        // Computes the separator colour when expanded is false: divider_enabled if enabled,
        // otherwise divider_normal. Trace: with expanded false and enabled true, 0x1000 was set
        // above, so this gives divider_enabled and the next block keeps it.
        if ((dirtyFlags & 0x1000L) != 0) {
            if ((dirtyFlags & 0x1000L) != 0) {
                dirtyFlags |= enabled ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= enabled ? 0x20000L : 0x10000L;
            }
            enabledHighlighted = enabled ? ViewDataBinding.getColorFromResource(this.separator, R.color.divider_enabled) : ViewDataBinding.getColorFromResource(this.separator, R.color.divider_normal);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // When expanded is true, the separator takes divider_highlighted whatever enabled is.
            enabledHighlighted = expanded ? ViewDataBinding.getColorFromResource(this.separator, R.color.divider_highlighted) : enabledHighlighted;
        }
        // The title's visibility follows showArrow, the subtitle shows the item's icon string in
        // the item's colour, and the badge shows the title string.
        if ((dirtyFlags & 0x22L) != 0) {
            this.title.setVisibility(ViewVISIBLEGone12);
            TextViewBindingAdapter.setText(this.subtitle, ItemIconString3);
            this.subtitle.setTextColor(styleInfoApplyColorColorInt);
            TextViewBindingAdapter.setText(this.badge, ItemTitleString4);
        }
        // Runs only on a full rebind, because the fonts and the container's click listener depend
        // on no variable.
        if ((dirtyFlags & 0x20L) != 0) {
            FontUtils.setFont(this.title, this.title.getResources().getString(R.string.icon_font));
            FontUtils.setFont(this.subtitle, this.subtitle.getResources().getString(R.string.icon_font));
            this.container.setOnClickListener(clickListener);
            FontUtils.setFont(this.badge, this.badge.getResources().getString(R.string.normal_font));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Wraps the colour int in a drawable to use as the divider's background.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(highlightedColorColorColor1));
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.divider.setVisibility(highlightedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            ViewBindingAdapter.setBackground(this.separator, Converters.convertColorToDrawable(enabledHighlighted));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Hands the chosen elevation dimension to FontUtils.setDimension for the container
            // layout.
            FontUtils.setDimension(this.containerLayout, AdapterSubtitlePositionCardCardPosition_DimmedColorColor13);
        }
    }

    /**
     * Returns true while any bit is set, that is, between a setter or invalidateAll and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the bits with 0x20 instead of adding to them. Every mask in executeBindings
     * includes 0x20 except the 0x1000 test, and the 0x2c block sets that bit when expanded is
     * false.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Routes each BR id to its setter and returns false for ids this layout does not use. The
     * Boolean ids need a non-null value, because the cast result is unboxed into a boolean
     * parameter.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.isLastItem == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        } else if (BR.item == variableId) {
            setItem((GeneralListItem) variable);
        } else if (BR.isDarkTheme == variableId) {
            setExpanded((java.lang.Boolean) variable);
        } else if (BR.isSubItem == variableId) {
            setEnabled((java.lang.Boolean) variable);
        } else if (BR.handler == variableId) {
            setStyleInfo((ItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are registered (the base constructor is given 0), so no field change
     * asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Called with source id 1 from the container's listener. It does nothing unless both styleInfo
     * and item are set, and then passes the view, null and the item's position.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        ItemClickListener styleInfo = this.styleInfo;
        GeneralListItem item = this.item;
        boolean styleInfoJavaLangObjectNull = (styleInfo) != (null);
        boolean itemJavaLangObjectNull = (item) != (null);

        boolean styleInfoJavaLangObjectNullItemJavaLangObjectNull = (styleInfoJavaLangObjectNull) && (itemJavaLangObjectNull);

        if (styleInfoJavaLangObjectNullItemJavaLangObjectNull) {
            styleInfo.onItemClick(view, null, item.getItemPosition());
        }
    }
}
