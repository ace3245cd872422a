/*
 * Holds the OfferViewModel class name that serves as the lazy string map key for
 * BindsModule.binds.
 */
package com.altenia.feature_offers.ui;

public final class OfferViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

	public static String lazyClassKeyName = "com.altenia.feature_offers.ui.OfferViewModel";

	static OfferViewModel keepFieldType;
}
