/*
 * Binds a dialog layout with two edit fields and an action button to a ChangePasswordFragment, a
 * FullScreenMessage and an ObservableBoolean loading flag, and passes the message and the flag
 * into two included layout bindings. Setters and observer callbacks OR bits into mDirtyFlags under
 * the instance lock and request a rebind. executeBindings later takes and clears those bits,
 * updates only the views whose bits are set, and then runs the included bindings. A tap on the
 * action button reaches onItemClick through a ClickListener, which calls submit on the fragment
 * set at that moment.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welsario.listener.ClickListener;
import com.welsario.model.view.FullScreenMessage;
import com.welsario.otp.ChangePasswordFragment;
import com.welsario.view.util.FontUtils;
import com.welsario.view.util.components.ChiliEditText;
import com.welsario.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class DialogEditTextBinding extends FullScreenMessageBinding6 implements ClickListener.ClickCallback {

    /**
     * Declares that the view at binding slot 1 hosts two included layouts, whose bindings are
     * stored at slots 5 and 6 of the mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids that carry no binding expression to array slots 7 and 8, so mapBindings can
     * still place them.
     */
    private static final SparseIntArray SPARSE_VIEW_IDS;
    private final RelativeLayout containerTop;
    private final RelativeLayout containerBottom;
    private final FancyButton actionButton;
    private final View.OnClickListener mCallback2;
    /**
     * Bits of pending work are 0x1 and 0x2 for the two includes, 0x4 for loading, 0x8 for the
     * fragment, 0x10 for the message and 0x20 for a full rebind. The value starts with every bit
     * set until the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(1, new String[]{"include_full_screen_message", "include_no_background_progress_bar"}, new int[]{5, 6}, new int[]{R.layout.include_full_screen_message, R.layout.include_no_background_progress_bar});
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.background_image_view, 7);
        SPARSE_VIEW_IDS.put(R.id.button_image, 8);
    }

    /**
     * Walks the inflated view tree once into a nine-slot array, then hands that array to the
     * private constructor, which casts each slot to its view type.
     */
    public DialogEditTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 9, INCLUDES, SPARSE_VIEW_IDS));
    }

    private DialogEditTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields this binding can watch, matching ids 0 to
        // 2 handled in onFieldChange.
        super(bindingComponent, root, 3,
                (ImageView) bindings[7],
                (ImageView) bindings[8],
                (FullScreenMessageBinding2) bindings[5],
                (LottieLoadingBinding) bindings[6],
                (ChiliEditText) bindings[2],
                (ChiliEditText) bindings[3]);
        this.containerTop = (RelativeLayout) bindings[0];
        // The binding tags on these views were needed only to find them during mapBindings, so
        // clearing them leaves each tag free.
        this.containerTop.setTag(null);
        this.containerBottom = (RelativeLayout) bindings[1];
        this.containerBottom.setTag(null);
        this.actionButton = (FancyButton) bindings[4];
        this.actionButton.setTag(null);
        this.emailField.setTag(null);
        this.passwordField.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x20 alone passes every mask tested in executeBindings.
        synchronized (this) {
            mDirtyFlags = 32;
        }
        toolbarInclude.invalidateAll();
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for variable ids this layout does not declare, so a caller can tell the
        // value was not taken.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setUser((ChangePasswordFragment) variable);
        } else if (BR.fullScreenMessage == variableId) {
            setMessage((FullScreenMessage) variable);
        } else if (BR.isTransparentLoading == variableId) {
            setLoading((ObservableBoolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both includes, so they follow the host's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setUser(ChangePasswordFragment user) {
        this.user = user;
        synchronized (this) {
            // executeBindings has no step keyed on 0x8; the fragment is only read when the button
            // is clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public void setMessage(FullScreenMessage message) {
        this.message = message;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fullScreenMessage);
        super.requestRebind();
    }

    @Override
    public void setLoading(ObservableBoolean loading) {
        // Observes the flag under local field id 2, so later value changes arrive through
        // onFieldChange and set 0x4 again without another setLoading call.
        updateRegistration(2, loading);
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isTransparentLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a local field id to its handler; ids without a case report no change and cause no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onFullScreenChanged((FullScreenMessageBinding2) object, fieldId);
            case 1:
                return onProgressChanged((LottieLoadingBinding) object, fieldId);
            case 2:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onFullScreenChanged(FullScreenMessageBinding2 FullScreen, int fieldId) {
        // Only whole-object notifications mark the include dirty; any other property id returns
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onProgressChanged(LottieLoadingBinding Progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onLoadingChanged(ObservableBoolean Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are taken and cleared under the lock, bits that a setter sets while
        // this pass runs are kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FullScreenMessage message = this.message;
        ObservableBoolean loading = this.loading;

        if ((dirtyFlags & 0x24L) != 0) {
            if (loading != null) {
                // read Loading.loading
                loading.get();
            }
        }
        // For example, flags 0x10 pass this mask and 0x4 does not, so a new message reaches
        // toolbarInclude without touching headerInclude.
        if ((dirtyFlags & 0x30L) != 0) {
            this.toolbarInclude.setMessage(message);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.headerInclude.setLoading(loading);
        }
        // The click listener and the fonts never change, so they are applied only on a full rebind
        // after construction or invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            this.actionButton.setOnClickListener(mCallback2);
            FontUtils.setFont(emailField, emailField.getResources().getString(ir.ma7.peach2.R.string.icon_font));
            FontUtils.setFont(passwordField, passwordField.getResources().getString(ir.ma7.peach2.R.string.icon_font));
        }
        // Lets each include apply the message or flag it was just given within the same pass.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(headerInclude);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ChangePasswordFragment changePasswordFragment = user;

        // sourceId is not checked because this layout has one click listener, and a click does
        // nothing while no fragment is set.
        if (changePasswordFragment != null) {
            changePasswordFragment.submit(callbackArg_0);
        }
    }
}
