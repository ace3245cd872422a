/*
 * Declares the hook through which a Hilt component injects dependencies into an OfferActivity
 * instance.
 */
package com.altenia.feature_offers.ui;

public interface OfferActivity_GeneratedInjector {

	void injectOfferActivity(OfferActivity unsafeCastedInstance);
}
