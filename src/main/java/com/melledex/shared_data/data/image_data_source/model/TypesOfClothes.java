/*
 * One clothing type within a model: active and inactive icon names, a compatibility index and its
 * variants, all mapped by Gson from keys named like the fields.
 */
package com.melledex.shared_data.data.image_data_source.model;

import java.util.List;

public class TypesOfClothes {

    private String iconActive;
    private String iconInactive;
    /**
     * Stays 0 when the JSON omits it, since Gson leaves absent primitive fields at their defaults.
     */
    private int compatibilityIndex;

    private List<Variants> variants;

    public String getIconInactive() {
        return iconInactive;
    }

    public void setIconInactive(String iconInactive) {
        this.iconInactive = iconInactive;
    }

    public List<Variants> getVariants() {
        return variants;
    }

    public void setVariants(List<Variants> variants) {
        this.variants = variants;
    }

    public String getIconActive() {
        return iconActive;
    }

    public void setIconActive(String iconActive) {
        this.iconActive = iconActive;
    }

    public int getCompatibilityIndex() {
        return compatibilityIndex;
    }

    public void setCompatibilityIndex(int compatibilityIndex) {
        this.compatibilityIndex = compatibilityIndex;
    }
}
