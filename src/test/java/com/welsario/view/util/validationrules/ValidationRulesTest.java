/*
 * Checks MobileRule and NotEmptyRule on EditTexts made by the input helper.
 */
package com.welsario.view.util.validationrules;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ValidationRulesTest {

    /**
     * Each call makes a fresh EditText on the application context, not attached to any window.
     */
    private EditText input(String text) {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setText(text);
        return editText;
    }

    @Test
    public void mobileRuleTakesOnlyElevenDigitsStartingWith09() {
        MobileRule rule = new MobileRule(1);
        assertTrue(rule.isValid(input("09123456789")));
        assertFalse(rule.isValid(input("0912345678")));
        // Ten digits fail, and so does the same number in +98 form; only the eleven-digit form
        // starting with 09 passes.
        assertFalse(rule.isValid(input("+989123456789")));
    }

    @Test
    public void notEmptyRuleRefusesBlankText() {
        NotEmptyRule rule = new NotEmptyRule(1);
        assertTrue(rule.isValid(input("Ali")));
        assertFalse(rule.isValid(input("")));
        // Text made only of spaces counts as empty.
        assertFalse(rule.isValid(input("   ")));
    }
}
