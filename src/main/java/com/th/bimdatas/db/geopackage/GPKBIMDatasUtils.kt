package com.th.bimdatas.db.geopackage

/**
 * Holds no members, so it carries no state.
 */
object GPKBIMDatasUtils {
}
