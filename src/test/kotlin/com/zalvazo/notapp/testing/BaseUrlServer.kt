package com.zalvazo.notapp.testing

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/**
 * A local HTTP server that the app's base-URL setting points at while it runs; [handler] answers
 * every request under [path].
 */
class BaseUrlServer(path: String = "/", handler: (HttpExchange) -> Unit) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext(path) { exchange -> exchange.use(handler) }
        start()
    }

    init {
        System.setProperty("notapp.baseUrl", "http://localhost:${server.address.port}")
    }

    override fun close() {
        server.stop(0)
        System.clearProperty("notapp.baseUrl")
    }
}
