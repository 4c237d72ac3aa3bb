/*
 * Base text watcher bound to one EditText that shows the subclass's reFormatter output while
 * focused and its formatter output when focus leaves, then forwards the focus change to registered
 * listeners. Before each edit it classifies the change as set-text, delete or insert and records a
 * cursor index, stepping it past positions 4 and 9.
 */
package com.le.form.entity

import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import java.util.ArrayList

abstract class FormTextWatcher: TextWatcher {

    /**
     * Set only by addListener, so setText called before it throws because this is lateinit.
     */
    lateinit var editText: EditText

    var hasFocus: Boolean = false

    enum class EditMode(val value: Int) {
        INSERT(0), DELETE(1), SET_TEXT(2)
    }

    var curIndex: Int = 0
        private set
    var inputMode: EditMode = EditMode.INSERT
        private set

    private val mFocusChangeListeners = ArrayList<View.OnFocusChangeListener>()

    open fun addListener(editText: EditText) {
        this.editText = editText
        this.editText.addTextChangedListener(this)
        // This replaces any focus listener already on the EditText; extra listeners go through
        // addOnFocusChangeListener instead.
        editText.setOnFocusChangeListener({ view, hasFocus ->
            this.hasFocus = hasFocus
            if (hasFocus) {
                editText.setText(reFormatter())
            } else {
                editText.setText(formatter())
            }
            mFocusChangeListeners.forEach { it.onFocusChange(view, hasFocus) }
        })
    }

    open fun removeListener() {
        if (::editText.isInitialized) {
            editText.removeTextChangedListener(this)
            mFocusChangeListeners.clear()
        }
    }

    fun addOnFocusChangeListener(l: View.OnFocusChangeListener) {
        mFocusChangeListeners.add(l)
    }

    fun removeOnFocusChangeListener(l: View.OnFocusChangeListener) {
        mFocusChangeListeners.remove(l)
    }

    fun setText(text: String) {
        editText.setText(text)
        // formatter takes no arguments, so the raw text is set first for it to work from, then
        // replaced by the formatted result.
        editText.setText(formatter())
    }

    abstract fun reFormatter(): String?

    /**
     * 格式化文本
     */
    abstract fun formatter(): String?

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // The whole current text is replaced from index 0, for example start 0 and count 5 on a
        // 5-character string.
        if (s != null && count == s.length && start == 0 && count != 0) {
            inputMode = EditMode.SET_TEXT
            if ((curIndex == 4 && after > 4) || (curIndex == 9 && after > 9)) {
                curIndex++
            }
        } else if (after == 0) {//delete
            inputMode = EditMode.DELETE
            curIndex = start
            // Example: deleting at start 4 in a 6-character string moves curIndex back to 3.
            if ((curIndex == 4 && s != null && s.length >= 4) || (curIndex == 9 && s != null && s.length >= 9)) {
                curIndex--
            }
        } else {//input
            inputMode = EditMode.INSERT
            curIndex = start + after
            if ((curIndex == 4 && s != null && s.length >= 4) || (curIndex == 9 && s != null && s.length >= 9)) {
                curIndex++
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
