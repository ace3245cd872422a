/*
 * Serializable in-memory form of a look, gathering its ClothesTemporaryForDb items, name, image
 * uri, compatibility indexes, a list of integer-to-integer maps and a mannequin number. Unlike
 * Look it has no id. It also declares no constructor, so every reference field starts null and
 * must be set before callers iterate it.
 */
package com.melledex.shared_domain.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class LookTemporaryForDb implements Serializable {
    private List<ClothesTemporaryForDb> clothesList;
    private String name;
    private String imageUri;
    private List<Integer> indexesCompatibilityAddedClothing;
    /**
     * Declared only by interface types, so writing this object with Java serialization works only
     * when the concrete List and Map instances put here are serializable, as ArrayList and HashMap
     * are.
     */
    private List<Map<Integer,Integer>> mapClothingCompatibility;
    private int mannequinNumber;

    public List<ClothesTemporaryForDb> getClothesList() {
        return clothesList;
    }

    public void setClothesList(List<ClothesTemporaryForDb> clothesList) {
        this.clothesList = clothesList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public List<Integer> getIndexesCompatibilityAddedClothing() {
        return indexesCompatibilityAddedClothing;
    }

    public void setIndexesCompatibilityAddedClothing(List<Integer> indexesCompatibilityAddedClothing) {
        this.indexesCompatibilityAddedClothing = indexesCompatibilityAddedClothing;
    }

    public List<Map<Integer, Integer>> getMapClothingCompatibility() {
        return mapClothingCompatibility;
    }

    public void setMapClothingCompatibility(List<Map<Integer, Integer>> mapClothingCompatibility) {
        this.mapClothingCompatibility = mapClothingCompatibility;
    }

    public int getMannequinNumber() {
        return mannequinNumber;
    }

    public void setMannequinNumber(int mannequinNumber) {
        this.mannequinNumber = mannequinNumber;
    }

}
