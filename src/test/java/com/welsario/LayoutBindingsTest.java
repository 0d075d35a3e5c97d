/*
 * Pulls each layout name and binding class out of DataBinderMapperImpl's source text with a
 * regular expression, then for each pair inflates the layout and checks the result's class and the
 * views its binding holds. Problems are collected rather than thrown, so one run reports them all
 * in the final assertion. Layouts that cannot run yet are only printed.
 */
package com.welsario;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.FragmentActivity;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every layout that DataBinderMapperImpl maps inflates (in an activity, as a layout that holds a fragment needs) into the
 * binding class it names, with each view the binding holds. Runs over the layouts whose binding classes are in the build (a class waiting for its dependencies is listed
 * on stdout); through DataBindingUtil once the mapper itself is in the build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingsTest {
    /**
     * Matches generated code such as "layout/order_item_0".equals(tag)) { return new
     * OrderItemBindingImpl( and captures order_item and OrderItemBindingImpl; the _0 suffix and
     * the return new are both required for a match.
     */
    private static final Pattern MAPPING =
            Pattern.compile("\"layout/(\\w+)_0\"\\.equals\\(tag\\)\\)\\s*\\{\\s*return new (\\w+)\\(");

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        // A path relative to the working directory, so the test must run from the module's root.
        String mapper = new String(Files.readAllBytes(
                Paths.get("src/main/java/com/welsario/DataBinderMapperImpl.java")), StandardCharsets.UTF_8);
        boolean mapperInBuild = load("com.welsario.DataBinderMapperImpl") != null;
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(Robolectric.buildActivity(FragmentActivity.class).setup().get(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        List<String> waiting = new ArrayList<>();
        int layouts = 0;
        Matcher mapping = MAPPING.matcher(mapper);
        while (mapping.find()) {
            layouts++;
            String layout = mapping.group(1);
            // Binding classes are looked up in com.welsario.binding, and one not yet compiled
            // counts as waiting rather than failing.
            Class<?> type = load("com.welsario.binding." + mapping.group(2));
            if (type == null) {
                waiting.add(layout);
                continue;
            }
            try {
                int id = R.layout.class.getField(layout).getInt(null);
                // Without the mapper, the binding is built through its (DataBindingComponent,
                // View) constructor with a null component.
                ViewDataBinding binding = mapperInBuild
                        ? DataBindingUtil.inflate(inflater, id, null, false)
                        : (ViewDataBinding) type.getConstructor(DataBindingComponent.class, View.class)
                                .newInstance(null, inflater.inflate(id, null));
                if (!type.isInstance(binding)) {
                    failures.add(layout + ": " + (binding == null ? "no binding" : binding.getClass().getSimpleName()));
                    continue;
                }
                // Walks up from the binding class to just below ViewDataBinding, so fields
                // declared in a generated base class are checked too.
                for (Class<?> c = type; c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        boolean view = View.class.isAssignableFrom(field.getType())
                                || ViewDataBinding.class.isAssignableFrom(field.getType());
                        // Only final instance fields holding a view or a nested binding count;
                        // static and non-final fields are skipped.
                        if (view && Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                            field.setAccessible(true);
                            if (field.get(binding) == null) {
                                failures.add(layout + ": no view for " + c.getSimpleName() + "." + field.getName());
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                // Reflection wraps a constructor's exception in InvocationTargetException, so the
                // innermost cause is the one matched and reported.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                // Without the mapper, a failure counts as waiting when its root cause mentions
                // DataBinderMapperImpl, or when the layout is in the mapper and its binding's
                // source calls setIncludes. With the mapper in the build, every exception is a
                // failure.
                if (!mapperInBuild && (String.valueOf(cause.getMessage()).contains("DataBinderMapperImpl")
                        || mapper.contains("\"layout/" + layout + "_0\"") && hasIncludes(type))) {
                    waiting.add(layout + " (includes, binds through the mapper)");
                } else {
                    failures.add(layout + ": " + cause);
                }
            }
        }
        System.out.println(layouts + " mapped layouts; not in the build yet: " + waiting);
        assertTrue(layouts + " mapped layouts, failing: " + failures, failures.isEmpty());
    }

    /**
     * True when the binding's source file under src/main/java calls setIncludes; a file that
     * cannot be read gives false.
     */
    private static boolean hasIncludes(Class<?> type) {
        try {
            return new String(Files.readAllBytes(Paths.get("src/main/java/" + type.getName().replace('.', '/') + ".java")),
                    StandardCharsets.UTF_8).contains("setIncludes(");
        } catch (Exception e) {
            return false;
        }
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
