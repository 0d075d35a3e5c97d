/*
 * A Saripaar quick rule that passes when an edit text's current text is a well-formed email
 * address, as checked by Apache Commons Validator.
 */
package com.welsario.view.util.validationrules;

import com.welsario.R;

import android.content.Context;
import android.widget.EditText;

import org.apache.commons.validator.routines.EmailValidator;

import com.mobsandgeeks.saripaar.QuickRule;

public class EmailRule extends QuickRule<EditText> {

  public EmailRule(int errorMessageResourceId) {
    super(errorMessageResourceId);
  }

  @Override public boolean isValid(EditText editText) {
    // Passing false rejects local addresses, so "user@localhost" fails.
    return EmailValidator.getInstance(false).isValid(editText.getText().toString());
  }

  @Override public String getMessage(Context context) {
    return context.getString(R.string.error_email_invalid);
  }
}
