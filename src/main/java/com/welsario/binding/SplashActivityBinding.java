/*
 * Binds the splash layout, which includes an include_connection layout held as includeConnection,
 * to an error action, the splash activity and a SplashViewModel. The view model's message LiveData
 * and loadingState ObservableBoolean are watched through registration slots 1 and 2. When either
 * changes, onFieldChange sets its dirty bit, and the next executeBindings passes the new value to
 * includeConnection as its title or enabled state. Each pass ends by running the included
 * binding's own pending work. A click on includeView calls finishSplash on the activity, if one is
 * set.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.view.View;

import com.welsario.R;

public class SplashActivityBinding extends SplashBinding implements com.welsario.listener.ClickListener.ClickCallback {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Layout 0 includes include_connection into slot 2 of the 5-slot bindings array; slots 3
        // and 4 are the two animation views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_connection"},
            new int[] {2},
            new int[] {R.layout.include_connection});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.splash_loading_animation, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }
    // views
    private final android.support.constraint.ConstraintLayout rootLayout;
    private final android.view.View includeView;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public SplashActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SplashActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves local field slots 0 to 3, which onFieldChange dispatches on.
        super(bindingComponent, root, 4
            , (ErrorButtonBinding) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includeView = (android.view.View) bindings[1];
        this.includeView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.welsario.listener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated too, so a full rebind also redraws its views.
        includeConnection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in includeConnection counts as pending here, so callers that wait on this
        // also wait for the child.
        if (includeConnection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding shares the lifecycle owner, on which LiveData
        // registrations depend.
        includeConnection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.action == variableId) {
            setErrorAction((com.welsario.model.view.OnErrorAction) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.welsario.view.controller.activity.SplashActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.welsario.viewmodel.SplashViewModel) variable);
        }
        else if (BR.noConnection == variableId) {
            // The noConnection id is accepted and reported as set, although setIsLoading keeps no
            // value.
            setIsLoading((android.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsLoading(android.databinding.ObservableBoolean IsLoading) {
        // Nothing in this layout reads this variable.
    }
    @Override
    public void setErrorAction(com.welsario.model.view.OnErrorAction ErrorAction) {
        this.mErrorAction = ErrorAction;
        synchronized(this) {
            // Bit 0x10 plus the full-rebind bit forms mask 0x90, whose only step hands the action
            // to includeConnection.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.action);
        super.requestRebind();
    }
    @Override
    public void setActivity(com.welsario.view.controller.activity.SplashActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x20 is in no mask: the activity is read only when includeView is clicked.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.welsario.viewmodel.SplashViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in both masks 0xc2 and 0xc4, so a new view model re-reads and
            // re-registers both message and loadingState.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration. Each
        // handler reacts only when fieldId is BR._all; it sets the matching bit and returns true
        // so the base class schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeConnection((ErrorButtonBinding) object, fieldId);
            case 1 :
                return onChangeMessage((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeIsLoadingFlag((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeLoading((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeConnection(ErrorButtonBinding IncludeConnection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessage(android.arch.lifecycle.MutableLiveData<java.lang.String> Message, int fieldId) {
        // A change in the message LiveData sets 0x2, and mask 0xc2 turns that into a new title for
        // includeConnection.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoadingFlag(android.databinding.ObservableBoolean IsLoadingFlag, int fieldId) {
        // 0x4 falls in mask 0xc4, so the loadingState object is handed to includeConnection again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(android.databinding.ObservableBoolean Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessageGetValue = null;
        com.welsario.model.view.OnErrorAction errorAction = mErrorAction;
        com.welsario.viewmodel.SplashViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelLoadingState = null;
        android.arch.lifecycle.LiveData<java.lang.String> viewModelMessage = null;

        if ((dirtyFlags & 0xc2L) != 0) {


                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
                // This runs even when viewModelMessage is null, so clearing or replacing the view
                // model drops the registration on the old LiveData.
                updateLiveDataRegistration(1, viewModelMessage);


                // With no view model or no message, the title passed on is null.
                if (viewModelMessage != null) {
                    // read viewModel.message.getValue()
                    viewModelMessageGetValue = viewModelMessage.getValue();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                updateRegistration(2, viewModelLoadingState);


                if (viewModelLoadingState != null) {
                    // read viewModel.loadingState.get()
                    viewModelLoadingState.get();
                }
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.includeConnection.setErrorAction(errorAction);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The ObservableBoolean object itself is handed over, not its current value; it is
            // null when there is no view model.
            this.includeConnection.setIsEnabled(viewModelLoadingState);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.includeConnection.setTitle(viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The listener is attached only on a full rebind. It reads mActivity at click time, so
            // a later setActivity needs no rebind.
            this.includeView.setOnClickListener(clickListener);
        }
        // This runs the child's pending bindings now, after the setters above, so its views
        // reflect this pass before it returns.
        executeBindingsOn(includeConnection);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // activity
        com.welsario.view.controller.activity.SplashActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // With no activity set, the click is ignored.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.finishSplash();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeConnection
        flag 1 (0x2L): viewModel.message
        flag 2 (0x4L): viewModel.loadingState
        flag 3 (0x8L): loading
        flag 4 (0x10L): errorAction
        flag 5 (0x20L): activity
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): full rebind
    flag mapping end*/
}
