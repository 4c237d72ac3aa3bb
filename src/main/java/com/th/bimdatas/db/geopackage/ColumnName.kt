package com.th.bimdatas.db.geopackage

/**
 * Each rawValue is the literal column name written to and read from the table.
 */
enum class ColumnName (val rawValue:String){
    ID("id"),
    GEOMETRY("geometry"),
    TEXT("text"),
    TEXT_HEIGHT("text_height"),
    /**
     * width of the character expressed as a ratio relative to the standard width of the character
     */
    TEXT_WIDTH_FACTOR("text_width_factor"),
    TEXT_ROTATION("text_rotation"),
    REAL("real"),
    BOOLEAN("boolean"),
    BLOB("blob"),
    INTEGER("integer"),
    TEXT_LIMITED("text_limited"),
    BLOB_LIMITED("blob_limited"),
    DATE("date"),
    DATETIME("datetime"),
    FEATURE_ID_1("feature_id_1"),
    FEATURE_ID_2("feature_id_2"),
    FEATURE_ID("feature_id"),
    FEATURE_COLOR("color"),
    OBJ("obj"),
    ;

    companion object{
        /**
         * Looks a column up by its stored name, e.g. ColumnName("color") gives FEATURE_COLOR; the
         * match is exact and case-sensitive, and any unknown name gives null.
         */
        operator fun invoke(rawValue:String) : ColumnName? = values().firstOrNull { it.rawValue == rawValue }
    }
}
