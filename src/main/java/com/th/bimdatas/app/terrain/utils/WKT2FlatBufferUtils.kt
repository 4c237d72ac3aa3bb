package com.th.bimdatas.app.terrain.utils

/**
 * Holds no members yet, so callers have nothing to use here.
 */
object WKT2FlatBufferUtils {

}
