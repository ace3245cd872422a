/*
 * Allowed ad statuses, each carrying the string that get() returns; for example, RewardsOnly gives
 * rewards_only and None gives none.
 */
package com.obrinex.sadmanager.support;

/**
 * Which ad kinds the app allows now (e.g. none of them for a paying user).
 */
public enum SAdManagerStatus {
    AllElemets("all_elements"),
    RewardsAndOffers("rewards_and_offers"),
    RewardsOnly("rewards_only"),
    OffersOnly("offers_only"),
    None("none");

    private final String value;

    SAdManagerStatus(String value) {
        this.value = value;
    }

    public String get() {
        return value;
    }
}
