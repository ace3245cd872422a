/*
 * Builds SubscriptionInteractorImpl with the current FragmentActivity as its context. The provider
 * is unscoped, so each injection gets a new instance and a new GetOfferSeasonUseCase.
 */
package com.renbetra.FashionDesignSketches

import androidx.fragment.app.FragmentActivity

import com.altenia.feature_offers.domain.GetOfferSeasonUseCase
import com.example.shared_utils.SubscriptionsInteractor

import dagger.Module
import dagger.Provides

@Module
object SubscriptionsModule {

    @Provides
    fun provideSubscriptionsInteractor(activity: FragmentActivity): SubscriptionsInteractor {
        return SubscriptionInteractorImpl(
            context = activity,
            getOfferSeason = GetOfferSeasonUseCase(),
        )
    }
}
