/*
 * Collects a user's review of one order from radio groups and sends it through
 * UserReviewViewModel. initialize reads the order id, mode and food items from the arguments, and
 * initializeView then sets listeners on the delivery-speed, overall-food and buy-experience groups
 * and builds one row per food item. Each listener turns the checked button's tag into a rating
 * from 1 to 3 and writes it into the shared BAddComment. onOverallRatingChanged handles the
 * overall rating, and getTabIndex submits the request once an overall rating exists. Each result
 * from the view model shows a snackbar, republishes the overall rating through overallRating and
 * has MainActivity dispatch its action.
 */
package com.welsario.model.order;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welsario.R;
import com.welsario.binding.ContainedItemBinding;
import com.welsario.binding.ExpandableFormBinding;
import com.welsario.data.util.analytics.AnalyticsEvent;
import com.welsario.data.util.analytics.AnalyticsParams;
import com.welsario.data.util.analytics.AnalyticsTracker;
import com.welsario.model.request.body.BAddComment;
import com.welsario.model.view.UserOrderBase;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.util.SnackbarHelper;
import com.welsario.viewmodel.user.UserReviewViewModel;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

@DeclareViewModel(UserReviewViewModel.class)
public class ReviewFragment extends MFragment<ExpandableFormBinding> {

    /**
     * Bound as the layout's loading flag; it starts true in initialize, and after an overall
     * choice it is true only while the checked id is comment_field.
     */
    private ObservableBoolean commentVisible;
    /**
     * Read from the KEY_MODE argument with a default of 1; the form is enabled only when it equals
     * 1.
     */
    private int mode;
    /**
     * Single request object that every rating listener writes into and getTabIndex submits, so
     * earlier selections stay in it until they are overwritten or cleared.
     */
    private BAddComment reviewRequest = new BAddComment();
    /**
     * Stays null unless the arguments carry a valid list, and in that case no per-item rows are
     * built.
     */
    private List<UserOrderBase.FoodItem> foodItems;
    /**
     * Set to the overall rating whenever the view model reports a result; other components attach
     * to it through observeOverallRating.
     */
    private MutableLiveData<Integer> overallRating = new MutableLiveData<>();

