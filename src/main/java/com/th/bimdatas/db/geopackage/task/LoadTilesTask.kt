/*
 * Exposes a Java-static transform that takes a bounding box and a projection and returns a freshly
 * constructed BoundingBox.
 */
package com.th.bimdatas.db.geopackage.task

import mil.nga.geopackage.BoundingBox
import mil.nga.proj.Projection

class LoadTilesTask {

    companion object {
        @JvmStatic
        fun transform(
            boundingBox: BoundingBox,
            projection: Projection
        ): BoundingBox {
            return BoundingBox()
        }
    }
}
