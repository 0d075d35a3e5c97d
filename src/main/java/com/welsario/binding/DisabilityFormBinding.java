/*
 * Binds a form layout made of a root, a title, a submit button and two included layouts: a
 * transparent progress bar and an error panel. It feeds them a presenter, an error action, a view
 * model and a loading flag. Each setter and each observed change ORs a bit into dirtyFlags and
 * requests a rebind; executeBindings then snapshots and clears those bits and updates only the
 * views whose bits are set. The view model's message and isError LiveData and the loading
 * ObservableBoolean are observed as local fields 0, 2 and 3, while the two included bindings are
 * fields 1 and 4. A submit click is routed to onItemClick, which forwards it to the presenter.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.listener.ClickListener;
import com.welsario.model.order.SubmitPresenter;
import com.welsario.model.view.OnErrorAction;
import com.welsario.view.util.FontUtils;
import com.welsario.viewmodel.user.DisabilityViewModel;

import ir.ma7.peach2.R;
import ir.ma7.peach2.viewmodel.MViewModel;

import mehdi.sakout.fancybuttons.FancyButton;

public class DisabilityFormBinding extends BaseFormBinding implements ClickListener.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap;

  // views
  private final RelativeLayout rootLayout;

  private final TextView titleText;

  private final FancyButton submitButton;

  /**
   * Built once in the constructor with this binding as its callback, and attached to the submit
   * button on each full refresh.
   */
  private final View.OnClickListener clickListener;

  /**
   * Pending-update bits: 0x1 message, 0x2 progress include, 0x4 isError, 0x8 loading, 0x10 error
   * include, 0x20 presenter, 0x40 error action, 0x80 view model, 0x100 full refresh. The
   * constructor's invalidateAll replaces the initial -1 with 0x100.
   */
  private long dirtyFlags = -1;

  static {
    // Sized for ten binding slots; the root in slot 0 hosts both includes, whose bindings land in
    // slots 5 and 6.
    includedLayouts = new ViewDataBinding.IncludedLayouts(10);
    includedLayouts.setIncludes(0,
        new String[] {"include_transparent_progress_bar", "include_error"},
        new int[] {5, 6},
        new int[] {R.layout.include_transparent_progress_bar, R.layout.include_error});
    // maps view ids to their index in the bindings array
    viewIdMap = new SparseIntArray();
    // These three views are located by resource id and stored in slots 7, 8 and 9 of the bindings
    // array.
    viewIdMap.put(R.id.content_container, 7);
    viewIdMap.put(R.id.pack_list, 8);
    viewIdMap.put(R.id.description_input_layout, 9);
  }

  public DisabilityFormBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree and fills a ten-slot array that the private constructor
    // unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
  }

  /**
   * Observer callback for local field 0, the message LiveData. Only fieldId 0 sets bit 0x1 and
   * reports the change as handled; any other id is ignored and returns false.
   */
  private boolean onMessageChanged(MutableLiveData<String> message, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setPresenter(SubmitPresenter presenter) {
    // The presenter is read only when the button is clicked, so bit 0x20 drives no view update in
    // executeBindings.
    this.mPresenter = presenter;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing the flags under the lock means a change that arrives while views are
    // updating sets fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    OnErrorAction error = this.mError;
    MViewModel viewModel = this.mViewModel;
    ObservableBoolean loading = this.mLoading;
    MutableLiveData isError = null;
    java.lang.String buttonText = null;
    // 0x185 joins full refresh, view model change and the two LiveData bits. For example,
    // setViewModel sets 0x80, which passes both inner tests, so message and isError are both
    // re-read.
    if ((dirtyFlags & 0x185L) != 0) {

      if ((dirtyFlags & 0x181L) != 0) {
        LiveData message = null;
        if (viewModel != null) {
          message = viewModel.getMessage();
        }
        // Re-points local field 0 at the current message LiveData so later posts reach
        // onMessageChanged; when the view model is null, registering null stops observing the old
        // one.
        updateLiveDataRegistration(0, message);

        if(message != null) {
          // The message becomes the error panel's button text; it stays null when there is no view
          // model or no LiveData.
          buttonText = (String) message.getValue();
        }
      }
      if ((dirtyFlags & 0x184L) != 0) {
        if (viewModel != null) {
          isError = viewModel.getIsError();
        }
        updateLiveDataRegistration(2, isError);

        if(isError != null) {
          isError.getValue();
        }
      }
    }
    if ((dirtyFlags & 0x108L) != 0 && loading != null) {
        loading.get();
    }
    // Bit 0x100 is set only by invalidateAll, so fonts and the submit listener are applied at
    // construction and again on each full invalidation.
    if ((dirtyFlags & 0x100L) != 0) {

      FontUtils.setFont(this.iconText, this.iconText.getResources().getString(R.string.icon_font));
      FontUtils.setFont(this.titleText, titleText.getResources().getString(R.string.bold_font));
      this.submitButton.setOnClickListener(clickListener);
      FontUtils.setFont(this.disabilityInput, this.disabilityInput.getResources().getString(R.string.normal_font));
    }

    // Every mask below includes 0x100, so a full refresh pushes all values into the includes;
    // otherwise only values whose source bit changed are pushed.
    if ((dirtyFlags & 0x140L) != 0) {
      this.errorInclude.setErrorAction(error);
    }
    if ((dirtyFlags & 0x184L) != 0) {
      this.errorInclude.setLiveLoading(isError);
    }
    if ((dirtyFlags & 0x181L) != 0) {
      this.errorInclude.setButtonText(buttonText);
    }
    // A loading toggle alone sets only 0x8, so this is the only include update in that pass.
    if ((dirtyFlags & 0x108L) != 0) {
      this.progressInclude.setIsLoading(loading);
    }
    // Both included bindings are flushed at the end of every pass so the values just set on them
    // reach their views in this same pass.
    executeBindingsOn(progressInclude);
    executeBindingsOn(errorInclude);
  }

  /**
   * Reports pending work when this binding has any dirty bit or either included binding has
   * pending updates of its own.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (progressInclude.hasPendingBindings()) {
      return true;
    }
    if (errorInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assignment rather than OR is enough because every mask tested in executeBindings contains
      // 0x100.
      dirtyFlags = 0x100L;
    }
    progressInclude.invalidateAll();
    errorInclude.invalidateAll();
    requestRebind();
  }

  /**
   * Dispatches observer callbacks by local field id: 0 message, 1 progress include, 2 isError, 3
   * loading, 4 error include. Unknown ids return false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
      {
        return onMessageChanged((MutableLiveData<String>) object, fieldId);
      }
      case 1:
      {
        return onProgressChanged((LoadingBinding) object, fieldId);
      }
      case 2:
      {
        return onIsErrorChanged((MutableLiveData<Boolean>) object, fieldId);
      }
      case 3:
      {
        return onLoadingChanged((ObservableBoolean) object, fieldId);
      }
      case 4:
      {
        return onHeaderChanged((ErrorButtonBinding3) object, fieldId);
      }
    }
    return false;
  }

  /**
   * Passes the owner down so LiveData bound inside the includes is observed with the same
   * lifecycle.
   */
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    progressInclude.setLifecycleOwner(lifecycleOwner);
    errorInclude.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Routes generic variable ids to the typed setters and returns false for ids this layout does
   * not declare; a value of the wrong type fails the cast.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
    if (BR.fragment == variableId) {
      setPresenter((SubmitPresenter) variable);
    }
    else if (BR.action == variableId) {
      setError((OnErrorAction) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((DisabilityViewModel) variable);
    }
    else if (BR.isTransparentLoading == variableId) {
      setLoading((ObservableBoolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  private DisabilityFormBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 5 is the number of observed local fields handled in onFieldChange; each cast slot must
    // match the index mapBindings assigned.
    super(bindingComponent, root, 5, (LinearLayout) bindings[7], (TextView) bindings[2],
        (ErrorButtonBinding3) bindings[6], (LoadingBinding) bindings[5],
        (TextInputLayout) bindings[9], (TextInputEditText) bindings[3],
        (RecyclerView) bindings[8]);
    this.iconText.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.submitButton = (FancyButton) bindings[4];
    this.submitButton.setTag(null);
    this.disabilityInput.setTag(null);
    this.setRootTag(root);
    this.clickListener = new ClickListener(this, 1);
    // Marks everything dirty so the first executeBindings applies fonts, the click listener and
    // all current values.
    invalidateAll();
  }

  @Override
  public void setError(OnErrorAction error) {
    this.mError = error;
    synchronized(this) {
      this.dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.action);
    super.requestRebind();
  }

  @Override
  public void setViewModel(DisabilityViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      this.dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLoading(ObservableBoolean loading) {
    // Registering field 3 makes toggles of the new ObservableBoolean reach onLoadingChanged in
    // place of the previous one.
    updateRegistration(3, loading);
    this.mLoading = loading;
    synchronized(this) {
      this.dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.isTransparentLoading);
    super.requestRebind();
  }

  /**
   * Bit 0x2 is not tested in executeBindings. It keeps hasPendingBindings true until the next
   * pass, and the include refreshes itself through executeBindingsOn.
   */
  private boolean onProgressChanged(LoadingBinding progressBinding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * An isError change sets 0x4, so the next pass refreshes only the error panel's liveLoading
   * value.
   */
  private boolean onIsErrorChanged(MutableLiveData<Boolean> isError, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onLoadingChanged(ObservableBoolean loading, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * As with the progress include, bit 0x10 only marks this binding dirty until the next pass.
   */
  private boolean onHeaderChanged(ErrorButtonBinding3 errorBinding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * The position argument is ignored. With no presenter set, a click does nothing.
   */
  @Override
  public final void onItemClick(int position, View view) {
    SubmitPresenter ePresenter = mPresenter;
    boolean ePresenterBooleanTrue = (ePresenter != null);
    if(ePresenterBooleanTrue) {
      ePresenter.onSubmitClicked();
    }
  }
}
