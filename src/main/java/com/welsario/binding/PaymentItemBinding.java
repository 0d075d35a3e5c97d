/*
 * Fills a payment row from a Payment: amount, description, creation text, paid-state label and
 * remaining balance. setPayment stores the object, sets bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2, which also applies the icon font to the state view. executeBindings
 * copies and clears the bits under the lock, reads each payment field once, derives texts and
 * colour from isIsDeposit, and writes every text view when either bit was pending. A null payment
 * keeps the defaults of zero, null and false, so the row is drawn as unpaid with the amount and
 * remaining formatted from zero.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsario.model.view.Payment;

import ir.ma7.peach2.R;
import ir.ma7.peach2.view.widget.IconTextView;
import com.welsario.view.util.FontUtils;
import com.welsario.view.util.PriceFormatter;

public class PaymentItemBinding extends PaymentBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // img and divider have no binding tag, so they are found by id at bindings indexes 6 and
        // 7.
        viewIdMap.put(R.id.img, 6);
        viewIdMap.put(R.id.divider, 7);
    }

    private final LinearLayout rootLayout;
    private final @NonNull
    TextView descriptionView;
    private final @NonNull
    TextView createdView;
    private final @NonNull
    IconTextView stateView;
    private long dirtyFlags = -1;

    public PaymentItemBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the size of the bindings array, views 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    @Override
    public void setPayment(@Nullable Payment payment) {
        this.mPayment = payment;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.payment);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Payment payment = mPayment;

        int paymentRemaining = 0;
        int paymentAmount = 0;
        java.lang.String description = null;
        java.lang.String paymentCreated = null;
        java.lang.String stateViewR1BCharSequenceAndCThisStateViewEtStateViewValue = null;
        java.lang.String paymentRemainingBufferValue = null;
        boolean paymentIsDeposit = false;
        int paymentIsDepositViewColorFromResourcesDTextViewColorPrimaryViewColorFromResourcesDTextViewColorDebt = 0;
        int paymentIsDepositNegativePaymentAmountPaymentAmount = 0;

        // Mask 0x3 is a new payment or a full invalidation; either one refreshes every text view.
        long dirtyFlagsAnd0x3L = (dirtyFlags & 0x3L);
        if (dirtyFlagsAnd0x3L != 0) {


            if (payment != null) {
                // read payment.remaining
                paymentRemaining = payment.getRemaining();
                // read payment.created
                paymentCreated = payment.getCreated();
                // read payment.amount
                paymentAmount = payment.getAmount();
                // read payment.isDeposit
                paymentIsDeposit = payment.isIsDeposit();
                // read payment.description
                description = payment.getDescription();
            }

            if ((dirtyFlagsAnd0x3L) != 0) {
                if (paymentIsDeposit) {
                    // Bits 0x4 to 0x80 exist only on the local copy and record which branch of
                    // isIsDeposit applies; later steps test 0x4 and 0x80 to compute only the
                    // amount text that branch needs.
                    dirtyFlags |= 0x8l;
                    dirtyFlags |= 0x20l;
                } else {
                    dirtyFlags |= 0x4l;
                    dirtyFlags |= 0x10l;
                }
            }

                if (paymentIsDeposit) {
                    dirtyFlags |= 0x80l;
                } else {
                    dirtyFlags |= 0x40l;
                }


            paymentRemainingBufferValue = PriceFormatter.format(remainingView, paymentRemaining);
            // Deposits show state_payed and others state_unpayed; the amount colour follows the
            // same flag, primary for deposits and debt otherwise.
            stateViewR1BCharSequenceAndCThisStateViewEtStateViewValue = paymentIsDeposit ? this.stateView.getResources().getString(R.string.state_payed) : this.stateView.getResources().getString(R.string.state_unpayed);
            paymentIsDepositViewColorFromResourcesDTextViewColorPrimaryViewColorFromResourcesDTextViewColorDebt = paymentIsDeposit ? ViewDataBinding.getColorFromResource(amountView, R.color.text_color_primary) : ViewDataBinding.getColorFromResource(amountView, R.color.text_color_debt);
        }
        String paymentAmountToStringBufferValue = null;

        long dirtyFlagsAnd0xCL = (dirtyFlags & 0xcL);
        if (dirtyFlagsAnd0xCL != 0) {

            // Bit 0x4 marks a non-deposit, so only then is the amount negated; for example an
            // unpaid amount of 500 becomes -500.
            if ((dirtyFlags & 0x4l) != 0) {
                // read -payment.amount
                paymentIsDepositNegativePaymentAmountPaymentAmount = -paymentAmount;
            }
        }

        String privateTextPaymentIsDepositA1BCharSequencePaymentRemainingBufferValue = null;
        if ((dirtyFlagsAnd0x3L) != 0) {
            // Example: a remaining value of 1200 gives the remaining string, a space, then
            // PriceFormatter's text for 1200.
            privateTextPaymentIsDepositA1BCharSequencePaymentRemainingBufferValue = remainingView.getResources().getString(R.string.remaining) + " " + paymentRemainingBufferValue;
        }

        // Bit 0x80 marks a deposit, so the positive amount is formatted only in that case.
        if ((dirtyFlags & 0x80l) != 0) {
                paymentAmountToStringBufferValue = PriceFormatter.format(amountView, paymentAmount);
        }

        if (dirtyFlagsAnd0x3L != 0) {

            // Deposits show the positive formatted amount and others the negated one; each branch
            // reads only the value computed for it above.
            String paymentIsDepositAmountToStringLessthanPaymentAmountToStringCalculatedValue = paymentIsDeposit ? paymentAmountToStringBufferValue : PriceFormatter.format(amountView, paymentIsDepositNegativePaymentAmountPaymentAmount);
            TextViewBindingAdapter.setText(amountView, paymentIsDepositAmountToStringLessthanPaymentAmountToStringCalculatedValue);
            amountView.setTextColor(paymentIsDepositViewColorFromResourcesDTextViewColorPrimaryViewColorFromResourcesDTextViewColorDebt);
            TextViewBindingAdapter.setText(descriptionView, description);
            TextViewBindingAdapter.setText(createdView, paymentCreated);
            TextViewBindingAdapter.setText(this.stateView, stateViewR1BCharSequenceAndCThisStateViewEtStateViewValue);
            TextViewBindingAdapter.setText(remainingView, privateTextPaymentIsDepositA1BCharSequencePaymentRemainingBufferValue);
        }
        // Bit 0x2 is set only by invalidateAll, so the font is applied on the first pass and after
        // later full invalidations, not on each payment change.
        if ((dirtyFlags & 0x2L) != 0) {

            FontUtils.setFont(this.stateView, stateView.getResources().getString(R.string.icon_font));

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are reserved (0 in the constructor), so no field change arrives
        // here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.payment == variableId) {
            setPayment((Payment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private PaymentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views at indexes 1, 7, 3 and 6; amountView and remainingView
        // used above come from it.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (View) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (AppCompatImageView) bindings[6]);
        // Clearing the tags removes the layout's binding markers once the views are mapped.
        this.amountView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView = (TextView) bindings[2];
        this.descriptionView.setTag(null);
        this.createdView = (TextView) bindings[4];
        this.createdView.setTag(null);
        this.stateView = (IconTextView) bindings[5];
        this.stateView.setTag(null);
        this.remainingView.setTag(null);
        setRootTag(root);
        // Marks the layout dirty so the first executeBindings sets the font and writes the texts
        // for the still-null payment.
        invalidateAll();
    }

}
