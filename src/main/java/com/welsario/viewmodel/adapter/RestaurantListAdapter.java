/*
 * Builds the restaurant feed as one RecyclerView. Row 0 holds a horizontal list of filter tags,
 * and row 1 optionally holds a paging banner slider. Every later row is a restaurant, offset by
 * one or two header rows. The two nested adapters are created once and filled through setBanners
 * and loadTags. Their visibility is exposed through ObservableBoolean fields bound into the header
 * rows. Tapping a restaurant opens its detail fragment. In search mode, binding the last list
 * index posts a Paging event on EventBus to request the next page, and the caller keeps pageSize
 * and lastLoadedSize up to date.
 */
package com.welsario.viewmodel.adapter;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welsario.R;
import com.welsario.binding.RecyclerContentBinding;
import com.welsario.binding.RecyclerViewBinding;
import com.welsario.binding.RestaurantItemBinding4;
import com.welsario.model.response.BannerResponse;
import com.welsario.model.util.SessionProvider;
import com.welsario.model.view.Banner;
import com.welsario.model.view.Paging;
import com.welsario.model.view.Restaurant;
import com.welsario.model.view.RestaurantBase;
import com.welsario.model.view.RestaurantTag;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.controller.fragment.restaurant.RestaurantDetailFragment;
import com.welsario.view.util.LocationProvider;
import com.welsario.view.util.NumberLocalizer;
import com.welsario.view.util.PriceFormatter;
import com.welsario.view.util.TripleStringHandler;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.view.controller.MFragmentTransaction;
import ir.ma7.peach2.view.controller.MFragmentTransactionImpl;
import ir.ma7.peach2.view.widget.MRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

public class RestaurantListAdapter extends MRecyclerViewAdapter<Restaurant, ViewDataBinding> {


	private RestaurantTagAdapter tagAdapter;
	private BannerAdapter bannerAdapter;
	Activity activity;
	private MFragmentTransaction transaction;
	private List<Banner<BannerResponse.RestaurantsListData>> banners;
	private MFragment fragment;
	private ObservableBoolean bannersVisible;
	private ObservableBoolean tagsVisible;
	private String searchMode;
	/**
	 * Holds the list size at the time the previous page request was handled. Binding the last item
	 * again at that same size does not post another request.
	 */
	private int lastLoadedSize = 0;
	private int pageSize = 0;



