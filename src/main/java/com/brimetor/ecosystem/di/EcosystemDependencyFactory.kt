/*
 * Creates one EcosystemRepository on first request and keeps it in this object. It wires the
 * repository to a SharedPref over the private "ecosystem" preferences file and to new purchase and
 * ad helpers. Later calls return that same instance, so the private builders run only once while
 * the cached field holds it.
 */
package com.brimetor.ecosystem.di

import android.content.Context
import android.content.SharedPreferences

import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.ecosystem.data.PurchaseManagerHelper
import com.brimetor.ecosystem.data.SAdManagerHelper
import com.brimetor.ecosystem.data.SharedPref

object EcosystemDependencyFactory {

    /**
     * Null until the first provideEcosystemRepository call; afterwards it holds the shared
     * instance.
     */
    private var ecosystemRepository: EcosystemRepository? = null

    fun provideEcosystemRepository(context: Context): EcosystemRepository {
        return if (ecosystemRepository != null) {
            ecosystemRepository!!
        } else {
            val ecosystemRepository = EcosystemRepository(
                sharedPref = provideSharedPref(provideSharedPreferences(context)),
                purchaseManagerHelper = providePurchaseManagerHelper(),
                sAdManagerHelper = provideSAdManagerHelper())

            // Once this is cached, the context passed to any later call is ignored; only the first
            // caller's context builds the preferences.
            this.ecosystemRepository = ecosystemRepository
            return ecosystemRepository
        }
    }

    private fun provideSharedPref(sharedPreferences: SharedPreferences): SharedPref {
        return SharedPref(sharedPreferences)
    }

    private fun providePurchaseManagerHelper(): PurchaseManagerHelper {
        return PurchaseManagerHelper()
    }

    private fun provideSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("ecosystem", Context.MODE_PRIVATE)
    }

    private fun provideSAdManagerHelper(): SAdManagerHelper {
        return SAdManagerHelper()
    }


}
