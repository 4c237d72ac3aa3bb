package com.th.bimdatas.app.home.model

/**
 * draw mode
 */
enum class SketchedMode(val value: String) {
    /**draw mode*/
    DRAW("DRAW"),

    /**relation mode*/
    RELATION("RELATION"),

    /**snapshot mode*/
    SNAPSHOT("SNAPSHOT"),

    /**measure mode*/
    MEASURE("MEASURE");
}
