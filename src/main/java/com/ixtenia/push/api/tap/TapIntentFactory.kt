/*
 * Builds the pending intent attached to a push notification and reads it back when the offer
 * screen opens. create puts the notification id, the variant's jsonValue and the place into the
 * extras of an explicit intent to Push.offerActivity. onOpened accepts only intents whose type
 * extra is push. It reports the tap through Push.handleTap and passes a map of the same keys to
 * Push.tapAction. Push.offerActivity must be set before any notification is built.
 */
package com.ixtenia.push.api.tap

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.ixtenia.push.api.Push
import com.ixtenia.push.domain.model.PriceDisplayVariant
import com.ixtenia.push.domain.model.priceDisplayVariantOf

/**
 * Нажатие на уведомление: открывает экран предложения приложения с данными пуша
 * (`type=push`, `push_plan_id`), а при открытии засчитывает нажатие ([onOpened]).
 *
 * The pending intent starts the offer screen itself: since Android 12 a receiver started by a
 * notification tap may not open an activity, so the tap is counted when the screen opens.
 */
internal object TapIntentFactory {

    /**
     * These keys are also the keys of the map passed to tapAction.
     */
    const val EXTRA_TYPE = "type"
    const val TYPE_PUSH = "push"
    const val EXTRA_PLAN_ID = "push_plan_id"
    const val EXTRA_VARIANT = "push_variant"
    const val EXTRA_PLACE = "push_place"

    fun create(
        context: Context,
        notificationId: String,
        variant: PriceDisplayVariant,
        place: String,
    ): PendingIntent {
        // checkNotNull throws IllegalStateException with this message when no offer screen is set.
        val offer = checkNotNull(Push.offerActivity) { "экран предложения не задан" }
        // NEW_TASK lets a non-activity context start the screen, and CLEAR_TOP finishes the
        // activities above an offer screen already in the task. FLAG_UPDATE_CURRENT below
        // refreshes the extras when the same id and place are posted again, and FLAG_IMMUTABLE
        // keeps them from being changed by whoever sends it.
        val intent = Intent(context, offer)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra(EXTRA_TYPE, TYPE_PUSH)
            .putExtra(EXTRA_PLAN_ID, notificationId)
            .putExtra(EXTRA_VARIANT, variant.jsonValue)
            .putExtra(EXTRA_PLACE, place)
        // Body and button of every notification get their own request code, so their extras
        // do not overwrite each other.
        return PendingIntent.getActivity(
            context,
            "$notificationId|$place".hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    /**
     * Экран открыт: если его открыло уведомление модуля, нажатие засчитывается
     * (событие push_open) и передаётся обработчику приложения.
     */
    fun onOpened(intent: Intent?) {
        // A null intent, or a screen opened some other way, has no push type and is ignored.
        if (intent?.getStringExtra(EXTRA_TYPE) != TYPE_PUSH) return
        // Without an id, nothing is counted or reported.
        val notificationId = intent.getStringExtra(EXTRA_PLAN_ID) ?: return
        // A missing variant extra gives null.
        val variant = intent.getStringExtra(EXTRA_VARIANT)?.let(::priceDisplayVariantOf)
        // The variant put in the map below comes from this result, not from the value read out of
        // the intent.
        val active = Push.handleTap(notificationId, variant)
        // tapAction is optional; when none is set, the tap is still counted by handleTap.
        Push.tapAction?.invoke(
            buildMap {
                put(EXTRA_TYPE, TYPE_PUSH)
                put(EXTRA_PLAN_ID, notificationId)
                // Place is added only when the intent carries it.
                intent.getStringExtra(EXTRA_PLACE)?.let { put(EXTRA_PLACE, it) }
                active?.let { put(EXTRA_VARIANT, it.jsonValue) }
            },
        )
    }
}
