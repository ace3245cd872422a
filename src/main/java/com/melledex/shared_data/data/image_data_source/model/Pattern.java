/*
 * Pair of icon names for a pattern's inactive and active states, mapped by Gson.
 */
package com.melledex.shared_data.data.image_data_source.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pattern {

    /**
     * The serialized name equals the field name, so the JSON key is iconInactive either way.
     */
    @Expose
    @SerializedName("iconInactive")
    private String iconInactive;
    private String iconActive;

    public String getIconInactive() {
        return iconInactive;
    }

    public void setIconInactive(String iconInactive) {
        this.iconInactive = iconInactive;
    }

    public String getIconActive() {
        return iconActive;
    }

    public void setIconActive(String iconActive) {
        this.iconActive = iconActive;
    }
}
