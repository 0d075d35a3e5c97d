/*
 * Hosts the VIP pack screens in a three-page ViewPager whose pages are kept in step with a
 * segmented radio group. Page 0 shows order history, page 1 the PackItemViewModel section and page
 * 2 the current packs. Setup runs once from initializeView, and the view model is not used. The
 * first page shown depends on whether VipPackProvider reports an active package, and a retry from
 * the current-pack page jumps to page 1.
 */
package com.welsario.view.vip;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.welsario.R;
import com.welsario.binding.SegmentedTabsBinding;
import com.welsario.ui.base.BaseFragment;
import com.welsario.model.util.VipPackProvider;
import com.welsario.model.view.Section;
import com.welsario.viewmodel.adapter.SectionPagerAdapter;
import com.welsario.viewmodel.user.vip.VipPackageViewModel;

import ir.ma7.peach2.viewmodel.DeclareViewModel;

import java.util.ArrayList;
import java.util.List;

@DeclareViewModel(VipPackageViewModel.class)
public class VipPackageFragment extends BaseFragment<SegmentedTabsBinding> {

    Observer<Boolean> pageObserver;

    @Override
    public void initialize(Bundle bundle) {

    }

    private void trackScreen() {

        ViewPager viewPager = getViewBinding().viewPager;
        List<Section> sectionList = new ArrayList<>();
        // A retry click on the current-pack page's empty state switches to page 1; false values
        // are ignored.
        pageObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean selected) {
                if (selected) viewPager.setCurrentItem(1);
            }
        };

        CurrentVipPackFragment test = new CurrentVipPackFragment();
        test.observeRetry(pageObserver);
        // The order of this list defines the page indexes (0 history, 1 pack items, 2 current
        // packs), which must match the radio ids handled below.
        sectionList.add(new Section(new HistoryVipPackFragment(), ""));
        sectionList.add(new Section(new PackItemViewModel(), ""));
        sectionList.add(new Section(test, ""));
        // With three pages, a limit of 2 keeps every other page within range from any position, so
        // all three stay attached while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new SectionPagerAdapter(getContext(), getChildFragmentManager(), sectionList));
        // The initial page is set before either listener is added. The matching radio therefore
        // has to be checked by hand here, and doing so does not fire the radio listener.
        if (VipPackProvider.getInstance().hasActivePackage()) {
            viewPager.setCurrentItem(2);
            getViewBinding().thirdRadio.setChecked(true);
        } else {
            viewPager.setCurrentItem(1);
            getViewBinding().secondRadio.setChecked(true);
        }
        // Maps a radio to its page, while onPageSelected below maps a page back to its radio, so
        // swipes and taps keep both in step.
        getViewBinding().segmentedGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.first_radio:
                    viewPager.setCurrentItem(0);
                    break;
                case R.id.second_radio:
                    viewPager.setCurrentItem(1);
                    break;
                case R.id.third_radio:
                    viewPager.setCurrentItem(2);
                    break;
            }
        });

        getViewBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        getViewBinding().segmentedGroup.check(R.id.first_radio);
                        break;
                    case 1:
                        getViewBinding().segmentedGroup.check(R.id.second_radio);
                        break;
                    case 2:
                        getViewBinding().segmentedGroup.check(R.id.third_radio);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initializeView(SegmentedTabsBinding binder) {
        trackScreen();
    }

    /**
     * No view model state is needed, because all setup happens in initializeView.
     */
    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_pack;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_vip_pack);
    }

    @Override
    public int getPosition() {
        return R.string.screen_vip_pack;
    }

}
