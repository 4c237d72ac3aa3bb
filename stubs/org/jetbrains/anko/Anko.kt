// Stand-in for the Anko helpers the app uses (org.jetbrains.anko, only on JCenter, which is gone):
// TextView.textColor and Int.withAlpha.
package org.jetbrains.anko

import android.widget.TextView

/**
 * Readable here; Anko's getter throws.
 */
var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

/** This colour with its alpha byte replaced, e.g. 0x00FFFF.withAlpha(200) == 0xC800FFFF. */
fun Int.withAlpha(alpha: Int): Int = (this and 0x00FFFFFF) or (alpha shl 24)
