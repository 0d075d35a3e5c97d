/*
 * Binds the restaurant list screen's views to seven bound values (five ObservableBoolean flags, an
 * error action and a RestaurantListViewModel) and to two included layouts for the error and
 * progress states. Setters and change callbacks only set bits in a shared dirty mask under a lock
 * and then request a rebind. executeBindings later takes and clears that mask, computes visibility
 * and text only for the groups whose bits are set, and pushes the results to the views and the two
 * includes. The view model's message, error and loading LiveData are observed through
 * registrations that are renewed in executeBindings. Clicks on the retry and action buttons come
 * back through onItemClick and call into the view model.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.listener.ClickListener;
import com.welsario.model.view.OnErrorAction;
import com.welsario.view.util.FontUtils;
import com.welsario.viewmodel.restaurant.RestaurantListViewModel;

import ir.ma7.peach2.R;
import ir.ma7.peach2.viewmodel.MViewModel;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Serves as the callback for both of its ClickListener instances and tells them apart by the
 * source id each one was built with.
 */
public class RestaurantListBindingImpl extends RestaurantListBinding implements ClickListener.ClickCallback {

    /**
     * Describes the two layouts included under the root view, which are placed at binding indices
     * 12 and 13.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding indices 14–22 so mapBindings can find those views by id; these
     * views are handed to the base class and are not updated here.
     */
    private static final SparseIntArray sViewsWithIds;

    // bits 0x1..0x800 mark changed variables and observables, 0x1000 forces a full rebind
    private long mDirtyFlags;

    private final RelativeLayout rootLayout;

    private final Button retryButton;

    private final RelativeLayout progressContainer;

    private final RelativeLayout errorContainer;

    private final RelativeLayout emptyContainer;

    private final TextView titleText2;

    private final FancyButton actionButton;

    private final android.view.View.OnClickListener refreshClickListener;

    private final android.view.View.OnClickListener retryClickListener;

