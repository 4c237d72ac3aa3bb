/*
 * Errors raised while opening an offline MBTiles file; because the class is sealed, its only case
 * is the one declared here.
 */
package com.th.bimdatas.app.offlineMap.utils

sealed class MBTilesSourceException : Exception() {
    class CouldNotReadFileException : MBTilesSourceException()
}
