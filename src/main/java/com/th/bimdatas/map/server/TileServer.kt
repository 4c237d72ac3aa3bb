/*
 * Serves map tiles over HTTP/1.0 on the loopback interface, from byte sources registered in
 * sources by the first path segment. start opens the server socket and runs this object on one
 * background thread. run then accepts one connection at a time and passes each to handle, which
 * parses the request and writes either the tile or a bare 500 response. stop clears isRunning and
 * closes the socket, which ends the accept loop.
 */
package com.th.bimdatas.map.server

import java.io.PrintStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException

/**
 * Tile server on the fixed port 10086 for the BaseTilesSource sources. A request
 * `GET /<id>/<z>/<x>/<y>.<format>` is answered from the source registered under `<id>`.
 */
object TileServer : Runnable {
    /**
     * Loop condition for run. It becomes true only after the socket has opened, so a failed start
     * leaves it false and starts no thread.
     */
    var isRunning = false
    val sources = mutableMapOf<String, BaseTilesSource>()
    /**
     * Assigned only in start. stop checks isInitialized so that calling it before any successful
     * start does not throw.
     */
    private lateinit var serverSocket: ServerSocket
    const val port: Int = 10086

    fun start() {
        try {
            // Backlog 50, bound to loopback, so only clients on the same device can connect. If
            // the port is taken, the error is printed and start returns early.
            serverSocket = ServerSocket(port, 50, InetAddress.getLoopbackAddress())
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        isRunning = true
        Thread(this).start()
    }

    fun stop() {
        isRunning = false
        // Closing the socket makes a blocked accept throw SocketException, which run catches; the
        // loop then sees isRunning false and exits.
        if (::serverSocket.isInitialized) serverSocket.close()
    }

    override fun run() {
        while (isRunning) {
            try {
                // Connections are handled one after another on this thread; use closes each socket
                // once handle returns.
                serverSocket.accept().use { socket -> handle(socket) }
            } catch (e: SocketException) {
                println("Tile Socket cancel: $e")
            } catch (e: Exception) {
                // No failure of a single connection ends the loop; only isRunning does.
                println("Tile Socket Exception: $e")
            }
        }
    }

    private fun handle(socket: Socket) {
        val reader = socket.getInputStream().bufferedReader()
        val stream = PrintStream(socket.getOutputStream())
        try {
            var route: String? = null
            do {
                // End of stream is mapped to "", which also ends the loop below with route still
                // null.
                val s = reader.readLine() ?: ""
                if (s.startsWith("GET")) {
                    // "GET /id/14/13480/6208.png HTTP/1.1" gives "id/14/13480/6208".
                    route = s.substringAfter("GET /").substringBefore(" ").substringBeforeLast(".")
                    break
                }
            } while (s.isNotEmpty())
            val args = route?.split("/")
            val source = args?.firstOrNull()?.let { sources[it] }
            if (args == null || args.size != 4 || source == null) {
                writeServerError(stream)
                return
            }
            // Segments are z, x, y in that order. A non-numeric segment throws
            // NumberFormatException, and the catch below turns it into a 500.
            val data = source.getTile(args[1].toInt(), args[2].toInt(), args[3].toInt())
            if (data == null) {
                writeServerError(stream)
                return
            }
            stream.println("HTTP/1.0 200 OK")
            stream.println("Content-Type: ${detectMimeType(source.format)}")
            stream.println("Content-Length: ${data.size}")
            if (source.isVector) {
                // The tile bytes are written unchanged, and this header tells the client to
                // decompress them.
                stream.println("Content-Encoding: gzip")
            }
            stream.println()
            stream.write(data)
            stream.flush()
        } catch (e: Exception) {
            writeServerError(stream)
        } finally {
            // The socket is also closed by use in run after this returns.
            reader.close()
            stream.close()
        }
    }

    /**
     * Status line only, with no headers or body.
     */
    private fun writeServerError(output: PrintStream) {
        output.println("HTTP/1.0 500 Internal Server Error")
        output.flush()
    }

    /**
     * Maps the source's format, not the requested extension: "pbf" or "mvt" gives
     * application/x-protobuf, and anything unlisted gives application/octet-stream.
     */
    private fun detectMimeType(format: String): String {
        return when (format) {
            "pbf", "mvt" -> "application/x-protobuf"
            "jpg" -> "image/jpeg"
            "png" -> "image/png"
            else -> "application/octet-stream"
        }
    }
}
