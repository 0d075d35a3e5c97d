/*
 * Shows a row of single-character EditText boxes for entering a code and moves focus forward as
 * each box is filled. The boxes are built only when setDigitCount is called, so it must run before
 * getCode, isComplete or clearDigits. Each box is bound to its own ObservableField, and the code
 * is read from those fields. Filling the last box reports the joined code and a completeness flag
 * to the finish listener. Deleting in an empty box steps back one box and clears it.
 */
package com.welsario.view.util.components;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.annimon.stream.Stream;

import com.welsario.R;
import com.welsario.binding.DigitEntryBinding;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.MViewHelper;

/**
 * currentIndex follows the focused box; afterTextChanged, onFocusChange and onKey read and update
 * it.
 */
public class ChiliDigitEntry extends LinearLayout implements TextWatcher, View.OnFocusChangeListener, View.OnKeyListener {

    private int digitCount;
    private ObservableField<String>[] digitFields;
    private EditText[] digitViews;
    private int currentIndex;
    private DigitsFinishListener finishListener;
    private ImeOptionClickListener imeListener;

    public ChiliDigitEntry(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * digitViews is still all nulls here and is streamed only for its indices. Each slot gets a
     * freshly inflated box, an empty bound field and its index as a tag. A weighted spacer goes
     * between boxes but not after the last one.
     */
    private void setupFields() {
        Stream.of(digitViews).forEachIndexed((i, editText) -> {
            DigitEntryBinding entryBinding = DataBindingUtil.inflate(MViewHelper.getLayoutInflater(getContext())
                    , R.layout.chili_digit_entry_edit_text
                    , this, false);
            digitFields[i] = new ObservableField<>("");
            entryBinding.setField(digitFields[i]);
            // Passes this view, which implements the text, focus and key callbacks, to the binding
            // as its handler.
            entryBinding.setHandler(this);


            digitViews[i] = (EditText) entryBinding.getRoot();
            // The index tag lets onFocusChange recover which box gained focus.
            digitViews[i].setTag(i);
            View space = new View(getContext());
            LayoutParams spaceParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            spaceParams.weight = .2f;
            // With no IME listener set, this returns false, so the editor action is not consumed.
            digitViews[i].setOnEditorActionListener((v, actionId, event)-> imeListener != null && imeListener.onImeOption(v,actionId,event));
            addView(digitViews[i]);
            if (i != digitViews.length - 1)
                addView(space, spaceParams);
        });

    }

    /**
     * Sizes both arrays to count and sets the weight sum to match, then builds the boxes. The
     * count must be at least 1 for clearDigits to work.
     */
    public void setDigitCount(int count) {
        this.digitCount = count;
        digitViews = new EditText[count];
        digitFields = new ObservableField[count];
        setWeightSum(count);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        setupFields();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only a non-empty entry moves on. With 4 boxes, input at indexes 0–2 moves focus forward;
        // input at index 3 notifies the finish listener.
        if (MVariableValidator.isValid(s.toString())) {
            if (currentIndex < digitCount - 1) {
                currentIndex++;
                digitViews[currentIndex].requestFocus();
            } else if (finishListener != null)
                finishListener.onDigitsFinished(getCode(), isComplete());
        }
    }

    /**
     * True only if every field passes the validator; one empty box makes it false.
     */
    public boolean isComplete(){
        boolean isComplete=true;
        for (ObservableField<String> field : digitFields)
            if(!MVariableValidator.isValid(field.get()))
                isComplete=false;

        return isComplete;
    }


    /**
     * Joins the field values in box order; empty boxes add nothing to the result.
     */
    public String getCode() {
        StringBuilder code = new StringBuilder();
        Stream.of(digitFields)
                .forEach(field -> code.append(field.get()));
        return code.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Tapping a box directly makes typing continue from that box's index.
        if (hasFocus)
            currentIndex = (int) v.getTag();

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // Handles delete only on key down in an empty box; a box with text deletes normally.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL
                && ((EditText) v).getText().length() == 0) {
            if (currentIndex > 0) {
                currentIndex--;
                digitViews[currentIndex].requestFocus();
                // Removing the watcher during setText keeps afterTextChanged from running for this
                // clear.
                digitViews[currentIndex].removeTextChangedListener(this);
                digitViews[currentIndex].setText("");
                digitViews[currentIndex].addTextChangedListener(this);
            }
            // The delete is consumed even in the first box, where nothing moves.
            return true;
        }

        return false;
    }


    public void setOnDigitsFinishListener(DigitsFinishListener listener) {
        this.finishListener = listener;
    }
    public void setOnImeOptionClickListener(ImeOptionClickListener listener) {
        this.imeListener = listener;
    }


    /**
     * Resets every bound field to "" and moves focus back to the first box.
     */
    public void clearDigits() {
        for (ObservableField<String> field : digitFields)
            field.set("");
        digitViews[0].requestFocus();
    }

    public interface DigitsFinishListener {
        void onDigitsFinished(String digitCode, boolean isComplete);
    }
    public interface ImeOptionClickListener {
        boolean onImeOption(TextView v, int actionId, KeyEvent event);
    }
}
