/*
 * Wraps java.util.zip GZIP streams for round trips of text and bytes: the String overloads turn
 * UTF-8 text into gzip and then Base64, and uncompress undoes those steps, while the ByteArray
 * overloads skip Base64. Each method builds its streams in memory, prints any IOException instead
 * of throwing it, and closes its streams in finally.
 */
package com.th.bimdatas.utils

import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

object GZipUtils {
    /**
     * GZip压缩
     *
     * @param str 待压缩数据
     * @return String 压缩后经 Base64 编码的数据
     */
    fun compress(str: String?): String? {
        // Null and empty input come back unchanged, so an empty string is never gzipped.
        if (str == null || str.isEmpty()) {
            return str
        }
        val out = ByteArrayOutputStream()
        var gzip: GZIPOutputStream? = null
        try {
            gzip = GZIPOutputStream(out)
            gzip.write(str.toByteArray(Charsets.UTF_8))
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                // Closing writes the gzip trailer into out, and the return below reads out only
                // after this finally block, so the trailer is part of the result.
                gzip?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Base64.DEFAULT breaks long output into lines; uncompress decodes with the same flag.
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT)
    }

    /**
     * GZip压缩
     *
     * @param byteArray 待压缩数据
     * @return byte[] 压缩后的数据
     */
    fun compress(byteArray: ByteArray?): ByteArray? {
        // Same contract as the String overload: a null or empty array is returned as it is.
        if (byteArray == null || byteArray.size == 0) {
            return byteArray
        }
        val out = ByteArrayOutputStream()
        var gzip: GZIPOutputStream? = null
        try {
            gzip = GZIPOutputStream(out)
            gzip.write(byteArray)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                gzip?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return out.toByteArray()
    }

    /**
     * 解压缩
     *
     * @param compressedStr 待解压数据（Base64 编码）
     * @return String 解压缩后的数据
     */
    fun uncompress(compressedStr: String?): String? {
        // Unlike compress, empty input gives null rather than an empty string.
        if (compressedStr == null || compressedStr.isEmpty()) {
            return null
        }
        var out = ByteArrayOutputStream()
        var `in`: ByteArrayInputStream? = null
        var ginzip: GZIPInputStream? = null
        var decompressed: String? = null
        try {
            val compressed = Base64.decode(compressedStr, Base64.DEFAULT)
            `in` = ByteArrayInputStream(compressed)
            // Input that is not gzip makes this constructor throw an IOException, which leaves
            // decompressed null.
            ginzip = GZIPInputStream(`in`)
            val buffer = ByteArray(1024)
            var offset = -1
            // offset holds the count just read, up to 1024, and -1 marks the end; only that many
            // bytes are copied, e.g. 2500 bytes may arrive as 1024, 1024 and 452.
            while (ginzip.read(buffer).also { offset = it } != -1) {
                out.write(buffer, 0, offset)
            }
            // Set only after the whole stream is read, so a failure partway through returns null
            // rather than partial text.
            decompressed = out.toString()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                ginzip?.close()
            } catch (e: IOException) {
            }
            try {
                `in`?.close()
            } catch (e: IOException) {
            }
            try {
                out.close()
            } catch (e: IOException) {
            }
        }
        return decompressed
    }

    /**
     * 解压缩
     *
     * @param compressed 待解压数据
     * @return String 解压缩后的数据
     */
    fun uncompress(compressed: ByteArray?): String? {
        // Same steps as the String overload without Base64; null or empty input gives null.
        if (compressed == null || compressed.size == 0) {
            return null
        }
        var out = ByteArrayOutputStream()
        var `in`: ByteArrayInputStream? = null
        var ginzip: GZIPInputStream? = null
        var decompressed: String? = null
        try {
            `in` = ByteArrayInputStream(compressed)
            ginzip = GZIPInputStream(`in`)
            val buffer = ByteArray(1024)
            var offset = -1
            while (ginzip.read(buffer).also { offset = it } != -1) {
                out.write(buffer, 0, offset)
            }
            decompressed = out.toString()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                ginzip?.close()
            } catch (e: IOException) {
            }
            try {
                `in`?.close()
            } catch (e: IOException) {
            }
            try {
                out.close()
            } catch (e: IOException) {
            }
        }
        return decompressed
    }
}
