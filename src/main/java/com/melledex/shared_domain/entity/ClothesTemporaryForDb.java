/*
 * Serializable in-memory form of a garment, holding the same data as the Realm class Clothes
 * except its id. It uses a plain List<PaintVectorEntity> and a BrushEntity in place of the Realm
 * list and link. Three constructors fill progressively more fields, and whatever a constructor
 * leaves out keeps its default. It is the element type of LookTemporaryForDb's clothesList.
 */
package com.melledex.shared_domain.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClothesTemporaryForDb implements Serializable {
    private String clotheName;
    private int clothesColor;
    private String patternName;
    private int clothesSize;
    private int clothesVariants;
    private int clothesType;
    private int clothesModel;
    /**
     * Starts as an empty ArrayList, so the two shorter constructors leave a usable, non-null list.
     * The nine-argument constructor replaces it with whatever list is passed, null included.
     */
    private List<PaintVectorEntity> vectors=new ArrayList<>();
    private BrushEntity brush;
    /**
     * Parameter order is pattern, name, color, which differs from the field order; passing the two
     * strings swapped compiles but stores them in the wrong fields. Size, variants, type and model
     * stay 0, and brush stays null.
     */
    public ClothesTemporaryForDb( String patternName,String clotheName, int clothesColor) {
        this.patternName = patternName;
        this.clotheName = clotheName;
        this.clothesColor = clothesColor;
    }
    public ClothesTemporaryForDb(String patternName,String clotheName, int clothesColor, int clothesSize, int clothesVariants, int clothesType, int clothesModel) {
        this.patternName = patternName;
        this.clotheName = clotheName;
        this.clothesColor = clothesColor;
        this.clothesSize = clothesSize;
        this.clothesVariants = clothesVariants;
        this.clothesType = clothesType;
        this.clothesModel = clothesModel;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show up here.
     * Java serialization of this object succeeds only if that list and every element in it are
     * serializable.
     */
    public ClothesTemporaryForDb(String patternName,String clotheName, int clothesColor, int clothesSize, int clothesVariants, int clothesType, int clothesModel, List<PaintVectorEntity> vectors, BrushEntity brush) {
        this.patternName = patternName;
        this.clotheName = clotheName;
        this.clothesColor = clothesColor;
        this.clothesSize = clothesSize;
        this.clothesVariants = clothesVariants;
        this.clothesType = clothesType;
        this.clothesModel = clothesModel;
        this.vectors = vectors;
        this.brush = brush;
    }

    public String getClotheName() {
        return clotheName;
    }

    public void setClotheName(String clotheName) {
        this.clotheName = clotheName;
    }

    public int getClothesColor() {
        return clothesColor;
    }

    public void setClothesColor(int clothesColor) {
        this.clothesColor = clothesColor;
    }

    public String getPatternName() {
        return patternName;
    }

    public void setPatternName(String patternName) {
        this.patternName = patternName;
    }

    public int getClothesSize() {
        return clothesSize;
    }

    public void setClothesSize(int clothesSize) {
        this.clothesSize = clothesSize;
    }

    public int getClothesVariants() {
        return clothesVariants;
    }

    public void setClothesVariants(int clothesVariants) {
        this.clothesVariants = clothesVariants;
    }

    public int getClothesType() {
        return clothesType;
    }

    public void setClothesType(int clothesType) {
        this.clothesType = clothesType;
    }

    public int getClothesModel() {
        return clothesModel;
    }

    public void setClothesModel(int clothesModel) {
        this.clothesModel = clothesModel;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes vectors changes this
     * object.
     */
    public List<PaintVectorEntity> getVectors() {
        return vectors;
    }

    public void setVectors(List<PaintVectorEntity> vectors) {
        this.vectors = vectors;
    }

    public BrushEntity getBrush() {
        return brush;
    }

    public void setBrush(BrushEntity brush) {
        this.brush = brush;
    }
}
