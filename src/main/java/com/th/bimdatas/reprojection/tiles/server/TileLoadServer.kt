/*
 * Declares an empty singleton object with no members or behavior.
 */
package com.th.bimdatas.reprojection.tiles.server

object TileLoadServer
