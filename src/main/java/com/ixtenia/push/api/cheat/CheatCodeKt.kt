@file:JvmName("CheatCodeKt")

package com.ixtenia.push.api.cheat

/** Клавиша громкости по коду [android.view.KeyEvent]; прочие коды дают `null`. */
internal fun volumeKeyOf(keyCode: Int): VolumeKey? =
    VolumeKey.entries.find { it.keyCode == keyCode }

/** Клавиша громкости по символу из [CheatCode.of]; прочие символы дают `null`. */
internal fun volumeKeyOf(symbol: Char): VolumeKey? =
    VolumeKey.entries.find { it.symbol == symbol }
