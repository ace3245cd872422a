/*
 * Builds the progress line settings from an option map at construction, using a default for any
 * key that is missing.
 */
package com.obrinex.crosspromofs.options;

import com.obrinex.adfactory.options.AdOption;
import com.obrinex.utils.Color;

import java.util.Map;

/**
 * The progress line along the offer's edge while its timer runs: colour ("color", RGBA), whether
 * it shows ("is_active") and its width ("width_of_progress_line", pixels).
 */
public class CPFSProgressOptions extends AdOption {
    private final int color;
    private final boolean isActive;
    private final int widthOfProgressLine;

    public CPFSProgressOptions(Map<String, Object> options) {
        // The RGBA string is converted by Color.rgbaToArgb before Android parses it, because
        // Color.parseColor expects alpha first. A missing key gives white.
        color = options.containsKey("color")
                ? android.graphics.Color.parseColor(Color.rgbaToArgb((String) options.get("color")))
                : android.graphics.Color.WHITE;
        // A missing is_active means active. A present value keeps the line active only if it is
        // Boolean.TRUE, so the string "true" turns the line off.
        isActive = !options.containsKey("is_active") || Boolean.TRUE.equals(options.get("is_active"));
        // The default width is 4. A present value that is not an Integer fails with
        // ClassCastException.
        widthOfProgressLine = options.containsKey("width_of_progress_line") ? (Integer) options.get("width_of_progress_line") : 4;
    }

    public int getColor() { return color; }

    public boolean isActive() { return isActive; }

    public int getWidthOfProgressLine() { return widthOfProgressLine; }
}
