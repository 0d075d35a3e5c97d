/*
 * Shows or hides an overlay RelativeLayout holding a Lottie animation from two inputs, a
 * MutableLiveData<Boolean> and an ObservableBoolean. Each setter registers its input in its own
 * listener slot, sets a dirty bit and requests a rebind, and onFieldChange sets the same bits when
 * a registered input reports a change. executeBindings takes and clears the bits under the lock,
 * then makes the root VISIBLE only when the live value is true and the observable is false, and
 * GONE otherwise. Bit 0x4 comes from invalidateAll, so the first pass after construction applies
 * visibility even before any input is set.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;

import ir.ma7.peach2.R;

public class LottieOverlayBinding extends LottieBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // root_lottie is found by id and stored at bindings index 1, the slot later cast to
        // LottieAnimationView.
        viewIdMap.put(R.id.root_lottie, 1);
    }

    private final RelativeLayout rootLayout;
    /**
     * Bits: 0x1 observable, 0x2 live data, 0x4 full invalidation; 0x8 to 0x40 are only ever set on
     * the local copy inside executeBindings.
     */
    private long dirtyFlags = -1;

    public LottieOverlayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    @Override
    public void setLoading(@Nullable ObservableBoolean visibilityFlag) {
        // Slot 0 routes this observable's change callbacks to case 0 of onFieldChange.
        updateRegistration(0, visibilityFlag);
        this.mVisibilityFlag = visibilityFlag;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.isLazyLoad);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ObservableBoolean visibilityFlag1 = mVisibilityFlag;
        LiveData<Boolean> liveVisibilityFlag = mLiveVisibilityFlag;
        Boolean liveValue;
        boolean visibilityFlagGet = false;
        int visibilityFlagViewVISIBLEViewGONE = 0;
        boolean visibilityFlag3;
        boolean androidxDatabindingViewDataBindingSafeUnboxLiveVisibilityFlag = false;

        // Mask 7 covers all three input bits, so any of them triggers the same full recomputation.
        if ((dirtyFlags & 7L) != 0) {


            if (liveVisibilityFlag != null) {
                liveValue = liveVisibilityFlag.getValue();
            } else {
                liveValue = null;
            }
            // A null LiveData or a null value unboxes to false, which ends in GONE.
            androidxDatabindingViewDataBindingSafeUnboxLiveVisibilityFlag = ViewDataBinding.safeUnbox(liveValue);
            if ((dirtyFlags & 7L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxLiveVisibilityFlag) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
        }

        // Bit 64 is set only when the live value is true, so the observable is read only then;
        // otherwise visibilityFlag3 stays false.
        if ((dirtyFlags & 64L) != 0) {

                if (visibilityFlag1 != null) {
                    visibilityFlagGet = visibilityFlag1.get();
                }
                visibilityFlag3 = !visibilityFlagGet;

        }else{
            visibilityFlag3 = false;
        }
        if ((dirtyFlags & 7L) != 0) {


                // Example: live true and observable false gives true and VISIBLE; live true with
                // observable true, or live false, gives false and GONE.
                androidxDatabindingViewDataBindingSafeUnboxLiveVisibilityFlag = androidxDatabindingViewDataBindingSafeUnboxLiveVisibilityFlag && visibilityFlag3;
            if ((dirtyFlags & 7L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxLiveVisibilityFlag) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }


                visibilityFlagViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxLiveVisibilityFlag ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 7L) != 0) {

            rootLayout.setVisibility(visibilityFlagViewVISIBLEViewGONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onObservableChanged((ObservableBoolean) object, fieldId);
            case 1:
                // The cast to MutableLiveData matches what setLiveLoading registers in slot 1.
                return onLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 22 and 26 are raw variable ids; any other id returns false.
            case 22:
                setLoading((ObservableBoolean) variable);
                break;
            case 26:
                setLiveLoading((MutableLiveData<Boolean>) variable);
                break;
            default: {
                return false;
            }
        }
        return true;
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
            // Only bit 0x4 is set, which falls inside mask 7, so the rebind recomputes visibility
            // from whatever inputs are currently stored.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    private LottieOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of listener slots used by updateRegistration and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
                , (com.airbnb.lottie.LottieAnimationView) bindings[1]
                , (RelativeLayout) bindings[0]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLiveLoading(@Nullable MutableLiveData<Boolean> liveVisibilityFlag) {
        // Slot 1 routes this LiveData's value changes to case 1 of onFieldChange.
        updateLiveDataRegistration(1, liveVisibilityFlag);
        this.mLiveVisibilityFlag = liveVisibilityFlag;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    private boolean onObservableChanged(ObservableBoolean flag, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty; any other field id is
        // reported as not handled.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
}
