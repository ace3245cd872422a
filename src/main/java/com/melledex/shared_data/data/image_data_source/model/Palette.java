/*
 * One named palette with its image and its list of Color entries; ImageDownloader appends two
 * entries to that list after parsing.
 */
package com.melledex.shared_data.data.image_data_source.model;

import java.util.List;

public class Palette {

    private String paletteName;
    private String paletteImageName;
    /**
     * Read as is from the JSON; it stays 0 when the key is absent.
     */
    private int forMannequinByPosition;
    /**
     * Must be a mutable list when palettes are loaded, since entries are added to it in place.
     */
    private List<Color> colors;

    public String getPaletteName() {
        return paletteName;
    }

    public void setPaletteName(String paletteName) {
        this.paletteName = paletteName;
    }

    public String getPaletteImageName() {
        return paletteImageName;
    }

    public void setPaletteImageName(String paletteImageName) {
        this.paletteImageName = paletteImageName;
    }

    public List<Color> getColors() {
        return colors;
    }

    public void setColors(List<Color> colors) {
        this.colors = colors;
    }

    public int getForMannequinByPosition() {
        return forMannequinByPosition;
    }

    public void setForMannequinByPosition(int forMannequinByPosition) {
        this.forMannequinByPosition = forMannequinByPosition;
    }
}
