/*
 * Adapts a list of Restaurant items into card rows of a recycler view and opens a detail screen
 * when a card is tapped. Each row is inflated through data binding with a card width derived from
 * the screen, and its holder gets a click listener that wraps the tapped item with Parcels and
 * hands it to a new RestaurantDetailFragment through the host fragment. Binding fills a row from
 * its item: a brand-colored activation-time text, an end margin that depends on whether the
 * restaurant is open, and the first label plus three extra views shown only when labels exist.
 */
package com.welsario.viewmodel.adapter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welsario.R;
import com.welsario.binding.RestaurantItemBinding3;
import com.welsario.model.view.Restaurant;
import com.welsario.model.view.RestaurantBase;
import com.welsario.view.controller.fragment.restaurant.RestaurantDetailFragment;
import com.welsario.view.util.PriceFormatter;
import com.welsario.view.util.NumberLocalizer;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.view.widget.MBaseRecyclerViewAdapter;
import ir.ma7.peach2.view.widget.MRecyclerViewAdapter;

import java.util.List;

import org.parceler.Parcels;

public class RestaurantViewModel extends MRecyclerViewAdapter<Restaurant, RestaurantItemBinding3> {
    /**
     * Host fragment, used for its activity (screen width, bundle key string) and for display()
     * when a card is tapped.
     */
    MFragment fragment;

    public RestaurantViewModel(MFragment fragment, List<Restaurant> restaurants) {
        super(fragment.getContext(), restaurants);
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_restaurants_on_map;
    }

    /**
     * Starts from flag_new so any orderType other than 1, 2 or 3 still yields a label; for example
     * 3 gives promo and 7 gives flag_new.
     */
    public String getLabel(int orderType) {
        int stringRes = R.string.flag_new;
        switch (orderType) {
            case 1:
                stringRes = R.string.flag_new;
                break;
            case 2:
                stringRes = R.string.flag_popular;
                break;
            case 3:
                stringRes = R.string.promo;
                break;
        }
        return getContext().getString(stringRes);

    }

    /**
     * Fills the available_active_time format with the time in Persian digits and the unit word
     * from getUnitLabel.
     */
    private String formatActivationTime(RestaurantBase.ActivationTime activationTime) {
        return String.format(getContext().getString(R.string.available_active_time),
                NumberLocalizer.toPersianDigits(String.valueOf(activationTime.getTime())),
                getUnitLabel(activationTime));
    }

    @Override
    public RestaurantItemBinding3 onCreateView(ViewGroup viewGroup, int viewType) {
        RestaurantItemBinding3 view = DataBindingUtil.inflate(MViewHelper.getLayoutInflater(getContext()), getLayoutId(viewType), viewGroup, false);
        // Card width is the screen width less 30dp on each side; if dpToPx turns 30dp into 90px on
        // a 1080px screen, the card is 1080 - 180 = 900px.
        int width = PriceFormatter.getScreenWidth(fragment.getActivity()) - (PriceFormatter.dpToPx(getContext(), 30) * 2);
        ViewGroup.LayoutParams params = view.shadowCard.getLayoutParams();
        params.width = width;
        view.shadowCard.setLayoutParams(params);
        return view;
    }

    @Override
    public MBaseRecyclerViewAdapter.ViewHolder<RestaurantItemBinding3> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RestaurantItemBinding3 binding = onCreateView(viewGroup, viewType);
        MBaseRecyclerViewAdapter.ViewHolder<RestaurantItemBinding3> holder = new MBaseRecyclerViewAdapter.ViewHolder<>(binding);
        binding.shadowCard.setOnClickListener(view -> {
            // The position is read at click time, not captured at creation, because the holder is
            // reused for other items; -1 means the holder is no longer bound, so the click is
            // ignored rather than calling getItem with it.
            int postion = holder.getAdapterPosition();
            if (postion != -1) {
                MViewHelper.hideSoftInput(binding.getRoot());
                Bundle bundle = new Bundle();
                // The detail fragment has to read the item back under the same RESTAURANTS string
                // key.
                bundle.putParcelable(fragment.getActivity().getString(R.string.RESTAURANTS), Parcels.wrap((Object) getItem(postion)));
                RestaurantDetailFragment restaurantDetailFragment = new RestaurantDetailFragment();
                fragment.display(restaurantDetailFragment, bundle, true);
            }
        });

        // Elevations do not depend on the item, so they are set once per holder instead of on
        // every bind.
        android.support.v4.view.ViewCompat.setElevation(binding.ratingCard, PriceFormatter.dpToPx(getContext(), 4));
        android.support.v4.view.ViewCompat.setElevation(binding.favoriteImage, PriceFormatter.dpToPx(getContext(), 5));
        return holder;
    }


    @Override
    public void onBindView(RestaurantItemBinding3 holder, int position) {
        holder.setRestaurantViewModel(this);
        Restaurant restaurant = getItem(position);
        holder.setRestaurant(restaurant);
        // An empty span is returned when there is no next activation time, which clears text left
        // over from a recycled row.
        holder.addressText.setText(buildActivationText(restaurant));
        updateMarginForOpen(restaurant.isOpen(), holder);
        if (MVariableValidator.isValid(restaurant.getLabels())) {
            holder.deliveryText.setText(restaurant.getLabels().get(0));
            holder.arrowImage.setVisibility(View.VISIBLE);
            holder.favoriteImage.setVisibility(View.VISIBLE);
            holder.ratingCard.setVisibility(View.VISIBLE);
        } else {
            holder.arrowImage.setVisibility(View.GONE);
            holder.favoriteImage.setVisibility(View.GONE);
            holder.ratingCard.setVisibility(View.GONE);
        }
    }

    private SpannableString buildActivationText(Restaurant restaurant) {
        String activeTime;
        // The null check guards getUnit(), and the unit check keeps getUnitLabel from being
        // reached with an invalid unit.
        if (restaurant.getNextActivationTime() != null &&
                MVariableValidator.isValid(restaurant.getNextActivationTime().getUnit())) {
            activeTime = formatActivationTime(restaurant.getNextActivationTime());
            // Rebuilds the same digits-plus-unit pair that the format inserts, so indexOf finds it
            // and only that part is colored brand color.
            String spannedText = NumberLocalizer.toPersianDigits(String.valueOf(restaurant.getNextActivationTime().getTime())) + " "
                    + getUnitLabel(restaurant.getNextActivationTime());
            int startIndex = activeTime.indexOf(spannedText);
            SpannableString string = new SpannableString(activeTime);
            string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_brand)),
                    startIndex, startIndex + spannedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return string;
        } else {
            return new SpannableString("");
        }
    }

    private String getUnitLabel(RestaurantBase.ActivationTime activationTime) {
        // Only the exact unit "h" picks the first word; every other unit picks the second.
        return activationTime.getUnit().equals("h") ? "ساعت" : "دقیقه";
    }


    private void updateMarginForOpen(boolean isOpen, RestaurantItemBinding3 holder) {
        // The cast requires iconText to sit directly inside a LinearLayout, or a
        // ClassCastException is thrown.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.iconText.getLayoutParams();
        // Closed restaurants get a 50dp end margin; open ones are reset to 0 because recycled rows
        // keep the params set for an earlier item.
        if (!isOpen) {
            params.setMarginEnd(PriceFormatter.dpToPx(getContext(), 50));
        } else {
            params.setMarginEnd(0);
        }
        holder.iconText.setLayoutParams(params);
    }
}
