/*
 * Lists the offer seasons that GetOfferSeasonUseCase can return.
 */
package com.altenia.feature_offers.domain

enum class OfferSeason { DEFAULT, HALLOWEEN }
