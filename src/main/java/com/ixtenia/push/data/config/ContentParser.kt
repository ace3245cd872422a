/*
 * Turns one notification JSON object into content for every price display variant. The top-level
 * fields are parsed first as the base. Each variant block is then parsed with the top level as
 * fallback for any field it lacks.
 */
package com.ixtenia.push.data.config

import com.ixtenia.push.domain.model.NotificationContent
import com.ixtenia.push.domain.model.PriceDisplayVariant
import org.json.JSONObject

object ContentParser {

    fun parseByVariant(
        notification: JSONObject,
        resolveText: (String) -> String,
    ): Map<PriceDisplayVariant, NotificationContent>? {
        // With no top-level title nothing is returned, even if variant blocks carry their own
        // titles.
        val base = parse(notification, notification, resolveText) ?: return null
        val variantsBlock = notification.objectOrNull(ConfigFields.VARIANTS)
        if (variantsBlock == null) {
            // Without a variants block, every variant maps to the same base instance.
            return PriceDisplayVariant.entries.associateWith { base }
        }

        // A variant without its own block, or without a title, falls back to the base content.
        return PriceDisplayVariant.entries.associateWith { variant ->
            val own = variantsBlock.objectOrNull(variant.jsonValue)?.let { parse(it, notification, resolveText) }
            own ?: base
        }
    }

    private fun parse(
        source: JSONObject,
        base: JSONObject,
        resolveText: (String) -> String,
    ): NotificationContent? {
        // Reads source first, then base, and treats blank as missing. For example, a block
        // {"title":"A"} under a top level {"title":"B","body":"C"} gives title A, body C.
        fun raw(name: String): String? = source.stringOrNull(name) ?: base.stringOrNull(name)
        // Only display texts (title, body, button, short title) go through resolveText. Channel,
        // hero and small icon are taken raw.
        fun text(name: String): String? = raw(name)?.let(resolveText)

        val title = text(ConfigFields.TITLE) ?: return null
        val body = text(ConfigFields.BODY) ?: ""

        return NotificationContent(
            title = title,
            body = body,
            channelId = raw(ConfigFields.CHANNEL) ?: ConfigFields.DEFAULT_CHANNEL,
            imageUrl = raw(ConfigFields.HERO),
            ctaText = text(ConfigFields.BUTTON),
            shortTitle = text(ConfigFields.SHORT_TITLE),
            smallIcon = raw(ConfigFields.SMALL_ICON),
        )
    }
}
