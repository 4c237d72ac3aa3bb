/*
 * No-op progress callback taking two Int values, both of which are ignored.
 */
package com.th.bimdatas.datacenter

object IconDownloadProgress :
    (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) {
    }
}
