/*
 * Binds the main activity layout to its variables and to two included child bindings, the bottom
 * sheet and the connection view. Each setter stores its value, sets one dirty bit and requests a
 * rebind. Observable fields registered with updateRegistration set the same bits through
 * onFieldChange when they change. executeBindings takes and clears the flags under the lock and
 * pushes only the values whose bits are set into views and children, then flushes both children.
 * Bit 0x800, set by invalidateAll, also triggers one-time listener and font setup. FAB clicks and
 * navigation selections come back through onItemClick and onItemSelected.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.listener.ClickListener;
import com.welsario.listener.NavigationListener;
import com.welsario.model.view.OnErrorAction;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.util.FontUtils;
import com.welsario.view.util.components.CrispFAB;
import com.welsario.viewmodel.MainViewModel;
import com.welsario.R;

import ir.ma7.peach2.view.widget.IconTextView;

public class ActivityMainBinding extends MainActivityBinding implements ClickListener.ClickCallback, NavigationListener.NavigationCallback {

	/**
	 * Tells mapBindings which included layouts to inflate, and into which binding slots.
	 */
	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewIds;

	static {
		// Sized to the same 14 slots that mapBindings fills in the public constructor.
		includes = new ViewDataBinding.IncludedLayouts(14);
		// The root, slot 0, includes include_connection into slot 9, which the private constructor
		// casts to ErrorButtonBinding.
		includes.setIncludes(0, new String[]{"include_connection"}, new int[]{9}, new int[]{R.layout.include_connection});
		// The view in slot 1, the CoordinatorLayout, hosts the bottom_sheet include in slot 8.
		includes.setIncludes(1, new String[]{"bottom_sheet"}, new int[]{8}, new int[]{R.layout.bottom_sheet});
		// Views found by id rather than by binding tag get fixed slots 10 to 13, which the
		// constructor casts by position.
		viewIds = new SparseIntArray();
		viewIds.put(R.id.toolbar, 10);
		viewIds.put(R.id.time_remining, 11);
		viewIds.put(R.id.titleText, 12);
		viewIds.put(R.id.headerText, 13);
	}

	/**
	 * Starts with every bit set, so everything counts as dirty until invalidateAll narrows it.
	 * After construction it is read and written only under synchronized(this).
	 */
	private long dirtyFlags = -1L;
	// views
	private final LinearLayout containerLayout;
	/**
	 * Child binding for the included bottom sheet. It is invalidated, flushed and given the
	 * lifecycle owner together with this binding.
	 */
	private final BottomSheetBinding bottomSheet;
	/**
	 * Taken from slot 5; only its binding tag is cleared here.
	 */
	private final RelativeLayout toolbar;
	// listeners
	private final View.OnClickListener clickListener;
	/**
	 * Created with source id 2; selections on the bottom navigation arrive at onItemSelected.
	 */
	private final BottomNavigationView.OnNavigationItemSelectedListener navigationListener;

	public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks the inflated root and fills a 14-slot array using the layout's binding
		// tags, the includes table and viewIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIds));
	}

	private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 7 is the count of observable local fields, matching localFieldId 0 to 6 in
		// onFieldChange. The slots must be passed in the order of the superclass constructor's
		// parameters.
		super(bindingComponent, root, 7,
				(CoordinatorLayout) bindings[1],
				(BottomNavigationView) bindings[7],
				(CrispFAB) bindings[6],
				(ErrorButtonBinding) bindings[9],
				(Toolbar) bindings[10],
				(IconTextView) bindings[2],
				(ImageView) bindings[11],
				(IconTextView) bindings[4],
				(TextView) bindings[3],
				(View) bindings[13],
				(View) bindings[12]
		);
		// Clears the binding tags that mapBindings used to find each view.
		this.container.setTag(null);
		this.bottomNav.setTag(null);
		this.fab.setTag(null);
		this.containerLayout = (LinearLayout) bindings[0];
		this.containerLayout.setTag(null);
		this.bottomSheet = (BottomSheetBinding) bindings[8];
		// Registers the bottom sheet as a child binding of this one.
		setContainedBinding(this.bottomSheet);
		this.toolbar = (RelativeLayout) bindings[5];
		this.toolbar.setTag(null);
		this.navIcon.setTag(null);
		this.searchIcon.setTag(null);
		this.headerText.setTag(null);
		// Stores this binding on the root view so it can be looked up from it.
		setRootTag(root);
		// listeners
		clickListener = new ClickListener(this, 1);
		navigationListener = new NavigationListener(this, 2);
		// Comes last so every field is assigned before the first rebind request.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets only the full-rebind bit. Every mask in executeBindings includes 0x800, for
			// example 0x804 for the subtitle, so every section runs on the next pass.
			dirtyFlags = 0x800L;
		}
		// Children are invalidated too because executeBindings flushes them at its end.
		bottomSheet.invalidateAll();
		connection.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Pending work counts if this binding or either child has dirty flags.
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (bottomSheet.hasPendingBindings()) {
			return true;
		}
		if (connection.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Each variable id goes to the setter paired with it here, for example bottomSheetToolbar
		// to setIsLoading. A value of the wrong type throws ClassCastException. An id not listed
		// changes nothing and returns false.
		if (BR.bottomSheetTitle == variableId) {
			setSubtitle((ObservableField) variable);
		} else if (BR.handler == variableId) {
			setViewModel((MainViewModel) variable);
		} else if (BR.action == variableId) {
			setErrorAction((OnErrorAction) variable);
		} else if (BR.bottomSheetToolbar == variableId) {
			setIsLoading((ObservableBoolean) variable);
		} else if (BR.title == variableId) {
			setTitle((ObservableField) variable);
		} else if (BR.activity == variableId) {
			setActivity((MainActivity) variable);
		} else if (BR.viewModel == variableId) {
			setHomeViewModel((MainViewModel) variable);
		} else if (BR.noConnection == variableId) {
			setConnected((ObservableBoolean) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setSubtitle(ObservableField<String> subtitle) {
		// Observes the field as local field 2, so later changes reach onSubtitleChanged and set
		// 0x4 again. The value is stored in title2.
		updateRegistration(2, subtitle);
		this.title2 = subtitle;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.bottomSheetTitle);
		// Only schedules executeBindings; nothing is written to views here.
		super.requestRebind();
	}

	@Override
	public void setViewModel(MainViewModel viewModel) {
		// Not observed, so only this setter sets 0x80. The value goes to the bottom sheet and is
		// read again in onItemSelected.
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(BR.handler);
		super.requestRebind();
	}

	@Override
	public void setErrorAction(OnErrorAction errorAction) {
		this.errorAction = errorAction;
		synchronized (this) {
			dirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(BR.action);
		super.requestRebind();
	}

	@Override
	public void setIsLoading(ObservableBoolean loading) {
		// Local field 4 and bit 0x10 match onLoadingChanged, so both setting and changing the
		// field rebind the bottom sheet.
		updateRegistration(4, loading);
		this.loading = loading;
		synchronized (this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(BR.bottomSheetToolbar);
		super.requestRebind();
	}

	@Override
	public void setTitle(ObservableField<CharSequence> title) {
		// Local field 5 and bit 0x20 match onTitleChanged. The field is stored in subtitle2 and
		// feeds headerText.
		updateRegistration(5, title);
		this.subtitle2 = title;
		synchronized (this) {
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(BR.title);
		super.requestRebind();
	}

	@Override
	public void setActivity(MainActivity activity) {
		// No mask in executeBindings tests 0x200; the activity is read only when the FAB is
		// clicked.
		this.activity = activity;
		synchronized (this) {
			dirtyFlags |= 0x200L;
		}
		notifyPropertyChanged(BR.activity);
		super.requestRebind();
	}

	public void setHomeViewModel(MainViewModel homeViewModel) {
		// Bit 0x400 is part of masks 0xc02 and 0xc08, so a new view model reloads both the message
		// and the loading state.
		this.homeViewModel = homeViewModel;
		synchronized (this) {
			dirtyFlags |= 0x400L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	/**
	 * Accepts the value without storing it or setting a bit, so it never triggers a rebind.
	 */
	public void setConnected(ObservableBoolean connected) {
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Cases follow the slot numbers used in registration calls: 1 is the message LiveData, 2
		// the subtitle, 3 the progress flag, 4 loading and 5 the title. Returning true asks the
		// framework for a rebind.
		switch (localFieldId) {
			case 0:
				return onConnectionChanged((ErrorButtonBinding) object, fieldId);
			case 1:
				return onMessageChanged((MutableLiveData) object, fieldId);
			case 2:
				return onSubtitleChanged((ObservableField) object, fieldId);
			case 3:
				return onIsProgressVisibleChanged((ObservableBoolean) object, fieldId);
			case 4:
				return onLoadingChanged((ObservableBoolean) object, fieldId);
			case 5:
				return onTitleChanged((ObservableField) object, fieldId);
			case 6:
				return onEnabledChanged((ObservableBoolean) object, fieldId);
			default:
				return false;
		}
	}

	private boolean onConnectionChanged(ErrorButtonBinding connection, int fieldId) {
		// Only the _all change id marks the binding dirty; any other property id returns false and
		// is ignored.
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onMessageChanged(MutableLiveData<String> message, int fieldId) {
		// Bit 0x2 is part of mask 0xc02, which re-reads the message and passes it to the
		// connection view.
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onSubtitleChanged(ObservableField<String> subtitle, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onIsProgressVisibleChanged(ObservableBoolean isProgressVisible, int fieldId) {
		// Bit 0x8 is part of mask 0xc08, which passes the flag to connection.setIsEnabled.
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onLoadingChanged(ObservableBoolean loading, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onTitleChanged(ObservableField<CharSequence> title, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onEnabledChanged(ObservableBoolean enabled, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		// Children get the same owner, which the message LiveData registered in slot 1 also needs
		// in order to be observed.
		super.setLifecycleOwner(lifecycleOwner);
		bottomSheet.setLifecycleOwner(lifecycleOwner);
		connection.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// The flags are copied and cleared under the lock. A change that arrives during this
			// pass sets fresh bits and triggers another pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		ObservableField<String> subtitle = this.title2;
		MainViewModel viewModel = this.viewModel;
		OnErrorAction errorAction = this.errorAction;
		ObservableBoolean loading = this.loading;
		ObservableField<CharSequence> title = this.subtitle2;
		MainViewModel homeViewModel = this.homeViewModel;
		// Each mask is one variable bit plus 0x800. For example, setSubtitle sets 0x4, and 0x4 &
		// 0x804 is non-zero, so the bottom sheet receives the subtitle.
		long subtitleDirty = dirtyFlags & 0x804L;
		if (subtitleDirty != 0L && subtitle != null) {
			// read only; the field itself is passed on to the bottom sheet
			subtitle.get();
		}
		long viewModelDirty = dirtyFlags & 0x880L;
		long errorActionDirty = dirtyFlags & 0x900L;
		long loadingDirty = dirtyFlags & 0x810L;
		if (loadingDirty != 0L && loading != null) {
			loading.get();
		}
		long titleDirty = dirtyFlags & 0x820L;
		CharSequence titleText;
		// When the field is null, titleText stays null, and because titleDirty is set the header
		// text is cleared.
		if (titleDirty != 0L && title != null) {
			titleText = title.get();
		} else {
			titleText = null;
		}
		String messageValue;
		ObservableBoolean progressVisible;
		// 0xc0a is 0x800 | 0x400 | 0x8 | 0x2. Values taken from homeViewModel are recomputed on a
		// full rebind, a new view model, a message change or a progress change.
		if ((dirtyFlags & 0xc0aL) != 0L) {
			if ((dirtyFlags & 0xc02L) != 0L) {
				LiveData message;
				if (homeViewModel != null) {
					message = homeViewModel.getMessage();
				} else {
					message = null;
				}
				// Re-registers local field 1 on each pass, so a new view model's LiveData replaces
				// the old one in that slot.
				updateLiveDataRegistration(1, message);
				if (message != null) {
					messageValue = (String) message.getValue();
				} else {
					messageValue = null;
				}
			} else {
				messageValue = null;
			}
			if ((dirtyFlags & 0xc08L) != 0L) {
				progressVisible = homeViewModel != null ? homeViewModel.getLoadingState() : null;
				// Observing the progress flag as field 3 makes its changes set 0x8 and pass
				// through this block again.
				updateRegistration(3, progressVisible);
				if (progressVisible != null) {
					progressVisible.get();
				}
			} else {
				progressVisible = null;
			}
		} else {
			messageValue = null;
			progressVisible = null;
		}
		// Runs only when the full-rebind bit is set, so listeners and fonts are attached once per
		// invalidateAll rather than on every change.
		if ((dirtyFlags & 0x800L) != 0L) {
			this.bottomNav.setOnNavigationItemSelectedListener(navigationListener);
			this.fab.setOnClickListener(clickListener);
			TextView fab = this.fab;
			FontUtils.setFont(fab, fab.getResources().getString(ir.ma7.peach2.R.string.icon_font));
			TextView navIcon = this.navIcon;
			FontUtils.setFont(navIcon, navIcon.getResources().getString(ir.ma7.peach2.R.string.icon_font));
			TextView searchIcon = this.searchIcon;
			FontUtils.setFont(searchIcon, searchIcon.getResources().getString(ir.ma7.peach2.R.string.icon_font));
			TextView headerText = this.headerText;
			FontUtils.setFont(headerText, headerText.getResources().getString(ir.ma7.peach2.R.string.bold_font));
		}
		if (errorActionDirty != 0L) {
			// Mask 0x900 covers setErrorAction and full rebinds.
			this.connection.setErrorAction(errorAction);
		}
		if ((dirtyFlags & 0xc08L) != 0L) {
			// The ObservableBoolean itself is passed on, and it can be null when there is no view
			// model.
			this.connection.setIsEnabled(progressVisible);
		}
		if ((dirtyFlags & 0xc02L) != 0L) {
			this.connection.setTitle(messageValue);
		}
		if (loadingDirty != 0L) {
			// The field itself is handed over, not the value read above.
			this.bottomSheet.setExpanded(loading);
		}
		if (viewModelDirty != 0L) {
			this.bottomSheet.setViewModel(viewModel);
		}
		if (subtitleDirty != 0L) {
			this.bottomSheet.setTitle(subtitle);
		}
		if (titleDirty != 0L) {
			// Passes the null set above when the field is absent.
			TextViewBindingAdapter.setText(this.headerText, titleText);
		}
		// Children run after their variables have been set, so they bind within the same pass.
		ViewDataBinding.executeBindingsOn(bottomSheet);
		ViewDataBinding.executeBindingsOn(connection);
	}

	@Override
	public final void onItemClick(int sourceId, View view) {
		MainActivity activity = this.activity;
		if (activity != null) {
			activity.openCrispActivity();
		}
	}

	@Override
	public final boolean onItemSelected(int sourceId, MenuItem item) {
		MainViewModel viewModel = this.viewModel;
		if (viewModel != null) {
			return viewModel.onNavigationItemSelected(item);
		} else {
			return false;
		}
	}
}
