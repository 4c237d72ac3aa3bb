/*
 * Defines the two failure kinds a tile source raises: unreadable file and unsupported format.
 */
package com.th.bimdatas.reprojection.tiles.server

sealed class TilesBaseSourceException : Exception() {
    class CouldNotReadFileException: TilesBaseSourceException()
    class UnsupportedFormatException: TilesBaseSourceException()
}
