/*
 * Encodes each character in GB2312 and finds which range of the bounds table its two-byte code
 * falls in.
 */
package com.th.bimdatas.utils.subutil.util

import java.nio.charset.Charset

object PinyinUtils {
    // GB2312 一级汉字按拼音排序：各首字母在 GB2312 中的起始区位码
    private val bounds = intArrayOf(
        45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119, 49062, 49324, 49896,
        50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481, 55290
    )
    private const val letters = "abcdefghjklmnopqrstwxyz"
    private val gb2312 = Charset.forName("GB2312")

    /**
     * 汉字取拼音首字母（GB2312 一级汉字），其它字符原样保留
     */
    fun getPinyinFirstLetters(ccs: String): String {
        val sb = StringBuilder()
        for (c in ccs) {
            val bytes = c.toString().toByteArray(gb2312)
            // Characters that encode to a single byte, such as ASCII, are kept unchanged.
            if (bytes.size < 2) {
                sb.append(c)
                continue
            }
            // The two bytes form a big-endian code; a code at or above bounds[1] but below
            // bounds[2] gives index 1, the letter b.
            val code = (bytes[0].toInt() and 0xff) * 256 + (bytes[1].toInt() and 0xff)
            val i = bounds.indexOfLast { code >= it }
            // An index outside letters, −1 below the first bound or 23 from the last bound on,
            // keeps the character.
            sb.append(if (i in letters.indices) letters[i] else c)
        }
        return sb.toString()
    }
}
