/*
 * Turns a hex string into bytes, two characters per byte with the high nibble first; hexToInt
 * parses each character in base 16 and throws IllegalArgumentException on any non-hex character.
 */
package com.th.bimdatas.app.terrain.utils

object WKBReaderUtils {
  fun hexToBytes(hex: String): ByteArray {
    val bytes = ByteArray(hex.length / 2)
    for (i in 0 until hex.length / 2) {
      val high = hex[i * 2]
      if (i * 2 + 1 > hex.length) {
        throw IllegalArgumentException("Hex string has odd length")
      }
      val low = hex[i * 2 + 1]
      // For example "3f" gives (3 shl 4) + 15 = 63.
      bytes[i] = ((hexToInt(high) shl 4) + hexToInt(low)).toByte()
    }
    return bytes
  }

  private fun hexToInt(hex: Char): Int {
    val value = hex.digitToIntOrNull(16) ?: -1
    if (value < 0) {
      throw IllegalArgumentException("Invalid hex digit: '$hex'")
    }
    return value
  }
}
