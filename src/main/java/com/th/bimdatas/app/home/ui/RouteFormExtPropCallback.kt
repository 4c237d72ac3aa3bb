/*
 * When a type tree is supplied, the form presenter sets up extended properties from that tree and
 * the stored form data, and a null tree does nothing.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.app.forms.ui.FormInfo1Presenter
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.TypeTree

class RouteFormExtPropCallback(
    private val formPresenter: FormInfo1Presenter,
    private val formData: FormData
) : (Form, TypeTree?) -> Unit {

    override fun invoke(form: Form, tree: TypeTree?) {
        tree?.let {
            formPresenter.setupExtProp(it, formData)
        }
    }
}
