/*
 * Shows autocomplete results as one list, with restaurant suggestions first and food keyword
 * suggestions after them. View type 1 is a restaurant and type 2 is a food. toFoodIndex converts a
 * list position into an index in the foods list. Tapping a restaurant opens its detail by slug,
 * and tapping a food opens the restaurant list searched by its keyword. The adapter and position
 * are passed into each binding so the layout can call onItemClick and the section helpers.
 */
package com.welsario.viewmodel.adapter;

import android.os.Bundle;
import android.view.View;

import com.welsario.R;
import com.welsario.binding.TextPairBinding;
import com.welsario.model.response.QueryAutoCompleteResponse;
import com.welsario.view.controller.fragment.restaurant.RestaurantDetailFragment;
import com.welsario.view.controller.fragment.restaurant.RestaurantListFragment;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.view.controller.MFragmentTransaction;
import ir.ma7.peach2.view.widget.MRecyclerViewAdapter;

import java.util.List;

public class SearchSuggestionAdapter extends MRecyclerViewAdapter<QueryAutoCompleteResponse.Restaurant, TextPairBinding> {

	private List<QueryAutoCompleteResponse.Food> foods;
	private MFragmentTransaction transaction;

	public SearchSuggestionAdapter(MFragment fragment, List<QueryAutoCompleteResponse.Restaurant> restaurants, List<QueryAutoCompleteResponse.Food> foods) {
		super(fragment.getContext(), restaurants);
		this.foods = foods;
		this.transaction=fragment;
	}



	@Override
	public int getLayoutId(int viewType) {
		return R.layout.list_item_query;
	}

	/**
	 * Subtracts the restaurant count. For example, 3 restaurants and position 4 give food index 1.
	 */
	private int toFoodIndex(int i) {
		return MVariableValidator.isValid(getList()) ? i - getList().size() : i;
	}

	@Override
	public void onBindView(TextPairBinding binding, int position) {
		binding.setAdapter(this);
		binding.setViewType(getItemViewType(position));
		binding.setPosition(position);

		switch (getItemViewType(position)) {
			case 1:
				binding.titleText.setText(getList().get(position).getName());
				break;
			case 2:
				int foodPosition = toFoodIndex(position);
				binding.titleText.setText(foods.get(foodPosition).getKeyword());
		}
	}

	/**
	 * True only on the last restaurant row when foods follow it, for example to mark where the
	 * restaurant section ends.
	 */
	public boolean isLastRestaurant(int position) {
		return MVariableValidator.isValid(getList()) && MVariableValidator.isValid(foods) && position == getList().size() - 1;
	}

	@Override
	public int getItemCount() {
		// Relies on foods being non-null. An empty foods list gives only the restaurant rows.
		return getList().size() + foods.size();
	}

	@Override
	public int getItemViewType(int position) {
		if (MVariableValidator.isValid(getList()) && position < getList().size())
			return 1;
		else
			return 2;
	}

	/**
	 * Position 0 starts the first section. The first food row also starts a section, but only when
	 * both lists are non-empty. For example, with 3 restaurants and some foods, that is position
	 * 3.
	 */
	public boolean isSectionHeader(int position) {
		return position == 0 ||
				(MVariableValidator.isValid(getList())) && MVariableValidator.isValid(foods) && position == getList().size();
	}


	public void onItemClick(View view, int position) {
		Bundle bundle = new Bundle();
		switch (getItemViewType(position)) {
			case 1:
				bundle.putString(getContext().getString(R.string.extra_restaurant_slug), getList().get(position).getSlug());
				// The restaurant list fragment is displayed before the detail fragment, which
				// receives the slug in its bundle.
				transaction.display(new RestaurantListFragment());
				transaction.display(new RestaurantDetailFragment(), bundle);
				break;
			case 2:
				int foodPosition = toFoodIndex(position);
				bundle.putString(getContext().getString(R.string.SearchText), foods.get(foodPosition).getKeyword());
				transaction.display(new RestaurantListFragment(), bundle);
				break;
		}

		// Closes the keyboard after navigating, for either row type.
		MViewHelper.hideSoftInput(view);
	}

	public List<QueryAutoCompleteResponse.Food> getFoods() {
		return foods;
	}
}
