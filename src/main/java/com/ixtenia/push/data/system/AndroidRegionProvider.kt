package com.ixtenia.push.data.system

import android.content.Context
import android.telephony.TelephonyManager
import com.ixtenia.push.domain.port.RegionProvider
import java.util.Locale

/**
 * Страна пользователя: заданная в настройке ([countryOverride]), иначе страна SIM-карты, сети
 * и, наконец, языковых настроек устройства. Код — в верхнем регистре, например "US".
 */
internal class AndroidRegionProvider(
    private val context: Context,
    private val countryOverride: String?,
) : RegionProvider {

    override fun currentCountry(): String {
        val telephony = context.getSystemService(TelephonyManager::class.java)
        // Empty values mean the source does not know the country, so the next one is asked.
        return listOfNotNull(countryOverride, telephony?.simCountryIso, telephony?.networkCountryIso, Locale.getDefault().country)
            .firstOrNull { it.isNotBlank() }
            .orEmpty()
            .uppercase(Locale.ROOT)
    }
}
