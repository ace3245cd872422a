package com.ixtenia.push.domain.usecase

import com.ixtenia.push.domain.port.AppStateProvider
import com.ixtenia.push.domain.port.Clock
import com.ixtenia.push.domain.port.RegionProvider

/** Where the device is: region (region criterion), state of the app (foreground/launch time),
 * current time. */
class DeviceState(
    val regions: RegionProvider,
    val appState: AppStateProvider,
    val clock: Clock,
)
