// Stands in for ir.ma7.peach2.view.controller.MFragment (the app's framework, not served): a fragment whose view is a
// data-binding layout and whose view model is the one @DeclareViewModel names, made by getViewmodelFactory() if given.
package ir.ma7.peach2.view.controller;

import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.ma7.peach2.content.MContext;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

public abstract class MFragment<B extends ViewDataBinding> extends Fragment implements MContext, MFragmentTransaction {

    private B viewBinding;
    private ViewModel viewModel;

    public abstract int getLayoutId();

    // reads the arguments; runs before the binding and the view model exist
    public abstract void initialize(Bundle savedInstanceState);

    // runs once the binding and the view model exist
    public abstract void initializeView(B binding);

    public abstract <VM extends ViewModel> void subscribeViewModel(VM viewModel);

    public String getTitle() {
        return null;
    }

    public ViewModelProvider.Factory getViewmodelFactory() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initialize(savedInstanceState);
        viewBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        viewBinding.setLifecycleOwner(this);
        DeclareViewModel declared = getClass().getAnnotation(DeclareViewModel.class);
        if (declared != null) {
            ViewModelProvider.Factory factory = getViewmodelFactory();
            ViewModelProvider provider = factory == null ? ViewModelProviders.of(this) : ViewModelProviders.of(this, factory);
            viewModel = provider.get(declared.value());
            if (viewModel instanceof LifecycleObserver) {
                getLifecycle().addObserver((LifecycleObserver) viewModel);
            }
        }
        initializeView(viewBinding);
        subscribeViewModel(viewModel);
        return viewBinding.getRoot();
    }

    public B getViewBinding() {
        return viewBinding;
    }

    public ViewModel getViewModel() {
        return viewModel;
    }

    // the MFragmentTransaction of this fragment's own container
    @Override
    public void display(Fragment fragment) {
        transaction().display(fragment);
    }

    @Override
    public void display(Fragment fragment, Bundle bundle) {
        transaction().display(fragment, bundle);
    }

    @Override
    public void display(Fragment fragment, boolean addToBackStack) {
        transaction().display(fragment, addToBackStack);
    }

    @Override
    public void display(Fragment fragment, Bundle bundle, boolean addToBackStack) {
        transaction().display(fragment, bundle, addToBackStack);
    }

    @Override
    public void display(Fragment fragment, int enterAnimation, int exitAnimation) {
        transaction().display(fragment, enterAnimation, exitAnimation);
    }

    @Override
    public void display(Fragment fragment, Bundle bundle, int enterAnimation, int exitAnimation) {
        transaction().display(fragment, bundle, enterAnimation, exitAnimation);
    }

    @Override
    public void display(Fragment fragment, Bundle bundle, DisplayType displayType) {
        transaction().display(fragment, bundle, displayType);
    }

    @Override
    public void display(Fragment fragment, Bundle bundle, DisplayType displayType, boolean addToBackStack) {
        transaction().display(fragment, bundle, displayType, addToBackStack);
    }

    @Override
    public void display(Fragment fragment, Bundle bundle, DisplayType displayType, int enterAnimation, int exitAnimation) {
        transaction().display(fragment, bundle, displayType, enterAnimation, exitAnimation);
    }

    @Override
    public void popFromBackStack() {
        getFragmentManager().popBackStack();
    }

    private MFragmentTransaction transaction() {
        return new MFragmentTransactionImpl(getId(), getFragmentManager());
    }
}
