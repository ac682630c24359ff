// Stand-in for the app's backend (which can't be had here): a plain HTTP server on the loopback
// address that serves the /api/v1 calls the app makes, the payment "market" paths and the tus
// upload of campaign videos, working on the in-memory State seeded from seed.json.
// Run alone: mvn -B -q compile exec:java (the port comes from notapp.baseUrl, default 8080).
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.zalvazo.notapp.BuildConfig
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlinx.serialization.json.JsonElement

class Reply(val status: Int, val body: ByteArray = ByteArray(0), val type: String? = null, val headers: Map<String, String> = emptyMap())

/** One request: what the routes read. */
class Call(val method: String, val path: String, val query: Map<String, String>, val headers: Map<String, String>, val body: ByteArray, val base: String) {
    var user: User? = null
    var params: List<String> = emptyList()
    val me: User get() = user!!
}

class BackendServer private constructor(private val server: HttpServer, private val pool: ExecutorService, val state: State) {
    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"
    private val api = Api(state, ::sms)
    private val sent = mutableMapOf<String, String>()

    /** Stands in for an SMS gateway: the text goes to the log, and the last one per number is kept. */
    private fun sms(mobile: String, text: String) {
        synchronized(sent) { sent[mobile] = text }
        println("[backend] SMS to $mobile: $text")
    }

    /** The last SMS sent to the number, as its owner would read it. */
    fun lastSms(mobile: String): String? = synchronized(sent) { sent[mobile] }

    /** Test hook, not reachable over HTTP: the billing side reports the payment paid. */
    fun markPaymentPaid(paymentId: Long): Boolean = synchronized(state) { api.markPaid(paymentId) }

    fun stop() {
        server.stop(0)
        pool.shutdownNow()
    }

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val uri = ex.requestURI
            val call = Call(
                ex.requestMethod.uppercase(), uri.rawPath.trimEnd('/').ifEmpty { "/" }, parseQuery(uri.rawQuery),
                ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() },
                ex.requestBody.readBytes(), "http://" + (ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port"),
            )
            synchronized(state) { api.route(call) }
        } catch (e: BadRequest) {
            Reply(400)
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(500)
        }
        reply.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        reply.type?.let { ex.responseHeaders.add("Content-Type", it) }
        val noBody = reply.body.isEmpty() || ex.requestMethod == "HEAD"
        ex.sendResponseHeaders(reply.status, if (noBody) -1 else reply.body.size.toLong())
        if (!noBody) ex.responseBody.use { it.write(reply.body) }
        ex.close()
    }

    companion object {
        /** Starts on the loopback address; port 0 takes any free one. */
        fun start(port: Int = 0, state: State = State.load()): BackendServer {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val pool = Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
            val backend = BackendServer(server, pool, state)
            server.createContext("/") { backend.handle(it) }
            server.executor = pool
            server.start()
            return backend
        }
    }
}

class BadRequest : RuntimeException()

private fun parseQuery(raw: String?): Map<String, String> =
    raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val (k, v) = (it.split('=', limit = 2) + "")
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

private val random = SecureRandom()

fun randomHex(bytes: Int): String = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

fun randomDigits(n: Int): String = (1..n).joinToString("") { random.nextInt(10).toString() }

fun jsonReply(el: JsonElement, base: String, status: Int = 200) =
    Reply(status, el.toString().replace("{base}", base).toByteArray(), "application/json; charset=UTF-8")

/** A plain placeholder picture for the seed's images: one solid colour, taken from the name. */
fun placeholderPng(name: String): ByteArray {
    val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
    val g = img.createGraphics()
    g.color = Color.getHSBColor((name.hashCode() and 0xffff) / 65535f, 0.45f, 0.8f)
    g.fillRect(0, 0, 64, 64)
    g.dispose()
    return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
}

/** The parts of a multipart/form-data body: headers (lower-case names) and content. */
fun multipart(contentType: String?, body: ByteArray): List<Pair<Map<String, String>, ByteArray>> {
    val boundary = contentType?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: throw BadRequest()
    val delimiter = "--$boundary".toByteArray()
    val parts = mutableListOf<Pair<Map<String, String>, ByteArray>>()
    var at = indexOf(body, delimiter, 0)
    while (at >= 0) {
        val start = at + delimiter.size
        if (body.size >= start + 2 && body[start] == '-'.code.toByte() && body[start + 1] == '-'.code.toByte()) break
        val next = indexOf(body, delimiter, start)
        if (next < 0) break
        val part = body.copyOfRange(start + 2, next - 2) // past the CRLF after the delimiter, before the one ahead of the next
        val split = indexOf(part, "\r\n\r\n".toByteArray(), 0)
        if (split >= 0) {
            val headers = String(part, 0, split).split("\r\n").filter { ':' in it }
                .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
            parts += headers to part.copyOfRange(split + 4, part.size)
        }
        at = next
    }
    return parts
}

private fun indexOf(data: ByteArray, needle: ByteArray, from: Int): Int {
    outer@ for (i in from..data.size - needle.size) {
        for (j in needle.indices) if (data[i + j] != needle[j]) continue@outer
        return i
    }
    return -1
}

/** Runs the stand-in backend on the port of notapp.baseUrl (or the first argument) until stopped. */
fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toInt() ?: URI(BuildConfig.baseUrl()).port.takeIf { it > 0 } ?: 80
    val backend = BackendServer.start(port)
    println("[backend] listening on ${backend.baseUrl}")
    Thread.currentThread().join()
}
