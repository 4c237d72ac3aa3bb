/*
 * Ways a type can be maintained; Form is the only one.
 */
package com.th.bimdatas.db.wcdb.app.entity

/** What a type is maintained through; FormInfo1Presenter marks the type it opens as a form. */
enum class MaintainableType {
    Form
}
