/*
 * Shows a contact form bound to one BContactUs object, with a subject spinner filled from a string
 * array. Submitting copies the chosen subject's key into that object and hands it to
 * ContactUsFormViewModel. Every response the view model later emits becomes a true value on the
 * submitted LiveData, which callers watch through observeSubmitted.
 */
package com.welsario.view.controller.fragment.more;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.welsario.R;
import com.welsario.binding.ContactUsFormBinding;
import com.welsario.model.request.body.BContactUs;
import com.welsario.ui.base.BaseFragment;
import com.welsario.viewmodel.more.ContactUsFormViewModel;

import ir.ma7.peach2.viewmodel.DeclareViewModel;

@DeclareViewModel(ContactUsFormViewModel.class)
public class ContactUsFormFragment extends BaseFragment<ContactUsFormBinding> {
    /**
     * This is the single request object shared by the binding and by submit, and it lives as long
     * as the fragment.
     */
    private BContactUs contactUs = new BContactUs();
    /**
     * Carries the submission signal out to observers registered through observeSubmitted.
     */
    private MutableLiveData<Boolean> submitted = new MutableLiveData<>();

    private void configureActivity() {
        ((ContactUsFormViewModel) getViewModel()).getResponse().observe(this, (baseResponse) -> {
            // The response content is not inspected, so any emission counts as a submission.
            submitted.setValue(true);
        });
    }

    private void applyActivityOption() {
        // The spinner shows the values array, and saveSelectedType reads the matching keys from a
        // separate array.
        ArrayAdapter<String> s = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.contact_us_subject_values));
        getViewBinding().subjectSpinner.setAdapter(s);
    }

    private void saveSelectedType() {
        // the key array is parallel to the displayed subject array
        int selectedIndex = getViewBinding().subjectSpinner.getSelectedItemPosition();
        String[] types = getResources().getStringArray(R.array.contact_us_subject_keys);
        contactUs.setType(types[selectedIndex]);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact_us_form;
    }

    @Override
    public void initialize(Bundle savedInstance) {

    }

    @Override
    public void initializeView(ContactUsFormBinding dataBinding) {
        // Exposing the fragment lets layout expressions reach its public methods.
        dataBinding.setFragment(this);
        dataBinding.setContactUs(contactUs);
        applyActivityOption();
    }

    public void trackScreen() {
        // The spinner is not bound to contactUs, so the type is copied in just before submitting;
        // otherwise the request would carry a stale type or none.
        saveSelectedType();
        ((ContactUsFormViewModel) getViewModel()).submit(contactUs);
    }


    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        ContactUsFormViewModel contactUsFormViewModel = (ContactUsFormViewModel) viewModel;
        getViewBinding().setIsTransparentLoading(contactUsFormViewModel.getIsTransparentLoading());
        getViewBinding().setMessage(contactUsFormViewModel.getFormMessage());
        // This runs last, after the binding has received the view model's loading flag and
        // message.
        configureActivity();
    }

    public void observeSubmitted(Observer<Boolean> observer) {
        submitted.observe(this, observer);
    }

}
