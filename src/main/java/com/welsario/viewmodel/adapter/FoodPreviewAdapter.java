/*
 * Shows a list of foods, first as three food rows plus a toggle row, then as every food plus the
 * toggle once that row is clicked. The item count decides each position's view type, and the type
 * picks the layout and how the row is bound. Food rows load their image with Glide and size the
 * description after layout. openFood, given to each row binding as its view model, opens a
 * restaurant detail fragment for enabled foods.
 */
package com.welsario.viewmodel.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welsario.R;
import com.welsario.app.GlideApp;
import com.welsario.app.GlideRequestBuilder;
import com.welsario.binding.ButtonBinding;
import com.welsario.binding.FoodItemBinding;
import com.welsario.model.view.Food;
import com.welsario.view.controller.fragment.restaurant.RestaurantDetailFragment;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.view.controller.MFragmentTransaction;
import ir.ma7.peach2.view.controller.MFragmentTransactionImpl;
import ir.ma7.peach2.view.widget.MRecyclerViewAdapter;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import org.parceler.Parcels;

public class FoodPreviewAdapter extends MRecyclerViewAdapter<Food, ViewDataBinding> {

	/**
	 * Static, so all adapter instances share it; each constructor refills it with false per index,
	 * and image callbacks set an index to true.
	 */
	private static HashMap<Integer,Boolean> checkedPositions;
	/**
	 * Static too; each new adapter replaces it, so openFood in any instance uses the latest
	 * transaction.
	 */
	private static MFragmentTransaction transaction;
	private Context context;
	private boolean expanded;

	FoodPreviewAdapter(Context context, List<Food> foods, MFragment fragment) {
		super(context, foods);
		this.context = context;
		checkedPositions = new HashMap<>();
        // The fragment must be attached here, because getActivity() is dereferenced.
        transaction=new MFragmentTransactionImpl(R.id.home_body,fragment.getActivity().getSupportFragmentManager());
		initChecked(getList().size());
	}

	@Override
	public int getItemCount() {
		// Collapsed lists under four foods show every food with no toggle; otherwise three foods
		// plus the toggle, so ten foods give 4.
		if (expanded)
			return getList().size() + 1;
		else if (getList().size() < 4)
			return getList().size();
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		// Only the last position of a list longer than three is the toggle; three foods collapsed
		// give a count of 3, so all rows are foods.
		if (getItemCount() > 3 && position == getItemCount() - 1)
			return 1;

		return 0;
	}

	@Override
	public int getLayoutId(int i) {
		switch (i) {
			case 0:
				return R.layout.list_item_food;
			case 1:
				return R.layout.item_show_more;
		}
		return 0;
	}

	@Override
	public void onBindView(ViewDataBinding binding, int position) {
		int viewType = getItemViewType(position);
		switch (viewType) {
			case 0:
				FoodItemBinding foodBinding = (FoodItemBinding) binding;
				foodBinding.setFood(getList().get(position));
				foodBinding.setFoodViewModel(this);
				foodBinding.setIsAvailable(getList().get(position).isOpen());
				loadImage(foodBinding.foodImage,foodBinding.loadingBar,getList().get(position).getImage(),position);
				limitLines(foodBinding.descriptionText,foodBinding.nameText);
				break;
			case 1:
				ButtonBinding buttonBinding = (ButtonBinding) binding;
				if (expanded) {
					buttonBinding.setLabel(context.getString(R.string.hide_some_food));
				} else {
					buttonBinding.setLabel(context.getString(R.string.show_all_food));
				}
				// Flipping the flag changes getItemCount, so the whole list is rebound.
				buttonBinding.actionButton.setOnClickListener(v -> {
					expanded = !expanded;
					notifyDataSetChanged();
				});
				break;
		}
	}

	private void loadImage(ImageView imageView, final ProgressBar progressBar, String image, final int position) {
		// With no valid image, only the spinner is hidden.
		if (!MVariableValidator.isValid(image)) {
			progressBar.setVisibility(View.GONE);
			return;
		}
		GlideRequestBuilder<Drawable> glide = GlideApp.with(imageView.getContext())
				.load(image)
				.addListener(new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
						// Returning false lets Glide carry on with its default handling of the
						// result.
						checkedPositions.put(position, true);
						progressBar.setVisibility(View.GONE);
						return false;
					}

					@Override
					public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
						checkedPositions.put(position, true);
						progressBar.setVisibility(View.GONE);
						return false;
					}
				});
		glide.diskCacheStrategy(DiskCacheStrategy.ALL);
		glide.into(imageView);
	}

	private void initChecked(int size) {
		checkedPositions.clear();
		for (int i = 0; i < size; i++) {
			checkedPositions.put(i, false);
		}
	}


	public void openFood(Food food) {
		if (food.isEnabled()) {
			Bundle bundle = new Bundle();
			// The food is wrapped with Parceler so the detail fragment can unwrap it.
			bundle.putString(context.getString(R.string.extra_restaurant_id), String.valueOf(food.getRestaurantId()));
			bundle.putParcelable(context.getString(R.string.extra_food), Parcels.wrap(food));
			transaction.display(new RestaurantDetailFragment(), bundle, true);
		}
	}


	private void limitLines(TextView textView,TextView textView2){
		// Weak references let the row views be freed if the delayed task outlives them.
		WeakReference<TextView> foodDescriptionWeak = new WeakReference<>(textView);
		WeakReference<TextView> nameTextWeak = new WeakReference<>(textView2);
		textView.removeCallbacks(null);
		// After 100 ms the name has been laid out, so its line count is known: a name over one
		// line limits the description to one line, otherwise two.
		textView.postDelayed(() -> {
			if (nameTextWeak.get() != null && foodDescriptionWeak.get() != null) {
				if (nameTextWeak.get().getLineCount() > 1) {
					foodDescriptionWeak.get().setMaxLines(1);
				} else {
					foodDescriptionWeak.get().setMaxLines(2);
				}
			}
		}, 100);
	}
}
