/*
 * Provides one shared pool of JTS Coordinate objects, backed by a DisruptorObjectPool. The factory
 * creates blank coordinates, accepts every object on validation and does nothing on destroy. The
 * config sets the pool's size bounds and how idle objects are scavenged.
 */
package com.th.bimdatas.app.terrain.pool

import cn.danielw.fop.DisruptorObjectPool
import cn.danielw.fop.ObjectFactory
import cn.danielw.fop.PoolConfig
import kotlin.LazyThreadSafetyMode
import org.locationtech.jts.geom.Coordinate

class CoordinatePool {



    private  var factory:ObjectFactory<Coordinate> = object : ObjectFactory<Coordinate> {
        override fun create(): Coordinate {
            return Coordinate()
        }

        override fun destroy(`object`: Coordinate) {  }

        override fun validate(`object`: Coordinate?): Boolean = true
    }

    private val poolConfig = with(PoolConfig()){
        partitionSize = 5
        maxSize = 1000
        minSize = 5
        // 60 * 1000 * 5 = 300000 ms, so an object can sit idle for five minutes.
        maxIdleMilliseconds = 60 * 1000 * 5
        setScavengeIntervalMilliseconds(5 * 1000)
        scavengeRatio = 1.0
        this
    }

     val pool = DisruptorObjectPool(poolConfig,factory)

     companion object{
         // Created once, on first access, under a lock.
         val default by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {  CoordinatePool() }
     }
}
