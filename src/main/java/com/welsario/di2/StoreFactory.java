/*
 * Creates the three preference stores, each built from the Context passed in. Every call runs a
 * constructor, so nothing is shared between calls. The Context-based providers in this package
 * call these methods with the Context their provider supplies.
 */
package com.welsario.di2;

import android.content.Context;

import com.welsario.storage.prefs.BackgroundPreferences;
import com.welsario.storage.prefs.OrderPreferences;
import com.welsario.storage.prefs.UserPointPreferences;

public class StoreFactory {
    
    public static BackgroundPreferences createBackgroundPreferences(Context ctx) {
        return new BackgroundPreferences(ctx);
    }
    
    public static OrderPreferences createOrderPreferences(Context ctx) {
        return new OrderPreferences(ctx);
    }
    
    public static UserPointPreferences createUserPointPreferences(Context ctx) {
        return new UserPointPreferences(ctx);
    }
}
