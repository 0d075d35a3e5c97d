/*
 * Lists addresses as cards followed by one add-address button. It also builds each card's styled
 * title and static map image URL for the item bindings to use. getItemViewType splits positions at
 * the list size, and getLayoutId and onBindView both switch on that result.
 */
package com.welsario.viewmodel.adapter;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.welsario.binding.AddressBinding;
import com.welsario.binding.FontButtonBindingBase;
import com.welsario.model.view.Address;
import com.welsario.model.order.DialogActions;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.util.CustomTypefaceSpan;
import com.welsario.view.util.LabelSpan;

import ir.ma7.peach2.R;
import ir.ma7.peach2.view.typeface.MTypeface;
import ir.ma7.peach2.view.widget.MRecyclerViewAdapter;

import java.util.List;

public class AddressSummaryAdapter extends MRecyclerViewAdapter<Address, ViewDataBinding> {
    private Activity activity;

    public AddressSummaryAdapter(Activity activity, List<Address> addressList) {
        super(activity, addressList);
        this.activity = activity;
    }

    /**
     * The name is padded with three spaces on each side. The whole padded run then gets the label
     * span and the bold font, and a space and the full address text are appended without styling.
     */
    public CharSequence buildTitle(Address addressItem) {
        String startText = "   " + addressItem.getName() + "   ";
        SpannableString ss = new SpannableString(startText);
        ss.setSpan(new LabelSpan(getContext()), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new CustomTypefaceSpan(getContext(), MTypeface.getInstance().getTypeFace(getContext(),
                getContext().getString(R.string.bold_font))), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return TextUtils.concat(ss, " ", addressItem.getComplete());
    }

    /**
     * Returns an empty string when the address has no point. Otherwise it returns a static map
     * image request with a red marker at the point's latitude and longitude.
     */
    public String buildMapUrl(Address addressItem) {
        String url = "";
        if (addressItem.getPoint() != null) {
            url = "https://maps.google.com/maps/api/staticmap?markers=color%3Ared%7C" + addressItem.getPoint().getLat() + "," +
                    addressItem.getPoint().getLon() + "&zoom=17&size=718x299&sensor=true&language=fa";
        }
        return url;
    }


    // One extra cell for the add-address button
    @Override
    public int getItemCount() {
        return getList().size() + 1;
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return com.welsario.R.layout.list_item_address_old;
            case 1:
                return com.welsario.R.layout.list_item_address_add_button_old;
        }
        return 0;
    }

    /**
     * With two addresses, positions 0 and 1 are cards and position 2 is the button.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < getList().size()) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindView(ViewDataBinding binding, int itemIndex) {
        switch (getItemViewType(itemIndex)) {
            case 0:
                AddressBinding item = (AddressBinding) binding;
                item.setViewModel(this);
                item.setAddress(getItem(itemIndex));
                break;
            case 1:
                FontButtonBindingBase item1 = (FontButtonBindingBase) binding;
                item1.setAdapter(this);
                // The button opens the action dialog through MainActivity, so the activity passed
                // to the constructor must be one.
                item1.button.setOnClickListener(view -> ((MainActivity) activity).openFragment(new DialogActions()));
                break;
        }
    }
}
