/*
 * Serves map tiles over a minimal HTTP/1.0 responder bound to the loopback address on a fixed
 * port. start binds the socket and launches one background thread that runs the accept loop, which
 * handles one connection at a time. handle reads request lines until a GET, extracts the path, and
 * passes it to loadContent, which parses three numbers and asks the first registered source for
 * the tile. The source's completion callback writes the response, while a latch keeps handle
 * blocked until that callback fires.
 */
package com.th.bimdatas.map.server

import java.io.FileNotFoundException
import java.io.PrintStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import java.util.concurrent.CountDownLatch

object InterceptorServer : Runnable {
    var isRunning = false
    val sources = mutableMapOf<String, InterceptorBaseSource>()
    private lateinit var serverSocket: ServerSocket
    public const val port: Int = 19986
    fun start() {
        try {
            // Backlog of 50, loopback only; if binding fails the error is printed and no thread
            // starts, leaving isRunning false.
            serverSocket = ServerSocket(port, 50, InetAddress.getLoopbackAddress())
        }catch (e:Exception){
            e.printStackTrace()
            return
        }
        isRunning = true
        val thread = Thread(this)
        thread.start()
    }

    fun stop() {
        isRunning = false
        // Closing the socket makes a blocked accept throw SocketException, which run catches
        // before rechecking isRunning and leaving the loop.
        if (::serverSocket.isInitialized) serverSocket.close()
    }


    override fun run() {
        while (isRunning) {
            try {
                serverSocket.accept().use { socket ->
                    handle(socket)
                    socket.close()
                }
            } catch (e: SocketException) {
                println("Tile Socket cancel: $e")
            } catch (e: Exception) {
                println("Tile Socket Exception: $e")
            }
        }
    }

    private fun handle(socket: Socket) {
        val latch = CountDownLatch(1)
        val reader = socket.getInputStream().bufferedReader()
        val stream = PrintStream(socket.getOutputStream())
        try {
            var route: String? = null
            do {
                // A null from readLine at end of stream becomes empty, ending the loop just like
                // the blank line that ends the headers.
                val s = reader.readLine() ?: ""
                if (s.startsWith("GET")) {
                    // For "GET /tiles/3/5/7.pbf HTTP/1.1" this yields "tiles/3/5/7", cut at the
                    // first dot.
                    route = s.substringAfter("GET /").substringBefore(".")
                    break
                }
            } while (s.isNotEmpty())
            // Only the first registered source is used; with none, first() throws and the catch
            // below closes the streams.
            val source =sources.values.first();
            if (route == null) {
                writeServerError(stream)
                return
            } else {
                loadContent(source, route) { data ->
                    if (data == null) {
                        writeServerError(stream)
                        reader.close()
                        stream.close()
                        latch.countDown()
                        return@loadContent
                    }
                    socket.sendUrgentData(0xFF)
                    stream.println("HTTP/1.0 200 OK")
                    stream.println("Content-Type: ${detectMimeType(source.format)}")
                    stream.println("Content-Length: ${data.size}")
                    if(source.isVector){
                        // Data is written unchanged, so this header marks vector tiles as already
                        // gzip-compressed.
                        stream.println("Content-Encoding: gzip")
                    }
                    stream.println()
                    stream.write(data)
                    stream.flush()
                    reader.close()
                    stream.close()
                    latch.countDown()
                }
            }
            // Blocks until the completion callback counts down, on whichever thread getTile
            // invokes it.
            latch.await()
        } catch (e: Exception) {
            reader.close()
            stream.close()
            latch.countDown()
        }
    }

    private fun loadContent(source:InterceptorBaseSource,route: String, completion: (ByteArray?) -> Unit) {
        try {
            // From "tiles/3/5/7" the split gives [tiles, 3, 5, 7] and subList(1, 4) keeps [3, 5,
            // 7]; splitting on "HTTP" strips the protocol when the path had no dot. Fewer than
            // four segments or non-numbers throw exceptions that only the caller's catch handles.
            val args = route.split("HTTP").first().trim().split("/").subList(1, 4).map { it.toLong() }
            // Zoom is narrowed to a Byte, so values above 127 wrap.
            val z =  args[0].toInt().toByte()
            source.getTile(z,args[1],args[2],completion)
        }catch (e: FileNotFoundException) {
            e.printStackTrace()
            completion(null)
        }
    }

    private fun writeServerError(output: PrintStream) {
        output.println("HTTP/1.0 500 Internal Server Error")
        output.flush()
    }

    private fun detectMimeType(format: String): String {
        return when (format) {
            "pbf", "mvt" -> "application/x-protobuf"
            "jpg" -> "image/jpeg"
            "png" -> "image/png"
            else -> "application/octet-stream"
        }
    }
}
