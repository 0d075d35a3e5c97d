/*
 * Base for data-bound fragments hosted in MainActivity that sets up the host's bottom bar, tab
 * selection and margin and reports each screen to Firebase Analytics and WebEngage. setup() runs
 * these steps in order: attach the view helper, check the tab, configure the bottom bar and
 * margin, then track the screen. onCreateView additionally pushes an optional full-screen message
 * into the binding by reflection. Subclasses change behavior by overriding getBottomNavVisibility,
 * getTabIndex, getFullScreenMessage and createClickListener.
 */
package com.welsario.ui.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.welsario.R;
import com.welsario.model.view.FullScreenMessage;
import com.welsario.model.view.OnErrorAction;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.util.PositionProvider;
import com.welsario.view.util.SentinelResolver;
import com.welsario.view.util.TimedViewVisibility;
import com.welsario.view.util.ViewHelperResolver;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.webengage.sdk.android.WebEngage;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.controller.MFragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public abstract class BaseFragment<V extends ViewDataBinding> extends MFragment<V> implements PositionProvider {


    private FirebaseAnalytics firebaseAnalytics;
    public TimedViewVisibility viewHelper;

    /**
     * Uses the title when MVariableValidator accepts it and the simple class name otherwise; the
     * Firebase instance is created on first use and then reused.
     */
    private void trackScreen() {
        String name = MVariableValidator.isValid(getTitle()) ? getTitle() : getClass().getSimpleName();
        if (firebaseAnalytics == null) firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        firebaseAnalytics.setCurrentScreen(getActivity(), name, getClass().getSimpleName());
        sendScreenNavigation(null);

    }

    /**
     * Casts the host to MainActivity, so any other host activity throws ClassCastException; the
     * bottom margin is set from the design_dp_4 dimension.
     */
    private void configureActivity() {
        ((MainActivity) getActivity()).setBottomBarVisibility(getBottomNavVisibility());
        setActivityElevation(getResources().getDimension(R.dimen.design_dp_4));
    }

    private void applyActivityOption() {
        // -1, the default, means the fragment has no bottom-bar tab to check.
        if (getTabIndex() != -1) {
            ((MainActivity) getActivity()).checkMenuItem(getTabIndex());
        }
    }

    public int getBottomNavVisibility() {
        return View.GONE;
    }

    public int getTabIndex() {
        return -1;
    }


    public void setActivityElevation(float value) {
        ((MainActivity) getActivity()).setBottomMargin(value);
    }

    public OnErrorAction createErrorAction() {
        return new OnErrorAction(getContext(), createClickListener());
    }

    /**
     * Default listener does nothing; createErrorAction passes it to OnErrorAction.
     */
    public View.OnClickListener createClickListener() {
        return v -> {

        };
    }

    public void setup() {
        attachHelper();
        applyActivityOption();
        configureActivity();
        this.trackScreen();
    }

    public void attachHelper() {
        ViewHelperResolver resolver = new ViewHelperResolver(getActivity());
        resolver.apply(resolver.resolve(this, getActivity()));
    }

    public FullScreenMessage getFullScreenMessage() {
        return null;
    }

    /**
     * Reflection failures are printed and swallowed, leaving the binding untouched;
     * getFullScreenMessage is called twice, so overrides should return the same message each time.
     */
    public void showFullScreenMessage() {
        if (getFullScreenMessage() != null) {
            // the binding only gets the message if its layout declares such a variable
            Method method;
            try {
                method = getViewBinding().getClass().getMethod("setFullScreenMessage", FullScreenMessage.class);
                if (method == null) {
                    return;
                }
                try {
                    method.invoke(getViewBinding(), getFullScreenMessage());
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            } catch (NoSuchMethodException | SecurityException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        showFullScreenMessage();
        return view;
    }


    /**
     * Only reports when getPosition is not -1; the position is used as a string resource id whose
     * text becomes the screen name sent to WebEngage.
     */
    public void sendScreenNavigation(HashMap<String, Object> parameters) {
        if (getPosition() != -1) {
            WebEngage.get().analytics().screenNavigated(getString(getPosition()), parameters);
        }
    }

    @Override
    public int getPosition() {
        return SentinelResolver.resolveIndex(this);
    }


    /**
     * Passing 0 selects SOFT_INPUT_ADJUST_PAN, any other value is applied as given, and nothing
     * happens when there is no activity or window.
     */
    protected void setSoftInputMode2(int pan) {
        if (getActivity() != null && getActivity().getWindow() != null) {
            if (pan == 0) {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            } else {
                getActivity().getWindow().setSoftInputMode(pan);
            }
        }
    }


}
