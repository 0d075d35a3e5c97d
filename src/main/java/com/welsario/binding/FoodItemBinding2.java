/*
 * Binds one food card to a Food and a FoodPreviewAdapter. setFood and setFoodViewModel store their
 * value, set a dirty bit and request a rebind; no field is observed. executeBindings reads the
 * Food once and derives text, prices, votes, background colour and visibilities, then writes them
 * to the card's views. Availability and option checks are also recorded as extra bits in a local
 * copy of the flags, and those bits gate the two option blocks. Bit 0x10, from invalidateAll,
 * attaches the two click listeners and fonts. Both listeners call onItemClick, which hands the
 * current food to the adapter.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.listener.ClickListener;
import com.welsario.model.view.Food;
import com.welsario.view.util.FontUtils;
import com.welsario.view.util.components.ChiliEditCountView;
import com.welsario.view.util.components.ChiliRateView;
import com.welsario.viewmodel.adapter.FoodPreviewAdapter;

import ir.ma7.peach2.R;
import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.widget.IconTextView;

public class FoodItemBinding2 extends FoodItemBinding implements ClickListener.ClickCallback {

	/**
	 * The layout has no included bindings.
	 */
	private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Views without binding tags get fixed slots 14 to 23, which the constructor casts by
	 * position.
	 */
	private static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(R.id.placedImage, 14);
		viewIds.put(R.id.container, 15);
		viewIds.put(R.id.fragment_home_tabLayout, 16);
		viewIds.put(R.id.idle, 17);
		viewIds.put(R.id.connecting, 18);
		viewIds.put(R.id.connectionError, 19);
		viewIds.put(R.id.tvLinkMessage, 20);
		viewIds.put(R.id.errorButton, 21);
		viewIds.put(R.id.errorLabel, 22);
		viewIds.put(R.id.reconnectLayout, 23);
	}

	/**
	 * Every bit starts set. The field only ever holds 0x2 (food), 0x8 (adapter) and 0x10 (full
	 * rebind); higher bits live only in the local copy inside executeBindings.
	 */
	private long dirtyFlags = -1L;
	// views
	private final LinearLayout rootLayout;
	private final LinearLayout backgroundView;
	private final TextView iconLabel;
	private final TextView priceText;
	private final TextView oldPriceText;
	private final IconTextView favoriteIcon;
	private final TextView voteCountText;
	// listeners
	private final View.OnClickListener incrementListener;
	/**
	 * Source id 2; attached to countEditor during the full rebind.
	 */
	private final View.OnClickListener decrementListener;

	public FoodItemBinding2(DataBindingComponent bindingComponent, View root) {
		// mapBindings fills 24 slots from the layout's binding tags and viewIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includes, viewIds));
	}

	private FoodItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 0 observable fields, which matches onFieldChange never reporting a change.
		super(bindingComponent, root, 0,
				(LinearLayout) bindings[22],
				(ChiliEditCountView) bindings[11],
				(ChiliRateView) bindings[7],
				(LinearLayout) bindings[9],
				(LinearLayout) bindings[21],
				(TextView) bindings[8],
				(TextView) bindings[3],
				(ConstraintLayout) bindings[19],
				(ConstraintLayout) bindings[16],
				(ProgressBar) bindings[17],
				(ImageView) bindings[18],
				(TextView) bindings[2],
				(RelativeLayout) bindings[4],
				(CardView) bindings[14],
				(LinearLayout) bindings[23],
				(RelativeLayout) bindings[20],
				(ConstraintLayout) bindings[15]
		);
		// Clears the binding tags that mapBindings used to find each view.
		this.countEditor.setTag(null);
		this.rateView.setTag(null);
		this.ratingContainer.setTag(null);
		this.statusText.setTag(null);
		this.descriptionText.setTag(null);
		this.nameText.setTag(null);
		this.footer.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.backgroundView = (LinearLayout) bindings[1];
		this.backgroundView.setTag(null);
		this.iconLabel = (TextView) bindings[10];
		this.iconLabel.setTag(null);
		this.priceText = (TextView) bindings[12];
		this.priceText.setTag(null);
		this.oldPriceText = (TextView) bindings[13];
		this.oldPriceText.setTag(null);
		this.favoriteIcon = (IconTextView) bindings[5];
		this.favoriteIcon.setTag(null);
		this.voteCountText = (TextView) bindings[6];
		this.voteCountText.setTag(null);
		setRootTag(root);
		// listeners
		incrementListener = new ClickListener(this, 1);
		decrementListener = new ClickListener(this, 2);
		// Comes last so every view and listener is assigned before the first rebind.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x10 is the full-rebind bit. The food mask 0x12 includes it, so every food-derived
			// view is rewritten too.
			dirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// isRestaurantOpen goes to setIsAvailable and handler to setFoodViewModel. An id not
		// listed returns false.
		if (BR.isRestaurantOpen == variableId) {
			setIsAvailable((Boolean) variable);
		} else if (BR.food == variableId) {
			setFood((Food) variable);
		} else if (BR.validator == variableId) {
			setValidator((MVariableValidator) variable);
		} else if (BR.handler == variableId) {
			setFoodViewModel((FoodPreviewAdapter) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setFood(Food food) {
		// Bit 0x2 makes the next pass recompute every food-derived value.
		this.food = food;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.food);
		super.requestRebind();
	}

	/**
	 * Accepts the value without storing it or setting a bit.
	 */
	public void setValidator(MVariableValidator validator) {
	}

	@Override
	public void setIsAvailable(Boolean isAvailable) {
	}

	@Override
	public void setFoodViewModel(FoodPreviewAdapter foodViewModel) {
		// No mask in executeBindings tests 0x8; the adapter is read only when a listener fires.
		this.foodViewModel = foodViewModel;
		synchronized (this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(BR.handler);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is registered for observation, so there is never a field change to report.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		Food food = this.food;
		// Non-zero after setFood or a full rebind.
		long foodDirty = dirtyFlags & 0x12L;
		String foodName = null;
		boolean available;
		String voteCount;
		int statusVisibility;
		int votesVisibility;
		int oldPriceVisibility;
		int price;
		float vote;
		String statusMessage;
		int lastPrice;
		String description;
		int backgroundColor;
		int count;
		if (foodDirty != 0L) {
			int totalVotes;
			// With a null food every number is 0, texts are null and available is false. The card
			// then shows the closed colour and the status text, and hides the rating container and
			// count editor.
			if (food != null) {
				foodName = food.getName();
				totalVotes = food.getVoteCount();
				count = food.getCount();
				price = food.getPrice();
				vote = food.getVote();
				statusMessage = food.getStatusMessage();
				lastPrice = food.getLastPrice();
				description = food.getDescription();
				available = food.isEnabled();
			} else {
				statusMessage = null;
				description = null;
				totalVotes = 0;
				count = 0;
				price = 0;
				vote = 0.0f;
				lastPrice = 0;
				available = false;
			}
			// Availability picks one set of bits. Of these, only 0x100000 and 0x400 are tested
			// below, so only an available food runs the two option blocks.
			if (foodDirty != 0L) {
				if (available) {
					dirtyFlags |= 0x40L;
					dirtyFlags |= 0x400L;
					dirtyFlags |= 0x4000L;
					dirtyFlags |= 0x100000L;
				} else {
					dirtyFlags |= 0x20L;
					dirtyFlags |= 0x200L;
					dirtyFlags |= 0x2000L;
					dirtyFlags |= 0x80000L;
				}
			}
			voteCount = String.valueOf(totalVotes);
			// For example, 0 votes gives text "0" and hides the footer, while 12 votes gives "12"
			// and shows it.
			boolean noVotes = totalVotes == 0;
			// A last price of 0 means there is no old price, so that text is hidden.
			boolean hasOldPrice = lastPrice != 0;
			// The colour resource is chosen by availability and read through the background view's
			// context.
			backgroundColor = ViewDataBinding.getColorFromResource(backgroundView, available ? R.color.status_open : R.color.status_closed);
			// The status message shows only while the food is not available.
			statusVisibility = available ? View.GONE : View.VISIBLE;
			if ((dirtyFlags & 0x12L) != 0L) {
				dirtyFlags |= noVotes ? 0x100L : 0x80L;
			}
			if ((dirtyFlags & 0x12L) != 0L) {
				dirtyFlags |= hasOldPrice ? 0x10000L : 0x8000L;
			}
			votesVisibility = noVotes ? View.GONE : View.VISIBLE;
			oldPriceVisibility = hasOldPrice ? View.VISIBLE : View.GONE;
		} else {
			// These defaults are never written out, because bindDirty below equals foodDirty: only
			// higher bits were added to the copy.
			voteCount = null;
			statusMessage = null;
			description = null;
			votesVisibility = 0;
			oldPriceVisibility = 0;
			count = 0;
			statusVisibility = 0;
			backgroundColor = 0;
			available = false;
			price = 0;
			vote = 0.0f;
			lastPrice = 0;
		}

		// visibility of the option button, shown only for foods with options
		long optionDirty = dirtyFlags & 0x100000L;
		int optionVisibility;
		// Runs only for an available food, since 0x100000 was set only in that branch.
		if (optionDirty != 0L) {
			boolean hasOption;
			if (food != null) {
				hasOption = food.hasOption();
			} else {
				hasOption = false;
			}
			if (optionDirty != 0L) {
				dirtyFlags |= hasOption ? 0x40000L : 0x20000L;
			}
			optionVisibility = hasOption ? View.VISIBLE : View.GONE;
		} else {
			optionVisibility = 0;
		}

		// visibility of the count editor, shown only for foods without options
		long noOptionDirty = dirtyFlags & 0x400L;
		int noOptionVisibility;
		// Runs only for an available food, through bit 0x400.
		if (noOptionDirty != 0L) {
			boolean hasOption;
			if (food != null) {
				hasOption = food.hasOption();
			} else {
				hasOption = false;
			}
			if (noOptionDirty != 0L) {
				dirtyFlags |= hasOption ? 0x1000L : 0x800L;
			}
			noOptionVisibility = hasOption ? View.GONE : View.VISIBLE;
		} else {
			noOptionVisibility = 0;
		}

		long bindDirty = dirtyFlags & 0x12L;
		int ratingContainerVisibility;
		int countEditorVisibility;
		if (bindDirty != 0L) {
			// Available with options shows the rating container and hides the count editor;
			// available without options does the reverse. An unavailable food hides both, so the
			// skipped blocks' zeros are not used.
			ratingContainerVisibility = available ? optionVisibility : View.GONE;
			countEditorVisibility = available ? noOptionVisibility : View.GONE;
		} else {
			countEditorVisibility = 0;
			ratingContainerVisibility = 0;
		}

		// One-time setup on each full rebind: the click listeners and the fonts, which are taken
		// from string resources.
		if ((dirtyFlags & 0x10L) != 0L) {
			this.countEditor.setOnClickListener(decrementListener);
			this.ratingContainer.setOnClickListener(incrementListener);
			TextView statusText = this.statusText;
			FontUtils.setFont(statusText, statusText.getResources().getString(R.string.normal_font));
			TextView nameText = this.nameText;
			FontUtils.setFont(nameText, nameText.getResources().getString(R.string.bold_font));
			TextView iconLabel = this.iconLabel;
			FontUtils.setFont(iconLabel, iconLabel.getResources().getString(R.string.icon_font));
			TextView priceText = this.priceText;
			FontUtils.setFont(priceText, priceText.getResources().getString(R.string.bold_font));
			TextView oldPriceText = this.oldPriceText;
			FontUtils.setFont(oldPriceText, oldPriceText.getResources().getString(R.string.normal_font));
			TextView favoriteIcon = this.favoriteIcon;
			FontUtils.setFont(favoriteIcon, favoriteIcon.getResources().getString(R.string.icon_font));
			TextView voteCountText = this.voteCountText;
			FontUtils.setFont(voteCountText, voteCountText.getResources().getString(R.string.normal_font));
		}
		// Count and vote are set even when their views are hidden, so the views hold current
		// values when they become visible again.
		if (bindDirty != 0L) {
			this.countEditor.setVisibility(countEditorVisibility);
			this.countEditor.setItemCount(count);
			this.rateView.setRate(vote);
			this.ratingContainer.setVisibility(ratingContainerVisibility);
			TextViewBindingAdapter.setText(this.statusText, statusMessage);
			this.statusText.setVisibility(statusVisibility);
			TextViewBindingAdapter.setText(this.descriptionText, description);
			TextViewBindingAdapter.setText(this.nameText, foodName);
			this.footer.setVisibility(votesVisibility);
			// The colour int is wrapped in a drawable before it is set as the background.
			ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(backgroundColor));
			FontUtils.setPrice(this.priceText, price);
			this.oldPriceText.setVisibility(oldPriceVisibility);
			FontUtils.setLastPrice(this.oldPriceText, lastPrice);
			TextViewBindingAdapter.setText(this.voteCountText, voteCount);
		}
	}

	@Override
	public final void onItemClick(int sourceId, View view) {
		// Both source ids pass the current food, possibly null, to openFood. Nothing happens while
		// no adapter is set.
		switch (sourceId) {
			case 1: {
				Food localFoodVal = this.food;
				FoodPreviewAdapter foodViewModel = this.foodViewModel;
				if (foodViewModel != null) {
					foodViewModel.openFood(localFoodVal);
				}
				break;
			}
			case 2: {
				Food localFoodVal = this.food;
				FoodPreviewAdapter foodViewModel = this.foodViewModel;
				if (foodViewModel != null) {
					foodViewModel.openFood(localFoodVal);
				}
				break;
			}
		}
	}
}
