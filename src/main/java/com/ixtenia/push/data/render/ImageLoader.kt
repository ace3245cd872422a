package com.ixtenia.push.data.render

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import java.io.IOException
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Загрузка картинки пуша без OOM. Источник — строка адреса:
 * - `res://<имя>` — ресурс приложения (drawable);
 * - `asset://<путь>` и голый путь — файл из assets;
 * - `http://` / `https://` — сетевая загрузка с кэшированием по URL (с учётом [allowNetwork]).
 *
 * Для GIF берётся первый кадр (анимация на Android недоступна). Bitmap вписывается в бюджет
 * [MAX_PIXELS] и подрезается по центру до 2:1 ([TARGET_RATIO], [RATIO_TOLERANCE]).
 * Ошибка/нет сети/нет кэша → null.
 *
 * Декодирование/рендер здесь, скачивание делегируется [ImageDownloader].
 */
object ImageLoader {

    private const val TAG = "PushImage"

    /** Префикс `res://<имя>` — ресурс приложения. */
    private const val RESOURCE_SCHEME = "res://"

    /** Префикс `asset://<путь>` — файл из вшитых assets. */
    private const val ASSET_SCHEME = "asset://"

    /**
     * Порог только для лога. Предупреждение о слишком большом файле, не блокировка.
     * Касается файлов, которые декодируют в bitmap (assets и сеть, через [ImageDownloader]);
     * `res://` не проверяется.
     */
    const val MAX_SOURCE_BYTES = 1_000_000L

    /**
     * Битмап ужимается до этого числа пикселей.
     * Ширина произвольная: вписываем в бюджет сохраняя соотношение,
     * а не подгоняем под 2:1.
     */
    private const val MAX_PIXELS = 225_000

    /** Байт на пиксель ARGB_8888, для оценки веса декодированного bitmap. */
    private const val BYTES_PER_PIXEL = 4

    /** Предел веса декодированного bitmap, байт ([MAX_PIXELS] × [BYTES_PER_PIXEL]). */
    private const val MAX_BITMAP_BYTES = 900_000

    /**
     * Эталонное соотношение сторон (2.0 = 2:1 ширина/высота), к которому сводится bitmap.
     * Лишнее обрезается по центру до этого соотношения ([cropToTargetRatio]).
     */
    private const val TARGET_RATIO = 2.0

    /**
     * Допуск на отклонение соотношения сторон bitmap от [TARGET_RATIO]: при
     * |ratio − 2.0| в пределах этого значения bitmap считается уже 2:1 и не трогается
     * ([cropToTargetRatio]).
     */
    private const val RATIO_TOLERANCE = 0.02

    /**
     * Запасные размеры bitmap из [ContextCompat.getDrawable], если у drawable не задана
     * собственная ширина или высота (intrinsicWidth/intrinsicHeight ≤ 0): 640×320,
     * соотношение 2:1. Дальше [fitIntoBudget] вписывает их в бюджет, сохраняя соотношение.
     */
    private const val FALLBACK_WIDTH = 640

    /** См. [FALLBACK_WIDTH]. */
    private const val FALLBACK_HEIGHT = 320

    /**
     * Загрузить [url] в bitmap для баннера, ужатый до [MAX_PIXELS], или null при любой ошибке.
     * Схема адреса ([RESOURCE_SCHEME] / [ASSET_SCHEME] / сеть / голый путь) выбирает источник;
     * сетевой смотрит [allowNetwork] (false = только кэш). GIF не поддержан: берётся первый кадр.
     */
    suspend fun load(context: Context, url: String, allowNetwork: Boolean = true): Bitmap? {
        // Only the extension is checked. A GIF served from a URL without a .gif suffix still
        // decodes to its first frame, but without this log.
        if (url.endsWith(".gif", ignoreCase = true)) {
            Log.w(TAG, "анимация недоступна на Android, берём первый кадр: $url")
        }
        val bitmap = when {
            url.startsWith(RESOURCE_SCHEME) ->
                loadResource(context, url.removePrefix(RESOURCE_SCHEME))
            url.startsWith(ASSET_SCHEME) ->
                loadAsset(context, url.removePrefix(ASSET_SCHEME))
            url.startsWith("http://") || url.startsWith("https://") ->
                loadDownloaded(context, url, allowNetwork)
            else -> loadAsset(context, url)
        }
        if (bitmap == null) {
            Log.e(TAG, "картинка задана, но не получена: $url")
            return null
        }
        // The source bitmap may be recycled here, so callers must use only the returned instance.
        return cropToTargetRatio(bitmap, url)
    }

