/*
 * A group of food options with its selection settings; Parceler copies its private fields,
 * including the options list.
 */
package com.welsario.model.view;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class OptionGroup {

    private String groupId;

    private String groupName;

    private int groupRequired;

    private int groupMaxSelectionLimit;

    private int groupPriceDisplayType;

    /**
     * Starts empty, so a group built in code never returns null here, though a parcel with a
     * negative list size sets it to null.
     */
    private List<Option> options = new ArrayList<>();

    public OptionGroup() {
    }

    /**
     * copies the group without its options, to collect a selection of them
     */
    public OptionGroup(OptionGroup group) {
        // The options field gets its own empty list from the initializer, so the copy never shares
        // the source's list.
        this.groupId = group.groupId;
        this.groupName = group.groupName;
        this.groupRequired = group.groupRequired;
        this.groupMaxSelectionLimit = group.groupMaxSelectionLimit;
        this.groupPriceDisplayType = group.groupPriceDisplayType;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getGroupRequired() {
        return groupRequired;
    }

    public boolean isGroupRequired() {
        // Any positive value counts as required; zero or a negative value does not.
        return groupRequired > 0;
    }

    public int getGroupMaxSelectionLimit() {
        return groupMaxSelectionLimit;
    }

    public int getGroupPriceDisplayType() {
        return groupPriceDisplayType;
    }

    public List<Option> getOptions() {
        return options;
    }
}
