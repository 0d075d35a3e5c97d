/*
 * Binds a review form to a ReviewFragment, two ObservableBoolean values and a Boolean, and drives
 * four included child bindings. Setters and the change callbacks from observed objects only set
 * bits in mDirtyFlags and request a rebind. executeBindings takes the bits, works out the rate
 * container's visibility and a hint string, pushes these to the views and includes, and then runs
 * each include's pending bindings. A full pass also applies fonts and fixed titles, sets selection
 * state and attaches the click and checked-change listeners. Clicks on the three labels check the
 * matching radio button, and a change in the radio group is passed to the fragment's
 * onOverallRatingChanged.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.arch.lifecycle.LifecycleOwner;
import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RadioGroupBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.listener.ClickListener;
import com.welsario.listener.RadioGroupListener;
import com.welsario.model.order.ReviewFragment;
import com.welsario.view.util.FontUtils;
import com.welsario.view.util.components.ChiliEditText;
import com.welsario.view.util.components.MRadioGroup;

import ir.ma7.peach2.R;

import mehdi.sakout.fancybuttons.FancyButton;

import net.cachapa.expandablelayout.ExpandableLayout;

public class DeliveryOptionsBindingImpl extends ExpandableFormBinding implements ClickListener.ClickCallback, RadioGroupListener.CheckedChangeCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 23 like the bindings array. The root (index 0) pulls the progress bar into slot
        // 15, view 8 pulls two rate items into slots 13 and 14, and view 9 pulls one rate item
        // into slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[]{"include_transparent_progress_bar"}, new int[]{15}, new int[]{R.layout.include_transparent_progress_bar});
        sIncludes.setIncludes(8, new String[]{"item_rate", "item_rate"}, new int[]{13, 14}, new int[]{R.layout.item_rate, R.layout.item_rate});
        sIncludes.setIncludes(9, new String[]{"item_rate"}, new int[]{12}, new int[]{R.layout.item_rate});
        // Views with ids but no expressions take slots 16 to 22, after the tagged views in slots 0
        // to 11 and the include slots 12 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prepareHeader, 16);
        sViewsWithIds.put(R.id.deliveryLabel, 17);
        sViewsWithIds.put(R.id.guideLine, 18);
        sViewsWithIds.put(R.id.reviewLabel, 19);
        sViewsWithIds.put(R.id.itemsLayout, 20);
        sViewsWithIds.put(R.id.detailsContainer, 21);
        sViewsWithIds.put(R.id.itemLayout, 22);
    }

    // 0x1-0x20: observed includes and observables, 0x40: deliveryOption, 0x80: enabled, 0x100: static bindings
    private long mDirtyFlags = 0xffffffffffffffffL;

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final FancyButton submitButton;
    @NonNull
    private final TextView presenceLabel;
    @NonNull
    private final TextView paymentLabel;
    @NonNull
    private final TextView prePayLabel;
    private final TextView myNote;
    @NonNull
    private final LinearLayout rateContainer;
    @NonNull
    private final LinearLayout firstRateContainer;
    // listeners
    private final View.OnClickListener prePayLabelClick;
    /**
     * Each listener wraps this binding with a source id. Label and submit clicks arrive in
     * onItemClick with ids 2 to 5, and radio group changes arrive in onItemChecked with id 1.
     */
    private final View.OnClickListener presenceLabelClick;
    private final View.OnClickListener submitClick;
    private final View.OnClickListener paymentLabelClick;
    private final RadioGroup.OnCheckedChangeListener optionCheckedChange;

    public DeliveryOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 23 slots: tagged views, included bindings, and the ids from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private DeliveryOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields, matching the six cases of onFieldChange.
        // Ids 1 and 2 are registered in setExpanded and setLoading.
        super(bindingComponent, root, 6
                , (ChiliEditText) bindings[10]
                , (ConstraintLayout) bindings[17]
                , (RadioButton) bindings[2]
                , (ExpandableLayout) bindings[21]
                , (ContainedItemBinding) bindings[13]
                , (LinearLayout) bindings[22]
                , (ContainedItemBinding) bindings[12]
                , (Guideline) bindings[18]
                , (LoadingBinding) bindings[15]
                , (LinearLayout) bindings[20]
                , (RadioButton) bindings[4]
                , (ContainedItemBinding) bindings[14]
                , (RadioButton) bindings[6]
                , (MRadioGroup) bindings[1]
                , (TextView) bindings[19]
                , (View) bindings[16]
        );
        this.myNote = (TextView) bindings[19];
        this.myNote.setTag(null);
        // The three radio buttons get rating title strings as tags, while the other views have
        // their layout tags cleared.
        this.radioFirst.setTag(radioFirst.getResources().getString(R.string.title_good));
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (FancyButton) bindings[11];
        this.submitButton.setTag(null);
        this.presenceLabel = (TextView) bindings[3];
        this.presenceLabel.setTag(null);
        this.paymentLabel = (TextView) bindings[5];
        this.paymentLabel.setTag(null);
        this.prePayLabel = (TextView) bindings[7];
        this.prePayLabel.setTag(null);
        this.rateContainer = (LinearLayout) bindings[8];
        this.rateContainer.setTag(null);
        this.firstRateContainer = (LinearLayout) bindings[9];
        this.firstRateContainer.setTag(null);
        this.radioSecond.setTag(radioSecond.getResources().getString(R.string.title_medium));
        this.radioThird.setTag(radioThird.getResources().getString(R.string.title_bad));
        this.radioGroup.setTag(null);
        setRootTag(root);
        // listeners
        this.prePayLabelClick = new ClickListener(this, 4);
        // Ids 2, 3 and 4 check the first, second and third radio buttons in onItemClick. Id 5 is
        // the submit button.
        this.presenceLabelClick = new ClickListener(this, 2);
        this.submitClick = new ClickListener(this, 5);
        this.paymentLabelClick = new ClickListener(this, 3);
        this.optionCheckedChange = new RadioGroupListener(this, 1);
        // The listeners are created before invalidateAll, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending while any of the four includes has work left, even
        // when its own flags are clear.
        if (includeFirst.hasPendingBindings()) {
            return true;
        }
        if (includeSecond.hasPendingBindings()) {
            return true;
        }
        if (includeFourth.hasPendingBindings()) {
            return true;
        }
        if (includeThird.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, the static bit. The masks 0x102, 0x104 and 0x180 used in
            // executeBindings all contain it, so a full pass recomputes every derived value.
            mDirtyFlags = 256;
        }
        // The includes are invalidated too, so their own full passes run when executeBindingsOn
        // reaches them.
        includeFirst.invalidateAll();
        includeSecond.invalidateAll();
        includeFourth.invalidateAll();
        includeThird.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // Each include gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(owner);
        includeFirst.setLifecycleOwner(owner);
        includeSecond.setLifecycleOwner(owner);
        includeFourth.setLifecycleOwner(owner);
        includeThird.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Four ids are accepted, each routed to one setter: BR.fragment, BR.isTransparentLoading
        // to setExpanded, BR.isSatisfied to setLoading, and BR.isDeliveryByRestaurant to
        // setEnabled. A value of the wrong type throws ClassCastException at the cast.
        if (BR.fragment == variableId) {
            setDeliveryOption((ReviewFragment) variable);
        } else if (BR.isTransparentLoading == variableId) {
            setExpanded((ObservableBoolean) variable);
        } else if (BR.isSatisfied == variableId) {
            setLoading((ObservableBoolean) variable);
        } else if (BR.isDeliveryByRestaurant == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDeliveryOption(@Nullable ReviewFragment DeliveryOption) {
        // Sets 0x40, which no view update in executeBindings tests. The fragment is read at event
        // time by onItemClick and onItemChecked.
        this.deliveryOption = DeliveryOption;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setExpanded(@Nullable ObservableBoolean Expanded) {
        // Moves the observer for local field 1 onto the new object, so later changes to it come
        // back through onFieldChange case 1 and set 0x2.
        updateRegistration(1, Expanded);
        this.expanded = Expanded;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isTransparentLoading);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable ObservableBoolean Loading) {
        // Does the same for local field 2. Later changes to this value set 0x4 and redo the rate
        // container's visibility.
        updateRegistration(2, Loading);
        this.loading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isSatisfied);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        // A plain Boolean is not observed, so only another setEnabled call brings a new hint.
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isDeliveryByRestaurant);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the handler, and each handler sets bit 1 << id. Any other id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeDeliveryOption((ContainedItemBinding) object, fieldId);
            case 1:
                return onChangedExpanded((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeDeliveryOptionHeader((LoadingBinding) object, fieldId);
            case 4:
                return onChangeDeliveryOptionRate((ContainedItemBinding) object, fieldId);
            case 5:
                return onChangeDeliveryOptionPrice((ContainedItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDeliveryOption(ContainedItemBinding binding, int fieldId) {
        // Only a whole-object change (BR._all) is acted on. A change reported for a single
        // property id returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangedExpanded(ObservableBoolean observable, int fieldId) {
        // Bit 0x2 falls inside the 0x102 mask, so the next pass hands the expanded object to
        // includeThird again.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean observable, int fieldId) {
        // Bit 0x4 falls inside the 0x104 mask, so the next pass reads loading again and resets the
        // rate container's visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDeliveryOptionHeader(LoadingBinding binding, int fieldId) {
        // Bits 0x8, 0x10 and 0x20 are not tested in executeBindings. They keep hasPendingBindings
        // true until the next pass, which runs each include through executeBindingsOn anyway.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDeliveryOptionRate(ContainedItemBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDeliveryOptionPrice(ContainedItemBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableBoolean expanded = this.expanded;
        ObservableBoolean loading = this.loading;
        Boolean enabled = this.enabled;
        if ((dirtyFlags & 0x102L) != 0L && expanded != null) {
            expanded.get();
        }
        // 0x104 is static | loading. Worked example: loading true adds 1024 and gives visibility 8
        // (View.GONE); loading false or null adds 512 and leaves 0 (View.VISIBLE).
        long loadingDirty = dirtyFlags & 0x104L;
        int loadingVisibility = 0;
        if (loadingDirty != 0L) {
            boolean loadingGet = (loading != null) ? loading.get() : false;
            if (loadingDirty != 0L) {
                if (loadingGet) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
            // the rate items are hidden while loading
            if (loadingGet) {
                loadingVisibility = 8;
            }
        }
        // 0x180 is static | enabled. safeUnbox turns null into false, so a null enabled picks the
        // disabled hint.
        long enabledDirty = dirtyFlags & 0x180L;
        String enabledHint;
        if (enabledDirty != 0L) {
            boolean enabledBoolean = ViewDataBinding.safeUnbox(enabled);
            if (enabledDirty != 0L) {
                if (enabledBoolean) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }
            Resources resources;
            int stringId;
            if (enabledBoolean) {
                resources = getRoot().getResources();
                stringId = R.string.review_food_enabled_hint;
            } else {
                resources = getRoot().getResources();
                stringId = R.string.review_food_disabled_hint;
            }
            // The hint is read from the root view's resources on each pass that has either bit
            // set.
            enabledHint = resources.getString(stringId);
        } else {
            enabledHint = null;
        }
        // Only invalidateAll sets 0x100. So the fonts, fixed titles and subtitles, selection state
        // and listeners are applied once per full pass, and never by a setter alone.
        if ((dirtyFlags & 0x100L) != 0L) {
            FontUtils.setFont(this.myNote
                    , myNote.getResources().getString(R.string.icon_font));
            FontUtils.setFont(this.radioFirst
                    , radioFirst.getResources().getString(R.string.icon_font));
            this.includeSecond.setSelected(true);
            this.includeFirst.setTitle(getRoot().getResources().getString(R.string.review_delivery_speed_title));
            this.includeFirst.setSelected(true);
            this.includeFirst.setSubtitle(getRoot().getResources().getString(R.string.review_delivery_speed_subtitle));
            this.submitButton.setOnClickListener(this.submitClick);
            this.presenceLabel.setOnClickListener(this.presenceLabelClick);
            this.paymentLabel.setOnClickListener(this.paymentLabelClick);
            this.prePayLabel.setOnClickListener(this.prePayLabelClick);
            FontUtils.setFont(this.radioSecond
                    , radioSecond.getResources().getString(R.string.icon_font));
            this.includeFourth.setSelected(true);
            this.includeFourth.setSubtitle(getRoot().getResources().getString(R.string.review_buy_experience_subtitle));
            FontUtils.setFont(this.radioThird
                    , radioThird.getResources().getString(R.string.icon_font));
            FontUtils.setSpacing(this.radioGroup
                    , radioGroup.getResources().getDimension(R.dimen.delivery_option_spacing));
            // Attaches the checked-change listener with no attribute-change listener, so group
            // changes reach onItemChecked.
            RadioGroupBindingAdapter.setListeners(this.radioGroup, this.optionCheckedChange, null);
        }
        // Guarded by the same mask as the hint lookup, so enabledHint has been resolved whenever
        // this runs.
        if ((dirtyFlags & 0x180L) != 0L) {
            this.includeSecond.setSubtitle(enabledHint);
        }
        if ((dirtyFlags & 0x102L) != 0L) {
            // includeThird receives the ObservableBoolean object itself, not its current value.
            this.includeThird.setIsLoading(expanded);
        }
        if ((dirtyFlags & 0x104L) != 0L) {
            this.rateContainer.setVisibility(loadingVisibility);
        }
        // The includes run after this binding has pushed its values to them, so new titles,
        // subtitles and selection show up in this same pass.
        executeBindingsOn(includeFirst);
        executeBindingsOn(includeSecond);
        executeBindingsOn(includeFourth);
        executeBindingsOn(includeThird);
    }

    /**
     * A label click checks the matching radio button. Because the buttons sit in radioGroup, that
     * check fires the group's listener and so onItemChecked.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        ReviewFragment deliveryOption = this.deliveryOption;

        switch (sourceId) {
            case 2: {
                RadioButton radioFirst = this.radioFirst;
                if (radioFirst != null) {
                    radioFirst.setChecked(true);
                }
                return;
            }
            case 3: {
                RadioButton radioSecond = this.radioSecond;
                if (radioSecond != null) {
                    radioSecond.setChecked(true);
                }
                return;
            }
            case 4: {
                RadioButton radioThird = this.radioThird;
                if (radioThird != null) {
                    radioThird.setChecked(true);
                }
                return;
            }
            case 5: {
                if (deliveryOption != null) {
                    deliveryOption.getTabIndex();
                }
                return;
            }
            // Source ids other than 2 to 5 do nothing.
            default: {
            }
        }
    }

    @Override
    public final void onItemChecked(int sourceId, RadioGroup group, int checkedId) {
        ReviewFragment deliveryOption = this.deliveryOption;

        // The group and checked id are forwarded only when a fragment is set. Before
        // setDeliveryOption is called, rating changes go nowhere.
        if (deliveryOption != null) {
            deliveryOption.onOverallRatingChanged(group, checkedId);
        }
    }
}
