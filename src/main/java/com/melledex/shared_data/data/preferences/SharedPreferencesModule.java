/*
 * Public entry point to SharedPref, whose setter is package-private; callers pass the
 * SharedPreferences instance here before reading or writing the tooltip flag.
 */
package com.melledex.shared_data.data.preferences;

import android.content.SharedPreferences;

public class SharedPreferencesModule {

    private SharedPref sharedPref;

    public SharedPreferencesModule() {
        this.sharedPref = new SharedPref();
    }

    public void setSharedPreferences(SharedPreferences sharedPreferences) {
        this.sharedPref.setSharedPreferences(sharedPreferences);
    }

    public void setTooltipsEditPersonageAlreadyShown() {
        this.sharedPref.setTooltipsEditPersonageAlreadyShown();
    }

    public Boolean isTooltipsEditPersonageAlreadyShown() {
        return this.sharedPref.isTooltipsEditPersonageAlreadyShown();
    }

}
