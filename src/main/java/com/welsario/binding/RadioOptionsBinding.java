/*
 * Lays out three radio buttons inside a custom radio group in one of two size variants, chosen by
 * a single boolean. The constructor tags each button with a title string resource and then
 * schedules a full bind. setChecked records bit 0x1 and requests a rebind. For that boolean,
 * executeBindings picks text sizes for all three buttons, right paddings for both containers, a
 * left padding for the first container and a tag string for the group, then applies them together.
 * The icon font is applied only on the first bind, bit 0x2.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.welsario.view.util.FontUtils;
import com.welsario.view.util.components.MRadioGroup;

import ir.ma7.peach2.R;

public class RadioOptionsBinding extends RadioGroupBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout firstContainer;
    private final LinearLayout secondContainer;

    public RadioOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers 6 views, cast by index in the private constructor: 0 is the radio
        // group, 1 and 3 the containers, and 2, 4 and 5 the three radio buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RadioOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (MRadioGroup) bindings[0]
            );
        // Each button's tag is set to a title string resource (title_good, title_medium and
        // title_bad, in order) instead of being cleared. These tags stay fixed while the group's
        // tag changes with the boolean.
        this.firstRadio.setTag(this.firstRadio.getResources().getString(R.string.title_good));
        this.firstContainer = (LinearLayout) bindings[1];
        this.firstContainer.setTag(null);
        this.secondContainer = (LinearLayout) bindings[3];
        this.secondContainer.setTag(null);
        this.secondRadio.setTag(this.secondRadio.getResources().getString(R.string.title_medium));
        this.thirdRadio.setTag(this.thirdRadio.getResources().getString(R.string.title_bad));
        this.radioGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone still runs the size and padding pass, because the 0x3 mask
                // includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The id checked here is isSmall, yet it feeds setChecked. The value is unboxed to
        // boolean, so a null throws a NullPointerException.
        if (BR.isSmall == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            // Bit 0x1 marks the boolean as changed. The next executeBindings then recomputes every
            // size, padding and tag below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSmall);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a plain boolean is bound, so there are no observed fields and this always returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean Checked = mChecked;
        java.lang.String radioGroupTag = null;
        float secondRadioTextSize = 0;
        float firstContainerPaddingRight = 0;
        float firstContainerPaddingLeft = 0;
        float secondContainerPaddingRight = 0;
        float thirdRadioTextSize = 0;
        float firstRadioTextSize = 0;

        // Mask 0x3 means the boolean changed or this is the first bind. With false, the group tag
        // is title_quality, every text size and right padding is radio_size_normal, and the left
        // padding is 0. With true, the tag is title_value_food and the sizes and paddings use the
        // _checked dimensions.
        if ((dirtyFlags & 0x3L) != 0) {
                if((dirtyFlags & 0x3L) != 0) {
                    if(Checked) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    radioGroupTag = Checked ? radioGroup.getResources().getString(R.string.title_value_food) : radioGroup.getResources().getString(R.string.title_quality);
                    secondRadioTextSize = Checked ? secondRadio.getResources().getDimension(R.dimen.radio_text_size_checked) : secondRadio.getResources().getDimension(R.dimen.radio_size_normal);
                    firstContainerPaddingRight = Checked ? firstContainer.getResources().getDimension(R.dimen.radio_padding_right_checked) : firstContainer.getResources().getDimension(R.dimen.radio_size_normal);
                    // the left padding is only set while checked
                    firstContainerPaddingLeft = Checked ? firstContainer.getResources().getDimension(R.dimen.radio_padding_left_checked) : 0;
                    secondContainerPaddingRight = Checked ? secondContainer.getResources().getDimension(R.dimen.radio_padding_right_checked) : secondContainer.getResources().getDimension(R.dimen.radio_size_normal);
                    thirdRadioTextSize = Checked ? thirdRadio.getResources().getDimension(R.dimen.radio_text_size_checked) : thirdRadio.getResources().getDimension(R.dimen.radio_size_normal);
                    firstRadioTextSize = Checked ? firstRadio.getResources().getDimension(R.dimen.radio_text_size_checked) : firstRadio.getResources().getDimension(R.dimen.radio_size_normal);
        }
        // getDimension returns pixels, and these adapters apply the floats as pixel sizes. A left
        // padding of 0 removes any left padding on the first container.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setTextSize(this.firstRadio, firstRadioTextSize);
            ViewBindingAdapter.setPaddingLeft(this.firstContainer, firstContainerPaddingLeft);
            ViewBindingAdapter.setPaddingRight(this.firstContainer, firstContainerPaddingRight);
            ViewBindingAdapter.setPaddingRight(this.secondContainer, secondContainerPaddingRight);
            TextViewBindingAdapter.setTextSize(this.secondRadio, secondRadioTextSize);
            TextViewBindingAdapter.setTextSize(this.thirdRadio, thirdRadioTextSize);
            this.radioGroup.setTag(radioGroupTag);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // On the first bind only, all three buttons get the icon font named by a string
            // resource. The boolean does not affect the font.
            FontUtils.setFont(this.firstRadio, this.firstRadio.getResources().getString(R.string.icon_font));
            FontUtils.setFont(this.secondRadio, this.secondRadio.getResources().getString(R.string.icon_font));
            FontUtils.setFont(this.thirdRadio, this.thirdRadio.getResources().getString(R.string.icon_font));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checked
        flag 1 (0x2L): null
    flag mapping end*/
}
