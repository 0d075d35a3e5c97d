/*
 * Binds the after-payment VIP screen: a code text view in bold font plus an included error layout
 * and an included progress layout, both driven by LiveData from the view model. setErrorAction and
 * setViewModel raise bits 0x20 and 0x40, invalidateAll sets 0x80, and observed LiveData or
 * included bindings raise low bits 0x1 to 0x10 through onFieldChange. executeBindings reads
 * message, isError and isLoading from the view model and registers them under local field ids 0, 3
 * and 4 so later value changes come back through onFieldChange. It then pushes the results into
 * the two included bindings and runs their pending work. Invalidation, pending checks and the
 * lifecycle owner are forwarded to both included bindings.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.model.view.OnErrorAction;
import com.welsario.view.util.FontUtils;
import com.welsario.viewmodel.user.vip.VipAfterPaymentViewModel;

import ir.ma7.peach2.R;
import ir.ma7.peach2.viewmodel.MAndroidViewModel;

import mehdi.sakout.fancybuttons.FancyButton;

public class VipAfterPaymentBindingImpl extends VipAfterPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 21 slots, with the two included layouts placed at slots 2 and 3 inside the root at index
        // 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"include_error", "include_progress_bar"}, new int[]{2, 3}, new int[]{
                R.layout.include_error,
                R.layout.include_progress_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 20 are views found by id; slots 0 and 1 are the tagged root and the code
        // text.
        sViewsWithIds.put(R.id.progress_layout_container, 4);
        sViewsWithIds.put(R.id.progress_layout_icon_view, 5);
        sViewsWithIds.put(R.id.first_title, 6);
        sViewsWithIds.put(R.id.vip_pack_after_pay_card_view, 7);
        sViewsWithIds.put(R.id.package_view, 8);
        sViewsWithIds.put(R.id.duration_unit, 9);
        sViewsWithIds.put(R.id.date_view, 10);
        sViewsWithIds.put(R.id.due_date_view, 11);
        sViewsWithIds.put(R.id.period_view, 12);
        sViewsWithIds.put(R.id.amount_view, 13);
        sViewsWithIds.put(R.id.start_date_view, 14);
        sViewsWithIds.put(R.id.goal_user_count_view, 15);
        sViewsWithIds.put(R.id.title_view, 16);
        sViewsWithIds.put(R.id.order_id_view, 17);
        sViewsWithIds.put(R.id.user_count_view, 18);
        sViewsWithIds.put(R.id.price_view, 19);
        sViewsWithIds.put(R.id.action_button, 20);
    }

    private long dirtyFlags = -1L;

    public VipAfterPaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private VipAfterPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local field ids this binding observes, matching cases 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[16]
                , (CardView) bindings[7]
                , (TextView) bindings[6]
                , (FancyButton) bindings[20]
                , (TextView) bindings[9]
                , (TextView) bindings[12]
                , (TextView) bindings[15]
                , (TextView) bindings[18]
                , (ErrorButtonBinding3) bindings[2]
                , (LottieBinding) bindings[3]
                , (ImageView) bindings[5]
                , (TextView) bindings[19]
                , (TextView) bindings[10]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[13]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[14]
                , (TextView) bindings[17]);
        // Only the tagged root and code view are cleared; the included layouts and id-found views
        // need no tag reset.
        this.contentLayout.setTag(null);
        this.codeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setErrorAction(@Nullable OnErrorAction errorAction) {
        this.errorAction = errorAction;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // BR.action is also the id that setVariable routes to setErrorAction.
        notifyPropertyChanged(BR.action);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable VipAfterPaymentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        OnErrorAction errorAction = this.errorAction;
        // Typed as MAndroidViewModel; the message, isError and isLoading getters used below are
        // reached through this type.
        MAndroidViewModel viewModel = this.viewModel;

        String message = null;
        MutableLiveData<Boolean> isError = null;
        MutableLiveData<Boolean> isLoading = null;

        // viewModel.message
        if ((dirtyFlags & 0xc1L) != 0) {
            // Entered under mask 0xc1: message change 0x1, view model 0x40 or invalidate 0x80.
            LiveData<String> viewModelLive = null;

            // viewModel != null
            if (viewModel != null) {
                // read viewModel.message
                viewModelLive = viewModel.getMessage();
            }

            // Registering under id 0 swaps out any LiveData observed before, even for null, so a
            // replaced view model stops feeding the old message.
            updateLiveDataRegistration(0, viewModelLive);

            // read viewModel.message.getValue()
            if (viewModelLive != null) {
                message = viewModelLive.getValue();
            }
        }
        // viewModel.isError
        if ((dirtyFlags & 0xc8L) != 0) {

            // viewModel != null
            if (viewModel != null) {
                // read viewModel.isError
                isError = viewModel.getIsError();
            }

            // Id 3 routes later isError changes to onChangeIsError, which raises 0x8 and reruns
            // this block under mask 0xc8.
            updateLiveDataRegistration(3, isError);

            // read viewModel.isError.getValue()
            if (isError != null) {
                // The value is read but not kept; the LiveData object itself is what is passed on
                // below.
                isError.getValue();
            }
        }

        // viewModel.isLoading
        if ((dirtyFlags & 0xd0L) != 0) {

            // viewModel != null
            if (viewModel != null) {
                // read viewModel.isLoading
                isLoading = viewModel.getIsLoading();
            }

            // Id 4 pairs with onChangeIsLoading and bit 0x10, which lies inside the 0xd0 mask.
            updateLiveDataRegistration(4, isLoading);
            // read viewModel.isLoading.getValue()
            if (isLoading != null) {
                isLoading.getValue();
            }
        }

        // batch finished
        if ((dirtyFlags & 0xa0L) != 0) {
            // 0xa0 is the errorAction bit 0x20 plus the invalidate bit 0x80.
            this.fullScreenBinding.setErrorAction(errorAction);
        }
        if ((dirtyFlags & 0xc8) != 0) {
            this.fullScreenBinding.setLiveLoading(isError);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.fullScreenBinding.setButtonText(message);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.messageBinding.setLiveLoading(isLoading);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            FontUtils.setFont(this.codeView, this.codeView.getResources().getString(R.string.bold_font));
        }
        // Included bindings are executed after their inputs are set so they render in this same
        // pass.
        executeBindingsOn(fullScreenBinding);
        executeBindingsOn(messageBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in either included layout counts as pending for this binding.
        if (fullScreenBinding.hasPendingBindings()) {
            return true;
        }
        if (messageBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        // Included bindings are invalidated too, so a full rebind also refreshes their own views.
        fullScreenBinding.invalidateAll();
        messageBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.action == variableId) {
            setErrorAction((OnErrorAction) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((VipAfterPaymentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id used when the object was registered; cases 1 and 2 take
        // the included progress and error bindings.
        switch (localFieldId) {
            case 0:
                return onChangeMessage((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeProgressBar((LottieBinding) object, fieldId);
            case 2:
                return onChangeErrorView((ErrorButtonBinding3) object, fieldId);
            case 3:
                return onChangeIsError((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeIsLoading((MutableLiveData<Boolean>) object, fieldId);
            default:
                break;
        }
        return false;
    }

    private boolean onChangeMessage(MutableLiveData<String> viewModelMessage, int fieldId) {
        // Only a whole-object change (BR._all) marks the message dirty; any specific field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressBar(LottieBinding progressBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorView(ErrorButtonBinding3 errorView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsError(MutableLiveData<Boolean> viewModelIsError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x8 falls inside 0xc8, so a new isError value re-reads that LiveData on the next
                // pass.
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsLoading(MutableLiveData<Boolean> viewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x10 falls inside 0xd0, so a new isLoading value is pushed to the progress
                // binding on the next pass.
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included bindings observe their LiveData with the same lifecycle owner
        // as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.fullScreenBinding.setLifecycleOwner(lifecycleOwner);
        this.messageBinding.setLifecycleOwner(lifecycleOwner);
    }
}
