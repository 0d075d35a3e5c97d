/*
 * A Saripaar quick rule that hands an edit text's current text to MVariableValidator and reports a
 * fixed required-field message when the check fails.
 */
package com.welsario.view.util.validationrules;

import com.welsario.R;

import android.content.Context;
import android.widget.EditText;

import com.mobsandgeeks.saripaar.QuickRule;

import ir.ma7.peach2.data.MVariableValidator;

public class NotEmptyRule extends QuickRule<EditText> {

  public NotEmptyRule(int errorMessageResourceId) {
    super(errorMessageResourceId);
  }

  @Override public boolean isValid(EditText editText) {
    return MVariableValidator.isValid(editText.getText().toString());
  }

  @Override public String getMessage(Context context) {
    // The message comes from this fixed resource, not from the id given to the constructor.
    return context.getString(R.string.error_field_required);
  }
}
