/*
 * Binds the restaurant detail screen's views to four layout variables (a fragment, an error
 * action, a view model and an observable restaurant menu) and drives three included layouts.
 * Setters and change callbacks only OR bits into mDirtyFlags under a lock and then request a
 * rebind. executeBindings later takes and clears those bits, reads only the values whose bits are
 * set, re-registers observers on the LiveData and menu it read, and pushes the results into views
 * and included bindings. The 0x1000 bit, set only by invalidateAll, makes every block run and also
 * applies fonts and the click listener.
 */
package com.welsario.binding;

import com.welsario.BR;

import com.welsario.R;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.welsario.listener.ClickListener;
import com.welsario.model.view.OnErrorAction;
import com.welsario.model.view.RestaurantMenu;
import com.welsario.view.controller.fragment.restaurant.RestaurantDetailFragment;
import com.welsario.view.util.AdvanceViewPager;
import com.welsario.view.util.FontUtils;
import com.welsario.view.util.PriceFormatter;
import com.welsario.view.util.components.ChiliBasketBar;
import com.welsario.viewmodel.restaurant.RestaurantDetailViewModel;

import info.hoang8f.android.segmented.SegmentedGroup;

import ir.ma7.peach2.view.widget.IconTextView;
import ir.ma7.peach2.viewmodel.MAndroidViewModel;

/**
 * Acts as its own ClickListener callback, so the click listener built in the constructor reports
 * back to onItemClick here.
 */
public class RestaurantDetailBindingImpl extends RestaurantDetailBinding implements ClickListener.ClickCallback {

    /**
     * Describes which slots of the bindings array hold included layouts, keyed by the index of the
     * view that contains them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 40 is the total slot count shared with mapBindings in the constructor. Slots 0 to 18 are
        // tagged views and includes, and 19 to 39 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        // The root view (slot 0) includes the error layout at slot 17 and the progress layout at
        // slot 18.
        sIncludes.setIncludes(0, 
            new String[] {"include_error", "include_progress_bar"},
            new int[] {17, 18},
            new int[] {R.layout.include_error, R.layout.include_progress_bar});
        // The comment count container (slot 3) includes one layout at slot 16. The constructor
        // casts that slot to RestaurantMenuBinding.
        sIncludes.setIncludes(3, 
            new String[] {"chili_comment_count_text_view"},
            new int[] {16},
            new int[] {R.layout.chili_comment_count_text_view});
        // Maps view ids to slots 19 to 39 so mapBindings can place views that carry no binding
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 19);
        sViewsWithIds.put(R.id.collapsing_toolbar, 20);
        sViewsWithIds.put(R.id.space_view, 21);
        sViewsWithIds.put(R.id.footer_frame, 22);
        sViewsWithIds.put(R.id.logo_container, 23);
        sViewsWithIds.put(R.id.body_layout, 24);
        sViewsWithIds.put(R.id.min_order_text, 25);
        sViewsWithIds.put(R.id.toolbar_detail_header_layout, 26);
        sViewsWithIds.put(com.welsario.R.id.toolbar, 27);
        sViewsWithIds.put(R.id.basket_container, 28);
        sViewsWithIds.put(R.id.restaurant_detail_divider, 29);
        sViewsWithIds.put(R.id.restaurant_detail_info_layout, 30);
        sViewsWithIds.put(R.id.restaurant_detail_loading_animation, 31);
        sViewsWithIds.put(R.id.body_container, 32);
        sViewsWithIds.put(R.id.delivery_text, 33);
        sViewsWithIds.put(R.id.footer_container, 34);
        sViewsWithIds.put(R.id.segmented_group, 35);
        sViewsWithIds.put(R.id.tab_two, 36);
        sViewsWithIds.put(R.id.tab_one, 37);
        sViewsWithIds.put(R.id.tab_three, 38);
        sViewsWithIds.put(R.id.restaurant_detail_view_pager, 39);
    }
    // one dirty bit per observed object or bound variable
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Views that this class keeps itself, filled from fixed slots in the constructor.
     */
    private final android.widget.ImageView coverImage;
    private final android.widget.TextView minPriceText;
    private final android.widget.ImageView profileImage;
    private final android.widget.LinearLayout commentCountLayout;
    private final android.widget.TextView rateText;
    private final android.widget.TextView deliveryNameText;
    // listeners
    private final android.view.View.OnClickListener favoriteClickListener;

