// Stand-in for the stories server: a small HTTP server on loopback that keeps stories, works and likes in memory.
package stories.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import java.util.UUID
import java.util.concurrent.Executors

/**
 * Answers the endpoints the app's StoriesService calls, under [baseUrl]:
 * POST profile/auth/api/login, PUT profile/api/profiles/my, GET api/v1/stories,
 * GET api/v1/stories/{story}, PUT and DELETE api/v1/stories/{story}/works/{work}/like.
 * Every call but login needs the header authorization "Token <token>" of a login it gave.
 * Each work's image, kept when its story is added, is answered without a login at the work's
 * image_url, media/{story}/{work}.png.
 */
class StoriesServer {

    class Work(val id: String, val image: ByteArray, val createdAt: String) {
        /** Author id (the social id of the login) to the time of the like. */
        val likes = LinkedHashMap<String, String>()
    }

    class Story(
        val id: String,
        val authorName: String,
        val createdAt: String,
        val modifiedAt: String,
        val works: List<Work>
    ) {
        val viewers = LinkedHashSet<String>()
    }

    /** One call as the server received it. */
    data class Call(val method: String, val path: String, val headers: Map<String, String>, val body: String)

    private val gson = Gson()
    private val stories = LinkedHashMap<String, Story>()
    private val users = HashMap<String, String>()
    private val images = HashMap<String, ByteArray>()
    /** Connections are answered side by side, so one that stalls holds no other. */
    private val executor = Executors.newCachedThreadPool()
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The calls in the order they came. */
    val calls: MutableList<Call> = Collections.synchronizedList(mutableListOf())

    val baseUrl: String
        get() = "http://${server.address.address.hostAddress}:${server.address.port}/server/v2/"

    init {
        server.createContext("/server/v2/") { exchange -> handle(exchange) }
        server.executor = executor
    }

    fun start(): StoriesServer = apply { server.start() }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    @Synchronized
    fun addStory(story: Story) {
        stories[story.id] = story
        story.works.forEach { images[imagePath(story.id, it.id)] = it.image }
    }

    @Synchronized
    fun story(id: String): Story? = stories[id]

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/server/v2/")
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val headers = exchange.requestHeaders.mapValues { it.value.firstOrNull() ?: "" }
            .mapKeys { it.key.lowercase() }
        calls.add(Call(exchange.requestMethod, path, headers, body))
        val image = synchronized(this) { images[path] }
        if (exchange.requestMethod == "GET" && image != null) {
            exchange.responseHeaders.add("Content-Type", "image/png")
            exchange.sendResponseHeaders(200, image.size.toLong())
            exchange.responseBody.use { it.write(image) }
            return
        }
        val (code, answer) = try {
            synchronized(this) { answer(exchange.requestMethod, path, headers, body) }
        } catch (e: Exception) {
            400 to mapOf("detail" to (e.message ?: e.javaClass.simpleName))
        }
        val bytes = gson.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun answer(method: String, path: String, headers: Map<String, String>, body: String): Pair<Int, Any> {
        if (method == "POST" && path == "profile/auth/api/login") {
            val request = gson.fromJson(body, JsonObject::class.java)
            val socialId = request.get("social_id")?.asString ?: return 400 to mapOf("detail" to "social_id")
            val token = UUID.randomUUID().toString()
            users[token] = socialId
            return 200 to mapOf("token" to token)
        }
        val user = users[headers["authorization"]?.removePrefix("Token ")]
            ?: return 401 to mapOf("detail" to "not authorized")
        val parts = path.trimEnd('/').split('/')
        return when {
            method == "PUT" && path == "profile/api/profiles/my" -> 200 to gson.fromJson(body, JsonObject::class.java)
            method == "GET" && path == "api/v1/stories" -> {
                val items = stories.values.map { storyJson(it, user) }
                200 to mapOf("items" to items, "total_count" to items.size)
            }
            method == "GET" && parts.size == 4 && path.startsWith("api/v1/stories/") -> {
                val story = stories[parts[3]] ?: return 404 to mapOf("detail" to "no story")
                story.viewers.add(user)
                200 to storyJson(story, user)
            }
            (method == "PUT" || method == "DELETE") && parts.size == 7 && parts[4] == "works" && parts[6] == "like" -> {
                val work = stories[parts[3]]?.works?.firstOrNull { it.id == parts[5] }
                    ?: return 404 to mapOf("detail" to "no work")
                if (method == "PUT") work.likes[user] = java.time.Instant.now().toString() else work.likes.remove(user)
                200 to workJson(parts[3], work, user)
            }
            else -> 404 to mapOf("detail" to "no such endpoint")
        }
    }

    private fun storyJson(story: Story, user: String) = mapOf(
        "author_name" to story.authorName,
        "id" to story.id,
        "created_at" to story.createdAt,
        "modified_at" to story.modifiedAt,
        "like_count" to story.works.sumOf { it.likes.size },
        "views_total" to story.viewers.size,
        "views_unique" to story.viewers.size,
        "is_viewed" to (user in story.viewers),
        "works" to story.works.map { workJson(story.id, it, user) }
    )

    private fun imagePath(story: String, work: String) = "media/$story/$work.png"

    private fun workJson(story: String, work: Work, user: String) = mapOf(
        "id" to work.id,
        "image_url" to baseUrl + imagePath(story, work.id),
        "created_at" to work.createdAt,
        "like_count" to work.likes.size,
        "likes" to work.likes.map { mapOf("created_at" to it.value, "author_id" to it.key) },
        "is_liked" to (user in work.likes)
    )
}