    public RestaurantListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the 23 views of the inflated layout and uses sIncludes and
        // sViewsWithIds to fill an array in which each view sits at a fixed index; the private
        // constructor reads its views from that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private RestaurantListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots, which matches localFieldId 0–9 in onFieldChange;
        // the remaining arguments give the base class the views and include bindings it exposes as
        // fields, such as recyclerView, backIcon, emptyState and loadingState.
        super(bindingComponent, root, 10
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[20]
            , (ErrorButtonBinding3) bindings[12]
            , (LottieBinding) bindings[13]
            , (android.view.View) bindings[17]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (ir.ma7.peach2.view.widget.IconTextView) bindings[1]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.design.widget.TabLayout) bindings[19]
            , (android.support.v4.view.ViewPager) bindings[3]
            );
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with the full-rebind bit alone.
        this.mDirtyFlags = -1L;
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view; the same is done for each
        // bound view below.
        this.rootLayout.setTag(null);
        this.retryButton = (android.widget.Button) bindings[10];
        this.retryButton.setTag(null);
        this.progressContainer = (android.widget.RelativeLayout) bindings[11];
        this.progressContainer.setTag(null);
        this.errorContainer = (android.widget.RelativeLayout) bindings[6];
        this.errorContainer.setTag(null);
        this.emptyContainer = (android.widget.RelativeLayout) bindings[7];
        this.emptyContainer.setTag(null);
        this.titleText2 = (android.widget.TextView) bindings[8];
        this.titleText2.setTag(null);
        this.actionButton = (mehdi.sakout.fancybuttons.FancyButton) bindings[9];
        this.actionButton.setTag(null);
        this.recyclerView.setTag(null);
        this.backIcon.setTag(null);
        this.contentFrame.setTag(null);
        this.tabContainer.setTag(null);
        this.viewPager.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        refreshClickListener = new ClickListener(this, 1);
        // Id 2 pairs with the case in onItemClick that reloads restaurants; this listener is
        // attached to retryButton.
        retryClickListener = new ClickListener(this, 2);
        // Schedules the first full bind, which also attaches these listeners and sets the fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x1000; every mask
                // that writes to a view includes 0x1000, so the next pass rewrites all views.
                mDirtyFlags = 0x1000L;
        }
        // The includes are invalidated here as well so that the final executeBindingsOn calls
        // rebind them completely.
        emptyState.invalidateAll();
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Routes a BR id to its setter exactly as paired here (BR.hasFilter to setIsEmpty,
        // BR.isEmpty to setShowFilter, BR.hasRegion to setIsRefreshing, and so on), and each
        // setter notifies with that same id; an id outside the seven returns false, and a value of
        // the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.hasFilter == variableId) {
            setIsEmpty((android.databinding.ObservableBoolean) variable);
        }
        else if (BR.isEmpty == variableId) {
            setShowFilter((android.databinding.ObservableBoolean) variable);
        }
        else if (BR.handler == variableId) {
            setViewModel((com.welsario.viewmodel.restaurant.RestaurantListViewModel) variable);
        }
        else if (BR.isInSearchMode == variableId) {
            setShowSearch((android.databinding.ObservableBoolean) variable);
        }
        else if (BR.action == variableId) {
            setErrorAction((com.welsario.model.view.OnErrorAction) variable);
        }
        else if (BR.displaySearchProgressBar == variableId) {
            setIsLoading((android.databinding.ObservableBoolean) variable);
        }
        else if (BR.hasRegion == variableId) {
            setIsRefreshing((android.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives both includes the same lifecycle owner so that the LiveData passed to them is
        // observed under it.
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration (0, 3
        // and 8 for the view model's LiveData; 1, 5, 6, 7 and 9 for the flags) or used for the two
        // includes (2 and 4); returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onMessageChange((android.arch.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onIsEmptyChange((android.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onErrorViewChange((ErrorButtonBinding3) object, fieldId);
            case 3:
                return onIsErrorChange((android.arch.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onProgressViewChange((LottieBinding) object, fieldId);
            case 5:
                return onShowFilterChange((android.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onShowSearchChange((android.databinding.ObservableBoolean) object, fieldId);
            case 7:
                return onIsLoadingChange((android.databinding.ObservableBoolean) object, fieldId);
            case 8:
                return onViewModelIsLoadingChange((android.arch.lifecycle.MutableLiveData) object, fieldId);
            case 9:
                return onIsRefreshingChange((android.databinding.ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }
    /**
     * A change reported as BR._all on the error include sets 0x4; no mask in executeBindings tests
     * 0x4, so its only effect is another pass, whose final executeBindingsOn runs the include's
     * bindings.
     */
    private boolean onErrorViewChange(ErrorButtonBinding3 EmptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10 for the progress include; as with 0x4, this bit only causes a pass and is not
     * tested by any group mask.
     */
    private boolean onProgressViewChange(LottieBinding LoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only BR._all counts as a change; any other field id returns false and leaves the mask
     * untouched, and the same holds for each handler below.
     */
    private boolean onMessageChange(android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsEmptyChange(android.databinding.ObservableBoolean IsEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsErrorChange(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowFilterChange(android.databinding.ObservableBoolean ShowFilter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsLoadingChange(android.databinding.ObservableBoolean IsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowSearchChange(android.databinding.ObservableBoolean ShowSearch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelIsLoadingChange(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsRefreshingChange(android.databinding.ObservableBoolean IsRefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setIsEmpty(android.databinding.ObservableBoolean IsEmpty) {
        // Moves the slot-1 observation from the previous ObservableBoolean to this one, so later
        // set() calls on it arrive as slot 1 in onFieldChange; passing null drops the observation,
        // and executeBindings then treats the flag as false.
        updateRegistration(1, IsEmpty);
        this.isEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasFilter);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(android.databinding.ObservableBoolean IsLoading) {
        // Slot 7 drives both the progress container and, together with showFilter, the error
        // container.
        updateRegistration(7, IsLoading);
        this.isLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.displaySearchProgressBar);
        super.requestRebind();
    }
    @Override
    public void setIsRefreshing(android.databinding.ObservableBoolean IsRefreshing) {
        // Slot 9 only affects the title text and the action button's visibility, through the
        // 0x1202 group.
        updateRegistration(9, IsRefreshing);
        this.isRefreshing = IsRefreshing;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.hasRegion);
        super.requestRebind();
    }
    @Override
    public void setErrorAction(com.welsario.model.view.OnErrorAction ErrorAction) {
        // The action object is not registered, so changes inside it go unseen; only calling this
        // setter again marks 0x800 and passes the new action to the error include.
        this.errorAction = ErrorAction;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.action);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.welsario.viewmodel.restaurant.RestaurantListViewModel ViewModel) {
        // The view model itself is not registered; once 0x400 is seen, executeBindings registers
        // its current LiveData in slots 0, 3 and 8.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setShowFilter(android.databinding.ObservableBoolean ShowFilter) {
        // Slot 5 feeds three groups: empty container and content frame, recycler view, and error
        // container.
        updateRegistration(5, ShowFilter);
        this.showFilter = ShowFilter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }
    @Override
    public void setShowSearch(android.databinding.ObservableBoolean ShowSearch) {
        // Slot 6 controls the tabs and pager and takes part in the recycler view's condition.
        updateRegistration(6, ShowSearch);
        this.showSearch = ShowSearch;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isInSearchMode);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the mask under the lock, so a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so a setter running on another thread during the pass
        // cannot change the values used partway through.
        ObservableBoolean isEmpty = this.isEmpty;
        ObservableBoolean showFilter = this.showFilter;
        MViewModel viewModel = this.viewModel;
        ObservableBoolean showSearch = this.showSearch;
        OnErrorAction errorAction = this.errorAction;
        ObservableBoolean isLoading = this.isLoading;
        ObservableBoolean isRefreshing = this.isRefreshing;

        // Title, action button text and action button visibility all depend on isEmpty, so this
        // group runs when isEmpty, isRefreshing or the full-rebind bit is set.
        long isEmptyDirty = dirtyFlags & 0x1202L;
        boolean isEmptyGet;
        String actionButtonText;
        if (isEmptyDirty != 0) {
            if (isEmpty != null) {
                isEmptyGet = isEmpty.get();
            } else {
                isEmptyGet = false;
            }
            // Records which branch was taken; of these bits, only 0x8000 and 0x8000000 (both set
            // when isEmpty is false) are tested later, to decide whether the refreshing title has
            // to be looked up.
            if (isEmptyDirty != 0) {
                if (isEmptyGet) {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x10000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8000L | 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x1002L) != 0) {
                dirtyFlags |= isEmptyGet ? 17179869184L : 8589934592L;
            }
            // For example, with isEmpty true and 0x2 dirty the button reads
            // restaurant_list_change_location, and with isEmpty false it reads
            // restaurant_list_show_map; when only isRefreshing changed, the text stays null and is
            // not written.
            actionButtonText = (dirtyFlags & 0x1002L) != 0
                    ? actionButton.getResources().getString(isEmptyGet ? R.string.restaurant_list_change_location : R.string.restaurant_list_show_map) : null;
        } else {
            actionButtonText = null;
            isEmptyGet = false;
        }

        boolean showFilterGet;
        int emptyContainerVisibility;
        int contentFrameVisibility;
        // showFilter is read when showFilter, showSearch or isLoading changed, because it takes
        // part in the OR conditions for the recycler view and the error container.
        if ((dirtyFlags & 0x10e0L) != 0) {
            if (showFilter != null) {
                showFilterGet = showFilter.get();
            } else {
                showFilterGet = false;
            }
            if ((dirtyFlags & 0x1020L) != 0) {
                if (showFilterGet) {
                    dirtyFlags = dirtyFlags | 0x4000L | 1073741824L;
                } else {
                    dirtyFlags = dirtyFlags | 0x2000L | 536870912L;
                }
            }
            // When showFilter is false, 0x2000000 is set, which later triggers a fresh read of
            // showSearch for the recycler view's condition.
            if ((dirtyFlags & 0x1060L) != 0) {
                dirtyFlags |= showFilterGet ? 67108864L : 33554432L;
            }
            // Likewise, a false showFilter sets 0x80000000, which triggers a fresh read of
            // isLoading for the error container's condition.
            if ((dirtyFlags & 0x10a0L) != 0) {
                dirtyFlags |= showFilterGet ? 4294967296L : 2147483648L;
            }
            if ((dirtyFlags & 0x1020L) != 0) {
                // The two views are exclusive: showFilter true shows the empty container and
                // removes the content frame, and false does the reverse.
                emptyContainerVisibility = showFilterGet ? View.VISIBLE : View.GONE;
                contentFrameVisibility = showFilterGet ? View.GONE : View.VISIBLE;
            } else {
                // 0 equals View.VISIBLE, but these defaults are used only when the matching write
                // below is skipped.
                emptyContainerVisibility = 0;
                contentFrameVisibility = 0;
            }
        } else {
            showFilterGet = false;
            emptyContainerVisibility = 0;
            contentFrameVisibility = 0;
        }

        String viewModelMessageGetValue;
        MutableLiveData<Boolean> viewModelIsError;
        MutableLiveData<Boolean> viewModelIsLoading;
        // Each view model LiveData gets its own test so that a change in one slot does not
        // re-register the others; 0x400 (new view model) and 0x1000 renew all three.
        if ((dirtyFlags & 0x1509L) != 0) {
            if ((dirtyFlags & 0x1401L) != 0) {
                LiveData viewModelMessage;
                if (viewModel != null) {
                    viewModelMessage = viewModel.getMessage();
                } else {
                    viewModelMessage = null;
                }
                // Registering on every pass moves the slot-0 observer to whatever LiveData
                // getMessage returns now, or removes it when the view model is null.
                updateLiveDataRegistration(0, viewModelMessage);
                if (viewModelMessage != null) {
                    // The cast assumes the LiveData holds a String; a null view model or a null
                    // value passes null as the error include's button text.
                    viewModelMessageGetValue = (String) viewModelMessage.getValue();
                } else {
                    viewModelMessageGetValue = null;
                }
            } else {
                viewModelMessageGetValue = null;
            }
            if ((dirtyFlags & 0x1408L) != 0) {
                if (viewModel != null) {
                    viewModelIsError = viewModel.getIsError();
                } else {
                    viewModelIsError = null;
                }
                // Slot 3 follows the view model's error LiveData, which is later handed to the
                // error include itself rather than read here.
                updateLiveDataRegistration(3, viewModelIsError);
                if (viewModelIsError != null) {
                    viewModelIsError.getValue();
                }
            } else {
                viewModelIsError = null;
            }
            if ((dirtyFlags & 0x1500L) != 0) {
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.getIsLoading();
                } else {
                    viewModelIsLoading = null;
                }
                // Slot 8 follows the view model's loading LiveData, which is handed to the
                // progress include.
                updateLiveDataRegistration(8, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    viewModelIsLoading.getValue();
                }
            } else {
                viewModelIsLoading = null;
            }
        } else {
            viewModelIsLoading = null;
            viewModelMessageGetValue = null;
            viewModelIsError = null;
        }

        long showSearchDirty = dirtyFlags & 0x1040L;
        boolean showSearchGet;
        int tabsVisibility;
        if (showSearchDirty != 0) {
            if (showSearch != null) {
                showSearchGet = showSearch.get();
            } else {
                showSearchGet = false;
            }
            if (showSearchDirty != 0) {
                dirtyFlags |= showSearchGet ? 1048576L : 524288L;
            }
            // The tab container and the view pager share this value, so they are shown or hidden
            // together.
            tabsVisibility = showSearchGet ? View.VISIBLE : View.GONE;
        } else {
            tabsVisibility = 0;
            showSearchGet = false;
        }

        long isLoadingDirty = dirtyFlags & 0x1080L;
        boolean isLoadingGet;
        int progressContainerVisibility;
        if (isLoadingDirty != 0) {
            if (isLoading != null) {
                isLoadingGet = isLoading.get();
            } else {
                isLoadingGet = false;
            }
            if (isLoadingDirty != 0) {
                dirtyFlags |= isLoadingGet ? 4194304L : 2097152L;
            }
            // A null isLoading reads as false, which leaves the progress container GONE.
            progressContainerVisibility = isLoadingGet ? View.VISIBLE : View.GONE;
        } else {
            progressContainerVisibility = 0;
            isLoadingGet = false;
        }

        // Covers the case where only showFilter changed: the showSearch group above was skipped
        // and left showSearchGet false, so with showFilter false this reads the real value; for
        // example, showFilter false and showSearch true must still hide the recycler view.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (showSearch != null) {
                showSearchGet = showSearch.get();
            }
            if ((dirtyFlags & 0x1040L) != 0) {
                dirtyFlags |= showSearchGet ? 1048576L : 524288L;
            }
        }
        // The same re-read for isLoading, so that showFilter false and isLoading true still shows
        // the error container when only showFilter changed.
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (isLoading != null) {
                isLoadingGet = isLoading.get();
            }
            if ((dirtyFlags & 0x1080L) != 0) {
                dirtyFlags |= isLoadingGet ? 4194304L : 2097152L;
            }
        }

        boolean isRefreshingGet;
        String refreshingText;
        // Runs only when isEmpty was found false, because an empty list uses its own title and
        // ignores the refreshing state.
        if ((dirtyFlags & 0x8008000L) != 0) {
            if (isRefreshing != null) {
                isRefreshingGet = isRefreshing.get();
            } else {
                isRefreshingGet = false;
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                dirtyFlags |= isRefreshingGet ? 68719476736L : 34359738368L;
            }
            // With isRefreshing true the title reads restaurant_list_refreshing; otherwise it
            // reads restaurant_list_title.
            refreshingText = (dirtyFlags & 0x8000000L) != 0
                    ? titleText2.getResources().getString(isRefreshingGet ? R.string.restaurant_list_refreshing : R.string.restaurant_list_title) : null;
        } else {
            refreshingText = null;
            isRefreshingGet = false;
        }

        long titleDirty = dirtyFlags & 0x1202L;
        int actionButtonVisibility;
        String titleText;
        if (titleDirty != 0) {
            // isEmpty || isRefreshing
            if (isEmptyGet) {
                // From here on isRefreshingGet holds isEmpty || isRefreshing, and only the button
                // visibility below uses it.
                isRefreshingGet = true;
            }
            // For example, with isEmpty true the title is restaurant_list_empty; with isEmpty
            // false it is the refreshing or plain title computed above.
            titleText = isEmptyGet ? titleText2.getResources().getString(R.string.restaurant_list_empty) : refreshingText;
            if (titleDirty != 0) {
                dirtyFlags |= isRefreshingGet ? 16777216L : 8388608L;
            }
            // INVISIBLE rather than GONE keeps the button's space in the layout when neither flag
            // is set.
            actionButtonVisibility = isRefreshingGet ? View.VISIBLE : View.INVISIBLE;
        } else {
            titleText = null;
            actionButtonVisibility = 0;
        }

        long recyclerViewDirty = dirtyFlags & 0x1060L;
        int recyclerViewVisibility;
        if (recyclerViewDirty != 0) {
            // showFilter || showSearch
            if (showFilterGet) {
                showSearchGet = true;
            }
            if (recyclerViewDirty != 0) {
                dirtyFlags |= showSearchGet ? 262144L : 131072L;
            }
            // For example, showFilter false with showSearch true gives GONE, and both false give
            // VISIBLE.
            if (showSearchGet) {
                recyclerViewVisibility = View.GONE;
            } else {
                recyclerViewVisibility = View.VISIBLE;
            }
        } else {
            recyclerViewVisibility = 0;
        }

        long errorContainerDirty = dirtyFlags & 0x10a0L;
        int errorContainerVisibility;
        if (errorContainerDirty != 0) {
            // showFilter || isLoading
            if (showFilterGet) {
                isLoadingGet = true;
            }
            if (errorContainerDirty != 0) {
                dirtyFlags |= isLoadingGet ? 274877906944L : 137438953472L;
            }
            // For example, showFilter false with isLoading false gives GONE, and either flag true
            // shows the error container.
            errorContainerVisibility = isLoadingGet ? View.VISIBLE : View.GONE;
        } else {
            errorContainerVisibility = 0;
        }

        // batch finished
        if ((dirtyFlags & 0x1800L) != 0) {
            // Passes the action to the error include only when it was replaced or on a full
            // rebind.
            this.emptyState.setErrorAction(errorAction);
        }
        if ((dirtyFlags & 0x1408L) != 0) {
            // The error LiveData is passed to the error include through its setLiveLoading setter.
            this.emptyState.setLiveLoading(viewModelIsError);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            // The view model's message becomes the error include's button text.
            this.emptyState.setButtonText(viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0x1500L) != 0) {
            // The loading LiveData drives the progress include's own binding.
            this.loadingState.setLiveLoading(viewModelIsLoading);
        }
        // Listeners and fonts never change after they are set, so they are applied only on a full
        // rebind.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.retryButton.setOnClickListener(this.retryClickListener);
            TextView titleText2 = this.titleText2;
            // FontUtils.setFont receives a font name taken from a string resource; the back icon
            // below gets an icon font the same way.
            FontUtils.setFont(titleText2, titleText2.getResources().getString(R.string.bold_font));
            this.actionButton.setOnClickListener(this.refreshClickListener);
            TextView backIcon = this.backIcon;
            FontUtils.setFont(backIcon, backIcon.getResources().getString(R.string.icon_font));
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            // Shown only while isLoading is true and GONE otherwise.
            this.progressContainer.setVisibility(progressContainerVisibility);
        }
        if ((dirtyFlags & 0x10a0L) != 0) {
            this.errorContainer.setVisibility(errorContainerVisibility);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            this.emptyContainer.setVisibility(emptyContainerVisibility);
            this.contentFrame.setVisibility(contentFrameVisibility);
        }
        if ((dirtyFlags & 0x1202L) != 0) {
            // Title text and action button visibility share the 0x1202 group because both depend
            // on isEmpty and isRefreshing.
            TextViewBindingAdapter.setText(this.titleText2, titleText);
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            // Written only when isEmpty changed or on a full rebind, so a change to isRefreshing
            // alone keeps the current text.
            this.actionButton.setText(actionButtonText);
        }
        if ((dirtyFlags & 0x1060L) != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            this.tabContainer.setVisibility(tabsVisibility);
            this.viewPager.setVisibility(tabsVisibility);
        }
        // Runs the includes' bindings in this same pass so the values just passed to them reach
        // their views now rather than in a later frame.
        ViewDataBinding.executeBindingsOn(emptyState);
        ViewDataBinding.executeBindingsOn(loadingState);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the id given to each ClickListener; the view model is read once into
        // a local, and a click before any view model is set does nothing.
        switch(sourceId) {
            case 1: {
                RestaurantListViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openCooperationPage();
                }
                break;
            }
            case 2: {
                RestaurantListViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.loadRestaurants();
                }
                break;
            }
        }
    }


    static {
        // 23 matches the view count passed to mapBindings; index 0 is the root, which holds the
        // two includes at indices 12 and 13 that the constructor casts to ErrorButtonBinding3 and
        // LottieBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"include_error", "include_progress_bar"},
            new int[] {12, 13},
            new int[] {com.welsario.R.layout.include_error,
                com.welsario.R.layout.include_progress_bar});
        sViewsWithIds = new SparseIntArray();
        // Indices 14–22 here match the casts the constructor hands to the base class, for example
        // tabContainer at 19 cast to TabLayout.
        sViewsWithIds.put(com.welsario.R.id.topToolbar, 14);
        sViewsWithIds.put(com.welsario.R.id.searchInput, 15);
        sViewsWithIds.put(com.welsario.R.id.filterIcon, 16);
        sViewsWithIds.put(com.welsario.R.id.actionContainer, 17);
        sViewsWithIds.put(com.welsario.R.id.refreshProgress, 18);
        sViewsWithIds.put(com.welsario.R.id.tabContainer, 19);
        sViewsWithIds.put(com.welsario.R.id.addImage, 20);
        sViewsWithIds.put(com.welsario.R.id.errorContainer, 21);
        sViewsWithIds.put(com.welsario.R.id.animationView, 22);
    }
}
