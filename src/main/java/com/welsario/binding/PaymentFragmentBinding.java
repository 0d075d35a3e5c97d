/*
 * Binds the payment screen's views to six variables: a fragment, a basket, two ObservableBooleans,
 * an error action and a payment view model. It also forwards values into five included layouts.
 * Setters and observer callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits, copies each variable into a local, and updates only the
 * views whose masks match. Bit 0x4000 forces a full pass, and invalidateAll sets it from the
 * constructor. Clicks on four views come back through onItemClick, which forwards them to the
 * fragment held at click time.
 */
package com.welsario.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.BR;
import com.welsario.R;
import com.welsario.listener.ClickListener;
import com.welsario.model.view.Basket;
import com.welsario.model.view.OnErrorAction;
import com.welsario.view.controller.fragment.restaurant.PaymentFragment;
import com.welsario.view.util.FontUtils;
import com.welsario.view.util.components.ChiliBasketBar;
import com.welsario.view.util.components.ChiliSwitchView;
import com.welsario.viewmodel.restaurant.PaymentViewModel;
import com.github.florent37.shapeofview.shapes.RoundRectView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import ir.ma7.peach2.viewmodel.MAndroidViewModel;

import mehdi.sakout.fancybuttons.FancyButton;

public class PaymentFragmentBinding extends PaymentBinding implements ClickListener.ClickCallback {

    /**
     * Describes which binding slots are filled by included layouts rather than plain views;
     * mapBindings fills those slots with the include's own binding object.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views located by id. These views have no binding
     * expressions of their own.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // 44 is the slot count and must equal the size passed to mapBindings, so slots run 0 to
        // 43.
        sIncludes = new IncludedLayouts(44);
        // Includes inside slot 0, the root RelativeLayout, land in slots 14, 15 and 16 in the
        // order of the names and layouts listed.
        sIncludes.setIncludes(0, 
            new String[] {"include_error", "include_progress_bar", "include_transparent_progress_bar"},
            new int[] {14, 15, 16},
            new int[] {R.layout.include_error,
                R.layout.include_progress_bar,
                R.layout.include_transparent_progress_bar});
        // Includes inside slot 1, the CollapsingToolbarLayout cast in the constructor, land in
        // slots 12 and 13.
        sIncludes.setIncludes(1, 
            new String[] {"include_toolbar_detail", "include_basket_toolbar"},
            new int[] {12, 13},
            new int[] {R.layout.include_toolbar_detail,
                R.layout.include_basket_toolbar});
        // Id-mapped views take slots 17 through 43, after the tagged views (0–11) and the included
        // bindings (12–16).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 17);
        sViewsWithIds.put(R.id.scroll_view, 18);
        sViewsWithIds.put(R.id.payment_card_view, 19);
        sViewsWithIds.put(R.id.form_layout, 20);
        sViewsWithIds.put(R.id.hint_view, 21);
        sViewsWithIds.put(R.id.value_view, 22);
        sViewsWithIds.put(R.id.subtitle_view, 23);
        sViewsWithIds.put(R.id.payment_action_layout, 24);
        sViewsWithIds.put(R.id.logo_image, 25);
        sViewsWithIds.put(R.id.wallet_text, 26);
        sViewsWithIds.put(R.id.balance_text, 27);
        sViewsWithIds.put(R.id.payment_switch, 28);
        sViewsWithIds.put(R.id.summary_layout, 29);
        sViewsWithIds.put(R.id.frame_layout, 30);
        sViewsWithIds.put(R.id.icon_image, 31);
        sViewsWithIds.put(R.id.checkout_layout, 32);
        sViewsWithIds.put(R.id.coupon_input, 33);
        sViewsWithIds.put(R.id.payment_progress_bar, 34);
        sViewsWithIds.put(R.id.total_text, 35);
        sViewsWithIds.put(R.id.payment_bottom_layout, 36);
        sViewsWithIds.put(R.id.hint_text, 37);
        sViewsWithIds.put(R.id.content_layout, 38);
        sViewsWithIds.put(R.id.view, 39);
        sViewsWithIds.put(R.id.payment_linear_layout, 40);
        sViewsWithIds.put(R.id.price_text, 41);
        sViewsWithIds.put(R.id.payment_title_text, 42);
        sViewsWithIds.put(R.id.items_list, 43);
    }
    // views
    private final RelativeLayout rootLayout;
    /**
     * Its visibility follows the ObservableBoolean stored by setLoadingState, through dirty bit
     * 0x40.
     */
    private final CircularProgressBar progressBar2;
    /**
     * Only receives a font, on a full pass (bit 0x4000).
     */
    private final TextView toolbarTitle;
    // listeners
    private final View.OnClickListener mClickListener2;
    /**
     * Each ClickListener carries an id (1–4) that onItemClick switches on to pick the fragment
     * method.
     */
    private final View.OnClickListener mClickListener1;
    private final View.OnClickListener mClickListener3;
    private final View.OnClickListener mClickListener4;

