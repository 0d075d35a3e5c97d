/*
 * Binds a row of three buttons with a transparent loading view included over them, and turns each
 * click into a call on the current DialogActions. Three ClickListener objects with ids 1, 2 and 3
 * route back into onItemClick, whose switch picks onFirstButtonClick, onSecondButtonClick or
 * onThirdButtonClick. The loading observable is registered as local field 1 and passed to the
 * included loading binding, while the listeners are attached only when the whole binding is
 * invalidated. executeBindings clears the dirty bits under the lock, applies what they select,
 * then runs the include.
 */
package com.welsario.binding;

import com.welsario.BR;

import com.welsario.R;

import android.arch.lifecycle.LifecycleOwner;
import android.view.View;

import com.welsario.listener.ClickListener;
import com.welsario.model.order.DialogActions;

public class ProgressButtonsBinding extends ButtonsBinding implements ClickListener.ClickCallback {

    // Included layouts
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // Six slots: the include hangs off the root in slot 0 and lands in slot 4, the container
        // is found by id into slot 5, and slots 1 to 3 hold the buttons.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(
                0,
                new String[]{"include_transparent_progress_bar"},
                new int[]{4},
                new int[]{R.layout.include_transparent_progress_bar});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.progress_buttons_container, 5);
    }

    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener firstClickListener;

    // views
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Bits: 0x1 included progress binding, 0x2 loading observable, 0x4 actions, 0x8 full
     * invalidation.
     */
    private long dirtyFlags = -1;


    public ProgressButtonsBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, android.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, viewIdMap));
    }

    private ProgressButtonsBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 2 is the number of local field ids, matching onFieldChange's cases 0 and 1.
        super(bindingComponent, view, 2
                , (android.widget.Button) bindings[2], (android.widget.Button) bindings[1], (android.widget.Button) bindings[3], (com.welsario.binding.LoadingBinding) bindings[4]
                , (android.view.View) bindings[5]);

        this.secondButton.setTag(null);
        this.firstButton.setTag(null);
        this.thirdButton.setTag(null);

        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(view);

        // Listener ids are the sourceId values onItemClick switches on; listener 1 goes on
        // firstButton, 2 on secondButton and 3 on thirdButton.
        this.secondClickListener = new ClickListener(this, 2);
        this.thirdClickListener = new ClickListener(this, 3);
        this.firstClickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone gives a full bind because both masks in executeBindings, 0x8 and 0xa,
            // contain it.
            dirtyFlags = 0x8L;
        }
        loadingInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the loading include counts as pending here because executeBindings runs
        // it.
        if (loadingInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.fragment sets the actions and BR.isTransparentLoading the loading flag; any other id
        // returns false.
        if (BR.fragment == variableId) {
            setActions((DialogActions) variable);
        } else if (BR.isTransparentLoading == variableId) {
            setLoading((android.databinding.ObservableBoolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProgressBar((com.welsario.binding.LoadingBinding) object, fieldId);
            case 1:
                return onChangeLoading((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgressBar(com.welsario.binding.LoadingBinding ProgressBar, int fieldId) {
        // Only BR._all marks the binding dirty; a single-property change returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(android.databinding.ObservableBoolean Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableBoolean loading = this.loading;

        // 0xa is the loading bit 0x2 or full invalidation 0x8. Example: setLoading marks 0x2,
        // which matches 0xa but not 0x8, so the new observable reaches the include while the click
        // listeners stay as they were.
        if ((dirtyFlags & 0xa) != 0) {

            if (loading != null) {
                // read loading.get()
                loading.get();
            }
        }
        if ((dirtyFlags & 0x8) != 0) {
            this.secondButton.setOnClickListener(secondClickListener);
            this.firstButton.setOnClickListener(firstClickListener);
            this.thirdButton.setOnClickListener(thirdClickListener);
        }
        if ((dirtyFlags & 0xa) != 0) {
            // The observable itself, possibly null, is passed on to the include.
            this.loadingInclude.setIsLoading(loading);
        }
        // Runs the include after its input is set, so it binds against the current loading flag.
        android.databinding.ViewDataBinding.executeBindingsOn(loadingInclude);
    }

    @Override
    public void setActions(DialogActions Actions) {
        // Bit 0x4 is not tested in executeBindings; onItemClick reads mActions at click time, so a
        // new value takes effect on the next click.
        this.mActions = Actions;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLoading(android.databinding.ObservableBoolean Loading) {
        // Registered under field 1 before storing, so later changes come back through
        // onChangeLoading with the same 0x2 bit.
        updateRegistration(1, Loading);
        this.loading = Loading;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isTransparentLoading);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View clickObject) {
        // A click before any actions are set is ignored, and an unknown sourceId falls through the
        // switch without effect.
        switch (sourceId) {
            case 1: {
                DialogActions actions = mActions;
                // actions != null
                boolean Actions_javaLangObjectNull = false;

                Actions_javaLangObjectNull = (actions) != (null);
                if (Actions_javaLangObjectNull) {
                    actions.onFirstButtonClick();
                }
                break;
            }
            case 2: {
                DialogActions actions = mActions;
                // actions != null
                boolean Actions_javaLangObjectNull = false;

                Actions_javaLangObjectNull = (actions) != (null);
                if (Actions_javaLangObjectNull) {
                    actions.onSecondButtonClick();
                }
                break;
            }
            case 3: {
                DialogActions actions = mActions;
                // actions != null
                boolean Actions_javaLangObjectNull = false;

                Actions_javaLangObjectNull = (actions) != (null);
                if (Actions_javaLangObjectNull) {
                    actions.onThirdButtonClick();
                }
                break;
            }
        }
    }
}
