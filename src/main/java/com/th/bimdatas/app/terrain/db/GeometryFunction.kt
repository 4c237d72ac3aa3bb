/*
 * Lets SQL call a Kotlin function on a stored geometry. callback takes the bytes of the first
 * string argument, reads them as a FlatBuffers Geometry root and passes that to execute, which
 * each subclass implements.
 */
package com.th.bimdatas.app.terrain.db

import TH.Terrain.Geometry
import org.sqlite.database.sqlite.SQLiteDatabase
import java.nio.ByteBuffer

/**
 * A one-argument SQL function over a stored geometry: the argument is read as the FlatBuffers
 * geometry kept in the terrain tables and handed to execute.
 */
abstract class GeometryFunction(val name: String) : SQLiteDatabase.CustomFunction {

    abstract fun execute(geometryData: Geometry): Any

    override fun callback(args: Array<String>) {
        execute(Geometry.getRootAsGeometry(ByteBuffer.wrap(args[0].toByteArray())))
    }
}
