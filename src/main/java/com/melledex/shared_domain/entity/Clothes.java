/*
 * Realm model for one stored garment, the element type of the clothesList in Look. Besides integer
 * size, variants, type, model, id and color and string pattern and name, it owns an ordered list
 * of PaintVectorDb rows and one link to a BrushEntityDb. These are the persisted counterparts of
 * the vectors and brush in ClothesTemporaryForDb. Every field is reached only through a plain
 * getter and setter.
 */
package com.melledex.shared_domain.entity;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Clothes extends RealmObject {
    private int clothesSize;
    private int clothesVariants;
    private int clothesType;
    private int clothesModel;
    private int id;
    private String patternName;
    private String clotheName;
    private int clothesColor;
    /**
     * Ordered to-many relation; Realm keeps the insertion order of the PaintVectorDb entries.
     */
    private RealmList<PaintVectorDb> vectors;
    /**
     * To-one link that may stay null when no brush was stored.
     */
    private BrushEntityDb brush;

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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPatternName() {
        return patternName;
    }

    public void setPatternName(String patternName) {
        this.patternName = patternName;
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

    public RealmList<PaintVectorDb> getVectors() {
        return vectors;
    }

    public void setVectors(RealmList<PaintVectorDb> vectors) {
        this.vectors = vectors;
    }

    public BrushEntityDb getBrush() {
        return brush;
    }

    public void setBrush(BrushEntityDb brush) {
        this.brush = brush;
    }
}
