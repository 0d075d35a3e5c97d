/*
 * Binds a one-time-code verification screen that embeds two included bindings, a full-screen
 * message and a progress indicator. It routes three clicks (trackCall row to onBackClick, resend,
 * verify) to a VerifyOtpFragment. Setters mark bits in mDirtyFlags (0x8 handler, 0x20 message, 0x4
 * loading flag, 0x80 full refresh) and request a rebind. executeBindings passes the message and
 * loading flag down, wires listeners and the timer font on a full refresh, then runs the includes'
 * own pending work. Invalidation, pending checks and the lifecycle owner are forwarded to both
 * includes.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.listener.ClickListener;
import com.welsario.model.view.FullScreenMessage;
import com.welsario.model.view.OnErrorAction;
import com.welsario.otp.VerifyOtpFragment;
import com.welsario.view.util.FontUtils;
import com.welsario.view.util.components.ChiliDigitEntry;
import com.welsario.viewmodel.otp.OtpVerifyViewModel;

import ir.ma7.peach2.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class OtpVerifyBinding extends FullScreenMessageBinding5 implements ClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  static {
    // Root slot 0 contains the two included layouts, whose bindings land at slots 5 and 6 of the
    // ten-slot array mapped in the constructor.
    INCLUDES = new ViewDataBinding.IncludedLayouts(10);
    INCLUDES.setIncludes(0, 
      new String[] {"include_full_screen_message", "include_no_background_progress_bar"},
      new int[] {5, 6},
      new int[] {R.layout.include_full_screen_message,
          R.layout.include_no_background_progress_bar});
  }
  private static final SparseIntArray SPARSE_VIEW_IDS;
  static {
    SPARSE_VIEW_IDS = new SparseIntArray();
    // These ids map views to slots 7 to 9; slots 1 to 4 are tagged views in the layout.
    SPARSE_VIEW_IDS.put(R.id.linearLayout, 7);
    SPARSE_VIEW_IDS.put(R.id.digitEntry, 8);
    SPARSE_VIEW_IDS.put(R.id.titleLayout, 9);
  }
  @Override
  public final void onItemClick(int arg0, View callbackArg_0) {
    // arg0 is the id given to each ClickListener in the constructor: 1 is the trackCall row, 2 the
    // resend view and 3 the verify button.
    switch(arg0)
    {
      case 1:
      {
        // The handler is read at click time, so clicks before a handler is set are ignored, and a
        // later handler takes effect without rebinding the listeners.
        VerifyOtpFragment handler = this.mHandler;
        boolean handlerJavaLangObjectNull = false;


        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


          handler.onBackClick();
        }
        break;
      }
      case 2:
      {
        VerifyOtpFragment handler = this.mHandler;
        boolean handlerJavaLangObjectNull = false;


        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


          handler.onResendClick();
        }
        break;
      }
      case 3:
      {
        VerifyOtpFragment handler = this.mHandler;
        boolean handlerJavaLangObjectNull = false;


        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


          // Only verify passes the clicked view on to the handler.
          handler.onVerifyClick(callbackArg_0);
        }
        break;
      }
    }
  }
  private final RelativeLayout mboundView0;
  private final LinearLayout trackCall;
  private  final View.OnClickListener mCallback16;
  private  final View.OnClickListener mCallback15;
  private  final View.OnClickListener mCallback14;

  public OtpVerifyBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, SPARSE_VIEW_IDS));
  }
  private OtpVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields: slots 0 and 1 watch the included bindings and slot 2 the
    // ObservableBoolean given to setLoading, matching the cases in onFieldChange.
    super(bindingComponent, root, 3
      , (ChiliDigitEntry) bindings[8]
      , (com.welsario.binding.FullScreenMessageBinding2) bindings[5]
      , (com.welsario.binding.LottieLoadingBinding) bindings[6]
      , (TextView) bindings[7]
      , (FancyButton) bindings[3]
      , (FancyButton) bindings[4]
      , (LinearLayout) bindings[9]
      , (TextView) bindings[2]
      );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.trackCall = (LinearLayout) bindings[1];
    this.trackCall.setTag(null);
    this.verifyButton.setTag(null);
    this.resendView.setTag(null);
    this.timerView.setTag(null);
    setRootTag(root);
    mCallback15 = new ClickListener(this, 2);
    mCallback14 = new ClickListener(this, 3);
    mCallback16 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x80L;
    }
    // The includes are invalidated too, so a full refresh also redraws the embedded message and
    // progress views.
    container.invalidateAll();
    progressBar.invalidateAll();
    super.requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either include counts as pending for this binding, even when its own flags
    // are clear.
    if (container.hasPendingBindings()) {
        return true;
    }
    if (progressBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (BR.fragment == variableId) {
            // BR.fragment is routed to setViewModel, which stores the VerifyOtpFragment handler;
            // setVariable returns true for the five listed ids and false for any other.
            setViewModel((VerifyOtpFragment) variable);
        }
        else if (BR.action == variableId) {
            setErrorAction((OnErrorAction) variable);
        }
        else if (BR.fullScreenMessage == variableId) {
            setMessage((FullScreenMessage) variable);
        }
        else if (BR.viewModel == variableId) {
            setOtpViewModel((OtpVerifyViewModel) variable);
        }
        else if (BR.isTransparentLoading == variableId) {
            setLoading((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setViewModel(VerifyOtpFragment Handler) {
    this.mHandler = Handler;
    synchronized(this) {
        // Bit 0x8 is not tested in executeBindings; the new handler is read by the click callbacks
        // when they next fire.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  @Override
  public void setMessage(FullScreenMessage message) {
    this.mFullScreenMessage = message;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.fullScreenMessage);
    super.requestRebind();
  }

  @Override
  public void setLoading(ObservableBoolean progressVisible) {
    // Registering at slot 2 makes later changes to the flag set bit 0x4 through onChangeProgress.
    updateRegistration(2, progressVisible);
    this.mProgressVisible = progressVisible;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isTransparentLoading);
    super.requestRebind();
  }

  public void setErrorAction(OnErrorAction errorAction) {
  }

  public void setOtpViewModel(OtpVerifyViewModel viewModel) {
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both includes get the same owner as this binding, so their observation follows the same
    // lifecycle.
    container.setLifecycleOwner(lifecycleOwner);
    progressBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFullScreenMessage((com.welsario.binding.FullScreenMessageBinding2) object, fieldId);
      case 1 :
        return onChangeProgressBar((com.welsario.binding.LottieLoadingBinding) object, fieldId);
      case 2 :
        return onChangeProgress((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFullScreenMessage(com.welsario.binding.FullScreenMessageBinding2 FullScreenMessage, int fieldId) {
    // Only whole-object notifications (BR._all) mark the included message binding dirty; any other
    // id returns false and schedules nothing.
    if (fieldId == BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeProgressBar(com.welsario.binding.LottieLoadingBinding ProgressBar, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeProgress(ObservableBoolean Progress, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FullScreenMessage fullScreenMessage = mFullScreenMessage;
    ObservableBoolean progressVisible = mProgressVisible;

    if ((dirtyFlags & 0x84L) != 0) {


        if (progressVisible != null) {
            progressVisible.get();
        }
    }
    // Mask 0xa0 means a new message or a full refresh; the message is then handed to the included
    // binding.
    if ((dirtyFlags & 0xa0L) != 0) {
        this.container.setMessage(fullScreenMessage);
    }
    if ((dirtyFlags & 0x84L) != 0) {
        // The ObservableBoolean itself is passed down, not its current value, so the include sees
        // later changes through that same object.
        this.progressBar.setLoading(progressVisible);
    }
    if ((dirtyFlags & 0x80L) != 0) {
        this.trackCall.setOnClickListener(mCallback16);
        this.verifyButton.setOnClickListener(mCallback14);
        this.resendView.setOnClickListener(mCallback15);
        FontUtils.setFont(this.timerView, this.timerView.getResources().getString(R.string.bold_font));
    }
    // Included bindings execute last, after this binding has pushed the message and loading flag
    // into them, so they use the new values in the same pass.
    executeBindingsOn(this.container);
    executeBindingsOn(this.progressBar);
  }
  /**
   * All bits start set; the constructor's invalidateAll replaces them with 0x80.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
