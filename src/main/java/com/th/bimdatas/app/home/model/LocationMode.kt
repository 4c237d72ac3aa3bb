package com.th.bimdatas.app.home.model

/**
 * 地图定位模式
 */
enum class LocationMode(val value: String) {
    /**return to location*/
    LOCATION("LOCATION"),

    /**Following device*/
    FOLLOW_DEVICE("FOLLOW_DEVICE"),

    /**Default status*/
    DEFAULT("DEFAULT");
}
