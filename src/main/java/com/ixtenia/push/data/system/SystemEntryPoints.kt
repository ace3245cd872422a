package com.ixtenia.push.data.system

import com.ixtenia.push.domain.usecase.ShowNotification

/**
 * Точки входа для фоновых задач и приёмников, которые создаёт система.
 *
 * Сами они создаются системой, поэтому при настройке модуль кладёт сюда
 * готовые функции.
 */
object SystemEntryPoints {
    /**
     * Written on bind from the setup thread and read by system-created workers on other threads,
     * so visibility matters.
     */
    @Volatile
    private var _showNotification: ShowNotification? = null

    /** Сценарий показа уведомления. */
    val showNotification: ShowNotification?
        get() = _showNotification

    @Volatile
    private var _requestRecalculation: (() -> Unit)? = null

    /** Запрос пересчёта. */
    val requestRecalculation: (() -> Unit)?
        get() = _requestRecalculation

    @Volatile
    private var _imageUrls: List<String> = emptyList()

    /**
     * Адреса изображений.
     */
    val imageUrls: List<String>
        get() = _imageUrls

    /**
     * Replaces all three values; until the first call workers see null functions and an empty
     * image list.
     */
    fun bind(
        showNotification: ShowNotification,
        requestRecalculation: () -> Unit,
        imageUrls: List<String>,
    ) {
        this._showNotification = showNotification
        this._requestRecalculation = requestRecalculation
        this._imageUrls = imageUrls
    }
}