	/**
	 * Delegates with null banners, then switches to search mode, which enables the paging request
	 * in onBindView. It also replaces the tag adapter and visibility flag that the delegate
	 * already created.
	 */
	public RestaurantListAdapter(Activity activity, List<Restaurant> restaurants, MFragment fragment) {
		this(activity, restaurants, fragment, null);
		searchMode="searchedRestaurant";
		this.tagAdapter = new RestaurantTagAdapter(activity, new ArrayList<>());
		this.tagsVisible=new ObservableBoolean(false);

	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public RestaurantListAdapter(Activity activity, List<Restaurant> restaurants, MFragment fragment, List<Banner<BannerResponse.RestaurantsListData>> banners) {
		super(activity, restaurants);
		this.activity = activity;
		// Detail fragments are shown in the home_body container through the hosting activity's
		// fragment manager.
		this.transaction=new MFragmentTransactionImpl(R.id.home_body,fragment.getActivity().getSupportFragmentManager());
		this.fragment = fragment;
		this.banners = banners;
		this.bannersVisible = new ObservableBoolean(true);
		this.tagsVisible=new ObservableBoolean(false);
		this.bannerAdapter = new BannerAdapter(fragment, new ArrayList<>());
		this.tagAdapter = new RestaurantTagAdapter(activity, new ArrayList<>());
        this.searchMode="restaurant";


	}

	@Override
	public int getItemCount() {
		// One extra row for the tag chips, plus one more when banners are valid. For example, 10
		// restaurants with banners give 12 rows.
		if (MVariableValidator.isValid(banners) )
			return getList().size() + 2;
		else
			return getList().size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		if (position == 0 )
			return 0;
		else if (MVariableValidator.isValid(banners) && position==1)
			return 1;
		else
				return 2;
	}

	@Override
	public int getLayoutId(int viewType) {
		switch (viewType) {
			case 0:
				return R.layout.list_item_filtering_chips_container;
			case 1:
				return R.layout.list_item_restaurant_slider_container;
			case 2:
				return R.layout.list_item_restaurant;
		}
		return 0;
	}

	@Override
	public void onBindView(ViewDataBinding dataBinding, int position) {
		switch (getItemViewType(position)) {
			case 0:
				RecyclerContentBinding RecyclerContentBinding= (RecyclerContentBinding) dataBinding;
				RecyclerContentBinding.setLoading(tagsVisible);
				break;
			case 1:
				RecyclerViewBinding recyclerViewBinding=(RecyclerViewBinding)dataBinding;
				recyclerViewBinding.setLoading(bannersVisible);
				break;
			case 2:
				RestaurantItemBinding4 binding = (RestaurantItemBinding4) dataBinding;
				binding.setViewModel(this);
				// Removes the header rows. With banners, position 5 maps to restaurant index 3.
				// Without banners, it maps to index 4.
				int i = MVariableValidator.isValid(banners) ? position - 2 : position-1;
				binding.setRestaurant(getItem(i));
				binding.nextActivationText.setText(activationText(getItem(i)));
				// Closed restaurants get extra end margin. The margin is set in both directions
				// because views are recycled.
				applyTextMargin(getItem(i).isOpen(), binding);
				// Only the first label is shown. All three label views are hidden when there are
				// no labels, so a recycled row does not keep an old label.
				if (MVariableValidator.isValid(getItem(i).getLabels())) {
					binding.labelText.setText(getItem(i).getLabels().get(0));
					binding.labelContainer.setVisibility(View.VISIBLE);
					binding.labelBackground.setVisibility(View.VISIBLE);
					binding.labelShadow.setVisibility(View.VISIBLE);
				} else {
					binding.labelContainer.setVisibility(View.GONE);
					binding.labelBackground.setVisibility(View.GONE);
					binding.labelShadow.setVisibility(View.GONE);
				}
				break;
		}
		// request the next page of search results when the last loaded item is bound
		if (position == getList().size() - 1 && searchMode.equals("searchedRestaurant")&&getList().size()!=lastLoadedSize) {
			try {
				// For example, 20 loaded items with pageSize 10 request page 3. If pageSize was
				// never set it is 0, the division throws ArithmeticException, and no event is
				// posted.
				int nextPage=getList().size()/pageSize+1;
				Paging paging = new Paging();
				paging.setPage(nextPage);
				paging.setSearchMode("searchedRestaurant");
				EventBus.getDefault().post(paging);
        	} catch (ArithmeticException ignored) {
				ignored.printStackTrace();
			}
		}
	}

	@Override
	public ViewDataBinding onCreateView(ViewGroup parent, int viewType) {
		if (viewType == 0) {
			RecyclerContentBinding binding = DataBindingUtil.inflate(MViewHelper.getLayoutInflater(getContext()), getLayoutId(viewType), parent, false);
			// The tag row uses a horizontal layout with reverseLayout set to true.
			binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,true));
			binding.recyclerView.setAdapter(tagAdapter);
			return binding;
		} else if (viewType == 1) {
			final RecyclerViewBinding binding = (RecyclerViewBinding) DataBindingUtil.inflate(MViewHelper.getLayoutInflater(getContext()), getLayoutId(viewType), parent, false);
			final LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
			binding.recyclerView.setLayoutManager(layoutManager);
			binding.recyclerView.setAdapter(bannerAdapter);
			SnapHelper snapHelper = new PagerSnapHelper();
			// SnapHelper.attachToRecyclerView throws if an OnFlingListener is already set, so any
			// existing one is cleared first.
			binding.recyclerView.setOnFlingListener(null);
			snapHelper.attachToRecyclerView(binding.recyclerView);
			// Fills the banner adapter when the slider row is created, so the banners passed to
			// the constructor appear on first display.
			setBanners(banners);
			return binding;
		}
		return super.onCreateView(parent, viewType);
	}

	@Override
	public ViewHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
		ViewDataBinding binding = onCreateView(parent, viewType);
		ViewHolder<ViewDataBinding> holder = new ViewHolder<>(binding);
		if (viewType == 2) {
			RestaurantItemBinding4 itemBinding = (RestaurantItemBinding4) binding;
			// The listener is attached once per holder and reads the position at click time. It
			// returns early on NO_POSITION, which can occur while the item is being removed or the
			// layout is pending.
			itemBinding.itemRoot.setOnClickListener( view -> {
				int position = holder.getAdapterPosition();
				if (position == RecyclerView.NO_POSITION)
					return;
				MViewHelper.hideSoftInput(binding.getRoot());
				Bundle bundle = new Bundle();
				int i= 0;
				// Uses the same header offset as onBindView. Changing the header rows means
				// updating both places.
				if (MVariableValidator.isValid(banners))
					i = position - 2;
				else
					i = position - 1;
				// The restaurant is wrapped with Parceler under the extra_restaurant key, and the
				// detail fragment is displayed with true as the third argument.
				bundle.putParcelable(activity.getString(R.string.extra_restaurant), Parcels.wrap(getItem(i)));
				transaction.display(new RestaurantDetailFragment(), bundle, true);

			});
			// The background is raised 1dp above the shadow so it draws on top of it.
			android.support.v4.view.ViewCompat.setElevation(itemBinding.labelShadow, PriceFormatter.dpToPixels(getContext(), 4));
			android.support.v4.view.ViewCompat.setElevation(itemBinding.labelBackground, PriceFormatter.dpToPixels(getContext(), 5));
		}
		return holder;
	}

	/**
	 * Guests get the confirmation dialog, which requires the activity to be a MainActivity.
	 * Signed-in users have the restaurant forwarded to the fragment's view model, and only when
	 * that view model is a TripleStringHandler.
	 */
	public void onRestaurantClick(Restaurant item) {
		if (!SessionProvider.getInstance().isGuest()) {
			if (fragment.getViewModel() instanceof TripleStringHandler) {
				((TripleStringHandler) fragment.getViewModel()).onResult("restaurant", item.getId(), item.getName());
			}
		} else
			((MainActivity)activity).showConfirmDialog();

	}

	/**
	 * Formats the open-after message, then finds the number-and-unit part inside it and colors it
	 * with theme_primary_dark. For example, time 30 with unit "m" colors the localized "30"
	 * followed by the minute word. A missing time or unit gives empty text.
	 */
	private SpannableString activationText(Restaurant item) {
		if (item.getNextActivationTime() != null && MVariableValidator.isValid(item.getNextActivationTime().getUnit())) {
			String startText = formatActivationTime(item.getNextActivationTime());
			String coloredText = NumberLocalizer.toPersianDigits(String.valueOf(item.getNextActivationTime().getTime())) + " " + unitLabel(item.getNextActivationTime());
			int startInd = startText.indexOf(coloredText);
			SpannableString spannableString = new SpannableString(startText);
			ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.theme_primary_dark));
			spannableString.setSpan(foregroundColorSpan, startInd, startInd + coloredText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			return spannableString;
		} else
			return new SpannableString("");

	}

	private void applyTextMargin(boolean availablity, RestaurantItemBinding4 itemHolder) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemHolder.infoLayout.getLayoutParams();
		if (!availablity)
			params.setMarginEnd(PriceFormatter.dpToPixels(getContext(), 50));
		else
			params.setMarginEnd(0);

		itemHolder.infoLayout.setLayoutParams(params);
	}

	private String formatActivationTime(RestaurantBase.ActivationTime time) {
		return String.format(activity.getString(R.string.open_after_time), NumberLocalizer.toPersianDigits(String.valueOf(time.getTime())), unitLabel(time));
	}

	private String unitLabel(RestaurantBase.ActivationTime time) {
		// Uses the hour word only when the unit is exactly "h", and the minute word for any other
		// unit.
		return time.getUnit().equals("h") ? "ساعت" : "دقیقه";
	}

	public void setBannersVisible(boolean visible) {
		this.bannersVisible.set(visible);
	}

	/**
	 * An invalid list leaves the banners already in the slider unchanged.
	 */
	private void setBanners(List<Banner<BannerResponse.RestaurantsListData>> bannerList) {
		if (MVariableValidator.isValid(bannerList)) {
			bannerAdapter.getList().clear();
			bannerAdapter.getList().addAll(bannerList);
			bannerAdapter.notifyDataSetChanged();
		}
	}

	public void setLastLoadedSize(int lastLoadedSize) {
		this.lastLoadedSize = lastLoadedSize;
	}

	/**
	 * Showing the tags reloads them from LocationProvider. Hiding them only flips the flag and
	 * keeps the current tag list.
	 */
	public void loadTags(boolean visible) {
		if (visible) {
			tagAdapter.getList().clear();
			tagAdapter.getList().addAll(LocationProvider.getTags());
			tagAdapter.notifyDataSetChanged();
			tagsVisible.set(true);
		} else
			tagsVisible.set(false);
	}

	public MutableLiveData<RestaurantTag> getTagLiveData() {
		// Exposes the tag adapter's removed-tag LiveData so the owner can react when a chip is
		// removed.
		return tagAdapter != null ? tagAdapter.getRemovedTag() : null;
	}

	public RestaurantTagAdapter getTagAdapter() {
		return tagAdapter;
	}

}
