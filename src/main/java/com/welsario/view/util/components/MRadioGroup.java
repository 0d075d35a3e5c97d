/*
 * Extends RadioGroup so that radio buttons nested inside child layouts still take part in the
 * group's selection handling. Each constructor reads the group's private child checked-change
 * listener by reflection and installs a wrapping hierarchy listener. When a child is added, the
 * first RadioButton found in it gets that listener through a hidden CompoundButton method, and on
 * removal the listener is cleared. An outside hierarchy listener becomes a delegate called
 * afterwards.
 */
package com.welsario.view.util.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MRadioGroup extends RadioGroup {
    /**
     * This is the listener RadioGroup uses internally for its children. It stays null if the
     * reflective read fails, and that null is then what gets installed on added buttons.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    /**
     * The wrapper must exist before setOnHierarchyChangeListener is called, and both constructors
     * ensure this.
     */
    private CheckedChangeHierarchyListener hierarchyListener;

    public MRadioGroup(Context context) {
        super(context);
        captureCheckedChangeListener();
    }

    public MRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        captureCheckedChangeListener();
    }

    /**
     * Stores the caller's listener inside the wrapper instead of replacing it, so nested buttons
     * keep being wired. Passing null only removes the delegate.
     */
    @Override
    public void setOnHierarchyChangeListener(
            OnHierarchyChangeListener listener) {
        hierarchyListener.delegate = listener;
    }

    /**
     * The field is looked up on the direct superclass of the runtime class, which is RadioGroup
     * for an MRadioGroup instance. Reflection failures are printed and swallowed, so construction
     * continues.
     */
    private void captureCheckedChangeListener() {
        try {
            Field onChildCheckedChangeField = getClass().getSuperclass()
                    .getDeclaredField("mChildOnCheckedChangeListener");
            onChildCheckedChangeField.setAccessible(true);
            checkedChangeListener = (CompoundButton.OnCheckedChangeListener) onChildCheckedChangeField
                    .get(this);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        hierarchyListener = new CheckedChangeHierarchyListener();
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    private class CheckedChangeHierarchyListener implements
            OnHierarchyChangeListener {
        private OnHierarchyChangeListener delegate;

        @Override
        public void onChildViewAdded(View parent, View child) {
            if (parent == MRadioGroup.this) {
                // Only the first RadioButton found is wired, and any others deeper in the same
                // child are left alone.
                View radioButton = findRadioButton(child);
                if (radioButton != null) {
                    if (child.getId() == View.NO_ID)
                        child.setId(View.generateViewId());
                    try {
                        // The method is searched two classes above the button's runtime class, so
                        // it is found only when CompoundButton sits exactly at that level.
                        // Otherwise NoSuchMethodException is printed and the button stays unwired.
                        Method setOnCheckedChangeListener = radioButton
                                .getClass()
                                .getSuperclass()
                                .getSuperclass()
                                .getDeclaredMethod(
                                        "setOnCheckedChangeWidgetListener",
                                        new Class[]{CompoundButton.OnCheckedChangeListener.class});
                        setOnCheckedChangeListener.setAccessible(true);
                        setOnCheckedChangeListener.invoke(radioButton,
                                checkedChangeListener);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The delegate runs after the wiring, and it is also called for children of other
            // parents.
            if (delegate != null) {
                delegate.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            if (parent == MRadioGroup.this) {
                View radioButton = findRadioButton(child);
                if (radioButton != null) {
                    try {
                        Method setOnCheckedChangeListener = radioButton
                                .getClass()
                                .getSuperclass()
                                .getSuperclass()
                                .getDeclaredMethod(
                                        "setOnCheckedChangeWidgetListener",
                                        new Class[]{CompoundButton.OnCheckedChangeListener.class});
                        setOnCheckedChangeListener.setAccessible(true);
                        // Passing null detaches the group's listener, so a removed button no
                        // longer reports into this group.
                        setOnCheckedChangeListener.invoke(radioButton,
                                new Object[]{null});
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (delegate != null) {
                delegate.onChildViewRemoved(parent, child);
            }
        }

        /**
         * Searches depth-first in child order and returns the first RadioButton found, or null if
         * there is none. For example, a LinearLayout holding a TextView and then a RadioButton
         * returns that RadioButton.
         */
        private View findRadioButton(View child) {
            if (child instanceof RadioButton) {
                return child;
            } else if (child instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) child;
                for (int childPosition = 0; childPosition < viewGroup
                        .getChildCount(); childPosition++) {
                    View view = findRadioButton(viewGroup
                            .getChildAt(childPosition));
                    if (view != null) {
                        return view;
                    }
                }
            }
            return null;
        }
    }
}
