package com.ixtenia.push.data.config

/**
 * Адрес объекта в S3 и ключи доступа к нему.
 */
data class S3Settings(
    /** Например, "https://s3.eu-central-1.amazonaws.com/my-bucket". */
    val endpoint: String,
    /** Папка внутри бакета, например "resources/config". Может быть пустой. */
    val directory: String,
    val accessKey: String,
    val secretKey: String,
    val fileName: String = DEFAULT_FILE_NAME,
    val region: String = DEFAULT_REGION,
) {
    /** Без ключей доступа, чтобы они не попадали в логи. */
    override fun toString() = "S3Settings(url=$url, region=$region)"

    /** Путь объекта в бакете, по сегментам, с ведущим "/". */
    internal val objectPath = "/" + (directory.trim('/')
        .split('/').filter { it.isNotBlank() } + fileName)
        .joinToString("/")

    internal val url = endpoint.trimEnd('/') + objectPath

    /**
     * Заголовок Host для endpoint: без схемы, пути и учётных данных; порт остаётся, если он не
     * тот, что у схемы по умолчанию, как его и шлёт клиент.
     */
    internal val host = endpoint
        .substringAfter("://")
        .substringBefore('/')
        .substringAfter('@')
        .removeSuffix(if (endpoint.startsWith(HTTPS)) ":443" else ":80")

    /**
     * Что сразу говорит, что адрес не собран, или null, если может получиться.
     */
    internal fun problemOrNull(): String? = when {
        !endpoint.startsWith(HTTPS) && !endpoint.startsWith(HTTP) ->
            "s3: адрес хранилища должен начинаться с https://"
        host.isBlank() ->
            "s3: в адресе хранилища нет имени сервера"
        accessKey.isBlank() || secretKey.isBlank() ->
            "s3: не заданы ключи доступа"
        fileName.isBlank() ->
            "s3: не задано имя файла решений"
        else -> null
    }

    companion object {
        const val DEFAULT_FILE_NAME = "notifications.json"

        /** Регион по умолчанию. */
        const val DEFAULT_REGION = "us-east-1"

        private const val HTTPS = "https://"
        private const val HTTP = "http://"
    }
}
