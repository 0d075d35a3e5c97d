/*
 * Binds one City to a list row: its name goes into a text view, and a click on the row layout
 * hands the row's radio button and city to a selection callback. Each setter stores its value, ORs
 * a bit into dirtyFlags under the object's lock and requests a rebind. executeBindings later takes
 * and clears the bits and refreshes only the matching views. Bit 1 marks the city, bit 4 the
 * callback and bit 8 a full refresh.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welsario.R;
import com.welsario.data.local.db.to.City;
import com.welsario.listener.ClickListener;
import com.welsario.view.util.ItemClickListener;

public class CityItemBinding extends CityListBinding2 implements ClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.city_radio, 3);
    }
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView nameText;
    /**
     * All bits set, so bindings read as pending until the constructor's invalidateAll replaces
     * this with 8.
     */
    private long dirtyFlags = -1L;
    private final android.view.View.OnClickListener clickListener;


    public CityItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setCity(@Nullable City city) {
        this.city = city;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.city);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step keeps any bits set by a concurrent
        // setter for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        City city = this.city;
        String cityName = null;
        // Mask 9 is bit 1 plus bit 8. After only setCity the flags are 1: 1 & 9 updates the name,
        // while 1 & 8 is zero, so the listener is not reattached.
        long dirty_1 = (dirtyFlags & 9);
        if (dirty_1 != 0) {
            if(city != null) {
                cityName = city.getName();
            }
        }
        if ((dirtyFlags & 8) != 0) {
            this.itemLayout.setOnClickListener(clickListener);
        }
        if (dirty_1 != 0) {
            TextViewBindingAdapter.setText(this.nameText, cityName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing: bit 8 alone is enough because both masks tested in
            // executeBindings include it.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // An unlisted id returns false. A wrongly typed value throws ClassCastException, and a
        // null isDefault throws NullPointerException when unboxed.
        if (BR.city == variableId) {
            variableSet = true;
            this.setCity((City) variable);
        } else if (BR.isDefault == variableId) {
            variableSet = true;
            this.setSelected((boolean) variable);
        } else if (BR.viewModel == variableId) {
            variableSet = true;
            this.setCitySelection((ItemClickListener<City>) variable);
        }
        return variableSet;
    }

    private CityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (RadioButton) bindings[3]
        );
        this.itemLayout.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Runs last because the first binding pass uses itemLayout, nameText and clickListener,
        // which must all be assigned by then.
        invalidateAll();
    }

    @Override
    public void setCitySelection(@Nullable ItemClickListener<City> callback) {
        this.citySelection = callback;
        synchronized(this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {
        City city = this.city;
        ItemClickListener<City> citySelection = this.citySelection;
        // A null callback makes the click do nothing; a null city is passed on unchanged, with -1
        // as the last argument.
        boolean hasCitySelection = (citySelection) != null;

        if (hasCitySelection) {

            citySelection.onItemClick(this.cityRadio, city, -1);
        }
    }

    @Override
    public void setSelected(boolean selected) {
    }
}
