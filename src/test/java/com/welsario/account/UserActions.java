package com.welsario.account;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welsario.AppStart;
import com.welsario.view.util.components.ChiliDigitEntry;

import java.time.Duration;

/** What a user does on the account screens: taps a shown text, types into the field with a hint, enters a code. */
final class UserActions {

    /** Taps the text as a finger does: the touch goes to the nearest clickable view that holds it. */
    static void tap(Activity activity, String text) throws InterruptedException {
        View view = tappable(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("nothing to tap shows \"" + text + "\" on " + AppStart.screen(activity));
        }
        view.performClick();
        AppStart.run(Duration.ofSeconds(1));
    }

    /** The view a finger on the text reaches: the first that handles clicks (a listener first, else a clickable one). */
    private static View tappable(View root, String text) {
        View clickable = null;
        for (View shown : shown(root, text, new java.util.ArrayList<>())) {
            for (View target = shown; target != root; target = (View) target.getParent()) {
                if (target.hasOnClickListeners()) {
                    return target;
                }
                if (clickable == null && target.isClickable()) {
                    clickable = target;
                }
            }
        }
        return clickable;
    }

    private static java.util.List<View> shown(View view, String text, java.util.List<View> found) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                found.add(view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    shown(((ViewGroup) view).getChildAt(i), text, found);
                }
            }
        }
        return found;
    }

    /** The visible text field whose hint (on the field or its TextInputLayout) is this. */
    static EditText field(Activity activity, String hint) {
        EditText field = field(activity.getWindow().getDecorView(), hint);
        if (field == null) {
            throw new AssertionError("no field \"" + hint + "\" on " + AppStart.screen(activity));
        }
        return field;
    }

    private static EditText field(View view, String hint) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof EditText && (hint.contentEquals(String.valueOf(((EditText) view).getHint()))
                || view.getParent().getParent() instanceof TextInputLayout
                && hint.contentEquals(String.valueOf(((TextInputLayout) view.getParent().getParent()).getHint())))) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void type(Activity activity, String hint, String text) {
        EditText field = field(activity, hint);
        field.requestFocus();
        field.setText(text);
    }

    /** Enters a code digit by digit into the digit boxes on the screen. */
    static void typeCode(Activity activity, String code) throws InterruptedException {
        ChiliDigitEntry entry = activity.getWindow().getDecorView().findViewById(com.welsario.R.id.digitEntry);
        for (int i = 0, box = 0; i < entry.getChildCount() && box < code.length(); i++) {
            if (entry.getChildAt(i) instanceof EditText) {
                ((EditText) entry.getChildAt(i)).setText(String.valueOf(code.charAt(box++)));
            }
        }
        AppStart.run(Duration.ofSeconds(1));
    }
}
