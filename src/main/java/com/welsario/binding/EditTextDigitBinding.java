/*
 * Keeps an EditText and an ObservableField<String> in step in both directions, and hands the box's
 * focus, key and text-change events to a ChiliDigitEntry handler. Setters record which input
 * changed as a bit in mDirtyFlags (0x1 text field, 0x2 handler, 0x4 full refresh) and request a
 * rebind. executeBindings later takes and clears those bits under the lock and touches only the
 * view state tied to them. Typing flows back through inputChangeListener into the field, and a new
 * field value flows out through setText.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.welsario.listener.FocusListener;
import com.welsario.listener.KeyListener;
import com.welsario.view.util.FontUtils;
import com.welsario.view.util.components.ChiliDigitEntry;

public class EditTextDigitBinding extends DigitEntryBinding implements FocusListener.FocusCallback, KeyListener.KeyCallback {
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray SPARSE_VIEW_IDS = null;

  public EditTextDigitBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, SPARSE_VIEW_IDS));
  }

  // Writes the edited text back into the bound text field
  private InverseBindingListener inputChangeListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
      ObservableField<String> text = mText;
      if (text != null) {
        text.set(callbackArg_0);
      }
    }
  };

  /**
   * The single bound view sits at slot 0 of the mapped array; the numbers 2 and 1 given to the
   * listeners are not read by the callbacks here.
   */
  private EditTextDigitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (EditText) bindings[0]);
    this.editText.setTag(null);
    setRootTag(root);
    focusListener = new FocusListener(this, 2);
    keyListener = new KeyListener(this, 1);
    // Ends with invalidateAll so the first executeBindings runs every block, including the
    // listener wiring.
    invalidateAll();
  }

  @Override
  public final void onItemFocusChange(int arg0, View callbackArg_0, boolean callbackArg_1) {
    ChiliDigitEntry digitEntry = this.mDigitEntry;
    boolean digitEntryJavaLangObjectNull = false;


    digitEntryJavaLangObjectNull = (digitEntry) != (null);
    if (digitEntryJavaLangObjectNull) {


      digitEntry.onFocusChange(callbackArg_0, callbackArg_1);
    }
  }
  @Override
  public final boolean onItemKey(int arg0, View callbackArg_0, int callbackArg_1, KeyEvent callbackArg_2) {
    ChiliDigitEntry digitEntry = this.mDigitEntry;
    boolean digitEntryJavaLangObjectNull = false;


    boolean digitEntryOnKeyJavaLangObjectNullCallbackArg_1J = false;
    digitEntryJavaLangObjectNull = (digitEntry) != (null);
    if (digitEntryJavaLangObjectNull) {



      digitEntryOnKeyJavaLangObjectNullCallbackArg_1J = digitEntry.onKey(callbackArg_0, callbackArg_1, callbackArg_2);
    }
    // Returns false when no handler is set, so the key event is left unconsumed and the EditText
    // handles it normally.
    return digitEntryOnKeyJavaLangObjectNullCallbackArg_1J;
  }
  private  final View.OnFocusChangeListener focusListener;
  private  final View.OnKeyListener keyListener;

  @Override
  public void setHandler(ChiliDigitEntry digitEntry) {
    this.mDigitEntry = digitEntry;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }

  @Override
  public void setField(ObservableField<String> text) {
    // Registering slot 0 first means later changes made to this field elsewhere reach
    // onFieldChange and set bit 0x1.
    updateRegistration(0, text);
    this.mText = text;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.digit);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x4 alone already stands for every binding: each mask
        // tested in executeBindings includes it.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
        return false;
    }
    return onChangeText((ObservableField<String>) object, fieldId);
  }

  private boolean onChangeText(ObservableField<String> text, int fieldId) {
    // Only a whole-value notification (BR._all, which ObservableField.set sends) marks the text
    // dirty; any other id returns false and schedules nothing.
    if (fieldId == BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.handler == variableId) {
        setHandler((ChiliDigitEntry) variable);
    }
    else if (BR.digit == variableId) {
        setField((ObservableField<String>) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ChiliDigitEntry digitEntry = mDigitEntry;
    ObservableField<String> text = mText;
    String textGet = null;

    // Mask 0x5 means the field was replaced, its value changed, or everything is invalid; a null
    // field leaves textGet null, which empties the box.
    if ((dirtyFlags & 0x5L) != 0) {



        if (text != null) {
            textGet = text.get();
        }
    }
    // Listener wiring, the font and the write-back watcher run only on a full refresh, not on each
    // text change.
    if ((dirtyFlags & 0x4L) != 0) {
        this.editText.setOnKeyListener(keyListener);
        this.editText.setOnFocusChangeListener(focusListener);
        FontUtils.setFont(this.editText, "font");
        TextViewBindingAdapter.setTextWatcher(this.editText
            , (TextViewBindingAdapter.BeforeTextChanged)null
            , (TextViewBindingAdapter.OnTextChanged)null
            , (TextViewBindingAdapter.AfterTextChanged)null
            , inputChangeListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Runs when the handler changes as well as on a full refresh; the handler object itself is
        // added as a text watcher.
        this.editText.addTextChangedListener(digitEntry);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // Written last, after the watchers are in place, so a changed value also reaches the
        // handler and inputChangeListener.
        TextViewBindingAdapter.setText(this.editText, textGet);
    }
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
