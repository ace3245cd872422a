/*
 * Renders a domain notification for a chosen price display variant as a system notification and
 * posts it. show runs a fixed sequence: the permission check, picking the variant's texts, an
 * optional picture load, the build, then notify. Each early exit logs and returns false instead of
 * throwing. build formats the texts with the arguments from formatArgs. It wires the tap targets
 * through tapIntent, tagged with PLACE_BODY or PLACE_BUTTON, so the receiver can tell body taps
 * from button taps.
 */
package com.ixtenia.push.data.render

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.ixtenia.push.domain.model.Notification
import com.ixtenia.push.domain.model.NotificationContent
import com.ixtenia.push.domain.model.PriceDisplayVariant
import com.ixtenia.push.domain.port.NotificationPresenter
import java.time.Instant

/**
 * Shows notifications through [NotificationManagerCompat].
 *
 * @param formatArgs arguments for the notification texts; read on every display.
 * @param tapIntent builds the pending intent for a tap (notification id, variant, place).
 */
internal class AndroidNotificationPresenter(
    private val context: Context,
    private val formatArgs: () -> List<String>,
    private val tapIntent: (notificationId: String, variant: PriceDisplayVariant, place: String) -> PendingIntent,
    private val icons: NotificationIcons,
) : NotificationPresenter {

    private val manager = NotificationManagerCompat.from(context)

    override fun areNotificationsEnabled(): Boolean = manager.areNotificationsEnabled()

    override suspend fun show(
        notification: Notification,
        variant: PriceDisplayVariant,
        plannedAt: Instant,
        mayDownloadImage: Boolean,
    ): Boolean {
        // Checked again on each call, since the user can turn notifications off between calls.
        if (!manager.areNotificationsEnabled()) {
            Log.w(TAG, "уведомления запрещены в настройках, показ отменён: ${notification.id}")
            return false
        }
        val content = notification.content(variant)
        if (content == null) {
            Log.e(TAG, "у уведомления нет текстов, показ отменён: ${notification.id}")
            return false
        }
        val picture = content.imageUrl?.let { ImageLoader.load(context, it, mayDownloadImage) }
        // A picture that was requested but not obtained doesn't block the notification; build then
        // falls back to the big-text style.
        if (content.imageUrl != null && picture == null) {
            Log.e(TAG, "картинка задана, но не получена — уведомление уйдёт без неё: ${notification.id}")
        }
        return try {
            val built = build(notification.id, variant, content, picture, plannedAt)
            // tag and id both come from the notification id, so a repeated one replaces the shown one
            manager.notify(notification.id, notification.id.hashCode(), built)
            true
        } catch (permission: SecurityException) {
            Log.w(TAG, "система отказала в показе: ${notification.id}", permission)
            false
        }
    }

    /**
     * Cancels every notification of this app, not only the ones posted through show.
     */
    override fun removeAll() = manager.cancelAll()

    private fun build(
        notificationId: String,
        variant: PriceDisplayVariant,
        content: NotificationContent,
        picture: Bitmap?,
        plannedAt: Instant,
    ): android.app.Notification {
        // Read once per build, so the title, collapsed title, body and button text all use the
        // same argument list.
        val args = formatArgs()
        val title = NotificationTextFormatter.format(content.title, args)
        val body = NotificationTextFormatter.format(content.body, args)
        // The collapsed row shows collapsedTitle, while the expanded styles below use the full
        // title.
        val builder = NotificationCompat.Builder(context, content.channelId)
            .setSmallIcon(icons.smallIcon(content))
            .setContentTitle(NotificationTextFormatter.format(content.collapsedTitle, args))
            .setContentText(body)
            .setAutoCancel(true)
            .setWhen(plannedAt.toEpochMilli())
            .setShowWhen(true)
            .setCategory(NotificationCompat.CATEGORY_PROMO)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(tapIntent(notificationId, variant, PLACE_BODY))
        icons.accentColor()?.let(builder::setColor)
        if (picture != null) {
            builder
                .setLargeIcon(picture)
                .setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(picture)
                        .bigLargeIcon(null as Bitmap?)
                        .setBigContentTitle(title)
                        .setSummaryText(body),
                )
        } else {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(body).setBigContentTitle(title))
        }
        // The button reuses the tap intent with PLACE_BUTTON, and icon 0 means the action has no
        // icon.
        content.ctaText?.let { cta ->
            builder.addAction(0, NotificationTextFormatter.format(cta, args), tapIntent(notificationId, variant, PLACE_BUTTON))
        }
        return builder.build()
    }

    companion object {
        private const val TAG = "PushShow"

        /** Where the user tapped: the notification body or its action button. */
        const val PLACE_BODY = "body"
        const val PLACE_BUTTON = "button"
    }
}
