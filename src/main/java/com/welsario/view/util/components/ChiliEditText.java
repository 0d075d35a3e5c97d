/*
 * Builds a compound input widget: a vertical layout holding one horizontal row, where a
 * TextInputLayout wrapping a TextInputEditText takes the spare width and an IconTextView sits at
 * the bottom of the row beside it. The attribute constructor creates the child views, styles them
 * from ChiliEditTextStyle attributes through applyAttributes, and then attaches them. Focus
 * changes on the inner editor switch the icon's text colour between two colour lists kept in
 * fields. Data binding reads android:text through getText, and bindTextWatcher raises
 * textAttrChanged after each edit so two-way binding stays in step.
 */
package com.welsario.view.util.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.databinding.InverseBindingListener;
import android.databinding.InverseBindingMethod;
import android.databinding.InverseBindingMethods;
import android.databinding.adapters.ListenerUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import ir.ma7.peach2.R;
import ir.ma7.peach2.view.typeface.MTypeface;
import ir.ma7.peach2.view.widget.IconTextView;

/**
 * Makes android:text two-way bindable: the binding layer calls getText whenever the
 * android:textAttrChanged event fires, and that event comes from the watcher installed by
 * bindTextWatcher.
 */
@InverseBindingMethods({
        @InverseBindingMethod(type = ChiliEditText.class, attribute = "android:text", event = "android:textAttrChanged", method = "getText"),
})
public class ChiliEditText extends LinearLayout {

    private IconTextView iconTextView;
    private TextInputEditText textInputEditText;
    private TextInputLayout textInputLayout;


    // Icon colour lists read in applyAttributes. Either may be null, and onEditorFocusChange then
    // leaves the icon colour unchanged for that focus state.
    private ColorStateList unfocusedTextColor;
    private ColorStateList focusedTextColor;

    // Passes a null attribute set to the superclass and creates no child views, so the view fields
    // stay null until the setters below assign them.
    public ChiliEditText(Context context) {
        super(context, null);
    }

    public IconTextView getIconTextView() {
        return iconTextView;
    }

    // Returns the editor's current content as a String; this is the getter the inverse binding
    // method reads.
    public String getText() {
        return textInputEditText.getText().toString();
    }

    public TextInputEditText getTextInputEditText() {
        return textInputEditText;
    }

    public TextInputLayout getTextInputLayout() {
        return textInputLayout;
    }

    public void setIconTextView(IconTextView iconTextView) {
        this.iconTextView = iconTextView;
    }

    // Writes straight to the inner editor, so any watcher added by bindTextWatcher sees the
    // change.
    public void setText(String s) {
        textInputEditText.setText(s);
    }

    // Replaces only the reference used by the getters and the binding adapter; the view hierarchy
    // built in the attribute constructor is not changed.
    public void setTextInputEditText(TextInputEditText textInputEditText) {
        this.textInputEditText = textInputEditText;
    }

    public void setTextInputLayout(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    public ChiliEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(HORIZONTAL);
        // The row is right-aligned and vertically centred; its two children are the input layout
        // and the icon.
        linearLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        textInputLayout = new TextInputLayout(getContext());
        // Width 0 with weight 1 lets the input layout take whatever width the icon leaves, and the
        // right margin from edit_text_icon_margin keeps a gap before the icon.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT
        );
        layoutParams.weight = 1;
        layoutParams.setMargins(
                0,
                0,
                (int) getResources().getDimension(R.dimen.edit_text_icon_margin),
                0
        );

        // Created before applyAttributes runs, because that method writes text, colours and sizes
        // to this editor.
        textInputEditText = new TextInputEditText(getContext());

        linearLayout.addView(this.textInputLayout, layoutParams);

        iconTextView = new IconTextView(getContext());
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        // Bottom gravity plus the edit_text_icon_bottom_margin offset line the icon up with the
        // lower edge of the row instead of its centre.
        layoutParams1.gravity = Gravity.BOTTOM;
        layoutParams1.bottomMargin = (int) getResources().getDimension(R.dimen.edit_text_icon_bottom_margin);
        iconTextView.setLayoutParams(layoutParams1);
        iconTextView.setTypeface(MTypeface.getInstance().getTypeFace(getContext(), getContext().getString(R.string.icon_font)));

        // Must run after both textInputEditText and iconTextView exist, since applyAttributes
        // configures both of them.
        applyAttributes(attrs);

        textInputEditText.setOnFocusChangeListener((view, b) -> onEditorFocusChange(view, b));