    /**
     * Depth-first search that returns root itself if it is a RadioButton, otherwise the first
     * RadioButton found in child order, or null when the subtree has none.
     */
    private View findRadioButton(View root) {
        if (root instanceof RadioButton) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) root;
            final int itemCount = viewGroup.getChildCount();
            for (int i = 0; i < itemCount; i++) {
                View result = findRadioButton(viewGroup.getChildAt(i));
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Rebuilds one item_rate row per food item inside listLayout; removing the existing views
     * first keeps repeated calls from duplicating rows. When foodItems is not valid, the layout is
     * left untouched.
     */
    private void getBottomNavVisibility() {
        if (!MVariableValidator.isValid(foodItems)) {
            return;
        }

        getViewBinding().listLayout.removeAllViews();
        for (final UserOrderBase.FoodItem item : foodItems) {

            final ContainedItemBinding binding = DataBindingUtil.
                    inflate(getActivity().getLayoutInflater(), R.layout.item_rate, getViewBinding().listLayout, false);
            binding.setSelected(false);
            binding.setSubtitle(item.getName());
            // Captures item, so each row writes its own id. A clear (NO_ID) only recolours. A real
            // check stores the item's quality rating and appends the id to the foods list, so
            // checking the same row twice appends its id twice.
            binding.includedItem.radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
                updateRadioColors(radioGroup, i);
                if (i != RadioGroup.NO_ID) {
                    reviewRequest.setReviewDataFoodItemQuality(item.getId(), ratingFromTag(radioGroup.findViewById(i).getTag()));
                    reviewRequest.getFoods().add(item.getId());
                }
            });
            getViewBinding().listLayout.addView(binding.getRoot());
        }
    }

    /**
     * Listeners on the fixed groups are set before the per-item rows are built.
     */
    private void getFullScreenMessage() {
        setup();
        getBottomNavVisibility();
    }

    /**
     * Unchecks the quality and value-food groups and clears the sub-overall data in the request;
     * onOverallRatingChanged calls it when the overall rating is 3.
     */
    private void createClickListener() {
        clearChecksByTag(getString(R.string.title_quality));
        clearChecksByTag(getString(R.string.title_value_food));
        reviewRequest.clearSubOverallData();
    }

    private void setup() {
        getViewBinding().includeSecond.toggleButton.setOnClickListener(view -> getViewBinding().expandableLayout.toggle());

        // State 3 sets the collapse title and state 0 sets the expand title; any other state
        // leaves the title as it is.
        getViewBinding().expandableLayout.setOnExpansionUpdateListener((expansionFraction, state) -> {
            if (state == 3) {
                getViewBinding().includeSecond.setTitle(getActivity().getString(R.string.title_collapse_food));
            } else if (state == 0) {
                getViewBinding().includeSecond.setTitle(getActivity().getString(R.string.title_expand_food));
            }
        });


        // Overall food rating: the group is always recoloured, but a clear (NO_ID) writes nothing
        // to the request.
        getViewBinding().includeSecond.includedItem.radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            updateRadioColors(radioGroup, i);
            if (i != RadioGroup.NO_ID) {
                onRatingSelected(getString(R.string.title_value_food), i);
                reviewRequest.setReviewDataFoodOverall(ratingFromTag(radioGroup.findViewById(i).getTag()));
            }
        });


        // Same pattern for delivery speed here and buy experience below: always recolour, and
        // write the rating only for a real check.
        getViewBinding().includeFirst.includedItem.radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            updateRadioColors(radioGroup, i);
            if (i != RadioGroup.NO_ID) {
                reviewRequest.setReviewDataDeliverySpeed(ratingFromTag(radioGroup.findViewById(i).getTag()));
            }
        });

        getViewBinding().includeFourth.includedItem.radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            updateRadioColors(radioGroup, i);
            if (i != RadioGroup.NO_ID) {
                reviewRequest.setReviewDataBuyExperience(ratingFromTag(radioGroup.findViewById(i).getTag()));
            }
        });
    }

    @Override
    public void initializeView(final ExpandableFormBinding viewBinding) {
        viewBinding.setLoading(commentVisible);
        viewBinding.setDeliveryOption(this);
        viewBinding.setEnabled(mode == 1);
        getFullScreenMessage();
    }

    /**
     * Recolours the group, maps the checked tag to a rating and stores it as the overall rating. A
     * rating of 3 (tag title_good) clears the quality and value-food groups and their request
     * data. The comment area shows only when the checked id is comment_field. There is no NO_ID
     * guard here, so the id must belong to a view inside radioGroup.
     */
    public void onOverallRatingChanged(RadioGroup radioGroup, int i) {
        updateRadioColors(radioGroup, i);
        onRatingSelected(getString(R.string.title_quality), i);
        onRatingSelected(getString(R.string.title_value_food), i);
        int rating = ratingFromTag(radioGroup.findViewById(i).getTag());
        reviewRequest.setReviewDataOverall(rating);
        if (rating == 3) {
            createClickListener();
        }
        if (i == R.id.comment_field) {
            commentVisible.set(true);
        } else {
            commentVisible.set(false);
        }
    }

    /**
     * Submits only when an overall rating is set: it copies the note text if valid, logs a REVIEW
     * event carrying the overall rating, then calls submitComment. Without an overall rating it
     * shows msg_require_star and sends nothing.
     */
    public void getTabIndex() {
        if (reviewRequest.hasReviewDataOverall()) {
            if (MVariableValidator.isValid(String.valueOf(getViewBinding().noteField.getText())))
                reviewRequest.setReviewDataText(String.valueOf(getViewBinding().noteField.getText()));
            AnalyticsTracker.getInstance().trackWithParams(AnalyticsEvent.REVIEW,
                    AnalyticsParams.builder().add(AnalyticsParams.ParamKey.REVIEW_RATE,
                            String.valueOf(reviewRequest.getReviewDataOverall())
                    ).build());
            ((UserReviewViewModel) getViewModel()).submitComment(reviewRequest);
        } else {
            SnackbarHelper.showMessage(getActivity(), getString(R.string.msg_require_star));
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_review);
    }

    @Override
    public void initialize(final Bundle savedInstanceState) {
        // Defaults to true, so the comment area starts visible before any overall choice.
        commentVisible = new ObservableBoolean(true);
        if (getArguments() != null) {
            String orderId = getArguments().getString(getString(R.string.key_order_id));
            mode = getArguments().getInt(getString(R.string.KEY_MODE), 1);
            // An invalid order id, like missing arguments below, makes MainActivity dispatch its
            // action instead of filling the request; the host must be a MainActivity for these
            // casts.
            if (MVariableValidator.isValid(orderId)) {
                reviewRequest.setOrderId(orderId);
            } else {
                ((MainActivity) getActivity()).dispatchViewModelAction();
            }
            // The items arrive wrapped by Parceler under key_items; an invalid list leaves
            // foodItems null.
            List<UserOrderBase.FoodItem> orderItems = Parcels.unwrap(getArguments().getParcelable(getString(R.string.key_items)));
            if (MVariableValidator.isValid(orderItems)) {
                foodItems = orderItems;
            }
        } else {
            ((MainActivity) getActivity()).dispatchViewModelAction();
        }
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        // Registers the result observer and binds the expanded flag to the view model's
        // isSubmitting value.
        UserReviewViewModel userReviewViewModel = (UserReviewViewModel) getViewModel();
        createErrorAction();

        getViewBinding().setExpanded(userReviewViewModel.isSubmitting());


    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_review;
    }

    /**
     * Paints every RadioButton found under each group child yellow, then recolours the checked one
     * by the index of its child. For example, checking the button under child 1 makes it green
     * while the others stay yellow. A checked button at index 3 or later stays yellow.
     */
    public void updateRadioColors(RadioGroup radioGroup, int i) {
        for (int j = 0; j < radioGroup.getChildCount(); j++) {
            View view = findRadioButton(radioGroup.getChildAt(j));
            if (view != null && view instanceof RadioButton) {
                RadioButton radioButton = (RadioButton) view;
                radioButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.yellow));
                if (radioButton.getId() == i) {
                    // the checked button gets a color picked by its position in the group
                    switch (j) {
                        case 0:
                            radioButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.pink));
                            break;
                        case 1:
                            radioButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                            break;
                        case 2:
                            radioButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.gold));
                            break;
                    }
                }
            }
        }
    }

    /**
     * Each result shows its message, pushes the current overall rating into overallRating, then
     * has MainActivity dispatch its action. The observation ends with this fragment's lifecycle.
     */
    public void createErrorAction() {
        ((UserReviewViewModel) getViewModel()).getResultLiveData()
                .observe(this, errorResponse -> {
                    SnackbarHelper.showMessage(getActivity(), errorResponse.getMessage());
                    // Any exception while reading or publishing the rating is printed and dropped,
                    // so the dispatch below still runs.
                    try {
                        overallRating.setValue(reviewRequest.getReviewDataOverall());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ((MainActivity) getActivity()).dispatchViewModelAction();
                });
    }

    /**
     * Compares the tag with the good, medium and bad strings: good gives 3, medium 2 and bad 1,
     * and any other tag falls back to 2. The tag must be non-null because equals is called on it.
     */
    private int ratingFromTag(Object tag) {
        final int ratingValue;
        if (tag.equals(getString(R.string.title_good))) {
            ratingValue = 3;
        } else if (tag.equals(getString(R.string.title_medium))) {
            ratingValue = 2;
        } else if (tag.equals(getString(R.string.title_bad))) {
            ratingValue = 1;
        } else {
            ratingValue = 2;
        }

        return ratingValue;
    }

    private void onRatingSelected(String tag, int position) {
    }

    /**
     * Collects every descendant whose tag equals the string. A group's own descendants are added
     * before the group itself, so nested matches come first; root's own tag is not checked.
     */
    private ArrayList<View> findViewsByTag(ViewGroup root, String tag) {
        ArrayList<View> views = new ArrayList<View>();
        final int childCount = root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = root.getChildAt(i);
            if (child instanceof ViewGroup) {
                views.addAll(findViewsByTag((ViewGroup) child, tag));
            }

            final Object tagObj = child.getTag();
            if (tagObj != null && tagObj.equals(tag)) {
                views.add(child);
            }
        }
        return views;
    }

    /**
     * Every view carrying the tag is cast to RadioGroup and cleared, so within this layout the tag
     * must be used only on RadioGroups.
     */
    private void clearChecksByTag(String tag) {
        ArrayList<View> views = findViewsByTag((ViewGroup) getViewBinding().getRoot(), tag);
        for (View view : views) {
            ((RadioGroup) view).clearCheck();
        }
    }

    /**
     * The observer is tied to this fragment's lifecycle and receives the values set in
     * createErrorAction.
     */
    public void observeOverallRating(Observer<Integer> observer) {
        overallRating.observe(this, observer);
    }
}
