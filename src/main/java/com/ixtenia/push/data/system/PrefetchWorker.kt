package com.ixtenia.push.data.system

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ixtenia.push.data.render.ImageDownloader

/**
 * Фоновая подкачка картинок уведомлений в кэш, пока есть сеть: показ по будильнику берёт их
 * оттуда, не качая сам.
 */
internal class PrefetchWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        // Only network images are cached; res:// and asset images are read locally at show time.
        val missing = SystemEntryPoints.imageUrls
            .filter { it.startsWith("http://") || it.startsWith("https://") }
            .filter { ImageDownloader.cachedFile(applicationContext.cacheDir, it, allowNetwork = true) == null }
        if (missing.isNotEmpty()) Log.w(TAG, "картинки не скачаны заранее: $missing")
        // A failed image is fetched again by the show itself when it may use the network.
        return Result.success()
    }

    private companion object {
        const val TAG = "PushImage"
    }
}
