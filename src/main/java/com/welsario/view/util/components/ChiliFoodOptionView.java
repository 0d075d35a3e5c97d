/*
 * Renders a food's option groups as a vertical list: each group gets a header with its name and
 * selection limits, then one inflated FoodOptionItemBinding row per option. A row uses a radio
 * button when the group allows at most one choice and a checkbox otherwise. bindFood stores the
 * food and read-only flag and builds the rows; the getSelected methods read food, so bindFood must
 * come first. Selection state lives only in the checkable views, which are found again by a tag
 * made from group id and option id, so the getters and the limit check rescan those views. Row
 * clicks update the checks, then notify the listener from setOnOptionClickListener.
 */
package com.welsario.view.util.components;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welsario.binding.FoodOptionItemBinding;
import com.welsario.model.view.Food;
import com.welsario.model.view.Option;
import com.welsario.model.view.OptionGroup;
import com.welsario.view.util.PriceFormatter;

import ir.ma7.peach2.R;
import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.typeface.MTypeface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChiliFoodOptionView extends LinearLayout {
    private Food food;
    /**
     * When false, each row's selector container is made visible; when true, it keeps the
     * visibility the row layout gives it.
     */
    private boolean readOnly;
    /**
     * Optional; called after every row click, once the check state has been updated.
     */
    private OnClickListener optionClickListener;

    public ChiliFoodOptionView(Context context) {
        super(context);
    }

    public ChiliFoodOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When the food has options, the old rows are removed and rebuilt, so any earlier checks are
     * lost.
     */
    public void bindFood(Food food, boolean readOnly) {
        this.food = food;
        this.readOnly = readOnly;
        renderOptions();
    }

    private void renderOptions() {
        // Shows the view only when the food reports options and the option list passes
        // MVariableValidator; otherwise it is hidden without clearing its children.
        if (food.hasOption() && MVariableValidator.isValid(food.getOptions())) {
            setVisibility(VISIBLE);
            setOrientation(VERTICAL);
            removeAllViews();

            for (OptionGroup optionGroup : food.getOptions()) {

                // A max limit of 1, 0 or below counts as single selection, so such groups get
                // radio buttons.
                boolean isSingleSelection = optionGroup.getGroupMaxSelectionLimit() > 1 ? false : true;

                // Groups whose option list is not valid are skipped entirely, header included.
                if (MVariableValidator.isValid(optionGroup.getOptions())) {

                    TextView textView = createGroupHeader(optionGroup);
                    addView(textView);

                    for (Option option : optionGroup.getOptions()) {
                        final FoodOptionItemBinding foodOptionItemBinding = FoodOptionItemBinding.inflate((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
                        foodOptionItemBinding.setOption(option);

                        int finalPrice;

                        // Display type 0 shows a combined price: for food 50000 and option 5000
                        // the row shows the formatted 55000. Any other type shows only the
                        // option's 5000 and binds a food price of 0.
                        if (optionGroup.getGroupPriceDisplayType() == 0) {
                            foodOptionItemBinding.setFoodPrice(food.getPrice());
                            finalPrice = option.getFoodOptionPrice() + food.getPrice();
                        } else {
                            foodOptionItemBinding.setFoodPrice(0);
                            finalPrice = option.getFoodOptionPrice();
                        }
                        // A final price of 0 or below shows the free label instead of a number,
                        // still in parentheses.
                        if (finalPrice > 0) {
                            foodOptionItemBinding.priceText.setText(
                                    String.format("(%s)", PriceFormatter.formatPrice(this.getContext(), finalPrice))
                            );
                        } else {
                            foodOptionItemBinding.priceText.setText(
                                    String.format("(%s)", getContext().getString(R.string.price_free))
                            );
                        }

                        if (!readOnly) {
                            foodOptionItemBinding.selectorContainer.setVisibility(VISIBLE);
                        }

                        if (isSingleSelection) {
                            foodOptionItemBinding.radioButton.setVisibility(VISIBLE);
                            // The tag is how the click handlers and getters find this button
                            // again.
                            foodOptionItemBinding.radioButton.setTag(buildOptionTag(optionGroup.getGroupId(), option.getFoodOptionId()));
                            // Clearing every other radio in the group and toggling this one is
                            // what makes the choice exclusive. Clicking the chosen option again
                            // therefore leaves the group with nothing selected.
                            foodOptionItemBinding.optionRow.setOnClickListener(view -> {
                                for (Option o : optionGroup.getOptions()) {
                                    // Ids are compared with equals, so each option id must be
                                    // non-null.
                                    if (!o.getFoodOptionId().equals(option.getFoodOptionId())) {
                                        RadioButton checkBox = (RadioButton) this.findViewWithTag(buildOptionTag(
                                                optionGroup.getGroupId(),
                                                o.getFoodOptionId()
                                        ));
                                        checkBox.setChecked(false);
                                    } else {
                                        RadioButton checkBox = (RadioButton) this.findViewWithTag(buildOptionTag(
                                                optionGroup.getGroupId(),
                                                o.getFoodOptionId()
                                        ));
                                        checkBox.setChecked(!checkBox.isChecked());
                                    }
                                }
                                if (optionClickListener != null) {
                                    optionClickListener.onClick(view);
                                }
                            });

                        } else {
                            foodOptionItemBinding.checkBox.setVisibility(VISIBLE);
                            // The tag links the checkbox to its group and option for later
                            // lookups.
                            foodOptionItemBinding.checkBox.setTag(buildOptionTag(optionGroup.getGroupId(), option.getFoodOptionId()));
                            foodOptionItemBinding.optionRow.setOnClickListener(view -> {
                                CheckBox checkBox = (CheckBox) this.findViewWithTag(buildOptionTag(
                                        optionGroup.getGroupId(),
                                        option.getFoodOptionId()
                                ));
                                // Checked before the toggle. With a max of 2 and two boxes already
                                // checked, clicking a third finds no space and the box stays
                                // unchecked. Clicking one of the two checked boxes also finds no
                                // space, and the else branch unchecks it, which is how a full
                                // group is reduced.
                                boolean groupHasMoreSpace = canSelectMore(optionGroup);
                                if (groupHasMoreSpace) {
                                    checkBox.setChecked(!checkBox.isChecked());
                                } else {
                                    checkBox.setChecked(false);
                                    // Checked again after the uncheck. If the click removed a
                                    // selection, the group now has room and nothing flashes; only
                                    // a refused new selection flashes the header.
                                    if (!canSelectMore(optionGroup)) {
                                        flashTextColor(textView);
                                    }
                                }
                                if (optionClickListener != null) {
                                    optionClickListener.onClick(view);
                                }
                            });
                        }

                        // Rows are added right after their header, so each group's options sit
                        // under it.
                        addView(foodOptionItemBinding.getRoot());
                    }
                }


            }
        } else {
            setVisibility(GONE);
        }
    }


    /**
     * Builds the bracketed limit text: a phrase with the required count when it is above 0, and a
     * phrase with the max limit when the max exceeds the required count, joined by a connector
     * when both appear. Required 1 and max 3 give both phrases, required 2 and max 2 give only the
     * first, and required 0 with max 0 gives an empty string with no brackets.
     */
    private String buildRequirementText(OptionGroup optionGroup) {
        String message = "";
        if (optionGroup.getGroupRequired() > 0) {
            message = String.format(
                    "حداقل %s مورد",
                    String.valueOf(optionGroup.getGroupRequired())
            );
        }
        if (optionGroup.getGroupMaxSelectionLimit() > optionGroup.getGroupRequired()) {
            if (MVariableValidator.isValid(message)) {
                message = message.concat(" و ");
            }
            message += String.format(
                    "حداکثر %s مورد",
                    String.valueOf(optionGroup.getGroupMaxSelectionLimit())
            );
        }
        if (MVariableValidator.isValid(message)) {
            message = "(" + message + ")";
        }

        return message;
    }

    /**
     * The header uses 13dip text and the normal font, with side and bottom padding from 10 and top
     * padding from 30, both converted by PriceFormatter.dpToPx.
     */
    private TextView createGroupHeader(OptionGroup optionGroup) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        textView.setText(String.format("انتخاب %s %s", optionGroup.getGroupName(), buildRequirementText(optionGroup)));
        int padding = PriceFormatter.dpToPx(getContext(), 10.0F);
        textView.setPadding(padding, PriceFormatter.dpToPx(getContext(), 30.0F), padding, padding);
        textView.setTypeface(
                MTypeface.getInstance()
                        .getTypeFace(getContext(), getContext().getString(R.string.normal_font))
        );

        return textView;
    }

    /**
     * For each group of the bound food, builds an OptionGroup from it and appends every option
     * whose tagged view is checked. A group goes into the map, keyed by group id, only when its
     * option list passes MVariableValidator.isValid.
     */
    public Map<String, OptionGroup> getSelectedOptionGroups() {

        Map<String, OptionGroup> selectedOptionGroups = new HashMap<>();
        for (OptionGroup group : food.getOptions()) {

            OptionGroup selectedOptionGroup = new OptionGroup(group);
            for (Option option : group.getOptions()) {
                // CompoundButton covers both RadioButton and CheckBox, so one lookup works for
                // either kind of group.
                CompoundButton checkableView = (CompoundButton) findViewWithTag(buildOptionTag(group.getGroupId(), option.getFoodOptionId()));
                if (checkableView.isChecked()) {
                    selectedOptionGroup.getOptions().add(option);
                }
            }
            if (MVariableValidator.isValid(selectedOptionGroup.getOptions())) {
                selectedOptionGroups.put(selectedOptionGroup.getGroupId(), selectedOptionGroup);
            }
        }
        return selectedOptionGroups;
    }

    /**
     * Collects checked options across all groups, in group order and then option order.
     */
    public List<Option> getSelectedOptions() {

        List<Option> selectedOptions = new ArrayList<>();
        for (OptionGroup group : food.getOptions()) {
            for (Option option : group.getOptions()) {
                CompoundButton checkableView = (CompoundButton) findViewWithTag(buildOptionTag(group.getGroupId(), option.getFoodOptionId()));
                if (checkableView.isChecked()) {
                    selectedOptions.add(option);
                }
            }
        }
        return selectedOptions;
    }

    /**
     * Walks the views the same way as getSelectedOptions but returns only the option ids.
     */
    public List<String> getSelectedOptionsId() {

        List<String> selectedOptions = new ArrayList<>();
        for (OptionGroup group : food.getOptions()) {
            for (Option option : group.getOptions()) {
                CompoundButton checkableView = (CompoundButton) findViewWithTag(buildOptionTag(group.getGroupId(), option.getFoodOptionId()));
                if (checkableView.isChecked()) {
                    selectedOptions.add(option.getFoodOptionId());
                }
            }
        }
        return selectedOptions;
    }

    public void setOnOptionClickListener(OnClickListener onClickListener) {
        optionClickListener = onClickListener;
    }

    /**
     * For group "g1" and option "o2" this gives "optionGroupId:g1_optionId:o2". Each pair must be
     * unique within this view, because findViewWithTag returns the first match.
     */
    private String buildOptionTag(String groupId, String optionId) {
        return "optionGroupId:" + groupId
                + "_optionId:" + optionId;
    }

    /**
     * Returns true when the group has no entry among the current selections, or fewer checked
     * options than its max limit. Because it reads the views, calling it before a toggle tests the
     * state as it was before the click.
     */
    private boolean canSelectMore(OptionGroup optionGroup) {

        Map<String, OptionGroup> selectedItems = new HashMap<>(getSelectedOptionGroups());
        OptionGroup selectedGroup = selectedItems.get(optionGroup.getGroupId());

        return selectedGroup == null ||
                !MVariableValidator.isValid(selectedGroup.getOptions()) ||
                selectedGroup.getOptions().size() < optionGroup.getGroupMaxSelectionLimit();

    }

    /**
     * Plays flash_text on the header: the text turns the alert colour when the animation starts
     * and goes back to the colour captured just before when it ends.
     */
    private void flashTextColor(TextView textView) {

        Animation anim = AnimationUtils.loadAnimation(
                getContext(),
                R.anim.flash_text
        );
        int prevColor = textView.getCurrentTextColor();
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.text_alert));
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                textView.setTextColor(prevColor);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        textView.startAnimation(anim);

    }
}
