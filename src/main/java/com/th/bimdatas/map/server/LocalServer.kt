/*
 * Runs a restartable, loopback-only HTTP/1.0 tile server whose port moves if the requested one is
 * taken. The constructor binds a ServerSocket, trying later ports on conflict, and registers the
 * instance so stopAllServers can reach it. start rebinds if needed, recreates the pool and thread,
 * and launches the accept loop, which hands each connection to a LocalSocket on the pool. Each
 * LocalSocket reads the GET line, parses three numbers from the path, asks source for the tile and
 * writes the response from the completion callback, with a latch holding the pool thread until
 * then. stop closes the socket, waits briefly for the accept thread and prepares a fresh Thread
 * for the next start.
 */
package com.th.bimdatas.map.server

import java.io.FileNotFoundException
import java.io.IOException
import java.io.PrintStream
import java.net.BindException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class LocalServer(val port: Int, poolSize: Int) : Runnable {

    companion object {
        /**
         * This flag lives in the companion, so it is shared by every instance. Starting or
         * stopping any one server sets it; each accept loop checks its own instance flag.
         */
        var isRunning = false

        // 全局服务器管理
        private val activeServers = mutableSetOf<LocalServer>()

        // 停止所有服务器实例
        fun stopAllServers() {
            // Locking the set keeps registrations from servers being constructed on other threads
            // from interleaving with the sweep; each stop may wait up to 1 s for its thread.
            synchronized(activeServers) {
                activeServers.forEach { it.stop() }
                activeServers.clear()
            }
        }

    }
    /**
     * Must be assigned before the first connection arrives; otherwise reading it in run throws and
     * the generic catch there prints it.
     */
    lateinit var source: LocalSourceBase

    // 成员变量
    private var thread: Thread = Thread(this)
    /**
     * Volatile because stop writes it from the caller's thread while run's loop reads it on the
     * accept thread.
     */
    @Volatile
    var running = false
        private set
    private var serverSocket: ServerSocket? = null
    /**
     * The SynchronousQueue hands each connection straight to a thread; with core size 0 and no
     * upper bound, threads are created on demand and idle ones exit after 60 s.
     */
    private var pool: ExecutorService = ThreadPoolExecutor(
        0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue()
    ) // 缓存线程池

    // 实际使用的端口
    private var _actualPort: Int = port
    /**
     * The port the server is really bound to, which differs from port after a conflict.
     */
    val actualPort: Int
        get() = _actualPort

    /**
     * Runs after the property initializers above, including _actualPort = port, so the port
     * written here by createServerSocket is not reset. The instance is registered even when
     * binding failed; start then tries again.
     */
    init {
        // 创建ServerSocket
        serverSocket = try {
            createServerSocket()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // 注册到全局管理
        synchronized(activeServers) {
            activeServers.add(this)
        }
    }

    // 创建ServerSocket,如果端口被占用则尝试下一个端口
    private fun createServerSocket(): ServerSocket? {
        var currentPort = port
        val maxAttempts = 10
        var attempts = 0
        // Up to 10 binds: on BindException the next ports are probed, e.g. 8080 busy leads to
        // probing from 8081, and if 8081 binds the next attempt uses it. The probe socket is
        // closed first, so if another process takes the port in between, the loop retries. Any
        // other exception gives up at once with null.
        while (attempts < maxAttempts) {
            try {
                val socket = ServerSocket().apply {
                    // reuseAddress has to be set before bind to take effect.
                    reuseAddress = true
                    bind(InetSocketAddress(InetAddress.getLoopbackAddress(), currentPort))
                }
                _actualPort = currentPort
                println("LocalServer 成功绑定到端口: $currentPort")
                return socket
            } catch (e: BindException) {
                println("端口 $currentPort 已被占用，尝试下一个端口")
                currentPort++
                currentPort = findAvailablePort(currentPort)
                attempts++
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
        println("无法找到可用端口，已尝试 $maxAttempts 次")
        return null
    }

    // 寻找可用端口
    private fun findAvailablePort(startPort: Int): Int {
        // 简单的端口扫描
        var port = startPort
        // Scans upward, binding and closing a probe socket on each port, and returns the first
        // that binds.
        while (port < 65535) {
            try {
                ServerSocket().apply {
                    reuseAddress = true
                    bind(InetSocketAddress(InetAddress.getLoopbackAddress(), port))
                    close()
                }
                return port
            } catch (e: Exception) {
                port++
            }
        }
        // This fallback port is not probed, so the following bind can still fail.
        return (10000..20000).random() // 随机端口作为最后手段
    }

    override fun run() {
        try {
            // While serverSocket is null or closed the body does nothing and the loop repeats
            // until running is cleared.
            while (running) {
                // 检查ServerSocket是否仍然有效
                val currentSocket = serverSocket
                if (currentSocket != null && !currentSocket.isClosed) {
                    // A failed hand-off, such as an uninitialized source or a task rejected after
                    // shutdown, lands in the generic catch and the loop continues.
                    try {
                        // 阻塞接受连接
                        val socket = currentSocket.accept()
                        // 执行新的socket连接
                        pool.execute(LocalSocket(socket, source))
                    } catch (e: SocketException) {
                        // Socket被关闭
                        println("ServerSocket连接已关闭: ${e.message}")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Runs once the loop exits, so a stopped server has a shut-down pool; start builds a
            // new one.
            closeServerSocket()
            shutdownThreadPool()
        }
    }

    /**
     * 启动服务器
     */
    fun start() {
        // 检查现有Socket状态
        val currentSocket = serverSocket
        // After stop the socket is closed, so a restart rebinds, possibly on a different port than
        // before.
        if (currentSocket == null || (currentSocket != null && currentSocket.isClosed)) {
            // ServerSocket已关闭，重新创建
            serverSocket = createServerSocket()
        }

        // 如果创建失败，返回
        if (serverSocket == null) {
            println("无法创建ServerSocket，服务器无法启动")
            return
        }

        // 线程池在上次停止时已关闭，重新创建
        if (pool.isShutdown) {
            pool = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue())
        }

        // 设置运行状态
        isRunning = true
        running = true

        // 检查线程状态，如果已经结束，创建新线程
        if (thread.state == Thread.State.TERMINATED) {
            // A finished Thread cannot be started again, so a new one wraps this runnable.
            thread = Thread(this)
        }

        // 只有线程处于NEW状态才能启动
        if (thread.state == Thread.State.NEW) {
            // A thread that is still running or blocked in accept is left alone, so a second start
            // while running only resets the flags.
            try {
                thread.start()
                println("LocalServer started on port $_actualPort")
            } catch (e: Exception) {
                e.printStackTrace()
                isRunning = false
                running = false
            }
        }
    }

    /**
     * 停止服务器
     */
    fun stop() {
        isRunning = false
        running = false

        // 关闭ServerSocket
        closeServerSocket()

        // 等待线程结束
        try {
            // Closing the socket makes a blocked `accept` throw, which lets the loop observe
            // running = false. The wait is capped at 1 s.
            thread.join(1000)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        // 创建新的Thread对象以备重新启动
        thread = Thread(this)

        println("LocalServer stopped")
    }

    /**
     * 安全关闭ServerSocket
     */
    private fun closeServerSocket() {
        try {
            serverSocket?.close()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 关闭线程池
     */
    private fun shutdownThreadPool() {
        try {
            // shutdown lets running handlers finish; after 3 s shutdownNow interrupts them, which
            // wakes any latch.await and sends that handler to its catch.
            pool.shutdown()
            // 等待现有任务完成
            if (!pool.awaitTermination(3, TimeUnit.SECONDS)) {
                pool.shutdownNow()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            pool.shutdownNow()
        }
    }

    // 内部Socket处理类
    class LocalSocket(private val socket: Socket, val source: LocalSourceBase) : Runnable {
        /**
         * The finally closes the socket on every path, including the early return when no GET line
         * was found.
         */
        override fun run() {
            try {
                handle()
            } catch (e: SocketException) {
                println("Tile Socket cancel: $e")
            } catch (e: Exception) {
                println("Tile Socket Exception: $e")
            } finally {
                // 确保连接被关闭
                try {
                    socket.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        private fun handle() {
            val latch = CountDownLatch(1)
            val reader = socket.getInputStream().bufferedReader()
            val stream = PrintStream(socket.getOutputStream())

            try {
                var route: String? = null
                do {
                    // End of stream yields null, mapped to empty so the loop stops as it does at
                    // the blank line ending the headers.
                    val s = reader.readLine() ?: ""
                    if (s.startsWith("GET")) {
                        // E.g. "GET /tiles/3/5/7.png HTTP/1.1" gives "tiles/3/5/7".
                        route = s.substringAfter("GET /").substringBefore(".")
                        break
                    }
                } while (s.isNotEmpty())

                val currentRoute = route
                if (currentRoute == null) {
                    writeServerError(stream)
                    return
                }
                // completion may run on another thread; the latch below keeps this pool thread,
                // and with it the open socket, waiting until it does.
                loadContent(source, currentRoute) { data ->
                    if (data == null) {
                        writeServerError(stream)
                        reader.close()
                        stream.close()
                        latch.countDown()
                        return@loadContent
                    }

                    try {
                        // Sends one TCP urgent byte before the response; failures are ignored so
                        // the tile is still written.
                        socket.sendUrgentData(0xFF)
                    } catch (e: Exception) {
                        // 忽略
                    }

                    stream.println("HTTP/1.0 200 OK")
                    stream.println("Content-Type: ${detectMimeType(source.format)}")
                    stream.println("Content-Length: ${data.size}")
                    // Data is written unchanged, so the gzip header marks vector tiles as already
                    // compressed.
                    if (source.isVector) {
                        stream.println("Content-Encoding: gzip")
                    }
                    stream.println()
                    stream.write(data)
                    stream.flush()

                    reader.close()
                    stream.close()
                    latch.countDown()
                }

                // 等待完成
                latch.await()
            } catch (e: Exception) {
                // Also reached when shutdownNow interrupts the await; the countDown in finally
                // releases the latch.
                e.printStackTrace()
                try {
                    reader.close()
                    stream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    latch.countDown()
                }
            }
        }

        private fun loadContent(source: LocalSourceBase, route: String, completion: (ByteArray?) -> Unit) {
            try {
                // Keeping the part before "HTTP" drops the protocol when the path had no dot:
                // "tiles/3/5/7 HTTP/1.0" becomes [tiles, 3, 5, 7], and subList(1, 4) takes [3, 5,
                // 7]. Fewer than four segments or non-numeric parts throw and end in
                // completion(null).
                val args = route.split("HTTP").first().trim().split("/").subList(1, 4).map { it.toLong() }
                // Zoom is narrowed to a Byte, so values above 127 wrap.
                val z = args[0].toInt().toByte()
                source.getTile(z, args[1], args[2], completion)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                completion(null)
            } catch (e: Exception) {
                e.printStackTrace()
                completion(null)
            }
        }

        private fun writeServerError(output: PrintStream) {
            try {
                output.println("HTTP/1.0 404 Internal Server Error")
                output.flush()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun detectMimeType(format: String): String {
            // Unlisted formats, such as webp, fall back to application/octet-stream.
            return when (format) {
                "pbf", "mvt" -> "application/x-protobuf"
                "jpg" -> "image/jpeg"
                "png" -> "image/png"
                else -> "application/octet-stream"
            }
        }
    }
}
