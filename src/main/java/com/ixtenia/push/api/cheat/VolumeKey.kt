package com.ixtenia.push.api.cheat

import android.view.KeyEvent

/** Клавиши громкости, из которых собираются cheat-коды. */
public enum class VolumeKey(internal val symbol: Char, internal val keyCode: Int) {
    /**
     * The symbols are the characters CheatCode.of accepts; key codes map raw KeyEvents.
     */
    UP('+', KeyEvent.KEYCODE_VOLUME_UP),
    DOWN('-', KeyEvent.KEYCODE_VOLUME_DOWN),
}
