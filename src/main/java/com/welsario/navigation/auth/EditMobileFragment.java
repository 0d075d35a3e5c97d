/*
 * Screen for editing the user's mobile number, backed by an EditMobileViewModel that the factory
 * builds from this fragment and its binding. When the view model is subscribed, it is seeded with
 * the session user's current number and wired into the binding. Success results go to an observer
 * that the caller supplies through setObserver. The soft-input mode is set to resize on setup and
 * reset to unspecified on pause.
 */
package com.welsario.navigation.auth;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.view.WindowManager;

import com.welsario.R;
import com.welsario.binding.EditMobileBinding;
import com.welsario.model.util.SessionProvider;
import com.welsario.ui.base.BaseFragment;
import com.welsario.viewmodel.authentication.EditMobileViewModel;

import ir.ma7.peach2.viewmodel.DeclareViewModel;

@DeclareViewModel(EditMobileViewModel.class)
public class EditMobileFragment extends BaseFragment<EditMobileBinding> {

    /**
     * Supplied from outside and attached to the view model's success stream, so setObserver must
     * be called before subscribeViewModel runs.
     */
    private Observer<Boolean> observer;

    public void setObserver(Observer<Boolean> observer) {
        this.observer = observer;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_mobile;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {

    }

    @Override
    public int getTabIndex() {
        return R.id.navAccount;
    }

    @Override
    public String getTitle() {
        return getString(R.string.EDIT_MOBILE_NUMBER_TITLE);
    }

    @Override
    public ViewModelProvider.Factory getViewmodelFactory() {
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // The unchecked cast ignores modelClass and always builds an EditMobileViewModel.
                return (T) new EditMobileViewModel(EditMobileFragment.this,
                        getViewBinding());
            }
        };
    }

    @Override
    public void initializeView(EditMobileBinding binding) {

    }

    @Override
    public void setup() {
        super.setup();
        // Resize mode keeps the input fields visible above the keyboard while this screen is
        // shown.
        setSoftInputMode2(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Restored on pause so the resize mode does not carry over to other screens.
        setSoftInputMode2(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM vm) {
        EditMobileViewModel viewModel = (EditMobileViewModel) vm;
        viewModel.observeSuccess(observer);
        // Assumes SessionProvider already holds a user; the field starts from the stored number.
        viewModel.setMobileNumber(SessionProvider.getInstance().getUser().getMobileNumber());
        getViewBinding().setViewModel(viewModel);
        getViewBinding().setMobileState(this);
        // The binding's busy flag follows the view model's transparent-loading state.
        getViewBinding().setBusy(viewModel.getIsTransparentLoading());
    }
}
