/*
 * Binds an order's summary to a detail layout: time, date, amount type, hash id, description and a
 * reorder line, plus fonts for the value and icon labels. setOrderDetail stores the model and sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings recomputes every text and
 * visibility when either bit is set. Fonts are applied only on the 0x2 pass, so a new order detail
 * by itself never touches typefaces.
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

import com.welsario.model.view.Amount;
import com.welsario.model.view.UserOrderDetail;
import com.welsario.view.util.FontUtils;
import com.welsario.view.util.components.ChiliPriceDetailView;
import com.welsario.R;

import ir.ma7.peach2.data.MVariableValidator;

public class UserOrderDetailBinding3 extends PriceDetailBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Nine views are found by id at binding indices 13 to 21; the remaining indices are reached
     * through binding tags, which the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    // Each bit marks a variable whose bindings must be re-executed.
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView iconTextView;
    private final TextView timeView;
    private final TextView priceIconView;
    private final TextView dateView;
    private final TextView valueIconView;
    private final TextView typeView;
    private final TextView valueView;
    private final TextView hashIdView;
    private final LinearLayout hashIdContainer;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.price_detail_sum_taj, 13);
        UserOrderDetailBinding3.sViewsWithIds.put(R.id.line1, 14);
        UserOrderDetailBinding3.sViewsWithIds.put(R.id.price_detail_sum_service, 15);
        UserOrderDetailBinding3.sViewsWithIds.put(R.id.price_detail_other_check, 16);
        UserOrderDetailBinding3.sViewsWithIds.put(R.id.price_detail_sum_post_cost, 17);
        UserOrderDetailBinding3.sViewsWithIds.put(R.id.line3, 18);
        UserOrderDetailBinding3.sViewsWithIds.put(R.id.price_detail_sum_post_cost2, 19);
        UserOrderDetailBinding3.sViewsWithIds.put(R.id.price_detail_payment_tyoe, 20);
        UserOrderDetailBinding3.sViewsWithIds.put(R.id.price_detail_layout, 21);
    }
    
    public UserOrderDetailBinding3(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings returns 22 entries, and the casts below fix which layout view sits at each
        // index, so layout edits must keep them in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, UserOrderDetailBinding3.sIncludes, UserOrderDetailBinding3.sViewsWithIds));
    }
    
    private UserOrderDetailBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The base class receives the id-mapped views and those at indices 10, 11 and 12; the 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0, (ChiliPriceDetailView)array[21], (TextView)array[11], (TextView)array[10], (LinearLayout)array[20], (View)array[14], (View)array[16], (View)array[18], (TextView)array[12], (LinearLayout)array[13], (LinearLayout)array[15], (LinearLayout)array[17], (LinearLayout)array[19]);
        this.totalText.setTag((Object)null);
        this.discountText.setTag((Object)null);
        this.rootLayout = (LinearLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.iconTextView = (TextView)array[1];
        this.iconTextView.setTag((Object)null);
        this.timeView = (TextView)array[2];
        this.timeView.setTag((Object)null);
        this.priceIconView = (TextView)array[3];
        this.priceIconView.setTag((Object)null);
        this.dateView = (TextView)array[4];
        this.dateView.setTag((Object)null);
        this.valueIconView = (TextView)array[5];
        this.valueIconView.setTag((Object)null);
        this.typeView = (TextView)array[6];
        this.typeView.setTag((Object)null);
        this.valueView = (TextView)array[7];
        this.valueView.setTag((Object)null);
        this.hashIdView = (TextView)array[8];
        this.hashIdView.setTag((Object)null);
        this.hashIdContainer = (LinearLayout)array[9];
        this.hashIdContainer.setTag((Object)null);
        this.serviceFeeText.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock, so a setOrderDetail call made during this
        // pass still triggers the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final UserOrderDetail orderDetail = super.orderDetail;
        // n is non-zero after a new order detail or after invalidateAll.
        final long n = dirtyFlags & 0x3L;
        int descriptionVisibility = 0;
        String mDate;
        String mTime;
        String reorderText;
        int reorderVisibility;
        String mHashId;
        String mDescription;
        String type;
        if (n != 0L) {
            String mIsReorder;
            Amount mAmount;
            if (orderDetail != null) {
                mDate = orderDetail.getDate();
                mIsReorder = orderDetail.getIsReorder();
                mAmount = orderDetail.getAmount();
                mTime = orderDetail.getTime();
                mDescription = orderDetail.getDescription();
                mHashId = orderDetail.getHashId();
            }
            else {
                // A null order detail leaves every text read from it null, so setText blanks those
                // views.
                mHashId = null;
                mDate = null;
                mIsReorder = null;
                mAmount = null;
                mTime = null;
                mDescription = null;
            }
            // The reorder line is formatted from the order_reorder_of resource even when
            // MVariableValidator rejects the reorder value, but in that case it is hidden.
            final boolean hasReorder = MVariableValidator.isValid(mIsReorder);
            reorderText = String.format(this.serviceFeeText.getResources().getString(R.string.order_reorder_of), mIsReorder);
            final boolean hasDescription = MVariableValidator.isValid(mDescription);
            if (n != 0L) {
                dirtyFlags |= (hasReorder ? 32L : 16L);
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                dirtyFlags |= (hasDescription ? 8L : 4L);
            }
            // When the amount is missing, the type text is cleared.
            type = (mAmount != null ? mAmount.getType() : null);
            reorderVisibility = (hasReorder ? 0 : 8);
            // For example, a description that MVariableValidator rejects gives 8 (GONE) for the
            // hash id container, while an accepted one leaves it at 0 (VISIBLE).
            if (!hasDescription) {
                descriptionVisibility = 8;
            }
        }
        else {
            // These defaults are never written, because the writes below use the same 0x3 mask.
            mDescription = null;
            type = null;
            mHashId = null;
            reorderVisibility = 0;
            reorderText = null;
            mDate = null;
            mTime = null;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // The description goes into totalText and the reorder line into serviceFeeText, both
            // view fields held by the base class.
            TextViewBindingAdapter.setText(this.totalText, mDescription);
            TextViewBindingAdapter.setText(this.timeView, mTime);
            TextViewBindingAdapter.setText(this.dateView, mDate);
            TextViewBindingAdapter.setText(this.typeView, type);
            TextViewBindingAdapter.setText(this.hashIdView, mHashId);
            this.hashIdContainer.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.serviceFeeText, reorderText);
            this.serviceFeeText.setVisibility(reorderVisibility);
        }
        // Only invalidateAll sets bit 0x2, so fonts are applied after construction and after each
        // later invalidateAll. The four icon labels and valueView get the icon font, and the other
        // five views get bold.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            FontUtils.setFont(this.discountText, this.discountText.getResources().getString(ir.ma7.peach2.R.string.bold_font));
            FontUtils.setFont(this.iconTextView, this.iconTextView.getResources().getString(ir.ma7.peach2.R.string.icon_font));
            FontUtils.setFont(this.timeView, this.timeView.getResources().getString(ir.ma7.peach2.R.string.bold_font));
            FontUtils.setFont(this.priceIconView, this.priceIconView.getResources().getString(ir.ma7.peach2.R.string.icon_font));
            FontUtils.setFont(this.dateView, this.dateView.getResources().getString(ir.ma7.peach2.R.string.bold_font));
            FontUtils.setFont(this.valueIconView, this.valueIconView.getResources().getString(ir.ma7.peach2.R.string.icon_font));
            FontUtils.setFont(this.typeView, this.typeView.getResources().getString(ir.ma7.peach2.R.string.bold_font));
            FontUtils.setFont(this.valueView, this.valueView.getResources().getString(ir.ma7.peach2.R.string.icon_font));
            FontUtils.setFont(this.hashIdView, this.hashIdView.getResources().getString(ir.ma7.peach2.R.string.bold_font));
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 also passes the 0x3 mask, so invalidation recomputes all texts as well as
            // fonts.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Nothing is registered for observation, so no field change is ever handled.
        return false;
    }
    
    @Override
    public void setOrderDetail(final UserOrderDetail orderDetail) {
        // The model is stored before the bit is set, so the pass requested below reads the new
        // value.
        super.orderDetail = orderDetail;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.userOrderDetail);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        final boolean b = true;
        boolean b2 = false;
        // Only variable id 68 is handled; any other id returns false.
        if (68 == n) {
            this.setOrderDetail((UserOrderDetail)o);
            b2 = b;
        }
        return b2;
    }
}
