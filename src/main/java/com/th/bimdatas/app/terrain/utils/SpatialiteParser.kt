/*
 * Converts SpatiaLite geometry blobs to WKB.
 */
package com.th.bimdatas.app.terrain.utils

object SpatialiteParser {

    /**
     * SpatiaLite 几何 BLOB 转 WKB：保留字节序标识，跳过 SRID、MBR 等头部及末尾结束标记
     */
    fun ByteArray.toWKB(): ByteArray? {
        val size = this.size
        if (size == 0) {
            return null
        }

        // The output keeps byte 1, then bytes 39 through size-2; inputs of 1 to 39 bytes throw.
        val wkb = ByteArray(size - 39)
        wkb[0] = this[1]

        var i = 1
        while (i < wkb.size) {
            wkb[i] = this[i + 38]
            i++
        }

        return wkb
    }
}
