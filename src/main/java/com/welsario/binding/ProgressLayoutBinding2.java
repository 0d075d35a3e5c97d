/*
 * Holds references to a 21-view progress layout and binds only fonts: the title and action button
 * get the bold font whenever the binding is invalidated. Eighteen views are found by id through
 * the static table and three (root layout, title text, action button) through binding tags, and
 * all 21 go to the base constructor. With no variables to set, invalidateAll is the only source of
 * the 0x1 bit that executeBindings acts on.
 */
package com.welsario.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.welsario.view.util.FontUtils;
import com.welsario.R;

public class ProgressLayoutBinding2 extends ProgressLayoutBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id fills a fixed slot from 3 to 20; slots 0 to 2 come from tagged views, so
        // changing this table means updating the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_layout_container, 3);
        sViewsWithIds.put(R.id.progress_layout_icon_view, 4);
        sViewsWithIds.put(R.id.first_title, 5);
        sViewsWithIds.put(R.id.card_layout, 6);
        sViewsWithIds.put(R.id.package_view, 7);
        sViewsWithIds.put(R.id.duration_unit, 8);
        sViewsWithIds.put(R.id.date_view, 9);
        sViewsWithIds.put(R.id.due_date_view, 10);
        sViewsWithIds.put(R.id.period_view, 11);
        sViewsWithIds.put(R.id.amount_view, 12);
        sViewsWithIds.put(R.id.start_date_view, 13);
        sViewsWithIds.put(R.id.goal_user_count_view, 14);
        sViewsWithIds.put(R.id.title_view, 15);
        sViewsWithIds.put(R.id.order_id_view, 16);
        sViewsWithIds.put(R.id.user_count_view, 17);
        sViewsWithIds.put(R.id.price_view, 18);
        sViewsWithIds.put(R.id.action_container, 19);
        sViewsWithIds.put(R.id.progressBar, 20);
    }

    private long dirtyFlags = -1L;

    public ProgressLayoutBinding2(DataBindingComponent bindingComponent, View root) {
        // 21 is the highest slot index, 20, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ProgressLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so each cast
        // must match the view type at its slot; a mismatch throws ClassCastException at
        // construction.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[3]
                , (TextView) bindings[15]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[14]
                , (TextView) bindings[17]
                , (ImageView) bindings[4]
                , (TextView) bindings[18]
                , (TextView) bindings[9]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
                , (AppCompatButton) bindings[2]
                , (LottieAnimationView) bindings[20]
                , (FrameLayout) bindings[19]
                , (TextView) bindings[12]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[13]
                , (TextView) bindings[16]);
        // Only the three tagged views carry binding tags to clear; views found by id are left as
        // they are.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {
            // The font name is read at bind time from the ir.ma7.peach2 string resources, through
            // each view's own Resources.
            FontUtils.setFont(this.titleView, this.titleView.getResources().getString(ir.ma7.peach2.R.string.bold_font));
            FontUtils.setFont(this.actionButton, this.actionButton.getResources().getString(ir.ma7.peach2.R.string.bold_font));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses, so this sets up the one font pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any id as set; no value is stored and no rebind is requested.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
