// Stands in for ir.ma7.peach2.view.controller.MAppCompatActivity (the app's framework, not served): an activity whose
// content is a data-binding layout and whose view model is the one @DeclareViewModel names, made by getViewmodelFactory() if given.
package ir.ma7.peach2.view.controller;

import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import ir.ma7.peach2.content.MContext;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

public abstract class MAppCompatActivity<B extends ViewDataBinding> extends AppCompatActivity implements MContext {

    private B viewBinding;
    private ViewModel viewModel;

    public abstract int getLayoutId();

    public abstract void initialize(Bundle savedInstanceState);

    // runs once the binding and the view model exist
    public abstract void initializeView(B binding);

    public abstract <VM extends ViewModel> void subscribeViewModel(VM viewModel);

    public ViewModelProvider.Factory getViewmodelFactory() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize(savedInstanceState);
        viewBinding = DataBindingUtil.setContentView(this, getLayoutId());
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
    }

    public B getViewBinding() {
        return viewBinding;
    }

    public ViewModel getViewModel() {
        return viewModel;
    }
}
