// Stand-in for ando.file's FileSizeUtils (ando.file.core, not served on Maven Central): a byte count
// as readable text with two decimals, in units of 1024 (e.g. 1536 -> "1.50 KB").
package ando.file.core

import java.util.Locale

object FileSizeUtils {
    fun formatFileSize(size: Long): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.2f %s", value, units[unit])
    }
}
