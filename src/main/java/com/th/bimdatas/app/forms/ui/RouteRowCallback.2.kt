package com.th.bimdatas.app.forms.ui

import com.le.form.entity.FRButtonValue
import com.le.form.entity.FormRowButton1
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.datacenter.db.Route
import kotlin.jvm.internal.Ref

class RouteRowCallback(
    private val button: FormRowButton1,
    private val presenter: FormsPresenter,
    private val node: Form,
    private val list: Ref.ObjectRef<List<com.th.bimdatas.datacenter.db.Route>?>
) : (List<Route>) -> Unit {
    override fun invoke(p1: List<Route>) {
        // An empty result leaves the button, route id and list untouched.
        if (p1.isNotEmpty()) {

            // Shows the route name, falling back to the id when the name is missing.
            button.value = FRButtonValue(
                value = p1.first().route?.routeName ?: p1.first().id
            )

            presenter.formData.routeId = p1.first().id
            node.value.value = button.value?.value
            node.value.relation = p1.first().id

            // Writes the result back through the shared reference so the caller sees the chosen
            // routes.
            list.element = p1
        }
    }
}
