package com.ixtenia.push.domain.model

/**
 * Контент уведомления; нужный выбирает [Notification.content] (единый или по A/B-варианту).
 *
 * @property title заголовок уведомления.
 * @property body текст уведомления.
 * @property channelId идентификатор канала уведомлений, который использует это уведомление.
 * @property imageUrl URL картинки (null — только текст).
 * @property ctaText надпись на кнопке действия (null — без кнопки).
 * @property shortTitle свёрнутый заголовок (null — используется [title]).
 */
data class NotificationContent(
    val title: String,
    val body: String,
    val channelId: String,
    val imageUrl: String? = null,
    val ctaText: String? = null,
    val shortTitle: String? = null,
    val smallIcon: String? = null,
) {
    /** Свёрнутый заголовок: [shortTitle], а если его нет — [title]. */
    val collapsedTitle: String get() = shortTitle ?: title
}
