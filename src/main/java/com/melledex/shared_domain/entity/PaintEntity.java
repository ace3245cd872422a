/*
 * Plain holder for one paint option: active and inactive image strings, an int color and a
 * nullable Boolean flag. Both image strings start as empty strings rather than null, and color
 * starts at 0.
 */
package com.melledex.shared_domain.entity;

public class PaintEntity{
    private String imageActive = "";
    private String imageInactive="";
    private int paintColor;
    /**
     * Boxed and initially null, so unboxing a getter result into a boolean before any setter has
     * run throws NullPointerException.
     */
    private Boolean isTooltipsVisible;
    public PaintEntity() {

    }
    public PaintEntity(String imageActive) {
        this.imageActive = imageActive;
    }

    public String getImageActive() {
        return imageActive;
    }

    public void setImageActive(String imageActive) {
        this.imageActive = imageActive;
    }

    public int getPaintColor() {
        return paintColor;
    }

    public void setPaintColor(int paintColor) {
        this.paintColor = paintColor;
    }

    /**
     * Reads the same field as getTooltipsVisible, so setting either flag changes what both getters
     * return.
     */
    public Boolean getPaintClicked() {
        return isTooltipsVisible;
    }

    public void setPaintClicked(Boolean paintClicked) {
        isTooltipsVisible = paintClicked;
    }

    public String getImageInactive() {
        return imageInactive;
    }

    public void setImageInactive(String imageInactive) {
        this.imageInactive = imageInactive;
    }

    public Boolean getTooltipsVisible() {
        return isTooltipsVisible;
    }

    public void setTooltipsVisible(Boolean tooltipsVisible) {
        isTooltipsVisible = tooltipsVisible;
    }
}
