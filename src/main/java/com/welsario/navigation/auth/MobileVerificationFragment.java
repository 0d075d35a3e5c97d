/*
 * Runs the mobile-verification screen under the account tab, using a MobileVerificationViewModel
 * built from this fragment, its arguments and its binding. When the view model is subscribed, the
 * fragment binds it and its loading flag. It then observes two streams: the code-sent state, which
 * changes the activity elevation, and the banner data, which fills the banner, recolors its vector
 * paths and sets its link. Otherwise the elevation follows the banner's laid-out height. The view
 * model's countdown timer is cancelled when the fragment is destroyed.
 */
package com.welsario.navigation.auth;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewTreeObserver;

import com.welsario.R;
import com.welsario.binding.MobileVerificationBinding;
import com.welsario.model.response.BannerResponse;
import com.welsario.model.response.BaseResponse;
import com.welsario.ui.base.BaseFragment;
import com.welsario.ui.base.WebViewFragment;
import com.welsario.view.util.PriceFormatter;
import com.welsario.viewmodel.authentication.MobileVerificationViewModel;
import com.devs.vectorchildfinder.VectorChildFinder;

import ir.ma7.peach2.viewmodel.DeclareViewModel;

@DeclareViewModel(MobileVerificationViewModel.class)
public class MobileVerificationFragment extends BaseFragment<MobileVerificationBinding> {

    public MobileVerificationFragment() {
    }

    @Override
    public int getPosition() {
        return R.string.screen_mobile_verification;
    }

    @Override
    public int getTabIndex() {
        return R.id.navAccount;
    }

    @Override
    public int getBottomNavVisibility() {
        return View.VISIBLE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mobile_verification;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {

    }

    @Override
    public void initializeView(MobileVerificationBinding binding) {
        getViewBinding().setErrorAction(createErrorAction());
    }

    @Override
    public String getTitle() {
        return getString(R.string.MOBILE_VERIFICATION_TITLE);
    }

    @Override
    public ViewModelProvider.Factory getViewmodelFactory() {
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // modelClass is ignored and the cast is unchecked, so this factory only fits the
                // view model declared on the class.
                return (T) new MobileVerificationViewModel(
                        MobileVerificationFragment.this, getArguments(), getViewBinding()
                );
            }
        };
    }

    @Override
    public View.OnClickListener createClickListener() {
        // The listener ignores which view was clicked, so every view it is attached to triggers
        // sending the code.
        return view -> ((MobileVerificationViewModel) getViewModel()).sendVerificationCode();
    }

    @Override
    public void setup() {
        super.setup();
        // After the base setup runs, this requests an elevation matched to the banner height once
        // the banner is laid out.
        applyActivityOption();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CountDownTimer countDownTimer = ((MobileVerificationViewModel) getViewModel()).getCountDownTimer();
        // The timer can be null, so it is checked before cancelling.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        MobileVerificationViewModel vm = (MobileVerificationViewModel) viewModel;
        getViewBinding().setViewModel(vm);
        getViewBinding().setLoading(vm.getIsTransparentLoading());

        // The binding already holds the view model at this point, so the observers registered here
        // can update it.
        configureActivity();
        trackScreen();
    }

    /**
     * UI
     */
    private void applyBannerColor(String color) {
        final VectorChildFinder mFinder = new VectorChildFinder(getContext(),
                R.drawable.ic_small_banner,
                getViewBinding().banner.bannerImage);
        // The drawable's paths are named path1 to path13, so i from 0 to 12 maps to pathId 1 to
        // 13.
        for (int i = 0; i < 13; i++) {
            int pathId = i + 1;
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            mFinder.findPathByName("path" + pathId).setFillColor(Color.parseColor(color));
        }
        // Invalidating makes the image redraw with the new fill colors.
        getViewBinding().banner.bannerImage.invalidate();
    }

    /**
     * Banner
     */
    private void trackScreen() {

        ((MobileVerificationViewModel) getViewModel()).getBannerLiveData().observe(this, (BaseResponse<BannerResponse> result) -> {
            // Only the first verifyMobile entry is used, so an empty list throws
            // IndexOutOfBoundsException.
            getViewBinding().setBanner(result.getResult().getVerifyMobile().get(0));
            applyBannerColor(result.getResult().getVerifyMobile().get(0).getData().getBgColor());
            setLinkClickListener(result.getResult().getVerifyMobile().get(0).getData().getLink());
            // New banner content can change its height, so the elevation is measured again.
            applyActivityOption();
        });
    }

    /**
     * Config
     */
    private void configureActivity() {

        ((MobileVerificationViewModel) getViewModel()).getCodeSentState().observe(this, (Boolean sent) -> {
            // A null value is treated the same as not sent.
            if (sent != null && sent) {
                // Once a code is sent, a fixed dimension replaces the banner-height elevation.
                setActivityElevation(getResources().getDimension(R.dimen.MA_TAB_LAYOUT_ADJACENT_ELEVATION));
            } else {
                applyActivityOption();
            }
        });
    }

    private void applyActivityOption() {

        getViewBinding().banner.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The banner height in pixels goes through PriceFormatter to dp and back to pixels
                // before it is used as the elevation.
                int viewHeight = getViewBinding().banner.getRoot().getHeight();

                /*
                 * Only once the banner has been laid out.
                 */
                if (viewHeight != 0)
                    setActivityElevation(PriceFormatter.dpToPx(getContext(), (float) PriceFormatter.pxToDp(getContext(), viewHeight)));

                // The listener removes itself after its first layout callback, even when the
                // height was 0, so a zero-height banner leaves the elevation unchanged until this
                // method is called again.
                getViewBinding().banner.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void setLinkClickListener(String url) {
        getViewBinding().banner.bannerAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The URL is stored under a key taken from a string resource, which the
                // WebViewFragment reads.
                bundle.putString(getString(R.string.ID_URL), url);
                display(new WebViewFragment(), bundle);
            }
        });
    }
}
