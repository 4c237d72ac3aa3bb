/*
 * Receives eleven computed pile results as strings and copies them into FormData and the matching
 * form rows. A field is written only on redraw or while it is still empty, so values the user
 * already has are kept. The offset shown is chosen by the LzxPos column, routeAngle is always
 * stored, and the pile formulas are recomputed last.
 */
package com.th.bimdatas.app.forms.ui

import com.th.bimdatas.db.wcdb.app.entity.ControlType
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.LzxDisData
import com.th.bimdatas.db.wcdb.app.entity.TemplateTag

internal class ComputePileCallback(
    val isRedraw: Boolean,
    private val formData: FormData,
    private val presenter: BaseFormsPresenter<*>
) : (
    String?, String?, String?,
    String?, String?, String?,
    String?, String?, String?,
    String?, String?
) -> Unit {
    /**
     * Arguments are positional, so callers must pass them in exactly this order.
     */
    override fun invoke(
        startMile: String?,
        endMile: String?,
        mile: String?,
        acrossMile: String?,
        angle: String?,
        centerOffset: String?,
        leftOffset: String?,
        rightOffset: String?,
        area: String?,
        length: String?,
        routeAngle: String?,
    ) {
        // For example, with isRedraw false and formData.startMile already set, both the stored
        // start mileage and its row stay unchanged.
        if (isRedraw || formData.startMile.isNullOrEmpty()) {
            /*   1 起始里程 */
            formData.startMile = startMile
            presenter.changeRowVale(ControlType.StartMile, startMile)
        }
        if (isRedraw || formData.endMile.isNullOrEmpty()) {
            /*   2 结束里程 */
            formData.endMile = endMile
            presenter.changeRowVale(ControlType.EndMile, endMile)
        }

        if (isRedraw || formData.mile.isNullOrEmpty()) {
            /*   3 里程 */
            formData.mile = mile
            presenter.changeRowVale(ControlType.Chainage, mile)
        }
        if (isRedraw || formData.acrossMile.isNullOrEmpty()) {
            /*   4 交叉里程 */
            formData.acrossMile = acrossMile
            presenter.changeRowVale(ControlType.AcrossMile, acrossMile)
        }
        if (isRedraw || formData.angle.isNullOrEmpty()) {
            /*   5 交叉角度 */
            formData.angle = angle

            presenter.changeRowVale(ControlType.AcrossAngle, angle)
        }
        // One check on offset guards the whole block, so lzxDisData is also refreshed only on
        // redraw or while offset is empty.
        if (isRedraw || formData.offset.isNullOrEmpty()) {
            /*  左右偏距 */
            formData.lzxDisData = LzxDisData(leftOffset, centerOffset, rightOffset)
            var lzxPos: Any? = null
            // The position comes from the LzxPos node's current value, or from its control default
            // if there is no value.
            presenter.rootForm?.nodeFormByColumnTag(TemplateTag.LzxPos.value)?.let { node ->
                lzxPos = node.value?.value ?: node.node?.controlDefaultData
            }
            lzxPos?.let {
                // The centre label picks centerOffset, the inner label leftOffset and the outer
                // label rightOffset. Any other label leaves offset and the Distance row unchanged.
                when (it) {
                    "中心" -> {
                        formData.offset = centerOffset
                        presenter.changeRowVale(ControlType.Distance, centerOffset)
                    }
                    "内侧" -> {
                        formData.offset = leftOffset
                        presenter.changeRowVale(ControlType.Distance, leftOffset)
                    }
                    "外侧" -> {
                        formData.offset = rightOffset
                        presenter.changeRowVale(ControlType.Distance, rightOffset)
                    }
                }
            } ?: {
                // The fallback runs only when lzxPos is null, meaning there is no LzxPos column or
                // it has neither a value nor a default.
                formData.offset = centerOffset
                presenter.changeRowVale(ControlType.Distance, centerOffset)
            }.invoke()
        }
        if (isRedraw || formData.area.isNullOrEmpty()) {
            /*  面积长度 */
            formData.area = area
            presenter.changeRowVale(ControlType.Area, area)
        }
        if (isRedraw || formData.length.isNullOrEmpty()) {
            formData.length = length
            presenter.changeRowVale(ControlType.Length, length)
        }

        // Unlike the other fields, routeAngle is overwritten on every call whether or not this is
        // a redraw.
        formData.routeAngle = routeAngle

        // This runs after every field is written, so the formulas see the new pile values.
        presenter.formulaEditor.reFormulaPile(true)
    }
}
