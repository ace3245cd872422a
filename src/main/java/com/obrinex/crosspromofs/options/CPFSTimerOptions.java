/*
 * Parses the countdown settings from an option map at construction, with a default for each
 * missing key. The corner string is turned into RelativeLayout rules for placing the timer. All
 * colours go through the color helper, so every RGBA string is converted the same way.
 */
package com.obrinex.crosspromofs.options;

import android.widget.RelativeLayout;

import com.obrinex.adfactory.options.AdOption;
import com.obrinex.utils.Color;

import java.util.Map;

/**
 * The offer's countdown before its close cross shows: duration in seconds, corner ("top-left",
 * "bottom-right"...), colours (RGBA) and line width.
 */
public class CPFSTimerOptions extends AdOption {
    private final int durationTime;
    private final boolean isActive;
    private final String position;
    private final int textColorOfNumber;
    private final int colorOfTimerLine;
    private final int backgroundColor;
    private final int widthOfTimerLine;

    public CPFSTimerOptions(Map<String, Object> options) {
        // The default is 3 seconds. The value must be an Integer; a Long or a Double fails the
        // cast.
        durationTime = options.containsKey("duration_time") ? (Integer) options.get("duration_time") : 3;
        // An absent key means active. When the key is present, only Boolean true keeps the timer
        // active.
        isActive = !options.containsKey("is_active") || Boolean.TRUE.equals(options.get("is_active"));
        position = options.containsKey("position") ? (String) options.get("position") : "top-left";
        textColorOfNumber = color(options, "text_color_of_number", android.graphics.Color.WHITE);
        colorOfTimerLine = color(options, "color_of_timer_line", android.graphics.Color.WHITE);
        // The default background is black at alpha 127, about half transparent.
        backgroundColor = color(options, "background_color", android.graphics.Color.argb(127, 0, 0, 0));
        widthOfTimerLine = options.containsKey("width_of_timer_line") ? (Integer) options.get("width_of_timer_line") : 2;
    }

    /**
     * The fallback is used only when the key is absent. A present string that cannot be parsed
     * makes parseColor throw IllegalArgumentException.
     */
    private static int color(Map<String, Object> options, String key, int fallback) {
        return options.containsKey(key) ? android.graphics.Color.parseColor(Color.rgbaToArgb((String) options.get(key))) : fallback;
    }

    public int getDurationTime() { return durationTime; }

    public boolean isActive() { return isActive; }

    public int getVerticalPosition() {
        // Only a "bottom" prefix counts. For example, "bottom-right" gives ALIGN_PARENT_BOTTOM,
        // while "top-left" or any other value gives the top rule.
        return position.startsWith("bottom") ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP;
    }

    public int getHorizontalPosition() {
        // For example, "top-right" ends with "right" and so gives ALIGN_PARENT_RIGHT; any other
        // value aligns left.
        return position.endsWith("right") ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT;
    }

    public int getTextColorOfNumber() { return textColorOfNumber; }

    public int getColorOfTimerLine() { return colorOfTimerLine; }

    public int getBackgroundColor() { return backgroundColor; }

    public int getWidthOfTimerLine() { return widthOfTimerLine; }
}
