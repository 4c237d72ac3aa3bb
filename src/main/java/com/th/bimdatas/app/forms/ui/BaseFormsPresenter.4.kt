package com.th.bimdatas.app.forms.ui

import android.location.Geocoder
import android.os.Build
import android.widget.LinearLayout
import com.blankj.utilcode.util.ToastUtils
import com.le.form.entity.BaseFormEntity
import com.le.form.entity.BaseFormRow
import com.le.form.entity.FormCondition
import com.le.form.entity.FormRowInput
import com.le.form.entity.FormSectionContent
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator
import com.th.bimdatas.app.base.BaseAppDelegate
import com.th.bimdatas.app.base.BaseFragmentPresenter
import com.th.bimdatas.app.base.ChildFragmentBackHandler
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.app.forms.utils.FormFormulaEditor
import com.th.bimdatas.db.wcdb.app.entity.ControlType
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.db.wcdb.app.entity.TemplateTag
import com.th.bimdatas.extension.decimalFormat
import com.th.bimdatas.flutter.module.ActivityResultHandler
import com.th.bimdatas.map.mapbox.toMapBox
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("unused")
abstract class BaseFormsPresenter<T : BaseAppDelegate> : BaseFragmentPresenter<T>(),
    ChildFragmentBackHandler, ActivityResultHandler {

    private var rootNode: FormNode? = null
    private var formData: FormData? = null
    private lateinit var formulaEditor: FormFormulaEditor

    /**
     * Builds the row matching the node's control type, then applies formulas, visibility
     * conditions, decimal precision and the delete tag. Unknown types fall back to a plain text
     * input.
     */
    private fun parserFormRow(rowForm: Form): BaseFormEntity {
        formRowPreValue(rowForm)
        val controlType = rowForm.node.controlType
        val emptyRow: BaseFormRow<*> = if (controlType == ControlType.Type.rawValue) {
            typeRow(rowForm)
        } else if (controlType == ControlType.Number.rawValue) {
            numberRow(rowForm)
        } else if (controlType == ControlType.Route.rawValue) {
            routeRow(rowForm)
        } else if (controlType == ControlType.Chainage.rawValue) {
            chainageRow(rowForm)
        } else if (controlType == ControlType.StartMile.rawValue) {
            startMileRow(rowForm)
        } else if (controlType == ControlType.EndMile.rawValue) {
            endMileRow(rowForm)
        } else if (controlType == ControlType.AcrossMile.rawValue) {
            acrossMileRow(rowForm)
        } else if (controlType == ControlType.AcrossAngle.rawValue) {
            acrossAngleRow(rowForm)
        } else if (controlType == ControlType.Distance.rawValue) {
            distanceInputRow(rowForm)
        } else if (controlType == ControlType.Address.rawValue) {
            textInputRow(rowForm)
        } else if (controlType == ControlType.Date.rawValue) {
            dateTimeRow(rowForm)
        } else if (controlType == ControlType.Input.rawValue) {
            textInputRow(rowForm)
        } else if (controlType == ControlType.Textarea.rawValue) {
            textareaRow(rowForm)
        } else if (controlType == ControlType.NumberInput.rawValue) {
            numberInputRow(rowForm)
        } else if (controlType == ControlType.Select.rawValue) {
            selectRow(rowForm)
        } else if (controlType == ControlType.SelectCheckbox.rawValue) {
            selectCheckboxRow(rowForm)
        } else if (controlType == ControlType.Occur.rawValue) {
            occurInputRow(rowForm)
        } else if (controlType == ControlType.ImageSelect.rawValue) {
            imageSelectRow(rowForm)
        } else if (controlType == ControlType.Name.rawValue) {
            nameInputRow(rowForm)
        } else if (controlType == ControlType.PopInput.rawValue) {
            popInputRow(rowForm)
        } else if (controlType == ControlType.Coordinate.rawValue) {
            multiPopInputRow(rowForm)
        } else if (controlType == ControlType.Sketch.rawValue) {
            sketchRow(rowForm)
        } else {
            textInputRow(rowForm)
        }
        // Formulas are checked against the built row before the change listener is attached, so
        // this setup does not trigger updateFormula.
        formulaEditor.checkFormula(emptyRow, rowForm)
        // Any edit marks the page as not safe to pop and recomputes formulas that depend on this
        // row.
        emptyRow.onValueChangeBlock1 = { row, _, _ ->
            setCanPop(false)
            formulaEditor.updateFormula(row, rowForm)
        }
        if (rowForm.node.controlConditions.isNotEmpty()) {
            // Condition ids with no match among the root node's conditions, or with no root node
            // at all, are dropped here rather than failing.
            val controlConditions =
                rowForm.node.controlConditions.map { rootNode?.controlConditions?.find { it2 -> it2.uid == it.conditionId } }
                    .mapNotNull { it }
            emptyRow.parserCondition = { row ->
                // Links the row to the root conditions it refers to
                controlConditions.forEach { condition ->
                    val preNode = condition.condition?.firstOrNull()
                    // Only the first entry of a condition list is used as the preNode; conditions
                    // without a node id or with an empty list add nothing.
                    if (!condition.nodeId.isNullOrEmpty() && preNode != null) {
                        row.hideConditions.add(FormCondition(childrenId = condition.nodeId!!, preNode = preNode))
                    }
                }
            }
            var conditionFindThisFormRow = false
            var firstFindThisRow = false
            for (condition in rowForm.node.controlConditions) {
                // A null or empty condition list is skipped, so it neither hides the row nor
                // counts toward the sub-type check below.
                val childrenId = condition.condition ?: arrayListOf()
                if (childrenId.isEmpty()) {
                    continue
                }
                if (!condition.customTypeControl) {
                    if (!condition.nodeId.isNullOrEmpty()) {
                        emptyRow.hideConditions.add(
                            FormCondition(
                                childrenId = condition.nodeId!!,
                                preNode = childrenId.first()
                            )
                        )
                    }
                } else {
                    // A custom-type condition met while the form data has no sub type ends the
                    // whole scan, so later conditions of either kind are skipped and visibility is
                    // left as parsed.
                    if (formData?.subTypeId.isNullOrEmpty()) {
                        break
                    }
                    firstFindThisRow = true
                    if (formData?.subTypeId == childrenId.firstOrNull()) {
                        conditionFindThisFormRow = true
                    }

                }
            }
            // Visibility is only decided when a custom-type condition was reached; then the row
            // shows only if one of them matched the sub type, and a shown row also clears
            // alwaysHidden.
            if (firstFindThisRow) {
                emptyRow.hidden = !conditionFindThisFormRow
                if (!emptyRow.hidden) {
                    emptyRow.alwaysHidden = false
                }
            }
        }
        // Only input rows with a non-blank numeric value and a precise other than -1 are
        // reformatted; a value that does not parse as a double stays unchanged.
        if (rowForm.node.precise != null && rowForm.node.precise != -1 && emptyRow is FormRowInput && !emptyRow.value.isNullOrBlank()) {
            emptyRow.value?.toDoubleOrNull()?.let {
                emptyRow.value = it.decimalFormat(
                    when (rowForm.node.precise) {
                        // Precise 2 gives "0.##", so 3.14159 shows as 3.14 and 3.10 as 3.1;
                        // precise 0 still keeps up to one decimal, so 3.14159 shows as 3.1.
                        0 -> {
                            "0.#"
                        }
                        else -> {
                            "0." + "#".repeat(rowForm.node.precise!!)
                        }
                    }
                )
            }
        }
        // Deleted nodes still produce a row, but it is read-only.
        emptyRow.enable = !rowForm.node.deleteTag
        return emptyRow
    }

    /**
     * Fills an empty address or Xzgs field by reverse-geocoding the centre of the record's
     * geometry; a value that is already set is never overwritten.
     */
    private fun formRowPreValue(rowForm: Form) {
        // 设置地址的默认值
        if (rowForm.node.columnTag == TemplateTag.Address.value
            || rowForm.node.controlType == ControlType.Address.rawValue
            || rowForm.node.columnTag == TemplateTag.Xzgs.value
            || rowForm.node.controlType == ControlType.Xzgs.rawValue
        ) {
            if (rowForm.value.value.isNullOrEmpty()) {
                // The centre is taken from the whole feature, so a line or polygon is geocoded at
                // a single point rather than at a vertex.
                val latLngAlt = formData?.graphics?.toMapBox()?.let {
                    TurfMeasurement.center(
                        Feature.fromGeometry(
                            it
                        )
                    ).geometry() as Point
                }
                latLngAlt?.let {
                    // Geocoder requires a context, so this must run while the presenter is
                    // attached.
                    val mGeocoder = Geocoder(requireContext(), Locale.getDefault())
                    try {
                        if (Build.VERSION.SDK_INT >= 33) {
                            // On API 33 and above the listener form is used; it returns at once,
                            // so the value is filled in later and rows built from it before then
                            // see no default.
                            mGeocoder.getFromLocation(
                                it.latitude(),
                                it.longitude(),
                                1
                            ) {
                                if (it.isNotEmpty()) {
                                    val address = it[0]
                                    val addressBuffer = StringBuilder()
                                    if (rowForm.node.columnTag == TemplateTag.Address.value
                                        || rowForm.node.controlType == ControlType.Address.rawValue
                                    ) {
                                        addressBuffer.append(address.getAddressLine(0))
                                        // Only lines 1 to maxAddressLineIndex - 1 are scanned, so
                                        // the last line is never checked; if no line holds "村",
                                        // line 1 is appended once, and with maxAddressLineIndex of
                                        // 0 or 1 the result is line 0 alone.
                                        for (i in 1 until address.maxAddressLineIndex) {
                                            if (address.getAddressLine(i).contains("村")) {
                                                addressBuffer.append(address.getAddressLine(i))
                                                break
                                            }
                                            if (i == address.maxAddressLineIndex - 1) {
                                                addressBuffer.append(address.getAddressLine(1))
                                            }
                                        }
                                        rowForm.value.value = addressBuffer.toString()

                                    }
                                    if (rowForm.node.columnTag == TemplateTag.Xzgs.value
                                        || rowForm.node.controlType == ControlType.Xzgs.rawValue
                                    ) {
                                        addressBuffer.append(address.countryName)
                                            .append(address.adminArea).append(address.locality)
                                            .append(address.subLocality)
                                        rowForm.value.value = addressBuffer.toString()
                                    }
                                } else {
                                    ToastUtils.showLong("获取当前调查点地址失败，请开启定位后重试")
                                }
                            }
                        } else {
                            // A null result returns from formRowPreValue entirely, leaving the
                            // value empty and showing no toast.
                            val addresses = mGeocoder.getFromLocation(
                                it.latitude(),
                                it.longitude(),
                                1
                            ) ?: return
                            if (addresses.isNotEmpty()) {
                                addresses[0].let { address ->
                                    val addressBuffer = StringBuilder()
                                    if (rowForm.node.columnTag == TemplateTag.Address.value
                                        || rowForm.node.controlType == ControlType.Address.rawValue
                                    ) {
                                        addressBuffer.append(address.getAddressLine(0))
                                        for (i in 1 until address.maxAddressLineIndex) {
                                            if (address.getAddressLine(i).contains("村")) {
                                                addressBuffer.append(address.getAddressLine(i))
                                                break
                                            }
                                            if (i == address.maxAddressLineIndex - 1) {
                                                addressBuffer.append(address.getAddressLine(1))
                                            }
                                        }
                                    }
                                    // This branch assigns the buffer for every row, so an Xzgs row
                                    // first gets an empty value before the country, admin area,
                                    // locality and sub locality are appended below.
                                    rowForm.value.value = addressBuffer.toString()
                                    if (rowForm.node.columnTag == TemplateTag.Xzgs.value
                                        || rowForm.node.controlType == ControlType.Xzgs.rawValue
                                    ) {
                                        addressBuffer.append(address.countryName)
                                            .append(address.adminArea).append(address.locality)
                                            .append(address.subLocality)
                                        rowForm.value.value = addressBuffer.toString()
                                    }
                                }
                            } else {
                                ToastUtils.showLong("获取当前调查点地址失败，请开启定位后重试")
                            }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Builds a scrollable tab bar from the form's child items. A form without items gets a section
     * with no view.
     */
    private suspend fun tabBarSection(form: Form): FormSectionContent<Form> {
        if (form.items == null) {
            return FormSectionContent(view = null, value = form)
        }
        val tabSegment = QMUIBasicTabSegment(context)
        tabSegment.setMode(QMUIBasicTabSegment.MODE_SCROLLABLE)
        val view = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            QMUIDisplayHelper.dp2px(context, 44)
        )
        view.marginStart = QMUIDisplayHelper.dp2px(context, 16)
        view.marginEnd = QMUIDisplayHelper.dp2px(context, 16)
        tabSegment.layoutParams = view
        val tabBuilder = tabSegment.tabBuilder()

        form.items!!.forEach {
            // Unnamed items are labelled "NONE" so every item still gets a tab.
            tabSegment.addTab(tabBuilder.setText(it.node.name ?: "NONE").build(context))
        }
        val space = QMUIDisplayHelper.dp2px(context, 16)
        tabSegment.setIndicator(
            QMUITabIndicator(
                QMUIDisplayHelper.dp2px(
                    context,
                    2
                ), false, true
            )
        )
        tabSegment.setItemSpaceInScrollMode(space)
        tabSegment.setPadding(space, 0, space, 0)
        tabSegment.addOnTabSelectedListener(object : QMUIBasicTabSegment.OnTabSelectedListener {
            override fun onTabSelected(index: Int) {
            }

            override fun onTabUnselected(index: Int) {
            }

            override fun onTabReselected(index: Int) {
            }

            override fun onDoubleTap(index: Int) {
            }
        })
        // Tab selection touches views, so it is switched to the main thread even when this runs on
        // a background dispatcher.
        withContext(Dispatchers.Main) { tabSegment.selectTab(0) }
        return FormSectionContent(view = tabSegment, value = form)
    }
}
