package com.ixtenia.push.data.render

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat

import com.ixtenia.push.R
import com.ixtenia.push.domain.model.NotificationContent

import java.io.File

/**
 * The small icons of outgoing notifications, and the accent colour that tints
 * them in the shade.
 *
 * The image in the shade is a silhouette, not the application icon as it is.
 * The library can turn the application icon into a silhouette itself, and a
 * developer overrides it via [NotificationIconSettings].
 *
 * Everything here resolves a resource by identifier at runtime and degrades
 * gracefully: a missing icon falls back to the app icon and, failing that, to
 * the module's own bell; a missing accent colour simply leaves the shade
 * default.
 *
 * The silhouette of the application icon is computed once per build and
 * cached on disk (see [SilhouetteCache]): the layer is rendered and the pixels
 * analysed only the first time, not on every process start. The result may be
 * null too ("nothing worth using"), which is cached as well, so the fallback
 * path is not repeated either.
 *
 * @param context application context, used to reach resources and metadata.
 * @param settings the developer's icon overrides.
 */
internal class NotificationIcons(
    private val context: Context,
    private val settings: NotificationIconSettings,
) {

    private val cache = SilhouetteCache(File(context.noBackupFilesDir, CACHE_DIRECTORY))

    /** The module's own default icon. */
    private val bell: IconCompat by lazy {
        IconCompat.createWithResource(context, R.drawable.push_default_small_icon)
    }

    /**
     * The best way to draw the app in the shade. The order is: the silhouette
     * set by id, then the one set by name, then a drawable named
     * "ic_push_small", then the Firebase setting, then the application icon
     * turned into a silhouette automatically, and only if that fails, the
     * module's bell.
     */
    private val appSmallIcon: IconCompat by lazy {
        // Each candidate that cannot be resolved or rendered into a usable silhouette yields null
        // and passes to the next one; the lazy result is computed once per instance.
        settings.silhouetteId?.let(::usableResource)
            ?: settings.silhouetteName?.let(::byName)
            ?: resourceIdOrNull(APP_ICON_NAME)?.let(::usableResource)
            ?: metaData()?.getInt(FIREBASE_ICON)?.takeUnless { it == 0 }
                ?.let(::usableResource)
            ?: launcherSilhouette()
            ?: defaultIcon()
    }

    /**
     * Resolves the app's small icon ahead of the first notification, so the
     * layer is rendered and analysed here. Safe to call more than once: the
     * result is kept after the first resolution. A failure is logged and
     * swallowed.
     */
    fun prepare() {
        try {
            // Only reading the lazy value matters here; it triggers the whole resolution chain and
            // caches the outcome.
            appSmallIcon
        } catch (exception: Exception) {
            Log.e("Push", "подготовка значка уведомления — сбой проглочен", exception)
        }
    }

    /**
     * The small icon for [content]: the one it names, otherwise the app's own,
     * and the module's bell if resolving fails. Never throws.
     */
    fun smallIcon(content: NotificationContent): IconCompat {
        return try {
            // A named icon that cannot be used falls back silently to the app icon, not to the
            // bell.
            content.smallIcon
                ?.let(::byName)
                ?: appSmallIcon
        } catch (exception: Exception) {
            Log.e("Push", "выбор значка уведомления, взят колокольчик — сбой проглочен", exception)
            bell
        }
    }

    /**
     * The colour that tints the small icon in the shade: the one from the
     * settings, then the one configured for Firebase, and without either null,
     * so the shade keeps its own colour. A missing colour resource is logged,
     * not thrown.
     */
    fun accentColor(): Int? {
        // A colour from the settings wins even when Firebase also configures one.
        settings.accentColor?.let { return it }
        // The meta-data holds a colour resource id, not a colour value, so it is resolved through
        // the resources; 0 means unset.
        val firebase = metaData()?.getInt(FIREBASE_COLOR)?.takeUnless { it == 0 } ?: return null
        return try {
            ContextCompat.getColor(context, firebase)
        } catch (exception: Resources.NotFoundException) {
            Log.w(TAG, "цвет уведомления из настройки Firebase не найден", exception)
            null
        }
    }

    /**
     * Looks a drawable up by name in the drawable and mipmap folders and makes
     * it usable. Null when there is no such resource (logged) or it is not
     * usable; the caller keeps its own fallback.
     */
    private fun byName(iconName: String): IconCompat? {
        val resourceId = resourceIdOrNull(iconName)
        if (resourceId == null) {
            Log.w(TAG, "значок \"$iconName\" не найден в ресурсах приложения")
        }
        return resourceId?.let(::usableResource)
    }

    /**
     * The drawable folder is searched before mipmap, so a drawable wins when both share the name.
     */
    private fun resourceIdOrNull(name: String): Int? {
        return DRAWABLE_TYPES.firstNotNullOfOrNull { type ->
            context.resources.getIdentifier(name, type, context.packageName).takeIf { it != 0 }
        }
    }

    /**
     * The resource as it is when it already works as a silhouette, otherwise a
     * bitmap of the silhouette cut from it. Returns null when neither works;
     * the caller keeps its own fallback.
     */
    private fun usableResource(resourceId: Int): IconCompat? {
        val silhouette = silhouetteOf(resourceId, strict = false) ?: return null
        return if (silhouette.usableAsIs) {
            IconCompat.createWithResource(context, resourceId)
        } else {
            IconCompat.createWithBitmap(fitted(silhouette.pixels, silhouette.size))
        }
    }

    /**
     * The application icon turned into a silhouette, read from the disk cache
     * when this build already computed it. A failed attempt is cached too, as a
     * miss.
     */
    private fun launcherSilhouette(): IconCompat? {
        // An icon id of 0 means the manifest sets no application icon.
        val iconId = context.applicationInfo.icon.takeUnless { it == 0 } ?: return null
        val key = cacheKey(iconId)
        // Without a key the cache is neither read nor written, so the silhouette is computed on
        // every call.
        val cached = key?.let(cache::read)
        if (cached is SavedSilhouette.Found) return IconCompat.createWithBitmap(cached.bitmap)
        // A cached miss skips the costly rendering and goes straight to the bell.
        if (cached is SavedSilhouette.Missing) return null
        val computed = silhouetteOf(iconId, strict = true)
            ?.let { fitted(it.pixels, it.size) }
        // A null result is written too, so a failed attempt is remembered as a miss for this
        // build.
        if (key != null) cache.write(key, computed)
        return if (computed == null) {
            Log.i(TAG, "из иконки приложения знак не выделен")
            null
        } else {
            Log.i(TAG, "значок вычислен из иконки приложения")
            IconCompat.createWithBitmap(computed)
        }
    }

    private fun defaultIcon(): IconCompat {
        Log.w(TAG, "взят колокольчик модуля; задайте белый силуэт: silhouetteIcon(…)")
        return bell
    }

    /**
     * The rendered pixels of a layer, the side of the square they cover, and
     * whether the resource can be shown as it is.
     */
    private class Silhouette(val pixels: IntArray, val size: Int, val usableAsIs: Boolean)

    private fun cacheKey(iconId: Int): String? {
        // The update time, the icon and the pixel size identify the build and
        // the layer; the version rebuilds the cache when the computation
        // changes. Without an update time nothing is cached.
        val stamp = lastUpdateTime() ?: return null
        /**
         * A new install or update changes the update time, so a stale silhouette from an earlier
         * build is never read back; a density change changes the pixel size.
         */
        return "app_${stamp}_${iconId}_${sizeInPixels()}_v$SILHOUETTE_VERSION"
    }

    /**
     * The silhouette of the resource, or null when the drawable is missing, no
     * mark can be cut from it, or it would come out as a solid blot.
     *
     * @param strict passed on to [IconMask.of]; adaptive icons are always
     * analysed this way.
     */
    private fun silhouetteOf(resourceId: Int, strict: Boolean): Silhouette? {
        val drawable = drawableOrNull(resourceId) ?: return null
        // An adaptive icon is drawn from its monochrome layer where the system
        // has one, otherwise from its foreground.
        val adaptive = drawable as? AdaptiveIconDrawable
        // The monochrome property exists only from API 33; below that the adaptive icon always
        // falls back to its foreground layer.
        val monochrome = adaptive.takeIf { Build.VERSION.SDK_INT >= 33 }?.monochrome
        // An adaptive icon without a foreground yields no silhouette at all, rather than drawing
        // the whole adaptive drawable with its background.
        val layer = monochrome ?: (if (adaptive != null) adaptive.foreground ?: return null else drawable)
        // The layer is analysed at four times the icon size, so at density 2.0 the 48-pixel icon
        // is judged on a 192-pixel square.
        val fullSize = sizeInPixels() * LAYER_SCALE
        val pixels = pixelsOf(layer, fullSize)
        // Adaptive layers are always judged strictly, because their foreground is usually a
        // full-colour picture and not a ready mark.
        val mask = IconMask.of(pixels, fullSize, strict = strict || adaptive != null)
        val silhouette = when (mask) {
            is IconMaskResult.Keep -> Silhouette(pixels, fullSize, usableAsIs = adaptive == null)
            is IconMaskResult.Cutout -> {
                Log.i(TAG, "знак выделен из картинки без прозрачности; лучше задать белый силуэт: silhouetteIcon(…)")
                Silhouette(mask.pixels, fullSize, usableAsIs = false)
            }
            IconMaskResult.Unusable -> {
                Log.w(TAG, "из значка $resourceId не выделить знак, взят следующий")
                return null
            }
        }
        // A cutout or kept layer that covers nearly everything would show as a white square in the
        // shade, so it is rejected and the next candidate is tried.
        if (IconMask.isSolid(silhouette.pixels, fullSize)) {
            Log.w(TAG, "значок $resourceId вышел бы сплошным белым пятном, взят следующий")
            return null
        }
        return silhouette
    }

    /** The size of the shade icon in pixels: 24dp at the current density. */
    private fun sizeInPixels(): Int = (SMALL_ICON_DP * context.resources.displayMetrics.density)
        .toInt()
        .coerceAtLeast(1)

    /** The layer drawn onto a square of [size] pixels, as ARGB pixels. */
    private fun pixelsOf(layer: Drawable, size: Int): IntArray {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        layer.setBounds(0, 0, size, size)
        layer.draw(Canvas(bitmap))
        val pixels = IntArray(size * size)
        bitmap.getPixels(pixels, 0, size, 0, 0, size, size)
        // The bitmap is recycled once its pixels are copied out, since only the array is kept.
        bitmap.recycle()
        return pixels
    }

    /**
     * Crops the pixels to the square around their opaque part and scales it
     * down to the icon size, with a padding of 2 of the 24dp on each side.
     */
    private fun fitted(pixels: IntArray, fullSize: Int): Bitmap {
        val source = Bitmap.createBitmap(pixels, fullSize, fullSize, Bitmap.Config.ARGB_8888)
        // Integer division reverses the scale: a 192-pixel layer gives a 48-pixel result.
        val size = fullSize / LAYER_SCALE
        // A fully transparent picture keeps the whole square as its crop instead of failing.
        val bounds = source.opaqueBounds() ?: Rect(0, 0, fullSize, fullSize)
        val crop = squareAround(bounds)
        // At 48 pixels the padding is 48 * 2 / 24 = 4 pixels per side, leaving a 40-pixel area for
        // the mark.
        val padding = size * PADDING_DP / SMALL_ICON_DP
        val result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        Canvas(result).drawBitmap(
            source,
            crop,
            Rect(padding, padding, size - padding, size - padding),
            null,
        )
        // Only the source is recycled; the result is returned to the caller.
        source.recycle()
        return result
    }

    /** The bounds of the non-transparent pixels, or null for a fully transparent picture. */
    private fun Bitmap.opaqueBounds(): Rect? {
        val total = width * height
        val pixels = IntArray(total)
        getPixels(pixels, 0, width, 0, 0, width, height)
        var left = width
        var top = height
        var right = -1
        var bottom = -1
        pixels.forEachIndexed { index, color ->
            if (Color.alpha(color) == 0) return@forEachIndexed
            val x = index % width
            val y = index / width
            left = minOf(left, x)
            top = minOf(top, y)
            right = maxOf(right, x)
            bottom = maxOf(bottom, y)
        }
        // Right and bottom are inclusive pixel indices, so one is added to get the exclusive edges
        // a Rect expects.
        return if (right < 0) null else Rect(left, top, right + 1, bottom + 1)
    }

    /** A square with the longer side of [bounds], centred on them. */
    private fun squareAround(bounds: Rect): Rect {
        // Taking the longer side keeps the aspect ratio when the crop is scaled into the square
        // target.
        val side = maxOf(bounds.width(), bounds.height())
        val centerX = bounds.centerX()
        val centerY = bounds.centerY()
        // The square may extend past the bitmap edges for a mark near a border; the part outside
        // draws as transparent.
        return Rect(
            centerX - side / 2,
            centerY - side / 2,
            centerX - side / 2 + side,
            centerY - side / 2 + side,
        )
    }

    /** The drawable, or null (logged) when the resource is not found. */
    private fun drawableOrNull(resourceId: Int): Drawable? {
        return try {
            ContextCompat.getDrawable(context, resourceId)
        } catch (exception: Resources.NotFoundException) {
            Log.w(TAG, "ресурс значка $resourceId не найден", exception)
            null
        }
    }

    /**
     * When the installed build was last updated, or null (logged) when the
     * package info cannot be read.
     */
    private fun lastUpdateTime(): Long? {
        return try {
            val packageManager = context.packageManager
            val info = if (Build.VERSION.SDK_INT >= 33) {
                packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                @Suppress("DEPRECATION")
                packageManager.getPackageInfo(context.packageName, 0)
            }
            info.lastUpdateTime
        } catch (exception: PackageManager.NameNotFoundException) {
            Log.w(TAG, "время обновления приложения не прочитано, значок не сохраняется", exception)
            null
        }
    }

    /** The application's meta-data, or null (logged) when it cannot be read. */
    private fun metaData(): Bundle? {
        return try {
            applicationInfoWithMetaData().metaData
        } catch (exception: PackageManager.NameNotFoundException) {
            Log.w(TAG, "настройки приложения не прочитаны", exception)
            null
        }
    }

    /** The application info of this package, with its meta-data. */
    private fun applicationInfoWithMetaData(): ApplicationInfo {
        val packageManager = context.packageManager
        return if (Build.VERSION.SDK_INT >= 33) {
            packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()),
            )
        } else {
            @Suppress("DEPRECATION")
            packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        }
    }

    private companion object {

        /** The directory of the silhouette cache, in no-backup storage. */
        private const val CACHE_DIRECTORY = "push_icons"

        /** The resource types in which an icon is sought by name. */
        private val DRAWABLE_TYPES = listOf("drawable", "mipmap")

        /** The size of the small icon, in dp. */
        private const val SMALL_ICON_DP = 24

        /** The padding on each side, in dp of the small icon. */
        private const val PADDING_DP = 2

        /** How many times larger than the icon a layer is rendered for analysis. */
        private const val LAYER_SCALE = 4

        /** The version of the silhouette computation, part of the cache key. */
        private const val SILHOUETTE_VERSION = 1

        /** The meta-data entry with which Firebase names the icon for its own notifications. */
        private const val FIREBASE_ICON = "com.google.firebase.messaging.default_notification_icon"

        /** The meta-data entry with which Firebase names the accent colour. */
        private const val FIREBASE_COLOR = "com.google.firebase.messaging.default_notification_color"

        /**
         * The name of a drawable that, if present, serves as the small icon
         * ahead of the Firebase setting and the application icon.
         */
        private const val APP_ICON_NAME = "ic_push_small"

        /** The log tag. */
        private const val TAG = "PushIcon"
    }
}
