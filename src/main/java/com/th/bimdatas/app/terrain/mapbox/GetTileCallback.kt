/*
 * Forwards each received byte array unchanged to the wrapped completion lambda.
 */
package com.th.bimdatas.app.terrain.mapbox

internal class GetTileCallback constructor(completion: (ByteArray) -> Unit) : ((ByteArray) -> Unit) {

    private val completion: (ByteArray) -> Unit = completion

    override fun invoke(p1: ByteArray) {
        completion.invoke(p1)
    }
}
