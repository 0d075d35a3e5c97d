/*
 * Shows restaurants as rows that each hold a nested food list, marks closed restaurants with a
 * coloured reopen-time text, and opens a restaurant's detail screen when its info area is tapped.
 * Paging is driven from outside: setPerPage, updatePageCount and setNextPage fill the counters,
 * and binding the last row posts a Paging event on the default EventBus. The binding field is
 * shared state: onCreateView and onBindView both assign it, and bindFoods works on whatever it
 * holds at that moment.
 */
package com.welsario.viewmodel.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;

import com.welsario.R;
import com.welsario.binding.RestaurantItemBinding;
import com.welsario.model.view.Food;
import com.welsario.model.view.Paging;
import com.welsario.model.view.Restaurant;
import com.welsario.model.view.RestaurantBase;
import com.welsario.view.controller.fragment.restaurant.RestaurantDetailFragment;
import com.welsario.view.util.NumberLocalizer;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.view.controller.MFragmentTransaction;
import ir.ma7.peach2.view.controller.MFragmentTransactionImpl;
import ir.ma7.peach2.view.widget.MRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RestaurantAdapter extends MRecyclerViewAdapter<Restaurant, ViewDataBinding> {

    private Context context;
    private MFragmentTransaction transaction;
    private MFragment fragment;
    private FoodPreviewAdapter foodAdapter;
    /**
     * With totalPages starting at 0, no Paging event fires until updatePageCount has run.
     */
    private int perPage = 0;
    private int totalPages = 0;
    private int nextPage = 1;

    public RestaurantAdapter(Context context, List<Restaurant> data, MFragment fragment) {
        super(context, data);
        this.context = context;
        this.fragment = fragment;
        // Detail screens are shown in the R.id.home_body container of the activity's support
        // fragment manager, not through the passed fragment.
        transaction = new MFragmentTransactionImpl(R.id.home_body, fragment.getActivity().getSupportFragmentManager());
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    /**
     * Stores pageCount(perPage, totalItems) in totalPages; a totalItems of 0 makes the division
     * throw ArithmeticException.
     */
    public void updatePageCount(int totalItems) {
        totalPages = pageCount(perPage, totalItems);
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    // ceiling of count / divisor
    private int pageCount(int count, int divisor) {
        // Adding divisor - 1 rounds up: count 25 with divisor 10 gives 34 / 10 = 3.
        return (count + divisor - 1) / divisor;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return getList().size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_food_restaurant;
    }

    @Override
    public void onBindView(ViewDataBinding binding, final int position) {

        if (getList().size() > 0) {
            RestaurantItemBinding b = (RestaurantItemBinding) binding;
            // The field must point at this row's binding before bindFoods runs, because bindFoods
            // reads the field rather than a parameter.
            this.binding = b;
            b.setRestaurant(getList().get(position));
            if (getList().get(position).isOpen()) {
                b.setClosed(false);
            } else {
                b.setClosed(true);
                b.activationTimeText.setText(buildActivationSpan(position));
            }

            bindFoods(getList().get(position).getFoods(), position);
            // When the last row is bound and nextPage is below totalPages, a request for page
            // nextPage in food mode is posted; for example, nextPage 2 of 3 posts page 2. nextPage
            // is not changed here; the caller moves it with setNextPage.
            if (position == getList().size() - 1)
                if (nextPage < totalPages) {
                    Paging paging = new Paging();
                    paging.setPage(nextPage);
                    paging.setSearchMode("food");
                    EventBus.getDefault().post(paging);
                }
        }
    }

    RestaurantItemBinding binding;
    private SpannableString buildActivationSpan(int i) {
        // An empty span is returned unless a next activation time with a valid unit exists. The
        // coloured part is built with the same localization and unit label as getActivationText,
        // so indexOf can find it inside the formatted sentence and paint it text_dark.
        if (getList().get(i).getNextActivationTime() != null && MVariableValidator.isValid(getList().get(i).getNextActivationTime().getUnit())) {
            String fullText = getActivationText(getList().get(i).getNextActivationTime());
            String coloredWord = NumberLocalizer.toPersianDigits(String.valueOf(getList().get(i).getNextActivationTime().getTime())) + " "
                    + getUnitLabel(getList().get(i).getNextActivationTime());
            int startIndex = fullText.indexOf(coloredWord);
            SpannableString span = new SpannableString(fullText);
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_dark)), startIndex, startIndex + coloredWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        }
        return new SpannableString("");
    }


    private String getActivationText(RestaurantBase.ActivationTime time) {

        return String.format(context.getString(R.string.restaurant_opens_in), NumberLocalizer.toPersianDigits(String.valueOf(time.getTime())),
                getUnitLabel(time));
    }

    private String getUnitLabel(RestaurantBase.ActivationTime time) {
        // Unit "h" selects the first label; any other non-null unit selects the second.
        return time.getUnit().equals("h") ? "\u0633\u0627\u0639\u062a" : "\u062f\u0642\u06cc\u0642\u0647";
    }

    @Override
    public ViewDataBinding onCreateView(ViewGroup parent, int viewType) {
        binding = (RestaurantItemBinding) DataBindingUtil.inflate(MViewHelper.getLayoutInflater(getContext()), getLayoutId(viewType), parent, false);
        binding.foodsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        return binding;
    }

    private void bindFoods(List<Food> items, final int i) {
        // A fresh FoodPreviewAdapter is built on every bind and filled with the row's food
        // elements, so the nested list shows the row's current foods.
        foodAdapter = new FoodPreviewAdapter(context, new ArrayList<>(), fragment);
        foodAdapter.setHasStableIds(true);
        foodAdapter.getList().clear();
        foodAdapter.getList().addAll(items);
        binding.foodsRecyclerView.setAdapter(foodAdapter);
        // The listener captures the bound position i, so a tap opens the restaurant that was at
        // that position when the row was last bound.
        binding.restaurantInfo.setOnClickListener(view -> openRestaurant(getList().get(i).getId()));
    }

    private void openRestaurant(String restaurantId) {
        Bundle data = new Bundle();
        data.putString(context.getString(R.string.extra_restaurant_id), String.valueOf(restaurantId));
        transaction.display(new RestaurantDetailFragment(), data, true);
    }


}
