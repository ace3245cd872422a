/*
 * Plain holder for a size option's image name and icon name, with no logic beyond its getters and
 * setters.
 */
package com.melledex.shared_data.data.image_data_source.model;

public class Size {

    private String sizeImageName;
    private String icon;

    public String getSizeImageName() {
        return sizeImageName;
    }

    public void setSizeImageName(String sizeImageName) {
        this.sizeImageName = sizeImageName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
