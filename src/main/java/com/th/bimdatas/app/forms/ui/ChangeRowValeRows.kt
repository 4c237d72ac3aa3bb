/*
 * Writes one new value into every listed node's form row and keeps the root form in step. Each
 * node's row is looked up in the adapter by uid. Input rows and button rows get the value and are
 * redrawn, the matching root-form node gets the same value, and the presenter is marked as not
 * poppable.
 */
package com.th.bimdatas.app.forms.ui

import com.le.form.entity.FRButtonValue
import com.le.form.entity.FRButtonValueBaseFormatter
import com.le.form.entity.FormRowButton1
import com.le.form.entity.FormRowInput
import com.th.bimdatas.db.wcdb.app.entity.FormNode

internal suspend fun changeRowValeRows(list: List<FormNode>?, presenter: BaseFormsPresenter<*>, newValue: Any?) {
    list?.forEach {
        presenter.mAdapter.formEntity(it.uid)?.run {
            when (this) {
                is FormRowInput -> {
                    // A non-null newValue that is not a String throws a ClassCastException here.
                    value = newValue as String?
                    update()

                    // The value is read back after update() and held in a local, because inside
                    // the nested run below `value` means the root-form value's own property.
                    val inputValue = value
                    presenter.rootForm?.nodeForm(it.uid)?.value?.run {
                        value = inputValue
                    }
                    presenter.canPop = false
                }
                is FormRowButton1 -> {
                    val text = newValue as String?
                    if (text != null) {
                        // A null text skips the row, and the button keeps the formatter it already
                        // had.
                        value = FRButtonValue(
                            value = text,
                            formatter = value?.formatter ?: FRButtonValueBaseFormatter()
                        )
                        update()

                        presenter.rootForm?.nodeForm(it.uid)?.value?.run {
                            value = text
                        }
                        presenter.canPop = false
                    }
                }
                else -> null
            }
        }
    }
}
