/*
 * Persists a Background as two URL strings in a private SharedPreferences file and rebuilds it on
 * read. Saving null writes empty strings for both keys, and reading returns null unless both
 * strings pass MVariableValidator.
 */
package com.welsario.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.welsario.model.view.Background;

import ir.ma7.peach2.data.MVariableValidator;

public class BackgroundPreferences {
    private SharedPreferences prefs;

    public BackgroundPreferences(Context context) {
        prefs = context.getSharedPreferences("background_image_preferences", Context.MODE_PRIVATE);
    }

    public void saveBackground(Background background){
        SharedPreferences.Editor editor = prefs.edit();

        if (background != null){
            editor.putString("big_background_url", String.valueOf(background.getBig()));
            editor.putString("small_background_url", String.valueOf(background.getSmall()));
        }else {
            editor.putString("big_background_url", "");
            editor.putString("small_background_url", "");
        }

        // apply writes to disk asynchronously, so the call returns before the file is written,
        // while later reads from prefs already see the new values.
        editor.apply();
    }

    public Background getBackground(){
        String big_background_url = prefs.getString("big_background_url", "");
        String small_background_url = prefs.getString("small_background_url", "");

        // Both values are required, so a stored big URL on its own still yields null.
        if (MVariableValidator.isValid(big_background_url) &&
                MVariableValidator.isValid(small_background_url)){

            return new Background(big_background_url, small_background_url);

        }else {
            return null;
        }
    }
}