    /**
     * Отдать файл картинки по [url] из кэша, скачав при промахе (если [allowNetwork]), и
     * декодировать bitmap ужатый до [MAX_PIXELS] (ширина ничем не ограничена).
     */
    private suspend fun loadDownloaded(
        context: Context,
        url: String,
        allowNetwork: Boolean,
    ): Bitmap? {
        val file = ImageDownloader.cachedFile(context.cacheDir, url, allowNetwork) ?: return null
        warnIfHeavy(file.length(), url)
        return decodeBounded(file.path)
    }

    /**
     * Взять drawable по имени ресурса [name] (без префикса [RESOURCE_SCHEME]) и нарисовать его
     * в bitmap, вписанный в бюджет [fitIntoBudget] с сохранением соотношения сторон. Без
     * собственных размеров у drawable берутся [FALLBACK_WIDTH]×[FALLBACK_HEIGHT].
     */
    private fun loadResource(context: Context, name: String): Bitmap? {
        val id = context.resources.getIdentifier(name, "drawable", context.packageName)
        // getIdentifier returns 0 for an unknown name, which equals ID_NULL.
        if (id == Resources.ID_NULL) return null
        val drawable = try {
            ContextCompat.getDrawable(context, id)
        } catch (e: Resources.NotFoundException) {
            Log.w(TAG, "ресурс $name не найден", e)
            null
        } ?: return null
        val (width, height) = fitIntoBudget(
            width = drawable.intrinsicWidth.takeIf { it > 0 } ?: FALLBACK_WIDTH,
            height = drawable.intrinsicHeight.takeIf { it > 0 } ?: FALLBACK_HEIGHT,
        )
        // Vector drawables without intrinsic size render at the fallback 640×320, which is already
        // within the 225000-pixel budget (204800).
        val bitmap = drawable.toBitmap(width, height)
        // toBitmap may hand back the drawable's own cached bitmap; return a private copy instead.
        return if (bitmap === (drawable as? BitmapDrawable)?.bitmap) {
            bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)
        } else {
            bitmap
        }
    }

    /**
     * Открыть [fileName] из assets, замерить преамбулой, предупредить если файл тяжелее
     * [MAX_SOURCE_BYTES], и вернуть bitmap ужатый до [MAX_PIXELS].
     */
    private fun loadAsset(context: Context, fileName: String): Bitmap? {
        return try {
            // Замер по границам: даёт соотношение сторон и ограниченное пикселями финальное
            // декодирование без OOM.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            context.assets.open(fileName).use { input ->
                BitmapFactory.decodeStream(input, null, bounds)
            }
            // A non-image stream leaves outWidth/outHeight at -1. Without this check,
            // sampleSizeFor would get negative sizes and the final decode would also return null.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                Log.w(TAG, "файл из assets не похож на картинку: $fileName")
                return null
            }
            // The weight check runs only after the bounds pass, so non-image assets are not
            // reported as heavy.
            warnIfHeavy(assetBytes(context, fileName), fileName)

            // Финальное декодирование с шагом, чтобы bitmap влез в бюджет, ширина ничем
            // не ограничена. Powers-of-two по ширине и высоте сохраняют соотношение сторон.
            val decode = BitmapFactory.Options().apply {
                // Unlike decodeBounded, the result is not rescaled afterwards. It fits the budget,
                // but may be up to four times smaller than the budget allows.
                inSampleSize = sampleSizeFor(bounds.outWidth, bounds.outHeight)
            }
            context.assets.open(fileName).use { input ->
                BitmapFactory.decodeStream(input, null, decode)
            }
        } catch (e: IOException) {
            Log.w(TAG, "файл из assets не прочитан: $fileName", e)
            null
        }
    }

    /**
     * Декодировать файл по [path] с шагом, чтобы bitmap влез в бюджет по пикселям
     * (ширина и высота берутся как пришли). Узнаёт ширину и высоту преамбулой
     * inJustDecodeBounds, без выделения памяти под сам пиксельный буфер.
     */
    private fun decodeBounded(path: String): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            Log.w(TAG, "файл не похож на картинку: $path")
            return null
        }
        val decode = BitmapFactory.Options().apply {
            inSampleSize = sampleSizeFor(bounds.outWidth, bounds.outHeight)
        }
        // The file can change or fail between the two passes. A null decode here is treated as
        // failure.
        val decoded = BitmapFactory.decodeFile(path, decode) ?: return null
        // inSampleSize делит только степенями двойки, итог может не совпасть с бюджетом. Добиваем
        // масштабированием с фильтрацией. Ширина и высота берутся как пришли (сохраняем их
        // соотношение, лишнее режется по центру в [cropToTargetRatio]).
        val (targetWidth, targetHeight) = fitIntoBudget(decoded.width, decoded.height)
        if (targetWidth == decoded.width && targetHeight == decoded.height) return decoded

        val scaled = Bitmap.createScaledBitmap(decoded, targetWidth, targetHeight, true)
        // createScaledBitmap can return the same instance; recycling it would break the result.
        if (scaled !== decoded) decoded.recycle()
        return scaled
    }

    /**
     * Привести bitmap к соотношению 2:1 ([TARGET_RATIO]) центрированным срезом. Если
     * соотношение уже в пределах [RATIO_TOLERANCE], bitmap возвращается как есть.
     * Пустой или вырожденный bitmap тоже возвращается как есть, без деления на ноль.
     */
    private fun cropToTargetRatio(source: Bitmap, url: String): Bitmap {
        // A zero side would make ratio infinite or NaN.
        if (source.width <= 0 || source.height <= 0) return source
        val ratio = source.width.toDouble() / source.height
        // Уже близко к 2:1, в пределах допуска RATIO_TOLERANCE.
        if (abs(ratio - TARGET_RATIO) <= RATIO_TOLERANCE) return source
        Log.w(TAG, "картинка не 2:1 (${source.width}×${source.height}), подрезаем по центру: $url")
        // Example: 1000×300 gives a ratio of 3.33, so the crop is 600×300 at x=200. 400×400 gives
        // a ratio of 1.0, so the crop is 400×200 at y=100.
        val (cropWidth, cropHeight) = if (ratio > TARGET_RATIO) {
            // Слишком широкая: оставляем центр полной высоты, шириной = 2 × высота (не шире исходной).
            val w = (source.height * TARGET_RATIO).roundToInt().coerceAtMost(source.width)
            w to source.height
        } else {
            // Слишком узкая: оставляем центр полной ширины, высотой = ширина / 2 (не выше исходной).
            val h = (source.width / TARGET_RATIO).roundToInt().coerceAtMost(source.height)
            source.width to h
        }
        // Example: a 1×1 bitmap gives a height of round(0.5) = 1, so no zero-size crop happens.
        // This guard still covers any remaining zero result.
        if (cropWidth <= 0 || cropHeight <= 0) return source
        val x = (source.width - cropWidth) / 2
        val y = (source.height - cropHeight) / 2
        val cropped = Bitmap.createBitmap(source, x, y, cropWidth, cropHeight)
        // createBitmap may return the source itself when the region covers it entirely.
        if (cropped !== source) source.recycle()
        return cropped
    }

    /**
     * Длина файла из assets без чтения содержимого, через AssetFileDescriptor.
     * null, если файл сжат в APK (openFd на сжатых assets не работает) — тогда
     * предупреждение о весе пропускается.
     */
    private fun assetBytes(context: Context, fileName: String): Long? {
        return try {
            // The descriptor's length is the stored size, without reading the content.
            context.assets.openFd(fileName).use { it.length }
        } catch (e: IOException) {
            null
        }
    }

    /** Лог-предупреждение, если [bytes] превышает [MAX_SOURCE_BYTES]. Только лог, не блокировка. */
    private fun warnIfHeavy(bytes: Long?, fileName: String) {
        if (bytes != null && bytes > MAX_SOURCE_BYTES) {
            Log.w(
                TAG,
                "картинка тяжелее 1 МБ ($bytes б), ужмите исходник: $fileName",
            )
        }
    }

    /**
     * Уменьшить [width]×[height] до бюджета по пикселям [MAX_PIXELS], сохраняя соотношение сторон
     * (коэффициент одинаков для обеих осей).
     */
    private fun fitIntoBudget(width: Int, height: Int): Pair<Int, Int> {
        // Computed as Long, because width × height can overflow Int for very large images.
        val pixels = width.toLong() * height
        if (pixels <= MAX_PIXELS) return width to height
        // The scale uses sqrt so both sides shrink equally. Example: 1200×600 = 720000 pixels
        // gives a scale of √(225000/720000) ≈ 0.559, so the result is 670×335 = 224450 pixels.
        // Truncation keeps the result at or under the budget.
        val scale = kotlin.math.sqrt(MAX_PIXELS.toDouble() / pixels)
        return kotlin.math.max(1, (width * scale).toInt()) to
            kotlin.math.max(1, (height * scale).toInt())
    }

    /**
     * Наименьшая степень двойки для inSampleSize, при которой итог влезает в [MAX_PIXELS]:
     * ужимаем шагом по ширине и высоте сразу, считая только порог пикселей, без предела по ширине.
     */
    private fun sampleSizeFor(width: Int, height: Int): Int {
        var sample = 1
        // Integer division matches the decoder's rounding down. Example: 4000×2000 needs sample 8,
        // giving 500×250 = 125000 pixels, while sample 4 would give 1000×500 = 500000.
        while ((width / sample).toLong() * (height / sample) > MAX_PIXELS) {
            sample *= 2
        }
        return sample
    }
}
