/*
 * Checks that SectionBinderAdapter, attached to a RecyclerView, applies an asynchronous diff
 * update that leaves out rows hidden by another row's value. It also checks that changing that
 * value later inserts the hidden row at its own position.
 */
package com.le.form.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.le.form.entity.FormCondition
import com.le.form.entity.FormRowInput
import com.th.bimdatas.app.forms.ui.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A form's rows shown by the adapter, less those that their conditions hide. */
@RunWith(RobolectricTestRunner::class)
class SectionBinderAdapterTest {
    @Test
    fun aDiffUpdateHidesTheNewListsHiddenRowsAndRevealsThemInPlace() {
        val adapter = SectionBinderAdapter()
        RecyclerView(ApplicationProvider.getApplicationContext()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Gives the diff an old list to replace; its disappearance is what the wait below detects.
        adapter.setList(listOf(FormRowInput(id = "old", title = "旧")))
        // 孔径 shows only for a bridge.
        val kind = FormRowInput(id = "kind", title = "类型").apply {
            hideConditions += FormCondition(nodeId = "span", conditionValue = "桥")
            value = "路"
        }
        val rows = mutableListOf<Any>(FormRowInput(id = "name", title = "名称"), kind,
            FormRowInput(id = "span", title = "孔径"), FormRowInput(id = "note", title = "备注"))
        // The diff completes later, so the test waits for the old row to go before asserting.
        adapter.setDiffNewData(rows, null)
        idleUntil { adapter.data.none { (it as FormRowInput).id == "old" } }
        assertEquals(listOf("name", "kind", "note"), adapter.data.map { (it as FormRowInput).id })
        // Only the row's value is set, with no adapter call, and the next line checks at once that
        // span is back between kind and note.
        kind.value = "桥"
        assertEquals(listOf("name", "kind", "span", "note"), adapter.data.map { (it as FormRowInput).id })
    }
}
