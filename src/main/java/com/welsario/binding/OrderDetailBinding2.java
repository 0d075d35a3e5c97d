/*
 * Binds an order-detail screen: it maps the inflated layout's views and included sub-layouts into
 * one slot array, pushes values from a UserOrderDetail, an OnErrorAction, an ObservableBoolean and
 * an OrderDetailViewModel into them, and routes five click listeners back to the fragment or the
 * view model. Each setter and each observed-value callback sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits under the instance lock and
 * refreshes only the view groups whose bits are set. Included bindings are invalidated, given the
 * lifecycle owner and flushed together with this one.
 */
package com.welsario.binding;

import com.welsario.BR;

import com.welsario.view.util.FontUtils;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.welsario.listener.ClickListener;
import com.welsario.model.view.OnErrorAction;
import com.welsario.model.view.UserComment;
import com.welsario.model.view.UserOrderBase;
import com.welsario.model.view.UserOrderDetail;
import com.welsario.model.order.OrderDetailFragment;
import com.welsario.view.util.FontUtils;
import com.welsario.viewmodel.user.OrderDetailViewModel;
import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.mapbox.mapboxsdk.maps.MapView;

import ir.ma7.peach2.R;
import ir.ma7.peach2.viewmodel.MViewModel;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Bit layout of mDirtyFlags, which every mask below relies on: 0x1 to 0x200 follow observed values
 * by local field id (1 << id, so id 5, the view model's isLoading LiveData, is 0x20), 0x400 is the
 * order detail, 0x800 the error action, 0x1000 the fragment, 0x2000 the view model and 0x4000 a
 * full rebind. Masks combine these bits, so 0x6004 means full rebind, a new view model or a
 * changed message. Bits from 0x8000 up are set only on the local copy inside executeBindings.
 */
public class OrderDetailBinding2 extends OrderDetailBinding
    implements ClickListener.ClickCallback {

    /**
     * Sub-layouts pulled in by include tags, keyed by the slot index of the view that contains
     * them; the int arrays give the slot each included binding lands in and its layout resource.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 55 is the size of the slot array: slots 23 to 29 receive included bindings and 30 to 54
        // the id-only views below. It must match the count passed to mapBindings in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(55);
        // The root (slot 0) holds three includes that land in slots 27, 28 and 29, which the
        // constructor casts to LottieBinding, LoadingBinding and ErrorButtonBinding3.
        sIncludes.setIncludes(
            0,
            new String[]{"include_progress_bar", "include_transparent_progress_bar", "include_error"},
            new int[]{27, 28, 29},
            new int[]{R.layout.include_progress_bar, R.layout.include_transparent_progress_bar, R.layout.include_error});
        // The same magnifier layout is included twice, under slots 7 and 9, producing two separate
        // bindings in slots 23 and 24.
        sIncludes.setIncludes(
            7,
            new String[]{"include_magnifier_icon"},
            new int[]{23},
            new int[]{R.layout.include_magnifier_icon});
        sIncludes.setIncludes(9,
            new String[]{"include_magnifier_icon"},
            new int[]{24},
            new int[]{R.layout.include_magnifier_icon});
        sIncludes.setIncludes(
            14,
            new String[]{"list_item_user_comment"},
            new int[]{25},
            new int[]{R.layout.list_item_user_comment});
        sIncludes.setIncludes(17, new String[]{"include_base_order_detail"}, new int[]{26},
          new int[]{R.layout.include_base_order_detail});
        // Views that have an id but no binding expression; mapBindings finds them by id and stores
        // each one at the slot mapped here, so the superclass can keep a reference to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 30);
        sViewsWithIds.put(R.id.scrollView, 31);
        sViewsWithIds.put(R.id.driver_image_view, 32);
        sViewsWithIds.put(R.id.order_detail_guideline, 33);
        sViewsWithIds.put(R.id.review_driver_animation, 34);
        sViewsWithIds.put(R.id.review_restaurant_animation, 35);
        sViewsWithIds.put(R.id.payment_layout, 36);
        sViewsWithIds.put(R.id.order_restaurant_info, 37);
        sViewsWithIds.put(R.id.fourth_divider, 38);
        sViewsWithIds.put(R.id.third_divider, 39);
        sViewsWithIds.put(R.id.address_layout, 40);
        sViewsWithIds.put(R.id.map_view, 41);
        sViewsWithIds.put(R.id.order_detail_web_view, 42);
        sViewsWithIds.put(R.id.order_detail_progress_bar, 43);
        sViewsWithIds.put(R.id.restaurant_image_view, 44);
        sViewsWithIds.put(R.id.marker_image_view, 45);
        sViewsWithIds.put(R.id.order_detail_header_layout, 46);
        sViewsWithIds.put(R.id.note_text_view, 47);
        sViewsWithIds.put(R.id.deliver_driver_layout, 48);
        sViewsWithIds.put(R.id.delivery_animation, 49);
        sViewsWithIds.put(R.id.waiting_animation, 50);
        sViewsWithIds.put(R.id.driver_card_view, 51);
        sViewsWithIds.put(R.id.second_divider, 52);
        sViewsWithIds.put(R.id.first_divider, 53);
        sViewsWithIds.put(R.id.payment_price_textview, 54);
    }

    // dirty flags of the pending bindings
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout containerLayout2;
    private final TextView titleText3;
    private final RelativeLayout userContainer;
    private final TextView subtitleText3;
    private final LinearLayout footerLayout2;
    private final ImageView avatarImage;
    private final ImageView logoImage;
    private final TextView restaurantNameText;
    private final TextView statusText2;
    /**
     * Included binding from slot 23. It is made a contained binding in the constructor and is
     * invalidated, flushed and given the lifecycle owner along with the includes the superclass
     * holds.
     */
    private final FrameValueBinding mboundView261;
    private final View mboundView7;
    // OnClickListener
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;

    /**
     * mapBindings walks root once and fills a 55-slot array with tagged views, id-only views and
     * included bindings; the private constructor then unpacks that array by index.
     */
    public OrderDetailBinding2(
        DataBindingComponent bindingComponent,
        View root) {
        this(
            bindingComponent,
            root, ViewDataBinding.mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }

    private OrderDetailBinding2(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings) {
        // The superclass takes the shared views and includes by slot. 10 is the number of local
        // field ids, which matches cases 0 to 9 in onFieldChange.
        super(bindingComponent, root, 10, (LinearLayout) bindings[40],
            (LinearLayout) bindings[46], (TextView) bindings[47],
            (TextView) bindings[4], (LinearLayout) bindings[14],
            (PriceDetailBinding) bindings[26],
            (ErrorButtonBinding3) bindings[29],
            (LottieBinding) bindings[27], (LoadingBinding) bindings[28],
            (View) bindings[53], (View) bindings[52],
            (UserCommentBinding) bindings[25],
            (CardView) bindings[7],
            (MapView) bindings[41],
            (ConstraintLayout) bindings[37],
            (View) bindings[39], (View) bindings[38],
            (TextView) bindings[5], (LinearLayout) bindings[36],
            (TextView) bindings[54], (FancyButton) bindings[18],
            (FancyButton) bindings[6], (TextView) bindings[11],
            (CardView) bindings[1], (ImageView) bindings[44],
            (TextView) bindings[3], (ScrollView) bindings[31],
            (Guideline) bindings[33],
            (LottieAnimationView) bindings[34],
            (LottieAnimationView) bindings[35], (ImageView) bindings[32],
            (LinearLayout) bindings[15], (FancyButton) bindings[16],
            (LottieAnimationView) bindings[49],
            (LottieAnimationView) bindings[50], (CardView) bindings[51],
            (ConstraintLayout) bindings[48],
            (SwipeRefreshLayout) bindings[30],
            (TextView) bindings[22],
            (FrameValueBinding) bindings[24],
            (ProgressBar) bindings[43],
            (WebView) bindings[42],
            (RoundRectView) bindings[9],
            (ImageView) bindings[45]
        );
        // Views found through their binding tags have those tags cleared once they are stored.
        this.subtitleText.setTag(null);
        this.actionsLayout.setTag(null);
        this.infoCard.setTag(null);
        this.containerLayout2 = (RelativeLayout) bindings[0];
        this.containerLayout2.setTag(null);
        this.titleText3 = (TextView) bindings[10];
        this.titleText3.setTag(null);
        this.userContainer = (RelativeLayout) bindings[12];
        this.userContainer.setTag(null);
        this.subtitleText3 = (TextView) bindings[13];
        this.subtitleText3.setTag(null);
        this.footerLayout2 = (LinearLayout) bindings[17];
        this.footerLayout2.setTag(null);
        this.avatarImage = (ImageView) bindings[19];
        this.avatarImage.setTag(null);
        this.logoImage = (ImageView) bindings[2];
        this.logoImage.setTag(null);
        this.restaurantNameText = (TextView) bindings[20];
        this.restaurantNameText.setTag(null);
        this.statusText2 = (TextView) bindings[21];
        this.statusText2.setTag(null);
        this.mboundView261 = (FrameValueBinding) bindings[23];
        // Makes this binding the container of the included one, so rebind requests from the child
        // are routed through here.
        setContainedBinding(this.mboundView261);
        this.mboundView7 = (View) bindings[8];
        this.mboundView7.setTag(null);
        this.statusText.setTag(null);
        this.reorderButton.setTag(null);
        this.cancelButton.setTag(null);
        this.minorExcerptView.setTag(null);
        this.mapCard.setTag(null);
        this.restaurantTitleText.setTag(null);
        this.containerLayout.setTag(null);
        this.submitButton.setTag(null);
        this.noteText.setTag(null);
        this.mapRoundView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 2);
        mCallback2 = new ClickListener(this, 1);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        mCallback5 = new ClickListener(this, 5);
        // Every field above must be assigned before this call, because the rebind it schedules
        // reads all of them.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than OR-ing into them, because 0x4000 is part of every mask tested
     * against the stored flags and so already covers all other bits. The included bindings keep
     * their own flags, so each one is invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000L;
        }
        mboundView261.invalidateAll();
        emptyState.invalidateAll();
        actionBar.invalidateAll();
        priceDetail.invalidateAll();
        statusBinding.invalidateAll();
        loadingOverlay.invalidateAll();
        timelineBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView261.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (priceDetail.hasPendingBindings()) {
            return true;
        }
        if (statusBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingOverlay.hasPendingBindings()) {
            return true;
        }
        if (timelineBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a generic variable id to its typed setter. An id not listed returns false, and a
     * value of the wrong type fails the cast with ClassCastException. The fragment arrives under
     * BR.fragment and the ObservableBoolean under BR.isTransparentLoading.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.userOrderDetail == variableId) {
            setOrderDetail((UserOrderDetail) variable);
        } else if (BR.action == variableId) {
            setErrorAction((OnErrorAction) variable);
        } else if (BR.fragment == variableId) {
            setOrderInfo((OrderDetailFragment) variable);
        } else if (BR.isTransparentLoading == variableId) {
            setLoading((ObservableBoolean) variable);
        } else if (BR.viewModel == variableId) {
            setOrderDetailViewModel((OrderDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter stores the value, sets its dirty bit, notifies listeners of the property and
     * asks for a rebind. Bit 0x400 reaches every order-detail view group through the 0x4400 mask.
     */
    @Override
    public void setOrderDetail(UserOrderDetail OrderDetail) {
        this.userOrderDetail = OrderDetail;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.userOrderDetail);
        super.requestRebind();
    }

    @Override
    public void setErrorAction(OnErrorAction ErrorAction) {
        this.errorAction = ErrorAction;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.action);
        super.requestRebind();
    }

    @Override
    public void setOrderInfo(OrderDetailFragment OrderInfo) {
        this.orderInfo = OrderInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLoading(ObservableBoolean IsLoading) {
        updateRegistration(7, IsLoading);
        this.isLoading = IsLoading;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isTransparentLoading);
        super.requestRebind();
    }

    @Override
    public void setOrderDetailViewModel(OrderDetailViewModel OrderDetailViewModel) {
        this.orderDetailViewModel = OrderDetailViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView261.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
        priceDetail.setLifecycleOwner(lifecycleOwner);
        statusBinding.setLifecycleOwner(lifecycleOwner);
        loadingOverlay.setLifecycleOwner(lifecycleOwner);
        timelineBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onUserCommentChanged((UserCommentBinding) object, fieldId);
            case 1:
                return onIncludedMagnifierChanged((FrameValueBinding) object, fieldId);
            case 2:
                return onMessageChanged((MutableLiveData<String>) object, fieldId);
            case 3:
                return onIncludedErrorChanged((ErrorButtonBinding3) object, fieldId);
            case 4:
                return onBaseOrderDetailChanged((PriceDetailBinding) object, fieldId);
            case 5:
                return onIsLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onIncludedProgressChanged((LottieBinding) object, fieldId);
            case 7:
                return onLoadingObservableChanged((ObservableBoolean) object, fieldId);
            case 8:
                return onIncludedTransparentProgressChanged((LoadingBinding) object, fieldId);
            case 9:
                return onErrorChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler reacts only to a whole-object change (BR._all) by setting bit 1 <<
     * localFieldId. A change reported for any single property id returns false and triggers no
     * rebind.
     */
    private boolean onUserCommentChanged(UserCommentBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onIncludedMagnifierChanged(FrameValueBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is tested by mask 0x6004, which re-reads the message and pushes it to
     * timelineBinding and to FontUtils.showMessage.
     */
    private boolean onMessageChanged(MutableLiveData<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onIncludedErrorChanged(
        ErrorButtonBinding3 object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onBaseOrderDetailChanged(PriceDetailBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 is tested by mask 0x6020, which hands the isLoading LiveData on to statusBinding.
     */
    private boolean onIsLoadingChanged(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onIncludedProgressChanged(LottieBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Shares bit 0x80 with setLoading, so both a new ObservableBoolean and a change in its value
     * refresh loadingOverlay.
     */
    private boolean onLoadingObservableChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onIncludedTransparentProgressChanged(LoadingBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 is tested by mask 0x6200, which passes the isError LiveData to
     * timelineBinding.setLiveLoading.
     */
    private boolean onErrorChanged(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UserOrderDetail orderDetail = userOrderDetail;
        OnErrorAction errorAction = this.errorAction;
        ObservableBoolean isLoading = this.isLoading;
        MViewModel orderDetailViewModel = this.orderDetailViewModel;
        // 0x4400 means a full rebind or a new order detail.
        long orderDetailDirty = dirtyFlags & 0x4400L;
        boolean orderDetailCanWriteComment;
        boolean orderDetailCommentIsNotNull;
        int orderDetailCanWriteCommentVisibility;
        int orderDetailUserAddressVisibility;
        String orderDetailStatus;
        String orderDetailRestaurantName;
        String orderDetailRestaurantProfile;
        String orderDetailRestaurantAddress;
        String orderDetailCommentName;
        UserComment orderDetailComment;
        if (orderDetailDirty != 0L) {
            UserOrderBase.Restaurant orderDetailRestaurant;
            UserOrderDetail.User orderDetailUser;
            // Every read is null-safe: a null order detail, restaurant or user leaves its texts
            // null and canWriteComment false.
            if (orderDetail != null) {
                // read orderDetail.status
                orderDetailStatus = orderDetail.getStatus();
                // read orderDetail.canWriteComment
                orderDetailCanWriteComment = orderDetail.isCanWriteComment();
                // read orderDetail.restaurant
                orderDetailRestaurant = orderDetail.getRestaurant();
                // read orderDetail.user
                orderDetailUser = orderDetail.getUser();
                // read orderDetail.comment
                orderDetailComment = orderDetail.getComment();
            } else {
                orderDetailStatus = null;
                orderDetailRestaurant = null;
                orderDetailUser = null;
                orderDetailComment = null;
                orderDetailCanWriteComment = false;
            }
            if (orderDetailDirty != 0L) {
                dirtyFlags |= orderDetailCanWriteComment ? 0x400000L : 0x200000L;
            }
            // When canWriteComment is true, containerLayout is shown. When it is false, GONE hides
            // the layout so that it takes no space.
            orderDetailCanWriteCommentVisibility = orderDetailCanWriteComment ? View.VISIBLE : View.GONE;
            orderDetailCommentIsNotNull = orderDetailComment != null;
            // Bit 0x10000 is set only when a comment exists, and it is the only path by which
            // showComment below can become true.
            if ((dirtyFlags & 0x4400L) != 0L) {
                if (orderDetailCommentIsNotNull) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if (orderDetailRestaurant != null) {
                // read orderDetail.restaurant.name
                orderDetailRestaurantName = orderDetailRestaurant.getName();
                // read orderDetail.restaurant.profile
                orderDetailRestaurantProfile = orderDetailRestaurant.getProfile();
                // read orderDetail.restaurant.address
                orderDetailRestaurantAddress = orderDetailRestaurant.getAddress();
            } else {
                orderDetailRestaurantAddress = null;
                orderDetailRestaurantName = null;
                orderDetailRestaurantProfile = null;
            }
            String orderDetailUserAddress;
            // The user's name is stored in orderDetailCommentName, which later goes to
            // actionBar.setCommentText.
            if (orderDetailUser != null) {
                // read orderDetail.user.address
                orderDetailUserAddress = orderDetailUser.getAddress();
                // read orderDetail.user.name
                orderDetailCommentName = orderDetailUser.getName();
            } else {
                orderDetailCommentName = null;
                orderDetailUserAddress = null;
            }
            boolean orderDetailUserAddressIsNotNull = orderDetailUserAddress != null;
            if ((dirtyFlags & 0x4400L) != 0L) {
                dirtyFlags |= orderDetailUserAddressIsNotNull ? 0x100000L : 0x80000L;
            }
            // userContainer is shown only when the user address is non-null; an empty string still
            // counts as present.
            orderDetailUserAddressVisibility = orderDetailUserAddressIsNotNull ? View.VISIBLE : View.GONE;
        } else {
            orderDetailRestaurantName = null;
            orderDetailCommentName = null;
            orderDetailRestaurantProfile = null;
            orderDetailStatus = null;
            orderDetailRestaurantAddress = null;
            orderDetailComment = null;
            orderDetailCommentIsNotNull = false;
            orderDetailCanWriteComment = false;
            // 0 equals View.VISIBLE. These defaults are reached only when 0x4400 is clear, and in
            // that case the views that use them are not written.
            orderDetailUserAddressVisibility = 0;
            orderDetailCanWriteCommentVisibility = 0;
        }
        if ((dirtyFlags & 0x4080L) != 0L && isLoading != null) {
            isLoading.get();
        }
        String messageValue;
        MutableLiveData<Boolean> viewModelIsLoading;
        MutableLiveData viewModelIsError;
        // 0x6224 means a full rebind, a new view model, or a change in the message, isLoading or
        // isError LiveData. Each inner mask narrows this to one of the three.
        if ((dirtyFlags & 0x6224L) != 0L) {
            if ((dirtyFlags & 0x6004L) != 0L) {
                LiveData message;
                if (orderDetailViewModel != null) {
                    // read orderDetailViewModel.message
                    message = orderDetailViewModel.getMessage();
                } else {
                    message = null;
                }
                // Re-registering on each pass keeps slot 2 observing the current view model's
                // LiveData. A different LiveData replaces the old observer and null removes it, so
                // a replaced view model stops feeding the old message.
                updateLiveDataRegistration(2, message);
                if (message != null) {
                    // Only the current value is read; it can be null before the LiveData is first
                    // set.
                    messageValue = (String) message.getValue();
                } else {
                    messageValue = null;
                }
            } else {
                messageValue = null;
            }
            if ((dirtyFlags & 0x6020L) != 0L) {
                if (orderDetailViewModel != null) {
                    // read orderDetailViewModel.isLoading
                    viewModelIsLoading = orderDetailViewModel.getIsLoading();
                } else {
                    viewModelIsLoading = null;
                }
                // Slot 5 tracks isLoading so that a change sets bit 0x20. The LiveData object, not
                // its value, is what gets passed to statusBinding.
                updateLiveDataRegistration(5, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    viewModelIsLoading.getValue();
                }
            } else {
                viewModelIsLoading = null;
            }
            if ((dirtyFlags & 0x6200L) != 0L) {
                // read orderDetailViewModel.isError
                viewModelIsError = orderDetailViewModel != null ? orderDetailViewModel.getIsError() : null;
                // Slot 9 tracks isError in the same way and sets bit 0x200 when it changes.
                updateLiveDataRegistration(9, viewModelIsError);
                if (viewModelIsError != null) {
                    viewModelIsError.getValue();
                }
            } else {
                viewModelIsError = null;
            }
        } else {
            viewModelIsError = null;
            messageValue = null;
            viewModelIsLoading = null;
        }
        // the comment block shows only for an existing comment when no new one can be written
        boolean showComment;
        // Worked cases: with a comment present and canWriteComment false, showComment is true and
        // actionsLayout is VISIBLE. With a comment and canWriteComment true, it is false. With no
        // comment, 0x10000 stays clear, so the result is false and GONE. The existing comment and
        // containerLayout are therefore never shown together.
        if ((dirtyFlags & 0x10000L) != 0L) {
            showComment = !orderDetailCanWriteComment;
        } else {
            showComment = false;
        }
        long commentDirty = dirtyFlags & 0x4400L;
        int commentVisibility;
        if (commentDirty != 0L) {
            if (!orderDetailCommentIsNotNull) {
                showComment = false;
            }
            if (commentDirty != 0L) {
                dirtyFlags |= showComment ? 0x40000L : 0x20000L;
            }
            commentVisibility = showComment ? View.VISIBLE : View.GONE;
        } else {
            commentVisibility = 0;
        }

        // Writes every order-detail value; null text clears the TextView. priceDetail and
        // actionBar are included bindings, so their own views change only when they are flushed at
        // the end.
        if ((dirtyFlags & 0x4400L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, orderDetailStatus);
            this.actionsLayout.setVisibility(commentVisibility);
            this.priceDetail.setOrderDetail(orderDetail);
            this.actionBar.setComment(orderDetailComment);
            this.actionBar.setCommentText(orderDetailCommentName);
            this.userContainer.setVisibility(orderDetailUserAddressVisibility);
            // Both image views load the restaurant profile with the same placeholder and error
            // drawables.
            FontUtils.loadImage(this.avatarImage, orderDetailRestaurantProfile,
                Integer.valueOf(R.drawable.placeholder_restaurant), Integer.valueOf(R.drawable.error_restaurant));
            FontUtils.loadImage(this.logoImage, orderDetailRestaurantProfile,
                Integer.valueOf(R.drawable.placeholder_restaurant), Integer.valueOf(R.drawable.error_restaurant));
            TextViewBindingAdapter.setText(this.restaurantNameText, orderDetailRestaurantName);
            TextViewBindingAdapter.setText(this.statusText2, orderDetailStatus);
            TextViewBindingAdapter.setText(this.minorExcerptView, orderDetailRestaurantAddress);
            TextViewBindingAdapter.setText(this.restaurantTitleText, orderDetailRestaurantName);
            this.containerLayout.setVisibility(orderDetailCanWriteCommentVisibility);
        }
        // Runs only on a full rebind (bit 0x4000, set by invalidateAll). Fonts, fixed values and
        // click listeners depend on no variable, so they are set only when invalidateAll runs and
        // not on every change.
        if ((dirtyFlags & 0x4000L) != 0L) {
            FontUtils.setFont(this.subtitleText, this.subtitleText.getResources().getString(R.string.bold_font));
            this.actionBar.setExpanded(true);
            FontUtils.setFont(this.titleText3, this.titleText3.getResources().getString(R.string.bold_font));
            FontUtils.setFont(this.subtitleText3, this.subtitleText3.getResources().getString(R.string.bold_font));
            FontUtils.setFont(this.statusText2, this.statusText2.getResources().getString(R.string.bold_font));
            this.mboundView261.setValue(17);
            this.mboundView7.setOnClickListener(mCallback3);
            FontUtils.setFont(this.statusText, this.statusText.getResources().getString(R.string.bold_font));
            this.reorderButton.setOnClickListener(mCallback5);
            FontUtils.setFont(this.reorderButton, this.reorderButton.getResources().getString(R.string.icon_font));
            this.cancelButton.setOnClickListener(mCallback1);
            this.mapCard.setOnClickListener(mCallback2);
            this.submitButton.setOnClickListener(mCallback4);
            FontUtils.setFont(this.noteText, this.noteText.getResources().getString(R.string.bold_font));
            this.emptyState.setValue(17);
        }
        // An errorAction change (0x800) reaches only timelineBinding.
        if ((dirtyFlags & 0x4800L) != 0L) {
            this.timelineBinding.setErrorAction(errorAction);
        }
        if ((dirtyFlags & 0x6200L) != 0L) {
            this.timelineBinding.setLiveLoading(viewModelIsError);
        }
        // The same message becomes timelineBinding's button text and is passed to
        // FontUtils.showMessage on the root container; a null message is passed through as well.
        if ((dirtyFlags & 0x6004L) != 0L) {
            this.timelineBinding.setButtonText(messageValue);
            FontUtils.showMessage(this.containerLayout2, messageValue);
        }
        if ((dirtyFlags & 0x6020L) != 0L) {
            this.statusBinding.setLiveLoading(viewModelIsLoading);
        }
        // Hands the ObservableBoolean itself to loadingOverlay.
        if ((dirtyFlags & 0x4080L) != 0L) {
            this.loadingOverlay.setIsLoading(isLoading);
        }
        // Flushing each include after its values were set applies them in this same pass;
        // otherwise they would wait for their own scheduled rebind.
        ViewDataBinding.executeBindingsOn(this.mboundView261);
        ViewDataBinding.executeBindingsOn(this.emptyState);
        ViewDataBinding.executeBindingsOn(this.actionBar);
        ViewDataBinding.executeBindingsOn(this.priceDetail);
        ViewDataBinding.executeBindingsOn(this.statusBinding);
        ViewDataBinding.executeBindingsOn(this.loadingOverlay);
        ViewDataBinding.executeBindingsOn(this.timelineBinding);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                UserOrderDetail orderDetail = this.userOrderDetail;
                OrderDetailViewModel orderDetailViewModel = this.orderDetailViewModel;

                if (orderDetailViewModel != null && orderDetail != null) {
                    // Cancels by the order's hash id, so it needs both the view model and the
                    // order detail to be set.
                    orderDetailViewModel.cancelOrder(orderDetail.getHashId());
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                OrderDetailFragment orderInfo = this.orderInfo;

                if (orderInfo != null) {
                    orderInfo.openRestaurant();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                OrderDetailFragment orderInfo = this.orderInfo;

                if (orderInfo != null) {
                    orderInfo.requestReorder();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                OrderDetailFragment orderInfo = this.orderInfo;

                if (orderInfo != null) {
                    orderInfo.prepareRouteMap();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                OrderDetailFragment orderInfo = this.orderInfo;

                if (orderInfo != null) {
                    orderInfo.openCommentScreen();
                }
                break;
            }
        }
    }
}
