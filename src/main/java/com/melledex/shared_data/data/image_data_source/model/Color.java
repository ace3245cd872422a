/*
 * Holds one palette entry: an image name, a hex colour string, an int paint colour and a selection
 * flag, filled by Gson from keys named like the fields or set in code.
 */
package com.melledex.shared_data.data.image_data_source.model;

public class Color {

    private String colorImageName;
    private String color;
    private int paintColor;

    /**
     * Stays false after parsing unless the JSON supplies it.
     */
    private boolean checked;

    public String getColorImageName() {
        return colorImageName;
    }

    public void setColorImageName(String colorImageName) {
        this.colorImageName = colorImageName;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getPaintColor() {
        return paintColor;
    }

    public void setPaintColor(int paintColor) {
        this.paintColor = paintColor;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
