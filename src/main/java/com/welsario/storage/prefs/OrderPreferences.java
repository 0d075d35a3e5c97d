/*
 * Keeps order ids in a private SharedPreferences file: a set of delayed-order ids, kept small by
 * clearing it, and one uncommented order id stored as a string, with an empty string as the
 * default.
 */
package com.welsario.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import ir.ma7.peach2.data.MVariableValidator;

import java.util.HashSet;
import java.util.Set;

public class OrderPreferences {
    private SharedPreferences prefs;

    public OrderPreferences(Context context) {
        prefs = context.getSharedPreferences("order_preferences", Context.MODE_PRIVATE);
    }

    public String getUncommentedOrderId() {
        return prefs.getString("uncommentedOrderId", "");
    }

    public void addDelayedOrder(String orderId) {
        // The set is copied because the set returned by getStringSet must not be modified; the
        // copy is what gets written back.
        Set<String> delayedOrders = new HashSet<>(prefs.getStringSet("delayedOrders", new HashSet<>()));

        // The clear runs before the add, so the set can reach 31 ids. When 31 are stored, this
        // call empties the set and then adds orderId, leaving 1.
        if (delayedOrders.size() > 30) {
            delayedOrders.clear();
        }

        if (MVariableValidator.isValid(orderId)) delayedOrders.add(orderId);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet("delayedOrders", delayedOrders);
        editor.apply();
    }

    public void setUncommentedOrderId(String orderId) {
        SharedPreferences.Editor editor = prefs.edit();

        if (MVariableValidator.isValid(orderId)) {
            editor.putString("uncommentedOrderId", orderId);
        } else {
            editor.putString("uncommentedOrderId", "");
        }

        editor.apply();
    }

    public boolean containsDelayedOrder(String orderId) {
        Set<String> delayedOrders = prefs.getStringSet("delayedOrders", new HashSet<>());

        // An id that was never added, or that was removed by a clear, returns false.
        return delayedOrders != null && delayedOrders.contains(orderId);
    }
}
