/*
 * Copies the TextView's text, as it stands when init is called, to the system clipboard under the
 * given label and confirms with a short toast.
 */
package com.th.bimdatas.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import android.widget.Toast

/**
 * 复制 TextView 的文字到剪贴板
 */
class CopyButtonLibrary(private val context: Context, private val textView: TextView) {

    fun init(label: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, textView.text))
        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show()
    }
}
