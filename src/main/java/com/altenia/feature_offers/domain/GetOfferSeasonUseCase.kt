/*
 * Maps a date to an offer season, returning HALLOWEEN only inside a fixed, inclusive window.
 */
package com.altenia.feature_offers.domain

import java.time.LocalDate
import javax.inject.Inject

class GetOfferSeasonUseCase @Inject constructor() {

    private companion object {
        val HALLOWEEN_START = LocalDate.of(2026, 10, 28) // inclusive
        val HALLOWEEN_END   = LocalDate.of(2026, 11, 1)   // inclusive
    }

    /**
     * Both bounds count as inside the window. The day after HALLOWEEN_END gives DEFAULT, and
     * because the bounds carry a fixed year, the same days in other years give DEFAULT too.
     */
    operator fun invoke(today: LocalDate = LocalDate.now()): OfferSeason =
        if (today > HALLOWEEN_END || today < HALLOWEEN_START) OfferSeason.DEFAULT
        else OfferSeason.HALLOWEEN
}