    /**
     * Resolves the layout's views into a 44-slot array before delegating, so the private
     * constructor can cast slots by index.
     */
    public PaymentFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private PaymentFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local field ids the base class tracks, matching cases 0–9 in
        // onFieldChange. Each cast must match the view type found at that slot, or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 10
            , (AppBarLayout) bindings[17]
            , (RelativeLayout) bindings[38]
            , (TextView) bindings[42]
            , (TextView) bindings[10]
            , (TextView) bindings[41]
            , (TextView) bindings[35]
            , (TextView) bindings[7]
            , (EditText) bindings[33]
            , (RelativeLayout) bindings[32]
            , (FancyButton) bindings[8]
            , (CircularProgressBar) bindings[34]
            , (RelativeLayout) bindings[36]
            , (TextView) bindings[37]
            , (RelativeLayout) bindings[29]
            , (ChiliBasketBar) bindings[11]
            , (ChiliSwitchView) bindings[28]
            , (CollapsingToolbarLayout) bindings[1]
            , (TextView) bindings[27]
            , (TextView) bindings[26]
            , (FrameLayout) bindings[30]
            , (AppCompatImageView) bindings[31]
            , (TextView) bindings[3]
            , (TextView) bindings[23]
            , (RecyclerView) bindings[43]
            , (ToolbarBinding) bindings[13]
            , (ErrorButtonBinding3) bindings[14]
            , (LottieBinding) bindings[15]
            , (BasketBarBinding) bindings[12]
            , (LoadingBinding) bindings[16]
            , (NestedScrollView) bindings[18]
            , (View) bindings[39]
            , (FrameLayout) bindings[6]
            , (TextView) bindings[2]
            , (ImageView) bindings[25]
            , (ConstraintLayout) bindings[20]
            , (RoundRectView) bindings[19]
            , (ConstraintLayout) bindings[24]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (CheckBox) bindings[9]
            , (LinearLayout) bindings[40]
            );
        // Views found by tag have that tag cleared once captured, so the tag no longer carries
        // binding data.
        this.subtitleText.setTag(null);
        this.discountText.setTag(null);
        this.payButton.setTag(null);
        this.basketBar.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.creditText.setTag(null);
        // Slot 0 is always the root layout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar2 = (CircularProgressBar) bindings[4];
        this.progressBar2.setTag(null);
        this.toolbarTitle = (TextView) bindings[5];
        this.toolbarTitle.setTag(null);
        this.frameContainer.setTag(null);
        this.badgeText.setTag(null);
        this.termsCheckBox.setTag(null);
        // Marks the root view with this binding so it can be retrieved from the view later.
        setRootTag(root);
        // listeners
        mClickListener2 = new ClickListener(this, 2);
        // Listener ids are fixed here; which view gets which id is decided in executeBindings'
        // full pass.
        mClickListener1 = new ClickListener(this, 1);
        mClickListener3 = new ClickListener(this, 3);
        mClickListener4 = new ClickListener(this, 4);
        // Schedules the first full pass, which attaches fonts and click listeners and reads every
        // variable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs, dropping any partial bits; 0x4000 is included in every mask
        // tested in executeBindings, so everything reruns.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Each included binding is invalidated too, so a full refresh reaches all nested views.
        includedError.invalidateAll();
        includedSummary.invalidateAll();
        includedLoading.invalidateAll();
        includedEmpty.invalidateAll();
        includedFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding has any pending bit or any of the five included bindings has
        // pending work, checked in that order with an early return.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedError.hasPendingBindings()) {
            return true;
        }
        if (includedSummary.hasPendingBindings()) {
            return true;
        }
        if (includedLoading.hasPendingBindings()) {
            return true;
        }
        if (includedEmpty.hasPendingBindings()) {
            return true;
        }
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the same owner to each include lets their LiveData observers follow this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedError.setLifecycleOwner(lifecycleOwner);
        includedSummary.setLifecycleOwner(lifecycleOwner);
        includedLoading.setLifecycleOwner(lifecycleOwner);
        includedEmpty.setLifecycleOwner(lifecycleOwner);
        includedFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches by BR id to the typed setter; a variable of the wrong type throws
        // ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setRestaurantFragment((PaymentFragment) variable);
        }
        else if (BR.basket == variableId) {
            setBasket((Basket) variable);
        }
        else if (BR.isCheckingPackage == variableId) {
            setLoadingState((ObservableBoolean) variable);
        }
        else if (BR.isTransparentLoading == variableId) {
            setEmptyState((ObservableBoolean) variable);
        }
        else if (BR.action == variableId) {
            setErrorAction((OnErrorAction) variable);
        }
        else if (BR.viewModel == variableId) {
            setPaymentViewModel((PaymentViewModel) variable);
        }
        else {
            // Unknown ids leave state untouched and report false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRestaurantFragment(PaymentFragment RestaurantFragment) {
        // Bit 0x400 appears in none of executeBindings' masks, so setting the fragment updates no
        // view. onItemClick reads this field at click time instead.
        this.mRestaurantFragment = RestaurantFragment;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setBasket(Basket Basket) {
        // Bit 0x800 drives the summary title (restaurant name) and the error include's basket.
        this.mBasket = Basket;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.basket);
        super.requestRebind();
    }
    @Override
    public void setLoadingState(ObservableBoolean LoadingState) {
        // Observing under local field id 6 means a later change to this ObservableBoolean arrives
        // as onFieldChange case 6. That case sets the same bit 0x40 that drives progressBar2's
        // visibility.
        updateRegistration(6, LoadingState);
        this.mEmptyState = LoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isCheckingPackage);
        super.requestRebind();
    }
    @Override
    public void setEmptyState(ObservableBoolean EmptyState) {
        // Observed under local field id 7. This value, stored in mLoadingState, is what bit 0x80
        // hands to includedFooter.setIsLoading.
        updateRegistration(7, EmptyState);
        this.mLoadingState = EmptyState;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isTransparentLoading);
        super.requestRebind();
    }
    @Override
    public void setErrorAction(OnErrorAction ErrorAction) {
        // Bit 0x1000 forwards the action to includedLoading.
        this.mErrorAction = ErrorAction;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.action);
        super.requestRebind();
    }
    @Override
    public void setPaymentViewModel(PaymentViewModel PaymentViewModel) {
        // Bit 0x2000 is part of the masks for all three view-model LiveData reads, so a new view
        // model re-registers and re-reads message, loading and error.
        this.mPaymentViewModel = PaymentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks the handler; each handler maps to one dirty bit, bit n for id n
        // (for example id 9 sets 0x200).
        switch (localFieldId) {
            case 0 :
                return onMessageChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onErrorChanged((ErrorButtonBinding3) object, fieldId);
            case 2 :
                return onBasketToolbarChanged((ToolbarBinding) object, fieldId);
            case 3 :
                return onToolbarDetailChanged((BasketBarBinding) object, fieldId);
            case 4 :
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onProgressBarChanged((LottieBinding) object, fieldId);
            case 6 :
                return onProgressVisibleChanged((ObservableBoolean) object, fieldId);
            case 7 :
                return onButtonEnabledChanged((ObservableBoolean) object, fieldId);
            case 8 :
                return onTransparentProgressChanged((LoadingBinding) object, fieldId);
            case 9 :
                return onLoadingErrorChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        // Ids outside 0–9 are not tracked and cause no rebind.
        return false;
    }
    private boolean onMessageChanged(MutableLiveData<String> Message, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit and returns true to request a rebind.
        // Any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorChanged(ErrorButtonBinding3 Error, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onBasketToolbarChanged(ToolbarBinding BasketToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarDetailChanged(BasketBarBinding ToolbarDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(MutableLiveData<Boolean> Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onProgressBarChanged(LottieBinding ProgressBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onProgressVisibleChanged(ObservableBoolean ProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onButtonEnabledChanged(ObservableBoolean ButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onTransparentProgressChanged(LoadingBinding TransparentProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingErrorChanged(MutableLiveData<Boolean> LoadingError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock, so changes arriving during this pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals so one pass works from a single consistent snapshot
        // even if a setter runs meanwhile.
        Basket basket = mBasket;
        ObservableBoolean emptyState = mEmptyState;
        ObservableBoolean loadingState = mLoadingState;
        OnErrorAction errorAction = mErrorAction;
        MAndroidViewModel paymentViewModel = mPaymentViewModel;
        // read basket != null ? basket.getRestaurantName() : null
        String basketRestaurantName = ((dirtyFlags & 0x4800L) != 0 && basket != null) ? basket.getRestaurantName() : null;
        int readVisibility = 0;
        // Example: setLoadingState(true) sets 0x40, so this branch reads true and readVisibility
        // becomes View.VISIBLE. A false or null observable gives View.GONE.
        if ((dirtyFlags & 0x4040L) != 0) {
            boolean emptyStateGetValue = false;
            if (emptyState != null) {
                // read emptyState.get()
                emptyStateGetValue = emptyState.get();
            }
            dirtyFlags |= emptyStateGetValue ? 0x10000L : 0x8000L;
            // read emptyState.get() ? View.VISIBLE : View.GONE
            readVisibility = emptyStateGetValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4080L) != 0 && loadingState != null) {
            // read loadingState.get()
            loadingState.get();
        }
        LiveData messageAndroidViewModel = null;
        String messageAndroidViewModelGetValue = null;
        MutableLiveData<Boolean> loading = null;
        MutableLiveData<Boolean> loadingError = null;
        // 0x6211 is the union of the three nested masks below. Each mask pairs a LiveData's own
        // bit with the view-model bit 0x2000 and the full-pass bit 0x4000.
        if ((dirtyFlags & 0x6211L) != 0) {
                if ((dirtyFlags & 0x6001L) != 0) {
                        if (paymentViewModel != null) {
                            // read paymentViewModel.getMessage()
                            messageAndroidViewModel = paymentViewModel.getMessage();
                        }
                        // Ties local field id 0 to the current message LiveData, so its emissions
                        // come back as onFieldChange case 0 and set bit 0x1.
                        updateLiveDataRegistration(0, messageAndroidViewModel);

                        // A null view model or LiveData leaves the text null, which is then passed
                        // on as the button text.
                        if (messageAndroidViewModel != null) {
                            // read paymentViewModel.getMessage().getValue()
                            messageAndroidViewModelGetValue = (String) messageAndroidViewModel.getValue();
                        }
                }
                if ((dirtyFlags & 0x6010L) != 0) {
                        if (paymentViewModel != null) {
                            // read paymentViewModel.getIsLoading()
                            loading = paymentViewModel.getIsLoading();
                        }
                        // Registers the loading LiveData under id 4, matching onLoadingChanged's
                        // bit 0x10.
                        updateLiveDataRegistration(4, loading);

                        if (loading != null) {
                            // read paymentViewModel.getIsLoading().getValue()
                            loading.getValue();
                        }
                }
                if ((dirtyFlags & 0x6200L) != 0) {
                        if (paymentViewModel != null) {
                            // read paymentViewModel.getIsError()
                            loadingError = paymentViewModel.getIsError();
                        }
                        // Registers the error LiveData under id 9, matching
                        // onLoadingErrorChanged's bit 0x200.
                        updateLiveDataRegistration(9, loadingError);

                        if (loadingError != null) {
                            // read paymentViewModel.getIsError().getValue()
                            loadingError.getValue();
                        }
                }
        }
        // Runs only on a full pass. Fonts and click-listener wiring are static, so they are
        // applied once per invalidateAll rather than on every change.
        if ((dirtyFlags & 0x4000L) != 0) {
            FontUtils.setFont(this.subtitleText, this.subtitleText.getResources().getString(ir.ma7.peach2.R.string.bold_font));
            FontUtils.setFont(this.discountText, this.discountText.getResources().getString(ir.ma7.peach2.R.string.icon_font));
            // Pay button → id 2 → configureActivity.
            this.payButton.setOnClickListener(mClickListener2);
            // Basket bar → id 4 → trackScreen.
            this.basketBar.setOnClickListener(mClickListener4);
            FontUtils.setFont(this.creditText, this.creditText.getResources().getString(ir.ma7.peach2.R.string.icon_font));
            FontUtils.setFont(this.toolbarTitle, this.toolbarTitle.getResources().getString(ir.ma7.peach2.R.string.icon_font));
            // Frame container → id 1 → submitCampaignCode.
            this.frameContainer.setOnClickListener(mClickListener1);
            FontUtils.setFont(this.badgeText, this.badgeText.getResources().getString(ir.ma7.peach2.R.string.icon_font));
            // Terms checkbox → id 3 → onPaymentModeChanged.
            this.termsCheckBox.setOnClickListener(mClickListener3);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            // A null basket gives a null title, because the restaurant name is only read when the
            // basket is non-null.
            this.includedSummary.setTitle(basketRestaurantName);
            this.includedError.setBasket(basket);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            this.includedLoading.setErrorAction(errorAction);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            // Passes the LiveData object itself, not its value, so the include can observe it
            // directly.
            this.includedLoading.setLiveLoading(loadingError);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            this.includedLoading.setButtonText(messageAndroidViewModelGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            this.includedEmpty.setLiveLoading(loading);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            this.includedFooter.setIsLoading(loadingState);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            this.progressBar2.setVisibility(readVisibility);
        }
        // Included bindings run their own pending updates after this pass has pushed new values
        // into them.
        executeBindingsOn(includedError);
        executeBindingsOn(includedSummary);
        executeBindingsOn(includedLoading);
        executeBindingsOn(includedEmpty);
        executeBindingsOn(includedFooter);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackId, View view) {
        // localize variables for thread safety
        // restaurantFragment
        PaymentFragment restaurantFragment = mRestaurantFragment;


        boolean restaurantFragmentJavaLangObjectNull = false;



        // When no fragment has been set, every click is ignored rather than throwing.
        restaurantFragmentJavaLangObjectNull = (restaurantFragment) != (null);
        // Case numbers match the ids given to the four ClickListener instances in the constructor.
        switch(callbackId) {
            case 4: {
                if (restaurantFragmentJavaLangObjectNull) {


                    restaurantFragment.trackScreen();
                }
                break;
            }
            case 3: {
                if (restaurantFragmentJavaLangObjectNull) {


                    restaurantFragment.onPaymentModeChanged(view);
                }
                break;
            }
            case 2: {
                if (restaurantFragmentJavaLangObjectNull) {


                    restaurantFragment.configureActivity();
                }
                break;
            }
            case 1: {
                if (restaurantFragmentJavaLangObjectNull) {


                    restaurantFragment.submitCampaignCode(view);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): error
        flag 2 (0x4L): basketToolbar
        flag 3 (0x8L): toolbarDetail
        flag 4 (0x10L): loading
        flag 5 (0x20L): progressBar
        flag 6 (0x40L): emptyState
        flag 7 (0x80L): loadingState
        flag 8 (0x100L): transparentProgress
        flag 9 (0x200L): loadingError
        flag 10 (0x400L): restaurantFragment
        flag 11 (0x800L): basket
        flag 12 (0x1000L): errorAction
        flag 13 (0x2000L): paymentViewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
