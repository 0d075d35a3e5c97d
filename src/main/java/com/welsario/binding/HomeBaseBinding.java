/*
 * Abstract data-binding base for a home screen layout. It exposes a search input with its
 * TextInputLayout anchor, several container layouts, a label, an included current-order bar and an
 * included loading view. It declares bindable variables for a subtitle string, a HomeViewModel, a
 * UserOrderDetail, a HomeFragment and a loading flag. The constructor maps its arguments to fields
 * and registers both included bindings.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.welsario.model.view.UserOrderDetail;
import com.welsario.ui.base.HomeFragment;
import com.welsario.viewmodel.HomeViewModel;

public abstract class HomeBaseBinding extends ViewDataBinding {

    @Bindable
    protected String subtitle;
    @Bindable
    protected HomeViewModel viewModel;
    @Bindable
    protected UserOrderDetail orderDetail;
    @Bindable
    protected HomeFragment item;
    @Bindable
    protected ObservableBoolean loading;

    public final RelativeLayout contentLayout;
    public final LinearLayout searchContainer;
    public final TextView iconLabel;
    public final UserOrderDetailBindingBase currentOrderBar;
    public final LoadingBinding progressBar;
    public final RelativeLayout rootLayout;
    public final RelativeLayout searchHeader;
    public final AutoCompleteTextView searchInput;
    public final RelativeLayout bottomBar;
    public final TextInputLayout suggestionAnchor;
    /**
     * Several fields take arguments under other names: searchContainer is headerLayout, iconLabel
     * is titleText, rootLayout is searchLayout, searchHeader is emptyLayout and suggestionAnchor
     * is suggestionInputLayout.
     */
    protected HomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LottieAnimationView emptyResultAnimation, RelativeLayout contentLayout, LinearLayout headerLayout, LinearLayout sectionListLayout, RelativeLayout toolbarLayout, TextView titleText, UserOrderDetailBindingBase orderDetailBinding, LoadingBinding loadingBinding, LinearLayout listLayout, RelativeLayout searchLayout, RelativeLayout emptyLayout, AutoCompleteTextView searchInput, TextInputLayout suggestionInputLayout, RelativeLayout bottomBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.searchContainer = headerLayout;
        this.iconLabel = titleText;
        this.currentOrderBar = orderDetailBinding;
        // Registering the order bar here, and the loading view below, as contained bindings makes
        // each a child of this binding in the data binding library.
        setContainedBinding(this.currentOrderBar);
        this.progressBar = loadingBinding;
        setContainedBinding(this.progressBar);
        this.rootLayout = searchLayout;
        this.searchHeader = emptyLayout;
        this.searchInput = searchInput;
        this.bottomBar = bottomBar;
        this.suggestionAnchor = suggestionInputLayout;
    }

    /**
     * Takes a String named message; the only String bindable field in this class is subtitle, and
     * which field the subclass sets is left to it.
     */
    public abstract void setBannerImage(String message);

    public abstract void setViewModel(HomeViewModel viewModel);

    public abstract void setOrderDetail(UserOrderDetail orderDetail);

    public abstract void setFragment(HomeFragment fragment);

    public abstract void setIsTransparentLoading(ObservableBoolean loading);

}
