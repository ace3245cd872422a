package com.ixtenia.push.data.render

import android.util.Log

import java.util.IllegalFormatException
import java.util.Locale

internal object NotificationTextFormatter {

    private const val TAG = "PushText"

    /**
     * Подставляет в шаблон [text] аргументы [args] по правилам
     * [String.format]: `%1$s` — первый аргумент, `%2$s` — второй, обычный
     * `%s` — по очереди.
     *
     * Разбор ведёт класс [java.util.Formatter], не регулярное выражение:
     * позиционные аргументы, флаги, ширина и точность работают полностью.
     *
     * Текст без аргументов и пустой текст возвращаются как есть — без
     * обработки: в них бывает литеральный `%`.
     *
     * Ошибка шаблона не бросается: она записывается в лог, и текст
     * возвращается дословно.
     *
     * @param text текст; может содержать плейсхолдеры.
     * @param args аргументы, по одному на плейсхолдер.
     */
    fun format(text: String, args: List<String>): String {
        // An empty argument list skips formatting so a literal percent sign in plain text survives
        // instead of raising a format error.
        if (args.isEmpty() || text.isEmpty()) return text
        return try {
            // The default locale decides digits and separators for numeric conversions; the
            // arguments are strings, so plain %s output is unaffected.
            String.format(Locale.getDefault(), text, *args.toTypedArray())
        } catch (exception: IllegalFormatException) {
            Log.w(TAG, "подстановка не применена к «$text»", exception)
            // On a malformed template or a missing argument the raw template is shown,
            // placeholders included.
            text
        }
    }
}
