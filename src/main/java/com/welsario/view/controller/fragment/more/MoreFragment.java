/*
 * Shows the "more" tab of the bottom navigation: it binds a MoreViewModel to the layout and writes
 * the app's version name into a label when the view is initialized. The view model comes from a
 * custom factory, so it can be given the activity, this fragment and the binding instead of being
 * built with no arguments.
 */
package com.welsario.view.controller.fragment.more;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.welsario.R;
import com.welsario.app.visibility.AppVersionHelper;
import com.welsario.binding.MoreBinding;
import com.welsario.ui.base.BaseFragment;
import com.welsario.viewmodel.more.MoreViewModel;

import ir.ma7.peach2.viewmodel.DeclareViewModel;

@DeclareViewModel(MoreViewModel.class)
public class MoreFragment extends BaseFragment<MoreBinding> {

    private void trackScreen() {
        // The label is a fixed prefix followed by the version name from AppVersionHelper, and it
        // is written once each time the view is initialized.
        getViewBinding().versionText.setText(String.format("%s %s", "نسخه اپلیکیشن: ", AppVersionHelper.getVersionName(getContext())));
    }

    @Override
    public void initializeView(MoreBinding dataBinding) {
        trackScreen();
    }

    @Override
    public String getTitle() {
        return getString(R.string.more_toolbar_title);
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getViewmodelFactory() {
        return new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public <VM extends ViewModel> VM create(@NonNull Class<VM> modelClass) {
                // getViewBinding is read when create runs, so the view model gets whatever binding
                // exists at that moment.
                return (VM) new MoreViewModel(getActivity(), MoreFragment.this, getViewBinding());
            }
        };
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        MoreViewModel moreViewModel = (MoreViewModel) viewModel;
        // Layout expressions read from this view model directly through the binding.
        getViewBinding().setViewModel(moreViewModel);
    }

    @Override
    public int getPosition() {
        // Returns a string resource id, the label of the more tab.
        return R.string.home_bottomNav_tab_more;
    }

    @Override
    public int getTabIndex() {
        // This is the menu id of the bottom navigation item that selects this tab.
        return R.id.navAccount;
    }

    @Override
    public void initialize(Bundle savedInstance) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_more;
    }
}
