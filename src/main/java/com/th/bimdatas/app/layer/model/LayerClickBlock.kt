/*
 * Callbacks for layer list actions; every method has a default that returns null, so implementers
 * override only what they need.
 */
package com.th.bimdatas.app.layer.model

interface LayerClickBlock {

    fun offlineMapItemDeleteBlock(
            itemIndex : Int ,
            position : Int
    ): Unit? = null

    fun offlineMapHeaderAddBlock(): Unit? = null

    fun offlineMapItemSwitchBlock(): Unit? = null

    fun defaultMapItemSwitchBlock(): Unit? = null
}
