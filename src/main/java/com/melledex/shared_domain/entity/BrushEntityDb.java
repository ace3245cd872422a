/*
 * Realm-persisted form of a brush with the same four fields as BrushEntity; Clothes links to it
 * through its brush field.
 */
package com.melledex.shared_domain.entity;

import io.realm.RealmObject;

/**
 * Declares no constructor, so Java supplies the public no-argument one that Realm needs to create
 * managed instances; fields stay null and 0 until the setters run.
 */
public class BrushEntityDb extends RealmObject {
    private String brushFileName;
    private int brushAlpha;
    private int brushColor;
    private int brushWidth;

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
