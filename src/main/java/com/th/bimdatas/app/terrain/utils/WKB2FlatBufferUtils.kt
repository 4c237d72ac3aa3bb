/*
 * Declares an empty singleton object with no members in the terrain utilities package.
 */
package com.th.bimdatas.app.terrain.utils

object WKB2FlatBufferUtils {
}
