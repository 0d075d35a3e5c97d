/*
 * Lists the user's saved addresses first, followed by the neighborhoods from the backing list, all
 * in one shared row layout. Address rows are turned into Neighborhood objects on the fly, so the
 * same binding can show both kinds. The view model's neighborhood callback decides the mode. When
 * it is present, the check mark follows the neighborhood it supplied at construction. When it is
 * absent, the check mark follows each neighborhood's default flag.
 */
package com.welsario.viewmodel.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.annimon.stream.function.Supplier;

import com.welsario.R;
import com.welsario.binding.NeighborhoodSelectBinding;
import com.welsario.data.local.db.to.Neighborhood;
import com.welsario.model.view.Address;
import com.welsario.model.view.UserOrganizationAddress;
import com.welsario.viewmodel.location.NeighborhoodListViewModel;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.widget.MRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for showing neighborhood list.
 */
public class NeighborhoodAdapter extends MRecyclerViewAdapter<Neighborhood, ViewDataBinding> {

    private String query;
    private List<Address> addresses = new ArrayList<>();
    private Neighborhood selected;
    private Supplier<Neighborhood> selectedHolder;
    private NeighborhoodListViewModel viewModel;

    /**
     * The selected neighborhood is read once here, so later changes behind the callback are not
     * reflected until a new adapter is built.
     */
    public NeighborhoodAdapter(Context context, List<Neighborhood> neighborhoods, NeighborhoodListViewModel viewModel) {
        super(context, neighborhoods);
        this.viewModel = viewModel;
        selectedHolder = viewModel.getNeighborhoodCallback();
        if (selectedHolder != null && selectedHolder.get() != null)
            selected = selectedHolder.get();
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    @Override
    public int getItemCount() {
        // Addresses come before neighborhoods. For example, 2 addresses and 5 neighborhoods give 7
        // rows.
        return addresses.size() + getList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is an address row and type 1 is a neighborhood row. With 2 addresses, positions 0
        // and 1 are addresses and position 2 is the first neighborhood.
        if (MVariableValidator.isValid(addresses) && position < addresses.size())
            return 0;
        else
            return 1;
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.list_item_neighborhood;
            case 1:
                return R.layout.list_item_neighborhood;
            default:
                return 0;
        }
    }

    @Override
    public void onBindView(ViewDataBinding dataBinding, int position) {
        NeighborhoodSelectBinding binding = (NeighborhoodSelectBinding) dataBinding;
        binding.setListState(this);
        binding.setViewModel(viewModel);

        switch (getItemViewType(position)) {
            case 0:
                Address address = addresses.get(position);
                binding.setAddress(address);
                binding.setSelectable(true);
                // Organization addresses are shown checked, and every other address is shown
                // unchecked.
                if (address instanceof UserOrganizationAddress)
                    binding.setChecked(true);
                else
                    binding.setChecked(false);

                // Builds a neighborhood from the address fields, with an empty third argument and
                // both flags false. It is marked as a user address so the layout can tell it apart
                // from real list entries.
                Neighborhood neighborhood = new Neighborhood(address.getNeighborhoodId(),
                        address.getNeighborhoodName(), "",
                        address.getPoint().getLat(), address.getPoint().getLon(),
                        address.getCityId(), false, false);
                neighborhood.setUserAddress(true);
                binding.setNeighborhood(neighborhood);
                // Only the first address row is editable.
                binding.setEditable(position == 0);
                break;

            case 1:
                // Removes the address offset. With 2 addresses, position 3 maps to neighborhood
                // index 1.
                Neighborhood n = getItem(MVariableValidator.isValid(addresses) ? position - addresses.size() : position);
                binding.setNeighborhood(n);
                binding.setSelectable(false);
                binding.setFilterText(query);

                boolean isChecked;

                if (selectedHolder != null) {
                    isChecked = selected != null && n.getId().equals(selected.getId());
                    binding.setEditable(false);
                } else {
                    isChecked = n.isDefault();

                    // Without a callback, only the first neighborhood row is editable, which is
                    // the row right after the addresses.
                    if (MVariableValidator.isValid(addresses))
                        binding.setEditable(position == addresses.size());
                    else
                        binding.setEditable(position == 0);
                }

                // The same flag drives both the extra content and the radio button, so they stay
                // in sync.
                binding.setHasMore(isChecked);
                binding.defaultRadio.setChecked(isChecked);
                break;
        }
    }

    /**
     * Copies the given items into the adapter's own list. An invalid argument just leaves the list
     * empty. The caller still has to notify the adapter.
     */
    public void setAddresses(List<Address> addresses) {
        this.addresses.clear();

        if (MVariableValidator.isValid(addresses))
            this.addresses.addAll(addresses);
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
