/*
 * Stores one banner display counter as an int in a private SharedPreferences file and returns 0
 * before anything has been saved. The class does no incrementing; setBannerDisplayCount overwrites
 * the stored value.
 */
package com.welsario.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class BannerPreferences {
    private SharedPreferences prefs;

    public BannerPreferences(Context context) {
        prefs = context.getSharedPreferences("motochili_preferences", Context.MODE_PRIVATE);
    }

    public void setBannerDisplayCount(int displayCount){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("banner_display_count", displayCount);
        editor.apply();
    }

    public int getBannerDisplayCount(){
        return prefs.getInt("banner_display_count", 0);
    }
}
