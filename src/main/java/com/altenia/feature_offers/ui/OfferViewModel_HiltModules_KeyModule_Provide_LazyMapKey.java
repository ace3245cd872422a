/*
 * Holds the OfferViewModel class name that serves as the lazy string map key for
 * KeyModule.provide.
 */
package com.altenia.feature_offers.ui;

public final class OfferViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

	public static String lazyClassKeyName = "com.altenia.feature_offers.ui.OfferViewModel";

	static OfferViewModel keepFieldType;
}
