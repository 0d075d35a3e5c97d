/*
 * Binds a two-text row. Only the fonts of its two texts are set, bold for the primary and light
 * for the secondary, on the first pass and after each invalidateAll. The view model passed in is
 * accepted but not stored, so no data reaches the texts.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.view.util.FontUtils;
import com.welsario.viewmodel.adapter.TitleViewModel;

import ir.ma7.peach2.R;

public class TitleBinding extends TwoTextBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * With no includes and no id map, mapBindings finds all three views by their binding tags.
	 */
	private static final SparseIntArray viewIds = null;

	private long dirtyFlags = -1L;
	// views
	private final RelativeLayout rootLayout;

	public TitleBinding(DataBindingComponent bindingComponent, View root) {
		// Three slots: the root in 0 and the two texts in 1 and 2.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
	}

	private TitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0,
				(TextView) bindings[2],
				(TextView) bindings[1]
		);
		this.primaryText.setTag(null);
		this.secondaryText.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x2 is the only bit executeBindings tests.
			dirtyFlags = 0x2L;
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
		// The handler id is the only variable accepted; any other id returns false.
		if (BR.handler == variableId) {
			setViewModel((TitleViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Accepts the view model without storing it or setting a bit.
	 */
	public void setViewModel(TitleViewModel viewModel) {
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// The fonts are set only on a full rebind; setViewModel never sets this bit.
		if ((dirtyFlags & 0x2L) != 0L) {
			TextView primaryText = this.primaryText;
			FontUtils.setFont(primaryText, primaryText.getResources().getString(R.string.bold_font));
			TextView secondaryText = this.secondaryText;
			FontUtils.setFont(secondaryText, secondaryText.getResources().getString(R.string.light_font));
		}
	}
}
