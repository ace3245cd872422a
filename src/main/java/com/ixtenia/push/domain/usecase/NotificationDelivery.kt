package com.ixtenia.push.domain.usecase

import com.ixtenia.push.domain.port.NotificationPresenter
import com.ixtenia.push.domain.port.NotificationScheduler

/** How the library hands the decided show to the OS: a deferred delivery and an immediate
 * presentation. */
class NotificationDelivery(
    val scheduler: NotificationScheduler,
    val presenter: NotificationPresenter,
)
