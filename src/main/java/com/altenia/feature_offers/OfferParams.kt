/*
 * Builds offer screen settings from an Intent's string extras. parseParams falls back to the
 * constructor's defaults for any missing extra, so an Intent with no extras yields the same
 * closing type and title as OfferParams().
 */
package com.altenia.feature_offers

import android.content.Intent
import androidx.compose.ui.Alignment
import com.altenia.feature_offers.ui.OfferActivity

data class OfferParams(
    val closingType: String = "text",
    val crossPosition: Alignment = Alignment.TopStart,
    val mainTitle: String = "",
) {
    companion object {
        fun parseParams(intent: Intent): OfferParams {
            val type = intent.getStringExtra("closing") ?: "text"
            // A missing cross_pos extra is replaced by the string top_start before parsing, so
            // parsePosition always receives a non-null value.
            val position =
                OfferActivity.Position.parsePosition(
                    intent.getStringExtra("cross_pos") ?: "top_start"
                )
            val title = intent.getStringExtra("title") ?: ""

            return OfferParams(
                type,
                position,
                title
            )
        }
    }
}
