/*
 * Applies a route selection to a form route row. The first route fills the button's display value,
 * the form data's route id and the node's value and relation. The whole selection is stored in the
 * shared Ref, so the holder of that Ref can read it later.
 */
package com.th.bimdatas.app.forms.ui

import com.le.form.entity.FRButtonValue
import com.le.form.entity.FormRowButton1
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.db.wcdb.app.entity.FormData

import kotlin.jvm.internal.Ref

internal class RouteRowCallback (
    private val button: FormRowButton1,
    private val formData: FormData,
    private val node: Form,
    private val list: Ref.ObjectRef<List<Route>?>
): (List<Route>) -> Unit {

    /** The full-screen form's route row: the form data is the presenter's. */
    constructor(button: FormRowButton1, presenter: FormsPresenter, node: Form, list: Ref.ObjectRef<List<Route>?>) :
        this(button, presenter.formData, node, list)

    override fun invoke(it: List<Route>) {
        // An empty selection leaves the button, form data, node and Ref unchanged.
        if (it.isEmpty()) return
        // Shows the route name, or the route's id when the route or its name is null.
        button.value = FRButtonValue(
            value = it.first().route?.routeName ?: it.first().id
        )
        formData.routeId = it.first().id
        node.value.value = button.value?.value
        node.value.relation = it.first().id
        list.element = it
    }
}
