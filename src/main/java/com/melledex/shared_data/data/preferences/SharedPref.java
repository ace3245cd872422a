/*
 * Records whether the edit-personage tooltips were already shown, as one boolean in
 * SharedPreferences that starts false and can only be set to true.
 */
package com.melledex.shared_data.data.preferences;

import android.content.SharedPreferences;

public class SharedPref {

    public static final boolean DEFAULT_VALUE_FALSE = false;
    private static final String KEY_TOOLTIPS_EDIT_PERSONAGE = "pref_key_tooltips";
    private SharedPreferences sharedPreferences;

    /**
     * Must be called before the other methods; the setter throws on a null instance, while the
     * getter falls back to false.
     */
    void setSharedPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public void setTooltipsEditPersonageAlreadyShown() {
        SharedPreferences.Editor editor =  sharedPreferences.edit();
        editor.putBoolean(KEY_TOOLTIPS_EDIT_PERSONAGE, true);
        editor.apply();
    }

    public Boolean isTooltipsEditPersonageAlreadyShown() {
        try {
            return sharedPreferences.getBoolean(KEY_TOOLTIPS_EDIT_PERSONAGE, DEFAULT_VALUE_FALSE);
        } catch (Exception e){
            return DEFAULT_VALUE_FALSE;
        }
    }

}