    /**
     * Entry point for inflation: collects all 40 views and included bindings, then hands off to
     * the private constructor.
     */
    public RestaurantDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private RestaurantDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable slots, matching cases 0 to 7 in onFieldChange. The
        // casts depend on the slot layout set up in the static block, so changing a slot there
        // means changing the matching index here.
        super(bindingComponent, root, 8
            , (AppBarLayout) bindings[19]
            , (ChiliBasketBar) bindings[15]
            , (CollapsingToolbarLayout) bindings[20]
            , (RestaurantMenuBinding) bindings[16]
            , (TextView) bindings[7]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[24]
            , (ErrorButtonBinding3) bindings[17]
            , (LottieBinding) bindings[18]
            , (LinearLayout) bindings[30]
            , (RelativeLayout) bindings[26]
            , (FrameLayout) bindings[23]
            , (FrameLayout) bindings[22]
            , (RatingBar) bindings[5]
            , (FrameLayout) bindings[32]
            , (TextView) bindings[33]
            , (RadioButton) bindings[37]
            , (RadioButton) bindings[36]
            , (RadioButton) bindings[38]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[25]
            , (SegmentedGroup) bindings[35]
            , (FrameLayout) bindings[34]
            , (Space) bindings[21]
            , (Toolbar) bindings[27]
            , (IconTextView) bindings[14]
            , (RelativeLayout) bindings[28]
            , (View) bindings[29]
            , (IconTextView) bindings[12]
            , (TextView) bindings[13]
            , (AdvanceViewPager) bindings[39]
            , (LottieAnimationView) bindings[31]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tags no longer
        // sit on the views.
        this.activationText.setTag(null);
        this.shareButton.setTag(null);
        this.headerImage.setTag(null);
        // Slot 0 is the layout root, the same view that setRootTag records below.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.minPriceText = (android.widget.TextView) bindings[10];
        this.minPriceText.setTag(null);
        this.profileImage = (android.widget.ImageView) bindings[11];
        this.profileImage.setTag(null);
        this.commentCountLayout = (android.widget.LinearLayout) bindings[3];
        this.commentCountLayout.setTag(null);
        this.rateText = (android.widget.TextView) bindings[4];
        this.rateText.setTag(null);
        this.deliveryNameText = (android.widget.TextView) bindings[8];
        this.deliveryNameText.setTag(null);
        this.ratingBar.setTag(null);
        this.headerTitle.setTag(null);
        this.statusText.setTag(null);
        this.shareIcon.setTag(null);
        this.backButton.setTag(null);
        this.openText.setTag(null);
        setRootTag(root);
        // listeners
        favoriteClickListener = new ClickListener(this, 1);
        // Schedules the first full pass. This overwrites the -1L initial value with the 0x1000 bit
        // only.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only 0x1000 and drops any other pending bits. Every mask tested in executeBindings
        // contains 0x1000, so the next pass still recomputes everything.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Included bindings keep their own dirty state, so each one is invalidated separately.
        menuBinding.invalidateAll();
        errorBinding.invalidateAll();
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any of its three includes still has unapplied changes.
        // It checks its own flags first and stops at the first pending one.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menuBinding.hasPendingBindings()) {
            return true;
        }
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an unknown id so a caller can tell the variable does not belong to
        // this layout. A value of the wrong type fails at the cast.
        boolean variableSet = true;
            // 113, 15, 83 and 60 are the ids of the four layout variables
            if (BR.fragment == variableId) {
                setFragmentHandler((RestaurantDetailFragment) variable);
            }
            else if (BR.action == variableId) {
                setOnErrorAction((com.welsario.model.view.OnErrorAction) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((RestaurantDetailViewModel) variable);
            }
            else if (BR.restaurantMenu == variableId) {
                setMenu((android.databinding.ObservableField<com.welsario.model.view.RestaurantMenu>) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each include so their LiveData bindings follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        menuBinding.setLifecycleOwner(lifecycleOwner);
        errorBinding.setLifecycleOwner(lifecycleOwner);
        progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setFragmentHandler(com.welsario.view.controller.fragment.restaurant.RestaurantDetailFragment FragmentHandler) {
        // Sets bit 0x100. The field is read on the click path in onItemClick, not in
        // executeBindings.
        this.mFragmentHandler = FragmentHandler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setOnErrorAction(com.welsario.model.view.OnErrorAction OnErrorAction) {
        // Sets bit 0x200, which executeBindings uses only to hand the action to the error include.
        this.mOnErrorAction = OnErrorAction;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.action);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.welsario.viewmodel.restaurant.RestaurantDetailViewModel ViewModel) {
        // Sets bit 0x400. This bit appears in every view-model mask, so message, loading and error
        // are all read again on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setMenu(android.databinding.ObservableField<com.welsario.model.view.RestaurantMenu> Menu) {
        // Moves the slot 7 observer from the previous field to this one. Later set() calls on the
        // field then arrive as case 7 in onFieldChange and mark 0x80.
        updateRegistration(7, Menu);
        this.mMenu = Menu;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.restaurantMenu);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by local slot. Slots 0, 2 and 6 are the view-model LiveData, 1, 4 and 5
        // are the included bindings, 3 is the current menu value and 7 is the menu field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeErrorBinding((com.welsario.binding.ErrorButtonBinding3) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeMenu((com.welsario.model.view.RestaurantMenu) object, fieldId);
            case 4 :
                return onChangeCommentCountBinding((com.welsario.binding.RestaurantMenuBinding) object, fieldId);
            case 5 :
                return onChangeProgressBinding((com.welsario.binding.LottieBinding) object, fieldId);
            case 6 :
                return onChangeViewModelIsError((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeMenu((android.databinding.ObservableField<com.welsario.model.view.RestaurantMenu>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
        // Only a whole-object change counts here, so any other field id is ignored and reported as
        // unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorBinding(com.welsario.binding.ErrorButtonBinding3 ErrorBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole change to the menu object marks 0x8. A rateAverage change marks only 0x800, which
     * feeds just the rate text and rating bar and skips the image and text updates.
     */
    private boolean onChangeMenu(com.welsario.model.view.RestaurantMenu Menu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.rateAverage) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentCountBinding(com.welsario.binding.RestaurantMenuBinding CommentCountBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressBinding(com.welsario.binding.LottieBinding ProgressBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsError(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same split as the menu-value handler: 0x80 for a whole change, 0x800 for rateAverage.
     */
    private boolean onChangeMenu(android.databinding.ObservableField<com.welsario.model.view.RestaurantMenu> Menu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.rateAverage) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits 0x1 message, 0x2 error include, 0x4 loading, 0x8 menu value, 0x10 comment include,
        // 0x20 progress include, 0x40 error flag, 0x80 menu field, 0x100 fragment, 0x200 action,
        // 0x400 view model, 0x800 rate average, 0x1000 full rebind.
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that arrives while this pass
        // runs sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies let one pass work on a single consistent set of variables even if a setter
        // runs during it.
        OnErrorAction onErrorAction = mOnErrorAction;
        MAndroidViewModel viewModel = mViewModel;
        ObservableField<RestaurantMenu> menuField = mMenu;
        String viewModelMessage = null;
        MutableLiveData<Boolean> viewModelIsLoading = null;
        Boolean viewModelIsLoadingGet = null;
        MutableLiveData<Boolean> viewModelIsError = null;
        Boolean viewModelIsErrorGet = null;
        RestaurantMenu menu = null;
        String menuCover = null;
        String menuProfile = null;
        int menuMinPriceSendLimit = 0;
        String menuDeliveryName = null;
        String menuName = null;
        String menuDeliveryIcon = null;
        String minPriceLabel = null;
        float menuRateAverage = 0.0F;
        String rateLabel = null;
        float remainingRate = 0.0F;

        // 0x1445 combines full rebind, view model, error flag, loading and message. Each inner
        // mask adds only its own LiveData bit to 0x1400.
        if ((dirtyFlags & 0x1445L) != 0) {
            if ((dirtyFlags & 0x1401L) != 0) {
                LiveData viewModelMessageData = null;
                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessageData = viewModel.getMessage();
                }
                // Registers even when the LiveData is null, which removes the observer left from a
                // previous view model.
                updateLiveDataRegistration(0, viewModelMessageData);
                if (viewModelMessageData != null) {
                    // read viewModel.message.getValue()
                    viewModelMessage = (String) viewModelMessageData.getValue();
                }
            }
            if ((dirtyFlags & 0x1404L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                updateLiveDataRegistration(2, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGet = viewModelIsLoading.getValue();
                }
            }
            if ((dirtyFlags & 0x1440L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isError
                    viewModelIsError = viewModel.getIsError();
                }
                updateLiveDataRegistration(6, viewModelIsError);
                if (viewModelIsError != null) {
                    // read viewModel.isError.getValue()
                    viewModelIsErrorGet = viewModelIsError.getValue();
                }
            }
        }
        // 0x1888 combines full rebind, rate average, menu field and menu value. A rateAverage
        // change alone (0x800) still enters this block because the menu must be read to get the
        // new rate.
        if ((dirtyFlags & 0x1888L) != 0) {
            if (menuField != null) {
                // read menu.get()
                menu = menuField.get();
            }
            // Observes the current RestaurantMenu in slot 3 so its property changes come back
            // through onChangeMenu. A null menu drops the old observer.
            updateRegistration(3, menu);

            // This mask leaves out 0x800, so a rate-only change does not reload the images or
            // rebuild the labels.
            if ((dirtyFlags & 0x1088L) != 0) {
                if (menu != null) {
                    // read menu.cover, profile, minPriceSendLimit, deliveryName, name and deliveryIcon
                    menuCover = menu.getCover();
                    menuProfile = menu.getProfile();
                    menuMinPriceSendLimit = menu.getMinPriceSendLimit();
                    menuDeliveryName = menu.getDeliveryName();
                    menuName = menu.getName();
                    menuDeliveryIcon = menu.getDeliveryIcon();
                }
                // read PriceFormatter.format(menu.minPriceSendLimit)
                String formattedMinPrice = PriceFormatter.format(menuMinPriceSendLimit);
                // Inserts the formatted price into the min_order_format string resource taken from
                // the text view's resources.
                minPriceLabel = String.format(this.minPriceText.getResources().getString(R.string.min_order_format), formattedMinPrice);
            }

            // For example, a rateAverage of 3.5 gives a rate text of "3.5" and a bar value of 1.5.
            // A null menu gives "0.0" and 5.0.
            if (menu != null) {
                // read menu.rateAverage
                menuRateAverage = menu.getRateAverage();
            }
            rateLabel = String.valueOf(menuRateAverage);
            remainingRate = 5.0F - menuRateAverage;
        }
        // Runs only on a full rebind: attaches the click listener and sets bold or icon fonts,
        // none of which depend on bound data.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.activationText.setOnClickListener(favoriteClickListener);
            FontUtils.setFont(this.shareButton, this.shareButton.getResources().getString(ir.ma7.peach2.R.string.bold_font));
            FontUtils.setFont(this.deliveryNameText, this.deliveryNameText.getResources().getString(ir.ma7.peach2.R.string.bold_font));
            FontUtils.setFont(this.headerTitle, this.headerTitle.getResources().getString(ir.ma7.peach2.R.string.bold_font));
            FontUtils.setFont(this.statusText, this.statusText.getResources().getString(ir.ma7.peach2.R.string.icon_font));
            FontUtils.setFont(this.shareIcon, this.shareIcon.getResources().getString(ir.ma7.peach2.R.string.icon_font));
            FontUtils.setFont(this.backButton, this.backButton.getResources().getString(ir.ma7.peach2.R.string.icon_font));
            FontUtils.setFont(this.openText, this.openText.getResources().getString(ir.ma7.peach2.R.string.bold_font));
        }
        // Uses the values read in the 0x1088 block above. With a null menu, every text is set to
        // null, the images get null sources, and the include gets a null menu.
        if ((dirtyFlags & 0x1088L) != 0) {
            this.menuBinding.setMenu(menu);
            FontUtils.loadImage(this.headerImage, menuDeliveryIcon);
            FontUtils.loadImage(this.coverImage, menuCover, R.drawable.placeholder_cover);
            TextViewBindingAdapter.setText(this.minPriceText, minPriceLabel);
            FontUtils.loadImage(this.profileImage, menuProfile, R.drawable.placeholder_restaurant, R.drawable.error_restaurant);
            TextViewBindingAdapter.setText(this.deliveryNameText, menuDeliveryName);
            TextViewBindingAdapter.setText(this.headerTitle, menuName);
            TextViewBindingAdapter.setText(this.openText, menuName);
        }
        // The action reaches the error include only when it was replaced or on a full rebind.
        if ((dirtyFlags & 0x1200L) != 0) {
            this.errorBinding.setErrorAction(onErrorAction);
        }
        if ((dirtyFlags & 0x1440L) != 0) {
            // The error include receives the view model's isError LiveData itself, not its current
            // value.
            this.errorBinding.setLiveLoading(viewModelIsError);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            this.errorBinding.setButtonText(viewModelMessage);
        }
        if ((dirtyFlags & 0x1404L) != 0) {
            // The progress include receives the loading LiveData itself, not its current value.
            this.progressBinding.setLiveLoading(viewModelIsLoading);
        }
        // Runs for rate-only changes as well as whole menu changes.
        if ((dirtyFlags & 0x1888L) != 0) {
            TextViewBindingAdapter.setText(this.rateText, rateLabel);
            RatingBarBindingAdapter.setRating(this.ratingBar, remainingRate);
        }
        // Runs each include's pending work after this binding has pushed new values into it.
        executeBindingsOn(menuBinding);
        executeBindingsOn(errorBinding);
        executeBindingsOn(progressBinding);
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int callbackId, View view) {
        // localize variables for thread safety
        RestaurantDetailFragment fragmentHandler = mFragmentHandler;

        // callbackId is not consulted, so every callback leads to the same call. Nothing happens
        // while no fragment is set.
        if (fragmentHandler != null) {
            fragmentHandler.noOp();
        }
    }
}
