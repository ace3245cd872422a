// Stand-in for the AI sketch server: a small HTTP server on loopback that turns an uploaded sketch into a styled image.
package ai.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import java.util.UUID
import javax.imageio.ImageIO

/**
 * Answers the two endpoints of the app's AiGenerationService:
 * POST /api/v1/edit-by-style (multipart parts "image" and "style", header x-api-token) creates a
 * job and replies {"job_id", "status"}; GET /api/v1/edit-result/{job_id} replies 202 with
 * {"status": "running"} while the job is young, then 200 with the PNG result, or 404 for an
 * unknown job. The result is the uploaded image with its colours inverted, tinted by the style.
 */
class AiServer(private val pollsBeforeResult: Int = 0) {

    /** One job as the server received it. */
    class Job(val style: String, val token: String, val image: BufferedImage) {
        var polls = 0
    }

    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val jobs: MutableMap<String, Job> = Collections.synchronizedMap(LinkedHashMap())

    val baseUrl: String
        get() = "http://${server.address.address.hostAddress}:${server.address.port}/"

    init {
        server.createContext("/api/v1/edit-by-style") { exchange -> exchange.use { create(it) } }
        server.createContext("/api/v1/edit-result/") { exchange -> exchange.use { result(it) } }
    }

    fun start(): AiServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun create(exchange: HttpExchange) {
        if (exchange.requestMethod != "POST") return reply(exchange, 405, "text/plain", ByteArray(0))
        val boundary = exchange.requestHeaders.getFirst("Content-Type")
            ?.substringAfter("boundary=", "")?.trim('"').orEmpty()
        val parts = parseMultipart(exchange.requestBody.readBytes(), boundary)
        val image = parts["image"]?.let { ImageIO.read(ByteArrayInputStream(it)) }
        val style = parts["style"]?.let { String(it) }
        if (image == null || style.isNullOrEmpty()) return reply(exchange, 400, "text/plain", "image and style needed".toByteArray())
        val id = UUID.randomUUID().toString()
        jobs[id] = Job(style, exchange.requestHeaders.getFirst("x-api-token").orEmpty(), image)
        reply(exchange, 200, "application/json", """{"job_id":"$id","status":"queued"}""".toByteArray())
    }

    private fun result(exchange: HttpExchange) {
        val job = jobs[exchange.requestURI.path.substringAfterLast('/')]
            ?: return reply(exchange, 404, "application/json", """{"status":"unknown"}""".toByteArray())
        if (job.polls++ < pollsBeforeResult) {
            return reply(exchange, 202, "application/json", """{"status":"running"}""".toByteArray())
        }
        val out = ByteArrayOutputStream()
        ImageIO.write(styled(job.image, job.style), "png", out)
        reply(exchange, 200, "image/png", out.toByteArray())
    }

    /** Inverts each pixel's colour and mixes in a tint taken from the style's name. */
    private fun styled(source: BufferedImage, style: String): BufferedImage {
        val tint = style.hashCode() and 0xFFFFFF
        val result = BufferedImage(source.width, source.height, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until source.height) for (x in 0 until source.width) {
            val inverted = source.getRGB(x, y).inv() and 0xFFFFFF
            val mixed = (0..2).fold(0) { acc, i ->
                val shift = i * 8
                val channel = (((inverted shr shift) and 0xFF) * 3 + ((tint shr shift) and 0xFF)) / 4
                acc or (channel shl shift)
            }
            result.setRGB(x, y, mixed)
        }
        return result
    }

    /** Splits a multipart/form-data body into its parts' contents by part name. */
    private fun parseMultipart(body: ByteArray, boundary: String): Map<String, ByteArray> {
        if (boundary.isEmpty()) return emptyMap()
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { part ->
            val headerEnd = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
            val name = Regex("name=\"([^\"]+)\"").find(part.substring(0, headerEnd))?.groupValues?.get(1)
                ?: return@mapNotNull null
            name to part.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }.toMap()
    }

    private fun reply(exchange: HttpExchange, code: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) exchange.responseBody.use { it.write(body) }
    }
}
