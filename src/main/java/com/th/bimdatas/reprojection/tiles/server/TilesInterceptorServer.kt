/*
 * Serves map tiles over plain HTTP on the loopback address at a random port chosen once per
 * process. start binds the socket and spawns a thread running run, which accepts connections one
 * at a time and passes each to handle. handle reads the request line, picks a source from sources
 * by the first path segment, and asks loadContent for the tile bytes. It then waits on a latch
 * until the callback has written the response. stop clears isRunning and closes the socket, which
 * makes the blocked accept throw and ends the loop.
 */
package com.th.bimdatas.reprojection.tiles.server

import android.util.Log

import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.PrintStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CountDownLatch

// MBTilesServer 的拦截器，用来处理多图层的时候 URL 请求的不同tiles文件
object TilesInterceptorServer : Runnable {

    // 随机选取的端口
    val port = (10000..15000).random()
    /**
     * Only assigned by a successful start, so calling stop before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var serverSocket: ServerSocket
    var isRunning = false

    // 图层名称对应的数据源
    val sources: MutableMap<String, TilesBaseSource> = mutableMapOf()

    // 初始化服务
    fun start() {
        try {
            serverSocket = ServerSocket(port, 50, InetAddress.getLoopbackAddress())
        }catch (e:Exception){
            e.printStackTrace()
            // On bind failure isRunning stays false and no thread is started.
            return
        }

        isRunning = true
        Thread(this).start()
    }

    // 停止服务
    fun stop() {
        isRunning =  false
        serverSocket.close()
    }

    // 持续监听服务
    override fun run() {
        try {
            while (isRunning) {
                try {
                    // Connections are served one after another, so a slow tile delays every later
                    // request.
                    val socket: Socket = serverSocket.accept()
                    socket.use { socket ->
                        Log.d("${this.javaClass.simpleName}", "Handling request")
                        handle(socket)
                        socket.close()
                        Log.d("${this.javaClass.simpleName}", "Request handled")
                    }
                } catch (e: Exception) {
                    Log.d(
                        "${this.javaClass.simpleName}",
                        "${e.localizedMessage ?: "Exception while running MBTilesServer"}"
                    )
                    // Any exception ends the loop for good, including the one accept throws after
                    // stop closes the socket.
                    break
                }
            }
        } finally {
            Log.d("${this.javaClass.simpleName}", "request handled")
        }
    }

    // 处理请求
    private fun handle(socket: Socket) {
        // 等待切片加载回调完成
        val latch = CountDownLatch(1)
        val input: BufferedReader = socket.getInputStream().bufferedReader()
        val output: PrintStream = PrintStream(socket.getOutputStream())
        try {
            /*
            解析从socket中读取到的请求头，目前项目内只支持 GET 请求
            获取到的参数包含有
            - 图层名称
            - zoom
            - x
            - y
             */
            var route: String? = null
            while (true) {
                // A null at end of stream becomes an empty line, which ends the scan below.
                val line = input.readLine() ?: ""
                if (line.startsWith("GET")) {
                    // Example: "GET /roads/12/345/678.pbf HTTP/1.1" gives route
                    // "roads/12/345/678"; the cut is at the first dot, so a layer name containing
                    // a dot is truncated.
                    route = line.substringAfter("GET /").substringBefore(".")
                    break
                }
                if (line.length <= 0) {
                    break
                }
            }

            // An unknown layer returns without writing a response, and use then closes the socket.
            val source = sources[route?.substringBefore("/")] ?: return

            if (route == null) {
                TilesInterceptorServer.writeServerError(output) //写入错误结果
                return
            }

            loadContent(source, route) { bs ->
                if (bs == null) {
                    TilesInterceptorServer.writeServerError(output) //写入错误结果
                    latch.countDown()
                    return@loadContent
                }

                // 发送OK及切片数据
                output.println("HTTP/1.0 200 OK")
                // The format maps through detectMimeType.
                output.println("Content-Type: ${detectMimeType(source.format)}")
                output.println("Content-Length: ${bs.size}")
                if (source.isVector) {
                    // The tile bytes are written unchanged under a gzip header, so vector sources
                    // must hand back gzip data.
                    output.println("Content-Encoding: gzip")
                }
                output.println()
                output.write(bs)
                output.flush()
                input.close()
                output.close()

                latch.countDown()
            }
            // 等待切片加载回调完成
            latch.await()
        } catch (e: Exception) {
            input.close()
            output.close()
            latch.countDown()
        }
    }

    // 加载切片
    private fun loadContent(source: TilesBaseSource, route: String, completion: (ByteArray?) -> Unit) {
        try {
            // Segments 1 to 3 become zoom, x and y, e.g. [12, 345, 678]. Fewer than four segments
            // or a non-number throws, and the exception reaches the catch in handle.
            val parts = route.split("/").subList(1, 4).map { it.toLong() }
            source.getTileOrCache(parts[0].toInt(), parts[1], parts[2], completion)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }

    // 错误处理
    private fun writeServerError(output: PrintStream) {
        // Only a status line is sent, with no headers or blank line.
        output.println("HTTP/1.0 500 Internal Server Error")
        output.flush()
    }

    // 设置 Mime Type
    private fun detectMimeType(format: String): String? {
        // Unlisted formats fall back to a generic binary type.
        return when (format) {
            "png" -> "image/png"
            "pbf" -> "application/x-protobuf"
            "mvt" -> "application/x-protobuf"
            "jpg" -> "image/jpeg"
            else -> "application/octet-stream"
        }
    }
}
