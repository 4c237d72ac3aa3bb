/*
 * Declares a BaseBinderAdapter subclass that adds no binders or behaviour of its own.
 */
package com.th.bimdatas.form.adapter

import com.chad.library.adapter.base.BaseBinderAdapter

class SectionBinderAdapter:BaseBinderAdapter(){
}
