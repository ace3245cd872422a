/*
 * Builds an AnnotatedString from a string resource, colouring each range marked by an
 * android.text.Annotation with key "accent" and optionally upper-casing the text. The spans are
 * read from the styled resource text and sorted by start. The text is then emitted as alternating
 * plain and accented pieces, with a cursor marking the end of the last accented range. The result
 * is remembered per resource id, configuration, colour and uppercase flag.
 */
package com.altenia.feature_offers.ui.components

import android.text.Annotation
import android.text.Spanned
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

private const val ACCENT_ANNOTATION = "accent"

@Composable
fun accentedStringResource(
    @StringRes id: Int,
    accentColor: Color,
    uppercase: Boolean = false,
): AnnotatedString {
    // Observe configuration changes to properly re-render when locale changes
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    val resources = context.resources

    // Keying on configuration re-reads the resource after a locale change.
    return remember(id, configuration, accentColor, uppercase) {
        val localizedText: CharSequence = resources.getText(id)

        // Upper-casing each piece after slicing keeps every offset on the original text, so case
        // mapping that changes length cannot shift the span boundaries.
        fun transform(cs: CharSequence): String =
            if (uppercase) cs.toString().uppercase() else cs.toString()

        // Text without spans yields an empty list, and the whole text is appended as the tail.
        val spanned = localizedText as? Spanned

        val annotations = spanned
            ?.getSpans(0, spanned.length, Annotation::class.java)
            ?.filter { it.key == ACCENT_ANNOTATION }
            ?.map { ann ->
                val start = spanned.getSpanStart(ann)
                val end = spanned.getSpanEnd(ann)
                start to end
            }
            ?.sortedBy { it.first }
            ?: emptyList()

        buildAnnotatedString {
            // Example: "Get 50% off" with an accent on 4..7 appends "Get ", then "50%" in the
            // accent colour, then " off".
            var cursor = 0
            // Ranges must not overlap, because subSequence(cursor, start) needs start to be at
            // least cursor.
            for ((start, end) in annotations) {
                // unannotated part
                append(transform(localizedText.subSequence(cursor, start)))
                // annotated accented part
                withStyle(SpanStyle(color = accentColor)) {
                    append(transform(localizedText.subSequence(start, end)))
                }
                cursor = end
            }
            // tail
            append(transform(localizedText.subSequence(cursor, localizedText.length)))
        }
    }
}
