/*
 * Gson-mapped description of a clothing model: identifier, name, image, a new-label flag, an alpha
 * value and the clothing types it offers.
 */
package com.melledex.shared_data.data.image_data_source.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Model {

    private String identifier;
    private String modelName;
    private String modelImageName;
    private boolean newLabelVisible;
    private float alpha;

    /**
     * Gson reads this field from the JSON key TypesOfClothes, with a capital T; the other fields
     * use their own names as keys. Expose has effect only with a Gson built to exclude unexposed
     * fields, and the plain Gson instances in ImageDownloader are not built that way.
     */
    @Expose
    @SerializedName("TypesOfClothes")
    private List<TypesOfClothes> typesOfClothes;

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public boolean isNewLabelVisible() {
        return newLabelVisible;
    }

    public void setNewLabelVisible(boolean newLabelVisible) {
        this.newLabelVisible = newLabelVisible;
    }

    public String getModelImageName() {
        return modelImageName;
    }

    public void setModelImageName(String modelImageName) {
        this.modelImageName = modelImageName;
    }

    public List<TypesOfClothes> getTypesOfClothes() {
        return typesOfClothes;
    }

    public void setTypesOfClothes(List<TypesOfClothes> typesOfClothes) {
        this.typesOfClothes = typesOfClothes;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }
}
