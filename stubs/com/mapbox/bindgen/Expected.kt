// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.bindgen), a renderer that can't be had here;
// it draws nothing. A result that holds either an error or a value.
package com.mapbox.bindgen

class Expected<E, V> private constructor(val error: E?, val value: V?) {
    val isError: Boolean get() = error != null
    val isValue: Boolean get() = error == null

    companion object {
        fun <E, V> value(value: V): Expected<E, V> = Expected(null, value)
        fun <E, V> error(error: E): Expected<E, V> = Expected(error, null)
    }
}

class None private constructor() {
    companion object {
        @JvmStatic
        fun getInstance(): None = INSTANCE
        private val INSTANCE = None()
    }
}
