/*
 * Holds app-wide settings whose public properties all read and write one stored AppConfiguration,
 * the top-level appConfig delegate, not the instance they are called on. Any two instances
 * therefore report the same values, and a setter on any instance replaces the stored copy for all
 * of them. The soft keyboard height also falls back to a second stored value, keyboardHeight, when
 * its own stored value is zero.
 */
package com.th.bimdatas.app.home.model

import com.google.gson.annotations.SerializedName
import com.th.bimdatas.network.utils.Preference

/**
 * The underscore-prefixed constructor values are what the stored copy carries; each setter's
 * copy() call changes exactly one of them.
 */
data class AppConfiguration(
    private var _mapBackgroundColor: Int = 0X000000,
    private var _mapBackgroundColorString: String = "000000",
    private var _softKeyboardHeight: Int = 0,
    private var _isAutoUpload: Boolean = true,
    private var _isMapRotate: Boolean = false,
    private var _statusBarHeight: Int = 0,
) {
    // Getters read the persisted configuration; setters update one value of the stored copy and persist it
    @SerializedName("mapBackgroundColor")
    var mapBackgroundColor: Int = 0
        get() = appConfig._mapBackgroundColor
        set(value) {
            field = value
            // Keeps this instance's own constructor value in step, since a data class derives
            // equals, hashCode, toString and copy from constructor values only.
            _mapBackgroundColor = value
            // Writes back the stored instance with only this value changed, so the other stored
            // values are kept.
            appConfig = appConfig.copy(_mapBackgroundColor = value)
        }

    @SerializedName("mapBackgroundColorString")
    var mapBackgroundColorString: String = "000000"
        get() = appConfig._mapBackgroundColorString
        set(value) {
            field = value
            _mapBackgroundColorString = value
            appConfig = appConfig.copy(_mapBackgroundColorString = value)
        }

    /**
     * Zero in the stored configuration counts as unset: stored 0 with keyboardHeight 840 reads
     * 840, while stored 600 reads 600 whatever keyboardHeight holds. Setting 0 therefore brings
     * the fallback back.
     */
    @SerializedName("softKeyboardHeight")
    var softKeyboardHeight: Int = 0
        get() = if (appConfig._softKeyboardHeight == 0) keyboardHeight else appConfig._softKeyboardHeight
        set(value) {
            field = value
            _softKeyboardHeight = value
            appConfig = appConfig.copy(_softKeyboardHeight = value)
        }

    @SerializedName("statusBarHeight")
    var statusBarHeight: Int = 0
        get() = appConfig._statusBarHeight
        set(value) {
            field = value
            _statusBarHeight = value
            appConfig = appConfig.copy(_statusBarHeight = value)
        }

    @SerializedName("isAutoUpload")
    var isAutoUpload: Boolean = true
        get() = appConfig._isAutoUpload
        set(value) {
            field = value
            _isAutoUpload = value
            appConfig = appConfig.copy(_isAutoUpload = value)
        }

    @SerializedName("isMapRotate")
    var isMapRotate: Boolean = false
        get() = appConfig._isMapRotate
        set(value) {
            field = value
            _isMapRotate = value
            appConfig = appConfig.copy(_isMapRotate = value)
        }
}

/**
 * Default is a fresh AppConfiguration() under key APP_CONFIG, so before any setter runs the values
 * are the constructor defaults, for example isAutoUpload true and isMapRotate false.
 */
private var appConfig by Preference<AppConfiguration>(
    "APP_CONFIG",
    AppConfiguration(),
    AppConfiguration::class.java
)

/**
 * Stored under its own key and read only by the softKeyboardHeight getter as its fallback; nothing
 * here writes it.
 */
private var keyboardHeight by Preference<Int>("SOFT_KEYBOARD_HEIGHT", 0, Int::class.java)
