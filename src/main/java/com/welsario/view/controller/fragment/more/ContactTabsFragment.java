/*
 * Builds a two-tab contact screen: a ViewPager whose pages are a contact form and a web page of
 * department contacts, with the TabLayout mirroring the pager. The form reports a submission
 * through a LiveData, and each value it delivers pops this screen off the back stack. While the
 * screen is set up, the soft input mode is switched to adjust-resize, and pausing sets it back to
 * 0.
 */
package com.welsario.view.controller.fragment.more;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;

import com.welsario.R;
import com.welsario.binding.TabPagerBinding;
import com.welsario.model.view.Section;
import com.welsario.ui.base.BaseFragment;
import com.welsario.ui.base.WebViewFragment;
import com.welsario.viewmodel.adapter.SectionPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ContactTabsFragment extends BaseFragment<TabPagerBinding> {
    /**
     * The Boolean it receives is ignored, so any value the form publishes leaves this screen,
     * whether it is true or not.
     */
    private Observer<Boolean> backStackObserver = usless -> popFromBackStack();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact_us_main;
    }

    @Override
    public String getTitle() {
        return getString(R.string.contact_us_title);
    }

    @Override
    public void setup() {
        super.setup();
        // Adjust-resize lets the layout shrink when the keyboard opens, so the form fields stay
        // visible instead of being covered.
        setSoftInputMode2(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing 0 undoes the resize mode from setup once the screen pauses.
        setSoftInputMode2(0);
    }

    @Override
    public void initialize(Bundle savedInstance) {

    }

    @Override
    public void initializeView(TabPagerBinding dataBinding) {
        TabLayout tabLayout = dataBinding.tabLayout;
        ViewPager tabs_contact_viewPager = dataBinding.viewPager;

        String departments_url = "https://food-delivery.example/staticapp/contactsus?inAppWebView=true";
        Fragment departments_contacts = new WebViewFragment();
        Bundle departments_contacts_bundle = new Bundle();
        // The page address goes into the arguments under the key held in the web_url_key string
        // resource, so WebViewFragment must look it up by that same key.
        departments_contacts_bundle.putString(getString(R.string.web_url_key), departments_url);
        departments_contacts.setArguments(departments_contacts_bundle);

        ContactUsFormFragment emailFragment = new ContactUsFormFragment();
        // The observer is registered with the form fragment as its lifecycle owner, so it follows
        // that fragment's lifecycle and not this one.
        emailFragment.observeSubmitted(backStackObserver);

        // List order is tab order: index 0 is the email form and index 1 is the departments page.
        List<Section> sections = new ArrayList<>();
        sections.add(new Section(emailFragment, getActivity().getString(R.string.contact_via_email)));
        sections.add(new Section(departments_contacts, getActivity().getString(R.string.contact_departmental)));
        SectionPagerAdapter fragmentPagerAdapter =
                new SectionPagerAdapter(getActivity(), getChildFragmentManager(), sections);

        tabs_contact_viewPager.setAdapter(fragmentPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it has to come
        // after setAdapter.
        tabLayout.setupWithViewPager(tabs_contact_viewPager);
        // Index 1 opens the screen on the departments page rather than on the form.
        tabs_contact_viewPager.setCurrentItem(1);
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {

    }
}
