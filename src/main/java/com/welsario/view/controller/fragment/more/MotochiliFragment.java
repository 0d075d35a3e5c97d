/*
 * Displays a screen of two rounded cards, with its title taken from a string resource. When the
 * view is initialized, both cards get the same 2dp elevation.
 */
package com.welsario.view.controller.fragment.more;

import android.arch.lifecycle.ViewModel;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;

import com.welsario.R;
import com.welsario.binding.RoundedCardsBinding;
import com.welsario.ui.base.BaseFragment;
import com.welsario.view.util.PriceFormatter;
import com.welsario.viewmodel.more.MotochiliViewModel;

import ir.ma7.peach2.viewmodel.DeclareViewModel;

@DeclareViewModel(MotochiliViewModel.class)
public class MotochiliFragment extends BaseFragment<RoundedCardsBinding> {


    @Override
    public void initializeView(RoundedCardsBinding dataBinding) {
        // Elevation is set in pixels, so the 2dp value is converted for the screen density first.
        // ViewCompat applies it only on platform versions that support elevation.
        ViewCompat.setElevation(dataBinding.secondCard, PriceFormatter.dpToPx(getContext(), 2.0F));
        ViewCompat.setElevation(dataBinding.firstCard, PriceFormatter.dpToPx(getContext(), 2.0F));
    }

    @Override
    public String getTitle() {
        return getString(R.string.motochili_fragment_title);
    }


    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        MotochiliViewModel motochiliViewModel = (MotochiliViewModel) viewModel;
    }

    @Override
    public void initialize(Bundle savedInstance) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_motochili;
    }
}
