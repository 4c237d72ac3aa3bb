package com.th.bimdatas.app.forms.ui

import android.graphics.Bitmap
import com.th.bimdatas.app.base.BaseAppDelegate
import com.th.bimdatas.app.base.BaseFragmentPresenter
import com.th.bimdatas.app.base.ChildFragmentBackHandler
import com.th.bimdatas.app.forms.adapter.FormTabbarAdapter
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.db.wcdb.app.entity.FormNode
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.flutter.module.ActivityResultHandler
import com.th.bimdatas.map.module.AreaDataModule
import com.th.bimdatas.map.module.RouteModule

abstract class BaseFormsPresenter<T : BaseAppDelegate>(
    ) : BaseFragmentPresenter<T>(), ChildFragmentBackHandler, ActivityResultHandler {

    interface SnapshotActions {
        fun onSnapshotCompleted(bitmap: Bitmap? = null)
        fun onDrawCompleted(bitmap: Bitmap? = null)
    }

    /**
     * Starts false; only subclasses can change it, through setCanPop.
     */
    private var canPop = false

    /**
     * These values are shared by every presenter instance. Same-named instance properties shadow
     * them inside the class, so the getters must qualify with Companion.
     */
    companion object {
        var isStartActivity = false

        var formData: FormData? = null

        var rootNode: FormNode? = null

        var uploadCompletionBlock: ((BaseFormsPresenter<out BaseAppDelegate>, FormData)->Unit)? = null

        var deleteBlock: ((BaseFormsPresenter<out BaseAppDelegate>, FormData)->Unit)? = null

        var routeModule: RouteModule? = null
    }


    fun setFormValueChangeListener(delegate: FormValueChangeCallback) {
        this.delegate = delegate
    }

    protected fun setCanPop(canPop: Boolean) {
        this.canPop = canPop
    }

    /**
     * Each subclass builds a presenter of its own delegate type for the given form and data.
     */
    abstract fun getFormsPresenter(form: Form, data: FormData): BaseFormsPresenter<T>

    // Falls back to the shared companion value once and keeps it.
    var uploadCompletionBlock: ((BaseFormsPresenter<out BaseAppDelegate>, FormData)->Unit)? = null
        get() {
            // A non-null companion value is copied into this instance on first read, so later
            // changes to the companion are not seen here. Assigning null makes the next read copy
            // the companion value again.
            if (field == null) { field = Companion.uploadCompletionBlock }
            return field
        }

    // Falls back to the shared companion value once and keeps it.
    var deleteBlock: ((BaseFormsPresenter<out BaseAppDelegate>, FormData)->Unit)? = null
        get() {
            if (field == null) { field = Companion.deleteBlock }
            return field
        }

    var expansionBlock: ((Boolean)->Unit)? = null

    var snapShotListener: SnapshotActions? = null

    // Falls back to the shared companion value once and keeps it.
    var routeModule: RouteModule? = null
        get() {
            if (field == null) { field = Companion.routeModule }
            return field
        }

    private var areaDataModule: AreaDataModule? = null

    fun setAreaDataModule(areaDataModule: AreaDataModule?) {
        this.areaDataModule = areaDataModule
    }

    var snapShotClickBlock: (() -> Unit)? = null

    var typeChangeBlock: ((Form, TypeTree)->Unit)? = null

    val mAdapter = FormsAdapter()

    var mTabAdapter: FormTabbarAdapter = FormTabbarAdapter()

    /**
     * Readable anywhere but assigned only inside this class.
     */
    var historyFormData: FormData? = null
        private set

    /**
     * This is separate from Companion.rootNode and has no fallback to it.
     */
    var rootNode: FormNode? = null

    /**
     * This is separate from Companion.formData and has no fallback to it.
     */
    var formData: FormData? = null

    var rootForm: Form? = null

    private var delegate: FormValueChangeCallback? = null

    abstract fun reloadForm()

}
