/*
 * Plain, non-persisted and non-Serializable grouping of a garment's pattern, color and four
 * integer codes for size, variants, type and model. Unlike Clothes and ClothesTemporaryForDb, it
 * keeps color as a String rather than an int, and it has no name, id, vectors or brush.
 */
package com.melledex.shared_domain.entity;

public class ClothesByPosition {
    private String color;
    private String pattern;
    private int clothesSize;
    private int clothesVariants;
    private int clothesType;
    private int clothesModel;

    /**
     * The only constructor, so every instance needs all six values. The order is color then
     * pattern, which differs from the patternName-first order used by ClothesTemporaryForDb.
     */
    public ClothesByPosition( String color, String pattern, int clothesSize, int clothesVariants, int clothesType, int clothesModel) {
        this.color = color;
        this.pattern = pattern;
        this.clothesSize = clothesSize;
        this.clothesVariants = clothesVariants;
        this.clothesType = clothesType;
        this.clothesModel = clothesModel;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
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
}