        // The editor joins the input layout only after it is styled, filling the layout's width.
        textInputLayout.addView(textInputEditText, new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        ));

        // Added after the input layout, so the icon comes second in the row's child order.
        linearLayout.addView(iconTextView);
        addView(linearLayout, new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        ));
    }

    // requireAll=false lets any subset of these attributes be bound; unbound ones arrive as null,
    // which the watcher checks before each call.
    @BindingAdapter(value = {"android:beforeTextChanged", "android:onTextChanged",
            "android:afterTextChanged", "android:textAttrChanged"}, requireAll = false)
    public static void bindTextWatcher(ChiliEditText view, final TextViewBindingAdapter.BeforeTextChanged before,
                                       final TextViewBindingAdapter.OnTextChanged on,
                                       final TextViewBindingAdapter.AfterTextChanged after,
                                       final InverseBindingListener textAttrChanged) {
        final TextWatcher newValue = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            // This is the only callback that forwards anything: it runs the bound afterTextChanged
            // handler, then notifies the inverse binding listener so the bound property is read
            // again through getText.
            public void afterTextChanged(Editable s) {
                if (after != null) {
                    after.afterTextChanged(s);
                }
                if (textAttrChanged != null) {
                    textAttrChanged.onChange();
                }
            }
        };
        // trackListener stores newValue under the textWatcher id on the view and returns what was
        // stored there before. Removing that old watcher keeps a single watcher on the editor when
        // the adapter runs again on rebinding.
        final TextWatcher oldValue =
                ListenerUtil.trackListener(view, newValue, R.id.textWatcher);
        if (oldValue != null) {
            view.getTextInputEditText().removeTextChangedListener(oldValue);
        }
        view.getTextInputEditText().addTextChangedListener(newValue);
    }

    // Called from the editor's focus listener; the Boolean is auto-unboxed. A null colour list for
    // the new state leaves the previous icon colour in place.
    public void onEditorFocusChange(View view, Boolean hasFocus) {
        if (hasFocus) {
            if (focusedTextColor != null) {
                iconTextView.setTextColor(focusedTextColor);
            }
        } else {
            if (unfocusedTextColor != null) {
                iconTextView.setTextColor(unfocusedTextColor);
            }
        }
    }


    // Reads ChiliEditTextStyle values by their index in the styleable array and applies them to
    // the editor and the icon. Each default below is what applies when the attribute is absent.
    private void applyAttributes(AttributeSet attributeSet){
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, com.welsario.R.styleable.ChiliEditTextStyle, 0, 0);

        // getString returns null for an absent attribute, so the editor then starts with no text.
        textInputEditText.setText(typedArray.getString(4));

        // Input Text Color
        ColorStateList inputColor = typedArray.getColorStateList(1);
        if (inputColor != null) textInputEditText.setTextColor(inputColor);
        // Hint Text Color
        ColorStateList hintColor = typedArray.getColorStateList(2);
        if (hintColor != null) textInputEditText.setHintTextColor(hintColor);

        // Input Text Size in pixel
        float textSize = typedArray.getDimensionPixelSize(0, 0);
        // getDimensionPixelSize gives 0 when the size is absent, so 0 keeps the editor's default
        // size. A set value is already in pixels and is applied as PX so it is not scaled a second
        // time.
        if (textSize != 0) {
            textInputEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        // Hint
        textInputEditText.setHint(typedArray.getString(5));

        // Ems fall back to 10, and lines and max lines below fall back to 1, giving a single-line
        // field by default.
        textInputEditText.setEms(typedArray.getInt(8, 10));

        // The gravity defaults to RIGHT and can be replaced by the value at index 14, which is
        // applied later.
        textInputEditText.setGravity(typedArray.getInt(3, Gravity.RIGHT));

        // Lines
        textInputEditText.setLines(typedArray.getInt(7, 1));

        // Maximum Lines
        textInputEditText.setMaxLines(typedArray.getInt(6, 1));

        // TYPE_NULL is the marker for an absent value, so the editor keeps its own input type
        // unless the attribute sets another one.
        int inputType = typedArray.getInt(9, InputType.TYPE_NULL);
        if (inputType != InputType.TYPE_NULL)
            textInputEditText.setInputType(inputType);

        // The IME action defaults to DONE when no value is given.
        textInputEditText.setImeOptions(typedArray.getInt(10, EditorInfo.IME_ACTION_DONE));


        iconTextView.setText(typedArray.getString(11));
        // The icon size is fixed at 24dip and no attribute changes it.
        iconTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

        // getDimension returns float pixels and the cast truncates them, for example 12.7 becomes
        // 12; the same padding goes on all four sides.
        int IIconPadding = (int) typedArray.getDimension(16, 0);
        iconTextView.setPadding(IIconPadding, IIconPadding, IIconPadding, IIconPadding);

        // Applied now as the icon's starting colour. The focused list below is only stored, for
        // onEditorFocusChange to use.
        unfocusedTextColor = typedArray.getColorStateList(15);
        if (unfocusedTextColor != null) {
            iconTextView.setTextColor(unfocusedTextColor);
        }
        focusedTextColor = typedArray.getColorStateList(13);

        // 0 is the default, so a missing value leaves the icon background untouched.
        int backgroundColor = typedArray.getColor(12, 0);
        if (backgroundColor != 0) {
            iconTextView.setBackgroundColor(backgroundColor);
        }

        // This overrides the index-3 gravity only when present, because it is applied after it.
        int gravity = typedArray.getInt(14, Gravity.NO_GRAVITY);
        if (gravity != Gravity.NO_GRAVITY)
            textInputEditText.setGravity(gravity);

        // Returns the TypedArray for reuse; no reads may follow.
        typedArray.recycle();
    }
}
