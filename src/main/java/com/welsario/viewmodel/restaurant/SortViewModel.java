package com.welsario.viewmodel.restaurant;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;

import com.welsario.binding.RestaurantButtonsBindingBase;
import com.welsario.binding.TextIconBinding;
import com.welsario.model.util.FilteringProvider;

import ir.ma7.peach2.view.typeface.MTypeface;

public class SortViewModel extends ViewModel {
    private Activity activity;
    private RestaurantButtonsBindingBase binding;

    public SortViewModel(Activity activity, RestaurantButtonsBindingBase binding) {
        this.activity = activity;
        this.binding = binding;
        populateSortOptions();
    }

    public void populateSortOptions() {
        binding.container.removeAllViews();

        // Sort keys and their titles, matched by index
        String[] sortItems = activity.getResources().getStringArray(2130903059);
        String[] sortTitles = activity.getResources().getStringArray(2130903058);
        for (int i = 0; i < sortItems.length; i++) {
            TextIconBinding flBinding = DataBindingUtil.inflate(activity.getLayoutInflater(), 2131493013, binding.container, false);
            flBinding.itemText.setText(sortItems[i]);
            flBinding.titleText.setText(sortTitles[i]);

            boolean isDefaultSort = FilteringProvider.getInstance().sort(activity, sortItems[i], false);
            if (isDefaultSort) {
                flBinding.checkIcon.setTextColor(ContextCompat.getColor(activity, 2131099893));
                flBinding.checkIcon.setText(activity.getString(2131755395));
            } else {
                flBinding.checkIcon.setTextColor(ContextCompat.getColor(activity, 2131099786));
                flBinding.checkIcon.setText(activity.getString(2131755394));
            }

            flBinding.setItem(sortItems[i]);
            flBinding.itemLayout.setOnClickListener(view -> {
                boolean sort = FilteringProvider.getInstance().sort(activity, flBinding.getItem(), true);
                if (sort) {
                    populateSortOptions();
                } else {
                    flBinding.checkIcon.setTextColor(ContextCompat.getColor(activity, 2131099786));
                    flBinding.checkIcon.setText(activity.getString(2131755394));
                }
            });
            binding.container.addView(flBinding.getRoot());
        }
        MTypeface.getInstance().setFont(binding.container, MTypeface.getInstance().getTypeFace(activity));
    }
}
