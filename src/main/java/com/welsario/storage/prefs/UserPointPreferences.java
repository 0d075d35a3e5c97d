/*
 * Stores the user's map point as latitude and longitude strings in a private SharedPreferences
 * file and rebuilds a MapCenter from them. Saving null writes empty strings, and reading returns
 * null unless both strings pass MVariableValidator.
 */
package com.welsario.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.welsario.model.view.MapCenter;

import ir.ma7.peach2.data.MVariableValidator;

public class UserPointPreferences {
    private SharedPreferences prefs;

    public UserPointPreferences(Context context) {
        prefs = context.getSharedPreferences("user_point_preferences", Context.MODE_PRIVATE);
    }

    public void saveUserLocation(MapCenter userLocation){
        SharedPreferences.Editor editor = prefs.edit();

        if (userLocation != null){
            // Coordinates are stored as String.valueOf text and parsed back with Double.valueOf in
            // getUserLocation.
            editor.putString("user_latitude", String.valueOf(userLocation.getLat()));
            editor.putString("user_longitude", String.valueOf(userLocation.getLon()));
        }else {
            editor.putString("user_latitude", "");
            editor.putString("user_longitude", "");
        }

        editor.apply();
    }

    public MapCenter getUserLocation(){
        String latitude = prefs.getString("user_latitude", "");
        String longitude = prefs.getString("user_longitude", "");

        if (MVariableValidator.isValid(latitude) &&
                MVariableValidator.isValid(longitude)){

            // Double.valueOf throws NumberFormatException when a stored string is not a number, so
            // only saveUserLocation should write to these keys.
            return new MapCenter(Double.valueOf(latitude), Double.valueOf(longitude));

        }else {
            return null;
        }
    }
}
