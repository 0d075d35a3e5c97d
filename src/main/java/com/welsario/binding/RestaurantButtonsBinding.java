/*
 * Binds a layout with two FancyButtons and two LinearLayouts, forwarding each button's click to a
 * RestaurantButtonsCallback. The callback is stored by setCallback but read only at click time, so
 * a binding pass only has to attach the two listeners, which it does under the invalidate-all
 * flag. Clicks carry a source id that onItemClick turns into onOptionSelected(false) or
 * onOptionSelected(true).
 */
package com.welsario.binding;

import com.welsario.BR;

import com.welsario.R;

import android.databinding.ViewDataBinding;
import android.view.View;

public class RestaurantButtonsBinding extends RestaurantButtonsBindingBase implements com.welsario.listener.ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = new android.util.SparseIntArray();
        // Slots 0 to 2 are the root and the two tagged buttons, so the id-found layouts take 3 and
        // 4, giving five slots in all.
        viewIds.put(R.id.first_button_layout, 3);
        viewIds.put(R.id.second_button_layout, 4);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final mehdi.sakout.fancybuttons.FancyButton mboundView1;
    private final mehdi.sakout.fancybuttons.FancyButton mboundView2;
    // variables
    private long mDirtyFlags = 0xffffffffffffffffL;

    // listeners
    private final android.view.View.OnClickListener mFirstButtonListener;
    private final android.view.View.OnClickListener mSecondButtonListener;

    public RestaurantButtonsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private RestaurantButtonsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields are registered, matching onFieldChange always returning false. The
        // base receives slot 4, the second layout, before slot 3, the first.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (mehdi.sakout.fancybuttons.FancyButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (mehdi.sakout.fancybuttons.FancyButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        this.mFirstButtonListener = new com.welsario.listener.ClickListener(this, 1);
        this.mSecondButtonListener = new com.welsario.listener.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is acted on in executeBindings, so this is what causes the listeners to
            // be attached.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The callback is exposed under the variable id BR.fragment. Any other id returns false so
        // the caller knows it was not applied.
        if (BR.fragment == variableId) {
            setCallback((com.welsario.view.controller.fragment.restaurant.RestaurantButtonsCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallback(com.welsario.view.controller.fragment.restaurant.RestaurantButtonsCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x1 triggers a pass that writes nothing, because listeners look up mCallback
            // when clicked. A new callback therefore takes effect without rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidate. A callback change alone, bit 0x1,
        // leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mFirstButtonListener);
            this.mboundView2.setOnClickListener(mSecondButtonListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View view) {

        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.welsario.view.controller.fragment.restaurant.RestaurantButtonsCallback callback = mCallback;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    // The first button, mboundView1, reports false.
                    callback.onOptionSelected(false);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.welsario.view.controller.fragment.restaurant.RestaurantButtonsCallback callback = mCallback;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    // The second button, mboundView2, reports true.
                    callback.onOptionSelected(true);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
