package com.ixtenia.push.domain.policy

import com.ixtenia.push.domain.model.AllowedRegions
import java.time.ZoneId

/**
 * Часовой пояс, страна и разрешённые регионы, в которых планируются показы.
 */
data class ScheduleLocation(
    val zone: ZoneId = ZoneId.systemDefault(),
    val country: String? = null,
    val regions: AllowedRegions = AllowedRegions.ANYWHERE,
)
