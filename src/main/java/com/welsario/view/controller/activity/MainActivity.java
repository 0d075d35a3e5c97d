/*
 * Hosts the app's main screen, made of a toolbar, a bottom navigation bar, a bottom sheet and a
 * body area, and hands fragment display to MainViewModel's body transaction. The factory builds
 * the view model from this activity and its binding. initializeView sets up the bottom sheet
 * before subscribeViewModel passes that sheet, the close callbacks and the error action to the
 * view model. onCreate shows the home fragment and then handles deep links and push notification
 * extras, and onNewIntent does the same for later intents. A back stack listener keeps the toolbar
 * icon and title matched to the top fragment and finishes the activity once no home fragment
 * remains.
 */
package com.welsario.view.controller.activity;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.R;
import com.welsario.binding.MainActivityBinding;
import com.welsario.model.view.OnErrorAction;
import com.welsario.ui.base.BaseFragment;
import com.welsario.ui.base.HomeFragment;
import com.welsario.navigation.auth.AccountTabsFragment;
import com.welsario.navigation.auth.EditMobileFragment;
import com.welsario.navigation.auth.ForgotPasswordFragment;
import com.welsario.navigation.auth.MobileVerificationFragment;
import com.welsario.model.order.OrdersFragment;
import com.welsario.model.order.PasswordFormState;
import com.welsario.model.order.PaymentItem;
import com.welsario.otp.ChangePasswordFragment;
import com.welsario.otp.OtpContainerFragment;
import com.welsario.otp.PasswordLoginFragment;
import com.welsario.otp.PhoneNumberFragment;
import com.welsario.otp.RegisterOtpFragment;
import com.welsario.otp.SmsLoginFragment;
import com.welsario.otp.VerifyOtpFragment;
import com.welsario.view.controller.fragment.restaurant.PaymentFragment;
import com.welsario.view.controller.fragment.restaurant.RestaurantBasketFragment;
import com.welsario.view.controller.fragment.restaurant.RestaurantDetailFragment;
import com.welsario.view.util.DeepLinkHandler;
import com.welsario.view.util.DialogUtil;
import com.welsario.view.util.PriceFormatter;
import com.welsario.view.util.PushNotificationHandler;
import com.welsario.view.util.ToolbarNavigator;
import com.welsario.view.util.ViewUtils;
import com.welsario.view.util.components.MBottomSheetBehavior;
import com.welsario.viewmodel.MainViewModel;
import com.pushwoosh.Pushwoosh;

import common.util.callback.ResultCallback;

import ir.ma7.peach2.view.controller.MAppCompatActivity;
import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.view.controller.MFragmentTransaction;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

import java.util.Locale;

@DeclareViewModel(MainViewModel.class)
public class MainActivity extends MAppCompatActivity<MainActivityBinding> {

    /**
     * Created in initializeView; onBackPressed and subscribeViewModel both dereference it, so they
     * rely on initializeView having run first.
     */
    private MBottomSheetBehavior bottomSheet;
    /**
     * Only stored and returned here; its value comes from callers of setTransaction.
     */
    private MFragmentTransaction transaction;

    /**
     * Handed to the view model as a close callback. It re-runs setup on the top fragment and
     * expects at least one back stack entry, because it reads the entry at count minus one.
     */
    private ResultCallback<Boolean> backStackListener = o -> {
        FragmentManager fm = getSupportFragmentManager();
        // Finding a fragment this way works only when each back stack entry is named with the tag
        // of its fragment.
        Fragment fragment = fm.findFragmentByTag(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName());

        if (fragment instanceof BaseFragment) {

            ((BaseFragment) fragment).setup();
        }
    };

    private void setupBackStackListener() {
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            // Runs first on every change, so a stack left without the home fragment closes the
            // activity before any toolbar work.
            finishIfNoRootFragment();

            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                Fragment fragment = fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName());

