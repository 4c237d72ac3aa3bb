package com.th.bimdatas.app.forms.ui

import com.le.form.entity.BaseFormRow
import com.le.form.entity.FormRowInput
import com.th.bimdatas.app.base.BaseAppDelegate
import com.th.bimdatas.app.base.BaseFragmentPresenter
import com.th.bimdatas.app.base.ChildFragmentBackHandler
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.app.forms.utils.FormMileTextWatcher
import com.th.bimdatas.datacenter.db.RouteDao
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormDataType
import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.flutter.module.ActivityResultHandler

/**
 * Base presenter that builds form input rows bound to rootNode and formData. Each row keeps its
 * node value and form field in step with the user's edits.
 */
abstract class BaseFormsPresenter<T : BaseAppDelegate> : BaseFragmentPresenter<T>(),
    ChildFragmentBackHandler, ActivityResultHandler {
    /**
     * Both stay null until set elsewhere; row builders check them before binding.
     */
    private var rootNode: FormNode? = null
    private var formData: FormData? = null

    /**
    ### 起点里程
     */
    open fun startMileRow(node: Form): BaseFormRow<*> {
        // A missing node name shows as "无". The arrow is hidden for read-only nodes.
        val data = FormRowInput(
            node.node.uid,
            node.node.name ?: "无",
            showArrow = !node.node.onlyRead,
            showBottomLine = true
        )
        // Without a root node or form data the row is only a bare titled input, with no watcher,
        // value or callbacks attached.
        if (rootNode == null) return data
        if (formData == null) return data

        val root = rootNode!!
        val form = formData!!
        data.textWatcher = FormMileTextWatcher()
        // Precedence: a saved start mile wins, then whatever the node already holds, then a
        // default taken from the route. The first two branches never read the route.
        if (!form.startMile.isNullOrEmpty()) {
            data.value = form.startMile
            node.value.value = form.startMile
        } else if (node.value.value != null) {
            data.value = node.value.value
        } else if (form.dataType == FormDataType.Road) {
            // For road forms routeId must be non-null here, or the !! throws. With no route found
            // the row stays empty.
            val route = RouteDao.dao()?.getRoute(form.routeId!!)
            if (route != null) {
                // The road's first coordinate supplies the default start mile. The default is also
                // written to the node and to form.mile so all three agree.
                val coordinate = route.route?.coordinates?.firstOrNull()
                data.value = coordinate?.surfMile.toString()
                node.value.value = data.value
                form.mile = data.value
            }
        } else if (form.dataType == FormDataType.Bridge
            || form.dataType == FormDataType.Tunnel
            || form.dataType == FormDataType.Culvert
        ) {
            val route = RouteDao.dao()?.getRoute(form.routeId!!)
            if (route != null) {
                // Structure forms use the structure whose id equals designId. If none matches,
                // coordinate is null and no mile is taken from it.
                val struct = route.routeStructList?.firstOrNull { it.id == form.designId }
                val coordinate = struct?.coordinates?.firstOrNull()
                data.value = coordinate?.surfMile.toString()
                node.value.value = data.value
                form.mile = data.value
            }
        }
        // Every keystroke marks the page as not poppable and writes the text straight into the
        // form and the node. The edited block below reports the old and new values separately.
        data.setOnValueChangeBlock { _, _, newValue ->
            setCanPop(false)
            form.startMile = newValue
            node.value.value = newValue
        }
        // The edited block passes the old and new values on to onFormValueChanged for the shared
        // handling.
        data.setOnEditedBlock { _, oldValue, newValue ->
            onFormValueChanged(node, form, oldValue, newValue)
        }
        return data
    }


    /**
    ### 终点里程
     */
    open fun endMileRow(node: Form): BaseFormRow<*> {
        val data = FormRowInput(
            node.node.uid,
            node.node.name ?: "无",
            showArrow = !node.node.onlyRead
        )
        if (rootNode == null) return data
        if (formData == null) return data
        val root = rootNode!!
        val form = formData!!
        data.textWatcher = FormMileTextWatcher()
        if (!form.endMile.isNullOrEmpty()) {
            data.value = form.endMile
            node.value.value = form.endMile
        } else if (node.value.value != null) {
            data.value = node.value.value
        } else if (form.dataType == FormDataType.Road) {
            val route = RouteDao.dao()?.getRoute(form.routeId!!)
            if (route != null) {
                // The end mile defaults to the last coordinate, mirroring the start row's use of
                // the first.
                val coordinate = route.route?.coordinates?.lastOrNull()
                data.value = coordinate?.surfMile.toString()
                node.value.value = data.value
                form.mile = data.value
            }
        } else if (form.dataType == FormDataType.Bridge
            || form.dataType == FormDataType.Tunnel
            || form.dataType == FormDataType.Culvert
        ) {
            val route = RouteDao.dao()?.getRoute(form.routeId!!)
            if (route != null) {
                val struct = route.routeStructList?.firstOrNull { it.id == form.designId }
                val coordinate = struct?.coordinates?.lastOrNull()
                data.value = coordinate?.surfMile.toString()
                node.value.value = data.value
                form.mile = data.value
            }
        }

        data.setOnValueChangeBlock { _, _, newValue ->
            setCanPop(false)
            form.endMile = newValue
            node.value.value = newValue
        }
        data.setOnEditedBlock { _, oldValue, newValue ->
            onFormValueChanged(node, form, oldValue, newValue)
        }
        return data
    }

    /**
    ### 垂距
     */
    private fun acrossMileRow(node: Form): FormRowInput {

        val data = FormRowInput(
            node.node.uid,
            node.node.name ?: "无",
            showArrow = !node.node.onlyRead
        )
        if (rootNode == null) return data
        if (formData == null) return data
        val root = rootNode!!
        val form = formData!!
        data.textWatcher = FormMileTextWatcher()
        if (!form.acrossMile.isNullOrEmpty()) {
            data.value = form.acrossMile
            node.value.value = form.acrossMile
        } else if (node.value.value != null) {
            data.value = node.value.value
        } else if (form.dataType == FormDataType.Road) {
            val route = RouteDao.dao()?.getRoute(form.routeId!!)
            if (route != null) {
                // The default comes from the last coordinate, as in the end-mile row, and it also
                // overwrites form.mile.
                val coordinate = route.route?.coordinates?.lastOrNull()
                data.value = coordinate?.surfMile.toString()
                node.value.value = data.value
                form.mile = data.value
            }
        } else if (form.dataType == FormDataType.Bridge
            || form.dataType == FormDataType.Tunnel
            || form.dataType == FormDataType.Culvert
        ) {
            val route = RouteDao.dao()?.getRoute(form.routeId!!)
            if (route != null) {
                val struct = route.routeStructList?.firstOrNull { it.id == form.designId }
                val coordinate = struct?.coordinates?.lastOrNull()
                data.value = coordinate?.surfMile.toString()
                node.value.value = data.value
                form.mile = data.value
            }
        }

        data.setOnValueChangeBlock { _, _, newValue ->
            setCanPop(false)
            form.acrossMile = newValue
            node.value.value = newValue
        }
        data.setOnEditedBlock { _, oldValue, newValue ->
            onFormValueChanged(node, form, oldValue, newValue)
        }
        return data
    }

    /**
    ### 距离
     */
    open fun distanceInputRow(node: Form): BaseFormRow<*> {
        // A non-empty unit is appended in parentheses, e.g. name "偏距" with unit "m" gives "偏距(m)".
        val title = if (node.node.unit.isNullOrEmpty()) (node.node.name ?: "无")
        else ((node.node.name ?: "无") + "(" + node.node.unit + ")")
        val data = FormRowInput(
            node.node.uid,
            title,
            showArrow = !node.node.onlyRead
        )

        if (rootNode == null) return data
        if (formData == null) return data
        val root = rootNode!!
        val form = formData!!


        // Distance has no route-derived default. Only a saved offset or an existing node value
        // fills it.
        if (!form.offset.isNullOrEmpty()) {
            data.value = form.offset
            node.value.value = form.offset
        } else if (node.value.value != null) {
            data.value = node.value.value
        }

        data.setOnValueChangeBlock { _, _, newValue ->
            setCanPop(false)
            // This writes through getFormData() at change time rather than the form captured
            // above, so it follows whatever that call returns then.
            getFormData()?.offset = newValue
            node.value.value = newValue
        }
        data.setOnEditedBlock { _, oldValue, newValue ->
            onFormValueChanged(node, form, oldValue, newValue)
        }
        return data
    }

    /**
    ### 当前角度
     */
    open fun acrossAngleRow(node: Form): FormRowInput {
        val title = if (node.node.unit.isNullOrEmpty()) (node.node.name ?: "无")
        else ((node.node.name ?: "无") + "(" + node.node.unit + ")")
        val data = FormRowInput(
            node.node.uid,
            title,
            showArrow = !node.node.onlyRead
        )

        if (rootNode == null) return data
        if (formData == null) return data
        val root = rootNode!!
        val form = formData!!

        // As with distance, the angle is restored only from the saved form or the node, never from
        // the route.
        if (!form.angle.isNullOrEmpty()) {
            data.value = form.angle
            node.value.value = form.angle
        } else if (node.value.value != null) {
            data.value = node.value.value
        }

        data.setOnValueChangeBlock { _, _, newValue ->
            setCanPop(false)
            form.angle = newValue
            node.value.value = newValue
        }
        data.setOnEditedBlock { _, oldValue, newValue ->
            onFormValueChanged(node, form, oldValue, newValue)
        }
        return data
    }

}
