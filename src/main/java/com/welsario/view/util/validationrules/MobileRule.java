/*
 * A Saripaar quick rule that accepts an edit text only when its text matches a mobile-number
 * pattern, with a fixed string as its failure message.
 */
package com.welsario.view.util.validationrules;

import com.welsario.R;

import android.content.Context;
import android.widget.EditText;

import com.mobsandgeeks.saripaar.QuickRule;

import ir.ma7.peach2.data.security.MValidator;

public class MobileRule extends QuickRule<EditText> {

  public MobileRule(int errorMessageResourceId) {
    super(errorMessageResourceId);
  }

  @Override public boolean isValid(EditText editText) {
    // The pattern needs exactly eleven digits starting with 09: "09123456789" passes, while
    // "9123456789" and "+989123456789" fail.
    return MValidator.checkMatching(editText.getText().toString(), "^09\\d{9}$");
  }

  @Override public String getMessage(Context context) {
    return context.getString(R.string.error_mobile_invalid);
  }
}