                // When the top fragment is not an MFragment, the toolbar icon, title and setup are
                // all left unchanged.
                if (fragment instanceof MFragment) {
                    MFragment frag = (MFragment) fragment;
                    // Top-level screens keep the menu icon; every other screen gets a back arrow
                    if (fragment.getClass() == RestaurantDetailFragment.class || fragment.getClass() == RestaurantBasketFragment.class ||
                            fragment.getClass() == PaymentFragment.class
                            || fragment.getClass() == HomeFragment.class || fragment.getClass() == OrdersFragment.class
                            || fragment.getClass() == AccountTabsFragment.class
                            || fragment.getClass() == MobileVerificationFragment.class
                            || fragment.getClass() == ForgotPasswordFragment.class
                            || fragment.getClass() == PasswordFormState.class
                            || fragment.getClass() == EditMobileFragment.class
                            || fragment.getClass() == OtpContainerFragment.class
                            || fragment.getClass() == PhoneNumberFragment.class
                            || fragment.getClass() == PasswordLoginFragment.class
                            || fragment.getClass() == SmsLoginFragment.class
                            || fragment.getClass() == VerifyOtpFragment.class
                            || fragment.getClass() == RegisterOtpFragment.class
                            || fragment.getClass() == ChangePasswordFragment.class
                            || fragment.getClass() == PaymentItem.class) {
                        new ToolbarNavigator(this).showMenuIcon();
                    } else {
                        new ToolbarNavigator(this).showBackArrow();
                    }

                    // The title is applied through setToolbarTitle, which ignores null. onResume
                    // and setup are then called by hand so the fragment refreshes whenever it
                    // becomes the top entry, including when a pop uncovers it.
                    setToolbarTitle(frag.getTitle());
                    frag.onResume();
                    if (frag instanceof BaseFragment) {
                        ((BaseFragment) frag).setup();
                    }
                }
            }
        });
    }

    /**
     * Makes Farsi the JVM default locale and updates the base context resources. Resources looked
     * up after this call resolve for fa; it runs at the end of initializeView, after the binding
     * was inflated.
     */
    private void applyFarsiLocale() {
        Locale locale = new Locale("fa");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Handles three cases. With an empty back stack a new HomeFragment is displayed. With a single
     * entry where home exists, only the menu icon is restored. Otherwise the stack is popped back
     * to home, and the home tab is checked 500 ms later because support library pops run
     * asynchronously.
     */
    private void showHomeFragment() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 1 && getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName()) != null) {
                new ToolbarNavigator(this).showMenuIcon();
            } else {
                popBackStackTo(HomeFragment.class.getSimpleName());
                new Handler().postDelayed(() -> checkMenuItem(R.id.btn_bottom_home), 500);
            }
        } else {
            ((MainViewModel) getViewModel()).getBodyTransaction().display(new HomeFragment());
            // The badge view is the title view handed to the view model in initializeView; here it
            // shrinks to 75% over 250 ms.
            getBadgeView().animate().scaleX(0.75f).scaleY(0.75f).setDuration(250).start();
        }
    }

    /**
     * Example: if the manager holds two fragments and none is tagged with HomeFragment's simple
     * name, the activity finishes. With three fragments it stays open even without home.
     */
    private void finishIfNoRootFragment() {
        if (getSupportFragmentManager().getFragments().size() <= 2
                && getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName()) == null) {
            finish();
        }
    }

    /**
     * Returns true whenever the tagged fragment exists, even if nothing was popped. Returns false
     * when the tag is absent or a lookup throws. Example: with fragments [Home, A, B] and tag
     * Home, the index is 0 and the loop runs for i = 0 and 1. It pops to the names "HomeFragment"
     * and then "A" with flag 0, which keeps each named entry, and it never pops to the last
     * fragment in the list.
     */
    public boolean popBackStackTo(String tagName) {
        try {
            FragmentManager manager = getSupportFragmentManager();
            Fragment fragment = manager.findFragmentByTag(tagName);
            if (fragment != null) {
                int index = manager.getFragments().indexOf(fragment);
                if (index >= 0 && index <= manager.getFragments().size() - 1) {
                    // Pop the back stack down to each fragment from the tagged one upwards
                    for (int i = index; i < manager.getFragments().size() - 1; i++) {
                        manager.popBackStack(manager.getFragments().get(i).getClass().getSimpleName(), 0);
                    }
                }
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    public MainActivityBinding getBinding() {
        return getViewBinding();
    }

    public MFragmentTransaction getTransaction() {
        return transaction;
    }

    public void dispatchViewModelAction() {
        ((MainViewModel) getViewModel()).collapseBottomSheet();
    }

    @Override
    public ViewModelProvider.Factory getViewmodelFactory() {
        // The factory ignores modelClass and always builds a MainViewModel bound to this activity
        // and its binding.
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new MainViewModel(MainActivity.this, getViewBinding());
            }
        };
    }

    public void openCrispActivity() {
        startActivity(new Intent(this, CrispActivity.class));
    }

    /**
     * Login prompt. The positive button collapses the sheet, returns to home and then displays the
     * OTP container above it. The negative button only dismisses the dialog.
     */
    public void showConfirmDialog() {
        DialogUtil.AlertDialogBuilder builder = new DialogUtil.AlertDialogBuilder(getContext());
        builder.setTitle(getString(R.string.ask_to_login_first));
        builder.setMessage(getString(R.string.to_order_you_must_first_login));
        builder.setPositiveButton(getString(R.string.login), (dialog, which) -> {
            dialog.dismiss();
            dispatchViewModelAction();
            popBackStackTo(HomeFragment.class.getSimpleName());
            ((MainViewModel) getViewModel()).getBodyTransaction().display(new OtpContainerFragment());
        });

        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        builder.create().show();
    }


    /*Overridden Methods*/

    @Override
    public void initialize(Bundle savedInstanceState) {
        // The listener is registered once per initialize call, and every back stack change after
        // that updates the toolbar.
        setupBackStackListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // While the sheet is in state 3, back collapses it through the view model instead of
        // leaving the current screen.
        if (bottomSheet.getState() == 3) {
            ((MainViewModel) getViewModel()).collapseBottomSheet();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Home is displayed before links are handled, so screens opened by a link or notification
        // sit above it and the back stack listener finds a home fragment.
        showHomeFragment();
        if (getViewModel() != null) {
            new DeepLinkHandler(this).handleDeepLink(getIntent().getData());
            // Clearing the data stops a later read of getIntent() from handling the same link
            // again.
            getIntent().setData(null);
        }
        handleIntentExtras(getIntent());
        PriceFormatter.init(this);

        // Push registration happens on every onCreate, after navigation setup.
        Pushwoosh.getInstance().registerForPushNotifications();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (getViewModel() != null) {
            DeepLinkHandler handler = new DeepLinkHandler(this);
            handler.handleDeepLink(intent.getData());
            // This clears the activity's stored intent, not the new one passed in; the new
            // intent's data has just been handled.
            getIntent().setData(null);

        }

        handleIntentExtras(intent);
        // Collapses the bottom sheet after the new intent's link and extras have been handled.
        dispatchViewModelAction();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {

        MainViewModel vm = (MainViewModel) viewModel;
        bottomSheet.setBottomSheetCallback(vm.getBottomSheetCallback());
        vm.setBottomSheet(bottomSheet);
        // Two close callbacks are passed in turn: one built for the bottom navigation, then the
        // back stack listener.
        vm.setCloseSubject(ViewUtils.createCloseCallback(getBinding().bottomNav));
        vm.setCloseSubject(backStackListener);
        getViewBinding().setIsLoading(vm.getShowBackButton());
        getViewBinding().setActivity(this);
        getViewBinding().setErrorAction(createErrorAction());

    }

    @Override
    public void initializeView(MainActivityBinding binding) {
        setSupportActionBar(binding.toolbar);

        // The sheet layout is expected to be a LinearLayout, since the cast fails for any other
        // view type.
        View bottomSheetView = binding.getRoot().findViewById(R.id.layout_bottom_sheet);
        bottomSheet = MBottomSheetBehavior.from((LinearLayout) bottomSheetView);
        bottomSheet.setHideable(true);
        bottomSheet.setPeekHeight(-1);
        // The sheet starts in state 5, is hideable and skips the collapsed state. The view model
        // drives it from there through the callback set in subscribeViewModel.
        bottomSheet.setState(5);
        bottomSheet.setSkipCollapsed(true);
        ViewUtils.setupBottomNav(binding.bottomNav);
        ViewUtils.selectTab(binding.bottomNav, 2);
        binding.setViewModel((MainViewModel) getViewModel());
        binding.setHomeViewModel((MainViewModel) getViewModel());
        ((MainViewModel) getViewModel()).setTitleView(binding.headerText);
        setToolbarEnabled(false);

        applyFarsiLocale();
    }

    /**
     * Left empty, so setTitle has no effect here; titles are shown through setToolbarTitle and the
     * view model's title view instead.
     */
    @Override
    public void setTitle(CharSequence title) {
    }

    /*Public Methods*/


    public TextView getBadgeView() {
        // Returns null before a view model exists, so callers must check the result.
        if (getViewModel() == null) {
            return null;
        }
        return ((MainViewModel) getViewModel()).getTitleView();
    }

    public void checkMenuItem(int itemId) {
        MenuItem menuItem = getViewBinding().bottomNav.getMenu().findItem(itemId);
        // itemId must belong to the bottom navigation menu, since findItem returns null for
        // unknown ids and setChecked is called without a check.
        menuItem.setChecked(true);
    }


    public void setToolbarEnabled(boolean enable) {
        ViewUtils.setEnabled(getViewBinding().bottomNav, enable);
    }

    /*Private methods*/

    private void handleIntentExtras(Intent intent) {
        try {
            if (getViewModel() != null && intent != null && intent.getExtras() != null) {
                // Reads one string extra under a key from resources. Any exception while handling
                // it is printed and dropped, so a bad notification link never stops the activity.
                new PushNotificationHandler(this).handleLink(intent.getExtras().getString(getString(R.string.intent_key_name)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*Activity Interaction*/

    public boolean hasFragment(String fragTag) {
        return getSupportFragmentManager().findFragmentByTag(fragTag) != null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /*Navigation Fragment Methods*/

    public void displayFragment(Fragment fragment, Bundle bundle) {
        ((MainViewModel) getViewModel()).getBodyTransaction().display(fragment, bundle, MFragmentTransaction.DisplayType.REPLACE);
    }

    /**
     * Shorthand for opening with no bundle and type 0.
     */
    public void openFragment(MFragment fragment) {
        openFragment(fragment, null);
    }

    public void openFragment(MFragment fragment, Bundle bundle) {
        openFragment(fragment, bundle, 0);
    }

    /**
     * When no view model exists yet, the request is dropped silently.
     */
    public void openFragment(MFragment fragment, Bundle bundle, int type) {
        if (getViewModel() != null) {
            ((MainViewModel) getViewModel()).displayFragment(fragment, bundle, type);
        }
    }

    /*Toolbar*/

    public void setToolbarTitle(CharSequence title) {
        // A null title is ignored and the previous title stays shown.
        if (title != null && getViewModel() != null) {
            ((MainViewModel) getViewModel()).setTitle(title);
        }
    }

    public void setHomeClickListener(View.OnClickListener listener) {
        getViewBinding().headerText.setOnClickListener(listener);
    }


    /**
     * Changes only clickability, so the icons stay visible and keep their enabled state.
     */
    public void setNavigationEnabled(boolean enabled) {
        getViewBinding().searchIcon.setClickable(enabled);
        getViewBinding().navIcon.setClickable(enabled);
    }

    /*Set FAB visibility*/
    public void setBottomBarVisibility(int visibility) {
        // Takes View visibility constants such as View.VISIBLE or View.GONE.
        getViewBinding().fab.setVisibility(visibility);
    }

    /*Set FAB bottom margin*/
    public void setBottomMargin(float bottomMargin) {
        // Requires the FAB's parent to be a RelativeLayout. The float is truncated, so 12.7
        // becomes a 12 px margin.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getViewBinding().fab.getLayoutParams();
        lp.bottomMargin = (int) bottomMargin;
        getViewBinding().fab.setLayoutParams(lp);
    }

    /*Error Action*/

    public OnErrorAction createErrorAction() {
        // Clicking the error view disables the session in the view model and then requests its
        // loading state.
        return new OnErrorAction(getContext(), v -> {
            ((MainViewModel) getViewModel()).setSessionEnabled(false);
            ((MainViewModel) getViewModel()).getLoadingState();
        });
    }

    public void setTransaction(MFragmentTransaction transaction) {
        this.transaction = transaction;
    }


}
