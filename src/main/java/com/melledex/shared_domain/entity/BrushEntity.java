/*
 * Plain Serializable holder for one brush setting: a file name plus integer alpha, color and
 * width. The single constructor fills all four, and setters can change them afterwards. It carries
 * the same four fields as the Realm class BrushEntityDb and is the brush type held by
 * ClothesTemporaryForDb.
 */
package com.melledex.shared_domain.entity;

import java.io.Serializable;

public class BrushEntity implements Serializable {
    private String brushFileName;
    private int brushAlpha;
    private int brushColor;
    private int brushWidth;

    /**
     * No no-argument constructor is declared, so every instance must be built with all four values
     * at once.
     */
    public BrushEntity(String brushFileName, int brushAlpha, int brushColor,int brushWidth) {
        this.brushFileName = brushFileName;
        this.brushAlpha=brushAlpha;
        this.brushColor=brushColor;
        this.brushWidth=brushWidth;
    }

    public String getBrushFileName() {
        return brushFileName;
    }

    public void setBrushFileName(String brushFileName) {
        this.brushFileName = brushFileName;
    }


    public int getBrushAlpha() {
        return brushAlpha;
    }

    public void setBrushAlpha(int brushAlpha) {
        this.brushAlpha = brushAlpha;
    }

    public int getBrushColor() {
        return brushColor;
    }

    public void setBrushColor(int brushColor) {
        this.brushColor = brushColor;
    }

    public int getBrushWidth() {
        return brushWidth;
    }

    public void setBrushWidth(int brushWidth) {
        this.brushWidth = brushWidth;
    }
}
