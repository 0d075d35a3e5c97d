/*
 * Runs a Saripaar Validator over two fields with MobileRule and sends the failures to
 * ValidationErrorDisplayer. Rules are attached with put rather than annotations, and the listener
 * is the only path from validation to the displayed errors.
 */
package com.welsario.view.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.welsario.view.util.validationrules.MobileRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** A failed rule's message goes onto its field, which takes the focus; a field that passes keeps no message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ValidationMessagesTest {

    @Test
    public void wrongMobileNumberShowsTheRuleMessageOnTheField() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText mobile = new EditText(activity);
        EditText other = new EditText(activity);
        mobile.setText("0912");
        other.setText("09123456789");
        // Only the mobile field goes into the activity's window. The other field stays detached,
        // and the test checks only that it has no error.
        activity.setContentView(mobile);

        Validator validator = new Validator(this);
        validator.put(mobile, new MobileRule(0));
        validator.put(other, new MobileRule(0));
        validator.setValidationListener(new Validator.ValidationListener() {
            @Override
            public void onValidationSucceeded() {
            }

            @Override
            public void onValidationFailed(List<ValidationError> errors) {
                ValidationErrorDisplayer.show(activity, errors);
            }
        });
        validator.validate();

        // getError returns a CharSequence, so it is turned into a String to compare. Four digits
        // fail the rule, while eleven digits starting with 09 pass.
        assertEquals("The mobile number must look like 09123456789", String.valueOf(mobile.getError()));
        assertTrue(mobile.hasFocus());
        assertNull(other.getError());
    }
}
