package com.th.bimdatas.app.forms.ui

import com.le.form.adapter.SectionBinderAdapter

/**
 * The form list adapter of the form screens: the form library's section adapter.
 */
class FormsAdapter : SectionBinderAdapter()
