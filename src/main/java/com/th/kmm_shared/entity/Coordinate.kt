package com.th.kmm_shared.entity

import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so each may be null after decoding.
 */
@Serializable
data class Coordinate(
	/**
	 * 是否拍桥墩编号
	 */
	val isPqx:Boolean?,
	/**
	 * 横向距离
	 */
	val dimX:Double?,
	/**
	 * 纵向距离
	 */
	val dimY:Double?,
	/**
	 * 里程
	 */
	val realMile:Double?,
	/**
	 * 立模线
	 */
	val surfMile:Double?,
	/**
	 * 中心x
	 */
	val x:Double?,
	/**
	 * 中心y
	 */
	val y:Double?,
	/**
	 * 中心z
	 */
	val z:Double?
)
