/*
 * Shows a form as one flat RecyclerView list. Each section or row entity class gets its own item
 * binder, which inflates a view binding and ties the entity's callback blocks to the bound views.
 * The adapter keeps the full list in pDatas but gives the base adapter only the rows that are not
 * hidden. Each row's hide condition is parsed against that full list. When a row's hidden state
 * later changes, hideData removes it, or puts it back at its full-list index less the number of
 * hidden rows before it. Input rows report the focused field's screen location through
 * focusListener and record their position in mSelectionPosition, which button rows read before
 * refreshing their text.
 */
package com.le.form.adapter

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import androidx.viewbinding.ViewBinding
import com.bin.david.form.core.TableConfig
import com.bin.david.form.data.CellInfo
import com.bin.david.form.data.column.Column
import com.bin.david.form.data.format.draw.IDrawFormat
import com.bin.david.form.data.format.draw.TextDrawFormat
import com.bin.david.form.data.table.ArrayTableData
import com.bin.david.form.data.table.TableData
import com.bin.david.form.utils.DensityUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.le.form.R
import com.le.form.databinding.FormElementButton1Binding
import com.le.form.databinding.FormElementContentBinding
import com.le.form.databinding.FormElementHeaderBinding
import com.le.form.databinding.FormElementHeaderMultiBinding
import com.le.form.databinding.FormElementImageBinding
import com.le.form.databinding.FormElementInputBinding
import com.le.form.databinding.FormElementInputViewBinding
import com.le.form.databinding.FormElementMediaHeaderBinding
import com.le.form.databinding.FormElementMediaRowBinding
import com.le.form.databinding.FormElementSwitchBinding
import com.le.form.databinding.FormElementTableBinding
import com.le.form.databinding.FormElementTableHeaderBinding
import com.le.form.databinding.FormElementTableRowBinding
import com.le.form.entity.BaseFormEntity
import com.le.form.entity.BaseFormRow
import com.le.form.entity.FormRowButton1
import com.le.form.entity.FormRowContent
import com.le.form.entity.FormRowImage
import com.le.form.entity.FormRowInput
import com.le.form.entity.FormRowInputView
import com.le.form.entity.FormRowMedia
import com.le.form.entity.FormRowSwitch
import com.le.form.entity.FormRowTable
import com.le.form.entity.FormRowTableHeader
import com.le.form.entity.FormRowTableRow
import com.le.form.entity.FormSection
import com.le.form.entity.FormSectionContent
import com.le.form.entity.FormSectionMedia
import com.le.form.entity.FormSectionMulti
import com.le.utils.audio.MainContract
import com.le.utils.audio.MainPresenter
import com.le.utils.audio.RecordAudioButton
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Every entity class placed in a list needs a binder registered in init. Callers pass the whole
 * form, hidden rows included, and the adapter decides what is shown.
 */
open class SectionBinderAdapter() : BaseBinderAdapter() {
    /**
     * Adapter position of the input row that last gained focus, or -1 until one does. It is
     * written only when focus is gained, so it keeps the last focused position after focus moves
     * away. FormRowButton1Binder reads it to skip refreshing that one row.
     */
    var mSelectionPosition = -1

    /**
     * The full list from the last setList or setDiffNewData call, hidden rows included. Indexes in
     * mHiddenCache point into it, and formEntity searches it.
     */
    private var pDatas: Collection<Any>? = null

    /**
     * Indexes into pDatas of the rows removed as hidden. hideData can add the same index twice
     * when a row is hidden twice, which is why reinsertion counts only distinct values.
     */
    private val mHiddenCache = ArrayList<Int>()



    /**
     * Each entity class is paired with one binder and one DiffUtil callback. The chain works
     * because addItemBinder returns the adapter.
     */
    init {
        addItemBinder(FormSection::class.java, FormSectionBinder(), FormSectionBinder.Differ())
            .addItemBinder(FormSectionMulti::class.java, FormSectionMultiBinder(), FormSectionMultiBinder.Differ())
            .addItemBinder(FormSectionContent::class.java, FormSectionContentBinder(), FormSectionContentBinder.Differ())
            .addItemBinder(FormSectionMedia::class.java, FormSectionMediaBinder(), FormSectionMediaBinder.Differ())
            .addItemBinder(FormRowInput::class.java, FormRowInputBinder(), FormRowInputBinder.Differ())
            .addItemBinder(FormRowInputView::class.java, FormRowInputViewBinder(), FormRowInputViewBinder.Differ())
            .addItemBinder(FormRowButton1::class.java, FormRowButton1Binder(), FormRowButton1Binder.Differ())
            .addItemBinder(FormRowSwitch::class.java, FormRowSwitchBinder(), FormRowSwitchBinder.Differ())
            .addItemBinder(FormRowTable::class.java, FormRowTableBinder(), FormRowTableBinder.Differ())
            .addItemBinder(FormRowTableHeader::class.java, FormRowTableHeaderBinder(), FormRowTableHeaderBinder.Differ())
            .addItemBinder(FormRowTableRow::class.java, FormRowTableRowBinder(), FormRowTableRowBinder.Differ())
            .addItemBinder(FormRowContent::class.java, FormRowContentBinder(), FormRowContentBinder.Differ())
            .addItemBinder(FormRowMedia::class.java, FormRowMediaBinder(), FormRowMediaBinder.Differ())
            // 注册图片节点绑定器
            .addItemBinder(FormRowImage::class.java, FormRowImageBinder(), FormRowImageBinder.Differ())
    }

    /**
     * The full list is stored before filtering because shownRows walks pDatas, not its argument. A
     * null list clears pDatas but leaves the shown list untouched.
     */
    override fun setList(list: Collection<Any>?) {
        pDatas = list
        if (list == null) {
            return
        }
        // The base adapter only ever receives the filtered copy. For example, [A, B(hidden), C] is
        // shown as [A, C].
        super.setList(shownRows(list))
    }

    /**
     * Readies the rows of a new list: each reads its hide conditions against it, and the hidden
     * ones are cached by their index in pDatas. Returns the list less those rows.
     */
    private fun shownRows(list: Collection<Any>): ArrayList<Any> {
        // Cached indexes refer to the previous list, so they are dropped before the new list is
        // scanned.
        mHiddenCache.clear()
        // A copy is filtered, so the caller's collection keeps its hidden rows and stays usable as
        // the full list.
        val newData = ArrayList<Any>()
        newData.addAll(list)


        // pDatas and the argument are the same list here, since both callers assign pDatas just
        // before calling.
        pDatas?.forEach {
            if (it is BaseFormRow<*>) {
                // The type argument is not checked at runtime, so this cast lets any BaseFormRow
                // through whatever its value type.
                val value = it as BaseFormRow<String>
                // formRow lets a row look up other rows by id. It goes through formEntity, so rows
                // that are themselves hidden can still be found.
                value.formRow = { id ->
                    formEntity(id) as? BaseFormRow<String>
                }
                // formRow is assigned before the hide condition is parsed, so the lookup is in
                // place while it runs.
                value.parserHideCondition()

                // indexOf returns the first equal element, so the cached index is that element's
                // position in the full list. Example: B at index 1 hidden gives mHiddenCache [1].
                if (value.hidden) {
                    pDatas?.indexOf(it)?.takeIf { it >= 0 }?.also {
                        mHiddenCache.add(it)
                    }
                    newData.remove(it)
                }
                // Set on every row, hidden or not, so later changes move rows in and out through
                // hideData. BaseFormRowBinder.convert sets the same behavior again on each bind.
                value.onHiddenChangeBlock = { data, _, hidden ->
                    hideData(data, hidden)
                }
            }
        }
        return newData
    }

    /**
     * As setList, with a diff.
     */
    override fun setDiffNewData(list: MutableList<Any>?, commitCallback: Runnable?) {
        // As in setList, pDatas must be set before shownRows runs. A null list reaches the base
        // adapter as null.
        pDatas = list
        // The diff runs between the shown lists only; hidden rows never take part in it.
        super.setDiffNewData(list?.let { shownRows(it) }, commitCallback)
    }

    override fun getDefItemViewType(position: Int): Int {
        return super.getDefItemViewType(position)
    }

    /**
     * Returns the view type the base adapter assigned to an entity class through its registered
     * binder.
     */
    fun getDefItemViewTypeByClass(clazz: Class<*>): Int {
        return findViewType(clazz)
    }

    /**
     * Hiding records the row's full-list index and removes it from the shown list. Showing does
     * nothing if the row is already shown. It appends the row if pDatas does not contain it.
     * Otherwise it inserts the row at its full-list index less the distinct hidden indexes below
     * it. Example: pDatas [A,B,C,D] with B and C hidden gives shown [A,D] and cache [1,2]. Showing
     * C: index 2, one hidden index below it, so C is inserted at 1, giving [A,C,D], and the cache
     * becomes [1].
     */
    fun hideData(data: Any, hide: Boolean) {
        if (hide) {
            pDatas?.indexOf(data)?.takeIf { it >= 0 }?.also {
                mHiddenCache.add(it)
            }
            remove(data)
        } else {
            // The check uses equality on the shown list, so an equal row already shown also blocks
            // the insert.
            if (this.data.indexOf(data) != -1) { //当前显示的元素，不重复添加
                return
            }
            val index = pDatas?.indexOf(data)
            // A row missing from the full list has no position to restore, so it goes to the end.
            if (index == null || index < 0) {
                addData(data)
            } else {
                // distinct keeps a twice-recorded index from shifting the insert point one place
                // too far left.
                val hiddeIndex = mHiddenCache.filter { it < index }.distinct()
                addData(index - hiddeIndex.size, data)
                // Every copy of the index is removed, so a duplicate entry cannot outlive the
                // row's return.
                mHiddenCache.removeAll { it == index }
            }
        }
    }

    /**
     * Finds the first entity with the given id by a linear scan of the full list, so hidden rows
     * are found too. Returns null when there is no list or no match.
     */
    fun formEntity(id: String): BaseFormEntity? {
        return pDatas?.filterIsInstance<BaseFormEntity>()?.firstOrNull { it.id == id }
    }

    /**
     * focusListener lives in the companion, so every adapter instance shares one slot, and
     * assigning it replaces the listener set before.
     */
    companion object {

        // 用于传递焦点位置的监听
        var focusListener: ((IntArray) -> Unit)? = null

        /**
         * An enabled title uses textured_color, a disabled one text_color_3.
         */
        fun Context.enableTitleColor(enable: Boolean): Int {
            return ContextCompat.getColor(this, if (enable) R.color.textured_color else R.color.text_color_3)
        }

        /**
         * Enabled text uses text_color_1 and disabled text uses textured_color, the reverse of the
         * title's use of that color.
         */
        fun Context.enableTextColor(enable: Boolean): Int {
            return ContextCompat.getColor(this, if (enable) R.color.text_color_1 else R.color.textured_color)
        }
    }

    /**
     * Binds a plain section header with a title only.
     */
    private class FormSectionBinder : QuickViewBindingItemBinder<FormSection, FormElementHeaderBinding>() {

        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): FormElementHeaderBinding {
            val binding = FormElementHeaderBinding.inflate(layoutInflater, parent, false)
            return binding
        }

        override fun convert(
            holder: BinderVBHolder<FormElementHeaderBinding>,
            data: FormSection,
        ) {
            // Visibility and text are set together on each bind so a recycled holder never keeps
            // the previous header's title.
            holder.viewBinding.title.visibility = if (data.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            holder.viewBinding.title.text = if (data.title.isNullOrEmpty()) null else data.title
        }


        /**
         * Items match when their ids are the same reference. Contents count as equal whenever the
         * ids are equal, so DiffUtil reports no change for an item whose id stays the same, even
         * if its title changes. Most Differs in this adapter follow this pattern.
         */
        class Differ : DiffUtil.ItemCallback<FormSection>() {

            override fun areItemsTheSame(oldItem: FormSection, newItem: FormSection): Boolean {
                return oldItem.id === newItem.id
            }

            override fun areContentsTheSame(oldItem: FormSection, newItem: FormSection): Boolean {
                return oldItem.id == newItem.id
            }

        }
    }


    /**
     * Binds a header that has an add button; the button hands the entity to its
     * mAdditionClickBlock.
     */
    private class FormSectionMultiBinder : QuickViewBindingItemBinder<FormSectionMulti, FormElementHeaderMultiBinding>() {

        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): FormElementHeaderMultiBinding {
            val binding = FormElementHeaderMultiBinding.inflate(layoutInflater, parent, false)
            return binding
        }

        override fun convert(
            holder: BinderVBHolder<FormElementHeaderMultiBinding>,
            data: FormSectionMulti,
        ) {
            holder.viewBinding.title.text = if (data.title.isNullOrEmpty()) null else data.title
            // The listener is set again on each bind and captures the current entity, so a
            // recycled holder reports the entity it now shows.
            holder.viewBinding.formHeaderMultiAdd.setOnClickListener { data.mAdditionClickBlock?.invoke(data) }
        }


        class Differ : DiffUtil.ItemCallback<FormSectionMulti>() {

            override fun areItemsTheSame(oldItem: FormSectionMulti, newItem: FormSectionMulti): Boolean {
                return oldItem.id === newItem.id
            }

            override fun areContentsTheSame(oldItem: FormSectionMulti, newItem: FormSectionMulti): Boolean {
                return oldItem.id == newItem.id
            }

        }
    }

    /**
     * Shows a view owned by the section entity inside the holder's container.
     */
    private class FormSectionContentBinder : QuickViewBindingItemBinder<FormSectionContent<*>, FormElementContentBinding>() {

        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): FormElementContentBinding {
            val binding = FormElementContentBinding.inflate(layoutInflater, parent, false)
            return binding
        }

        override fun convert(
            holder: BinderVBHolder<FormElementContentBinding>,
            data: FormSectionContent<*>,
        ) {
            // The content view belongs to the entity, not the holder; it is moved into this
            // holder's container, since a view can have just one parent.
            holder.viewBinding.formContent.removeAllViews()
            // Removing the view from its former parent, which may be another holder's container,
            // must come before addView.
            data.contentView?.let { v ->
                (v.parent as? ViewGroup)?.removeView(v)
                holder.viewBinding.formContent.addView(v)
            }
        }


        class Differ : DiffUtil.ItemCallback<FormSectionContent<*>>() {

            override fun areItemsTheSame(oldItem: FormSectionContent<*>, newItem: FormSectionContent<*>): Boolean {
                return oldItem.id === newItem.id
            }

            override fun areContentsTheSame(oldItem: FormSectionContent<*>, newItem: FormSectionContent<*>): Boolean {
                return oldItem.id == newItem.id
            }

        }
    }

    /**
     * Header with audio recording and five media buttons. Recording goes through a presenter; the
     * buttons go to the entity's blocks.
     */
    private class FormSectionMediaBinder : QuickViewBindingItemBinder<FormSectionMedia, FormElementMediaHeaderBinding>() {

        /**
         * These fields belong to the binder, not to a holder. Each onCreateViewBinding replaces
         * them, so all holders use the presenter built last.
         */
        private lateinit var rootView: View
        private lateinit var mPresenter: MainContract.Presenter

        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): FormElementMediaHeaderBinding {
            rootView = parent.rootView
            // The presenter is built on the root view of the RecyclerView's parent, then
            // initialised before any record call can reach it.
            mPresenter = MainPresenter(rootView, context)
            mPresenter.init()

            // The cast requires the binder's context to be an Activity. The request is fired
            // without waiting for its result, with request code 1.
            if (!checkPermission()) {
                ActivityCompat.requestPermissions(context as Activity, arrayOf(Manifest.permission.RECORD_AUDIO), 1)
            }

            val binding = FormElementMediaHeaderBinding.inflate(layoutInflater, parent, false)

            return binding
        }

        override fun convert(
            holder: BinderVBHolder<FormElementMediaHeaderBinding>,
            data: FormSectionMedia,
        ) {
            // Maps the record button's four events one-to-one onto presenter calls.
            holder.viewBinding.mediaAudio.setOnVoiceButtonCallBack(object : RecordAudioButton.OnVoiceButtonCallBack {
                override fun onStartRecord() {//开始
                    mPresenter.startRecord()
                    // audioCompleteInvoke is reached through the class, so it is one shared slot.
                    // It is set when recording starts, so the finished audio goes to the entity
                    // whose header started it.
                    MainPresenter.audioCompleteInvoke = { path, duration ->
                        data.audioCompleteBlock?.invoke(path, duration)
                    }
                }

                override fun onStopRecord() {//完成
                    mPresenter.stopRecord()
                }

                override fun onWillCancelRecord() {//正在取消
                    mPresenter.willCancelRecord()
                }

                override fun onContinueRecord() {//继续录音
                    mPresenter.continueRecord()
                }
            })
            // Each button calls its own entity block; a null block makes the tap do nothing.
            holder.viewBinding.mediaPhoto.setOnClickListener { data.photoClickBlock?.invoke() }
            holder.viewBinding.mediaCamera.setOnClickListener { data.cameraClickBlock?.invoke() }
            holder.viewBinding.mediaVideo.setOnClickListener { data.videoClickBlock?.invoke() }
            holder.viewBinding.mediaPaint.setOnClickListener { data.paintClickBlock?.invoke() }
            holder.viewBinding.mediaScreenshot.setOnClickListener { data.screenshotClickBlock?.invoke() }
        }

        /**
         * Runtime permission checks only exist from API 23 on; below that, permissions granted at
         * install count as held.
         */
        private fun checkPermission(): Boolean {
            if (Build.VERSION.SDK_INT >= 23) {
                return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
            }
            return true
        }

        class Differ : DiffUtil.ItemCallback<FormSectionMedia>() {

            override fun areItemsTheSame(oldItem: FormSectionMedia, newItem: FormSectionMedia): Boolean {
                return oldItem.id === newItem.id
            }

            override fun areContentsTheSame(oldItem: FormSectionMedia, newItem: FormSectionMedia): Boolean {
                return oldItem.id == newItem.id
            }

        }
    }

    /**
     * Binds an editable text row. It handles enable state, the error background, number input, a
     * conditional custom icon, and focus reporting.
     */
    internal class FormRowInputBinder : BaseFormRowBinder<FormRowInput, FormElementInputBinding>() {

        /**
         * One flag for the whole binder, set by whichever holder was attached or detached last.
         */
        private var isVisible = false
        /**
         * Text watchers keyed by the adapter position at bind time; read here only for the detach
         * log.
         */
        private val textWatcherMap = SparseArray<TextWatcher>()


        override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): FormElementInputBinding {
            val binding = FormElementInputBinding.inflate(layoutInflater, parent, false)

            return binding
        }

        /**
         * super, from BaseFormRowBinder, already marks the entity invisible. This also unhooks the
         * row's own text watcher from its EditText. NO_POSITION means the holder has left the
         * adapter, so no entity is looked up.
         */
        override fun onViewDetachedFromWindow(holder: BinderVBHolder<FormElementInputBinding>) {
            super.onViewDetachedFromWindow(holder)
            isVisible = false
            val position = holder.bindingAdapterPosition
            if (position == NO_POSITION) return
            // data here is the adapter's shown list, indexed by the holder's position, not the
            // entity from convert.
            val data = data[position] as? FormRowInput
            data?.isVisible = false
            data?.run {
                textWatcher?.removeListener()
            }
            if (textWatcherMap[position] != null) Log.i("form node value=Detach", "onViewDetachedFromWindow:$position")
        }

        override fun onViewAttachedToWindow(holder: BinderVBHolder<FormElementInputBinding>) {
            super.onViewAttachedToWindow(holder)
            isVisible = true
        }

        /**
         * super.convert must run first so visibility and the callbacks that route to the adapter
         * are in place. After that come the watcher, enable block, text, colors, icon, input type,
         * validation block, focus listener, and finally the text-change watcher.
         */
        override fun convert(holder: BinderVBHolder<FormElementInputBinding>, data: FormRowInput) {
            super.convert(holder, data)

            // The row's own watcher is attached to this EditText and removed again on detach.
            data.textWatcher?.run {
                addListener(holder.viewBinding.input)
            }

            // The block launches on Dispatchers.Main, so the views are changed on the main thread
            // whatever thread fires it. The icon rule matches the bind-time rule, with the enable
            // flag added.
            data.onEnableChangeBlock = { _, _, enable ->
                GlobalScope.launch(Dispatchers.Main) {
                    holder.viewBinding.title.setTextColor(context.enableTitleColor(enable))
                    holder.viewBinding.input.setTextColor(context.enableTextColor(enable))
                    holder.viewBinding.disableCover.visibility = if (enable) View.GONE else View.VISIBLE
                    holder.viewBinding.customIcon.visibility = if (enable && data.customIconResId != null && data.title?.contains("产状") == true) View.VISIBLE else View.GONE
                }
            }

            holder.viewBinding.title.text = data.title
            holder.viewBinding.input.hint = data.hint
            // With a watcher present, the text is set through it, and a null value becomes an
            // empty string. Otherwise it is set on the EditText directly.
            if (data.textWatcher != null) {
                data.textWatcher?.setText(data.value ?: "")
            } else {
                holder.viewBinding.input.setText(data.value)
            }

            holder.viewBinding.title.setTextColor(context.enableTitleColor(data.enable))
            holder.viewBinding.input.setTextColor(context.enableTextColor(data.enable))
            holder.viewBinding.disableCover.visibility = if (data.enable) View.GONE else View.VISIBLE


            //设置自定义图标和点击事件
            // 先获取可空的图标资源ID和标题
            val iconResId = data.customIconResId
            val title = data.title

            // 检查条件：图标资源非空 且 标题包含"产状"
            if (iconResId != null && title?.contains("产状") == true) { // ?.contains 安全调用，title为null时返回false

                // 满足条件：显示图标并设置
                holder.viewBinding.customIcon.visibility = View.VISIBLE
                holder.viewBinding.customIcon.setImageResource(iconResId) // 此处iconResId已被智能转换为非空Int

                // 设置点击事件
                holder.viewBinding.customIcon.setOnClickListener {
                    // 空安全调用：回调非空时执行，避免空指针
                    data.onCustomIconBlock?.invoke()
                }
            } else {
                // 不满足条件：隐藏图标（避免显示无效图标）
                holder.viewBinding.customIcon.visibility = View.GONE
            }

            // Set on each bind because holders are reused. Numeric rows accept signed decimals;
            // all other rows accept plain text.
            if (data.isNumber) {
                holder.viewBinding.input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
            } else {
                holder.viewBinding.input.inputType = InputType.TYPE_CLASS_TEXT
            }

            // A null nextRow means the row passes validation: normal background, Done action.
            // Otherwise the error background is shown with the Next action.
            data._updateRowBlock = { _, nextRow ->
                if (nextRow == null) {
                    // The block captures this holder, so it changes whichever EditText was bound
                    // last for the entity.
                    holder.viewBinding.input.imeOptions = EditorInfo.IME_ACTION_DONE
                    holder.viewBinding.input.background = ResourcesCompat.getDrawable(holder.itemView.context.resources, R.drawable.bg_input, null)
                } else {
                    holder.viewBinding.input.imeOptions = EditorInfo.IME_ACTION_NEXT
                    holder.viewBinding.input.background = ResourcesCompat.getDrawable(holder.itemView.context.resources, R.drawable.bg_input_on_error, null)
                }
            }

            // A mutable box shared by the focus listener, which writes it, and
            // FormRowInputBinderTextWatcher, which receives it.
            val isInputFocus = Ref.BooleanRef()
            // 关键：添加焦点监听器并传递焦点位置
            val focusChangeListener = View.OnFocusChangeListener { view, isFocus ->
                isInputFocus.element = isFocus
                Log.i("===setOnFocus", "title: ${data.title}: ${holder.viewBinding.input.hasFocusable()}-$isFocus")
                // 获取控件的绝对坐标
                val location = IntArray(2)
                // The listener fires on both gaining and losing focus, so the location is reported
                // in both cases.
                view.getLocationOnScreen(location)
                // 传递焦点位置给监听者
                focusListener?.invoke(location)

                // Only gaining focus updates mSelectionPosition; losing focus leaves the old
                // value.
                if (isFocus) {
                    (adapter as SectionBinderAdapter).mSelectionPosition = holder.bindingAdapterPosition
                }
            }

            // With its own watcher, the row routes focus changes through that watcher instead of
            // setting them on the EditText.
            if (data.textWatcher != null) {
                data.textWatcher?.addOnFocusChangeListener(focusChangeListener)
            } else {
                holder.viewBinding.input.onFocusChangeListener = focusChangeListener
            }

            // The typed value (re-formatted by the row's own watcher) is stored, then reported as an edit.
            val textWatcher = FormRowInputBinderTextWatcher(isInputFocus, data)
            holder.viewBinding.input.addTextChangedListener(textWatcher)
            // Keyed by the position at bind time.
            textWatcherMap.append(holder.adapterPosition, textWatcher)

        }

        /**
         * Unlike most Differs here, items are matched by id equality rather than by reference.
         */
        class Differ : DiffUtil.ItemCallback<FormRowInput>() {

            override fun areItemsTheSame(oldItem: FormRowInput, newItem: FormRowInput): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: FormRowInput, newItem: FormRowInput): Boolean {
                return oldItem.id == newItem.id
            }

        }
    }

    /**
     * Binds a text field shown inside a container view; contentView carries the enabled state and
     * the error background.
     */
    internal class FormRowInputViewBinder : BaseFormRowBinder<FormRowInputView, FormElementInputViewBinding>() {
        override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): FormElementInputViewBinding {
            val binding = FormElementInputViewBinding.inflate(layoutInflater, parent, false)
            return binding
        }


        override fun convert(holder: BinderVBHolder<FormElementInputViewBinding>, data: FormRowInputView) {
            super.convert(holder, data)

            // 关键：视图类节点始终需要焦点状态
            var isInputFocus = false
            // isInputFocus is a fresh local on each bind. It starts false, so the setText during
            // bind does not write back into the entity.
            holder.viewBinding.input.setOnFocusChangeListener { view, isFocus ->
                isInputFocus = isFocus

                // 获取控件的绝对坐标
                val location = IntArray(2)
                view.getLocationOnScreen(location)

                // 传递焦点位置给监听者
                focusListener?.invoke(location)

                if (isFocus) {
                    (adapter as SectionBinderAdapter).mSelectionPosition = holder.bindingAdapterPosition
                }
            }
            // 文本监听（视图类始终需要）
            holder.viewBinding.input.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                // Only edits made while the field has focus reach data.value. Programmatic text
                // changes are ignored.
                override fun afterTextChanged(s: Editable) {
                    if (isInputFocus) {
                        data.value = s.toString()
                    }
                }
            })

            // 启用状态监听（始终需要）
            data.onEnableChangeBlock = { _, _, enable ->
                GlobalScope.launch(Dispatchers.Main) {
                    holder.viewBinding.title.setTextColor(context.enableTitleColor(enable))
                    holder.viewBinding.input.setTextColor(context.enableTextColor(enable))
                    holder.viewBinding.contentView.isEnabled = enable
                }
            }

            holder.viewBinding.title.text = data.title
            holder.viewBinding.input.hint = data.hint
            // Runs after the watcher is added, but isInputFocus is still false, so the value is
            // not written back.
            holder.viewBinding.input.setText(data.value)
            holder.viewBinding.title.setTextColor(context.enableTitleColor(data.enable))
            holder.viewBinding.input.setTextColor(context.enableTextColor(data.enable))
            holder.viewBinding.contentView.isEnabled = data.enable

            // A passing row gets the Done action and the normal background. A failing row gets
            // only the error background, and its IME action stays as it was.
            data._updateRowBlock = { _, nextRow ->
                if (nextRow == null) {
                    holder.viewBinding.input.imeOptions = EditorInfo.IME_ACTION_DONE
                    holder.viewBinding.contentView.background = ResourcesCompat.getDrawable(holder.itemView.context.resources, R.drawable.bg_inputview, null)
                } else {
                    holder.viewBinding.contentView.background = ResourcesCompat.getDrawable(holder.itemView.context.resources, R.drawable.bg_inputview_on_error, null)
                }
            }

        }

        class Differ : DiffUtil.ItemCallback<FormRowInputView>() {

            override fun areItemsTheSame(oldItem: FormRowInputView, newItem: FormRowInputView): Boolean {
                return oldItem.id === newItem.id
            }

            override fun areContentsTheSame(oldItem: FormRowInputView, newItem: FormRowInputView): Boolean {
                return oldItem.id == newItem.id
            }

        }
    }

    /**
     * Binds a tappable row that shows a formatted value and reports taps while enabled.
     */
    internal class FormRowButton1Binder : BaseFormRowBinder<FormRowButton1, FormElementButton1Binding>() {
        override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): FormElementButton1Binding {
            val binding = FormElementButton1Binding.inflate(layoutInflater, parent, false)
            return binding
        }

        override fun convert(holder: BinderVBHolder<FormElementButton1Binding>, data: FormRowButton1) {
            super.convert(holder, data)
            holder.viewBinding.title.text = data.title
            holder.viewBinding.detailText.hint = data.hint
            // The text comes from the value's formatter applied to its inner value. With no
            // formatter, the text is set to null.
            holder.viewBinding.detailText.setText(data.value?.formatter?.let { fm -> fm.formatter(data.value?.value ?: "") })

            // enable is read at tap time, so disabling the row later takes effect without a
            // rebind.
            holder.viewBinding.buttonClick.setOnClickListener {
                if (data.enable) {
                    data.onRowClickedBlock?.invoke(data)
                }
            }

            data.onEnableChangeBlock = { _, _, enable ->
                GlobalScope.launch(Dispatchers.Main) {
                    holder.viewBinding.title.setTextColor(context.enableTitleColor(enable))
                    holder.viewBinding.detailText.setTextColor(context.enableTextColor(enable))
                    holder.viewBinding.buttonClick.isEnabled = enable
                }
            }
            holder.viewBinding.title.setTextColor(context.enableTitleColor(data.enable))
            holder.viewBinding.detailText.setTextColor(context.enableTextColor(data.enable))
            holder.viewBinding.buttonClick.isEnabled = data.enable

            // Example: mSelectionPosition 4 with this holder at 4 skips the refresh. Any other
            // position shows newValue.value through the formatter of the value held at call time.
            data._valueChangeBlock = { _, _, newValue ->
                if ((holder.bindingAdapter as? SectionBinderAdapter)?.mSelectionPosition != holder.bindingAdapterPosition) { //当前选中行不刷新显示
                    holder.viewBinding.detailText.setText(data.value?.formatter?.let { fm -> fm.formatter(newValue?.value ?: "") })
                }
            }
        }

        class Differ : DiffUtil.ItemCallback<FormRowButton1>() {

            override fun areItemsTheSame(oldItem: FormRowButton1, newItem: FormRowButton1): Boolean {
                return oldItem.id === newItem.id
            }

            override fun areContentsTheSame(oldItem: FormRowButton1, newItem: FormRowButton1): Boolean {
                return oldItem.id == newItem.id
            }

        }
    }

    /**
     * Adds the entity's view only if it has no parent. Existing children are not removed first,
     * unlike FormSectionContentBinder.
     */
    private class FormRowContentBinder : BaseFormRowBinder<FormRowContent, FormElementContentBinding>() {

        override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): FormElementContentBinding {
            val binding = FormElementContentBinding.inflate(layoutInflater, parent, false)
            return binding
        }

        override fun convert(holder: BinderVBHolder<FormElementContentBinding>, data: FormRowContent) {
            super.convert(holder, data)
            if (data.contentView != null && data.contentView!!.parent == null) holder.viewBinding.formContent.addView(data.contentView)
            holder.viewBinding.formContent.isEnabled = data.enable
        }

        class Differ : DiffUtil.ItemCallback<FormRowContent>() {

            override fun areItemsTheSame(oldItem: FormRowContent, newItem: FormRowContent): Boolean {
                return oldItem.id === newItem.id
            }

            override fun areContentsTheSame(oldItem: FormRowContent, newItem: FormRowContent): Boolean {
                return oldItem.id == newItem.id
            }

        }
    }

    private class FormRowMediaBinder : BaseFormRowBinder<FormRowMedia, FormElementMediaRowBinding>() {

        private val coroutineScope = CoroutineScope(Dispatchers.IO)

        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): FormElementMediaRowBinding {
            val binding = FormElementMediaRowBinding.inflate(layoutInflater, parent, false)

            return binding
        }

        override fun convert(
            holder: BinderVBHolder<FormElementMediaRowBinding>,
            data: FormRowMedia,
        ) {
            super.convert(holder, data)
            // An empty or null value falls back to the hint in the remark text.
            if (!data.value.isNullOrEmpty()) {
                holder.viewBinding.mediaRemark.text = data.value
            } else {
                holder.viewBinding.mediaRemark.text = data.hint
            }

            holder.viewBinding.mediaFileName.text = data.fileName
            // The animation is built on every bind but started only for files not yet local.
            val animation = AnimationUtils.loadAnimation(context, R.anim.image_loading_animator)
            animation.interpolator = LinearInterpolator()
            // Not local shows an animated loading image. Local clears the animation, then picks:
            // the music icon for audio or a non-blank placeholder, the file through Glide if it
            // exists, and the photo placeholder otherwise.
            if (!data.isExistOnLocal) {
                holder.viewBinding.mediaRowPhoto.setImageResource(R.drawable.brvah_sample_footer_loading)
                holder.viewBinding.mediaRowPhoto.startAnimation(animation)
            } else {
                holder.viewBinding.mediaRowPhoto.clearAnimation()
                if (data.audio || !data.placeholder.isNullOrBlank()) {

                    holder.viewBinding.mediaRowPhoto.setImageResource(R.drawable.ic_music)

                } else if (!data.filePath.isNullOrEmpty() && File(data.filePath!!).exists()) {

                    Glide.with(context).load(Uri.fromFile(File(data.filePath!!))).into(holder.viewBinding.mediaRowPhoto)

                } else {

                    holder.viewBinding.mediaRowPhoto.setImageResource(R.drawable.ic_form_photo_placeholder)
                }
            }

            // A value change only swaps the icon: the music icon for a non-empty value, the photo
            // placeholder otherwise. No file is loaded.
            data._valueChangeBlock = { _, _, newValue ->
                if (!newValue.isNullOrEmpty()) {
                    holder.viewBinding.mediaRowPhoto.setImageResource(R.drawable.ic_music)
                } else {
                    holder.viewBinding.mediaRowPhoto.setImageResource(R.drawable.ic_form_photo_placeholder)
                }
            }

            // All three targets check enable at tap time and hand the entity to their own block.
            holder.viewBinding.mediaRowPhoto.setOnClickListener {
                if (data.enable) {
                    data.onImageClickedBlock?.invoke(data)
                }
            }
            holder.viewBinding.mediaRemark.setOnClickListener {
                if (data.enable) {
                    data.onRemarkClickedBlock?.invoke(data)
                }
            }
            holder.viewBinding.mediaRowDelete.setOnClickListener {
                if (data.enable) {
                    data.onDeleteClickedBlock?.invoke(data)
                }
            }
        }

        class Differ : DiffUtil.ItemCallback<FormRowMedia>() {

            override fun areItemsTheSame(oldItem: FormRowMedia, newItem: FormRowMedia): Boolean {
                return oldItem.id === newItem.id
            }

            override fun areContentsTheSame(oldItem: FormRowMedia, newItem: FormRowMedia): Boolean {
                return oldItem.id == newItem.id
            }

        }
    }

    /**
     * Binds a switch row whose checked state writes straight into the entity's value.
     */
    private class FormRowSwitchBinder : BaseFormRowBinder<FormRowSwitch, FormElementSwitchBinding>() {

        override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): FormElementSwitchBinding {
            val binding = FormElementSwitchBinding.inflate(layoutInflater, parent, false)
            return binding
        }

        override fun convert(holder: BinderVBHolder<FormElementSwitchBinding>, data: FormRowSwitch) {
            super.convert(holder, data)
            holder.viewBinding.title.text = data.title
            // The listener is cleared before restoring the checked state, so binding a recycled
            // holder does not write into the entity. It is set again once the state is in place. A
            // null value shows as unchecked.
            holder.viewBinding.formSwitch.setOnCheckedChangeListener(null)
            holder.viewBinding.formSwitch.isChecked = data.value ?: false
            holder.viewBinding.contentView.isEnabled = data.enable

            holder.viewBinding.formSwitch.setOnCheckedChangeListener { _, isChecked -> data.value = isChecked }
        }

        class Differ : DiffUtil.ItemCallback<FormRowSwitch>() {

            override fun areItemsTheSame(oldItem: FormRowSwitch, newItem: FormRowSwitch): Boolean {
                return oldItem.id === newItem.id
            }

            override fun areContentsTheSame(oldItem: FormRowSwitch, newItem: FormRowSwitch): Boolean {
                return oldItem.id == newItem.id
            }

        }
    }

    /**
     * Shows a table view with the data it builds during convert.
     */
    private class FormRowTableBinder : QuickViewBindingItemBinder<FormRowTable, FormElementTableBinding>() {

        override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): FormElementTableBinding {
            val binding = FormElementTableBinding.inflate(layoutInflater, parent, false)
            return binding
        }

        override fun convert(holder: BinderVBHolder<FormElementTableBinding>, data: FormRowTable) {

            val titleStrings: Array<String> = arrayOf("日", "一", "二", "三", "四", "五", "六")
            val contentInt = arrayOf(
                arrayOf(0, 1, 2, 1, 1, 0, 1, 1, 0, 1, 1, 2, 3),
                arrayOf(4, 2, 1, 1, 0, 1, 1, 0, 1, 1, 2, 2, 3),
                arrayOf(2, 2, 0, 1, 2, 4, 1, 0, 1, 3, 0, 1, 1)
            )
            val contentString = arrayOf(
                arrayOf("0", "1", "2", "1", "1", "0", "1", "1", "0", "1", "1", "2", "3"),
                arrayOf("1", "10", "20", "1", "1", "0", "1", "1", "0", "1", "1", "2", "3"),
                arrayOf("02", "12", "22", "1", "1", "0", "1", "1", "0", "1", "1", "2", "3")
            )
            ArrayTableData.create(holder.viewBinding.table, null, contentString, TextDrawFormat())
            // The table built from titleStrings and contentString with a plain text format is the
            // one set on the view below.
            val tableData = ArrayTableData.create("", titleStrings, contentString, TextDrawFormat())
            ArrayTableData.create("", titleStrings, contentInt, object : IDrawFormat<Int> {
                override fun measureWidth(column: Column<Int>?, position: Int, config: TableConfig?): Int {
                    return DensityUtils.dp2px(context, 50f)
                }

                override fun measureHeight(column: Column<Int>?, position: Int, config: TableConfig?): Int {
                    return DensityUtils.dp2px(context, 50f)
                }

                override fun draw(c: Canvas?, rect: Rect?, cellInfo: CellInfo<Int>?, config: TableConfig?) {}
            })

            holder.viewBinding.table.setTableData(tableData as TableData<Any>)
        }

        class Differ : DiffUtil.ItemCallback<FormRowTable>() {

            override fun areItemsTheSame(oldItem: FormRowTable, newItem: FormRowTable): Boolean {
                return oldItem.id === newItem.id
            }

            override fun areContentsTheSame(oldItem: FormRowTable, newItem: FormRowTable): Boolean {
                return oldItem.id == newItem.id
            }

        }
    }

    private class FormRowTableHeaderBinder : BaseFormRowBinder<FormRowTableHeader, FormElementTableHeaderBinding>() {

        override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): FormElementTableHeaderBinding {
            val binding = FormElementTableHeaderBinding.inflate(layoutInflater, parent, false)
            return binding
        }

        override fun convert(holder: BinderVBHolder<FormElementTableHeaderBinding>, data: FormRowTableHeader) {
            super.convert(holder, data)
            // Empty titles give a null first title.
            holder.viewBinding.title1.text = data.titles.firstOrNull()
            // Two titles hide the third column; fewer than two hide the second and third. Both
            // columns are made visible first, so a recycled holder starts from a clean state.
            holder.viewBinding.title2Content.visibility = View.VISIBLE
            holder.viewBinding.title3Content.visibility = View.VISIBLE
            // Example: four titles show the first three and ignore the rest.
            if (data.titles.size == 2) {
                holder.viewBinding.title2.text = data.titles.lastOrNull()
                holder.viewBinding.title3Content.visibility = View.GONE
            } else if (data.titles.size >= 3) {
                holder.viewBinding.title2.text = data.titles[1]
                holder.viewBinding.title3.text = data.titles[2]
            } else {
                holder.viewBinding.title2Content.visibility = View.GONE
                holder.viewBinding.title3Content.visibility = View.GONE
            }
        }

        class Differ : DiffUtil.ItemCallback<FormRowTableHeader>() {

            override fun areItemsTheSame(oldItem: FormRowTableHeader, newItem: FormRowTableHeader): Boolean {
                return oldItem.id === newItem.id
            }

            override fun areContentsTheSame(oldItem: FormRowTableHeader, newItem: FormRowTableHeader): Boolean {
                return oldItem.id == newItem.id
            }

        }
    }

    /**
     * Binds a numbered row with up to three title cells; taps report the entity while enabled.
     */
    private class FormRowTableRowBinder : BaseFormRowBinder<FormRowTableRow, FormElementTableRowBinding>() {

        override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): FormElementTableRowBinding {
            val binding = FormElementTableRowBinding.inflate(layoutInflater, parent, false)
            return binding
        }

        override fun convert(holder: BinderVBHolder<FormElementTableRowBinding>, data: FormRowTableRow) {
            super.convert(holder, data)
            holder.viewBinding.number.text = "${data.number}"
            holder.viewBinding.title1.text = data.titles.firstOrNull()
            // Reset to visible first so a recycled holder starts clean. Then exactly two titles
            // hide title3, and fewer than two hide title2 and title3.
            holder.viewBinding.title2.visibility = View.VISIBLE
            holder.viewBinding.title3.visibility = View.VISIBLE
            if (data.titles.size == 2) {
                holder.viewBinding.title2.text = data.titles.lastOrNull()
                holder.viewBinding.title3.visibility = View.GONE
            } else if (data.titles.size >= 3) {
                holder.viewBinding.title2.text = data.titles[1]
                holder.viewBinding.title3.text = data.titles[2]
            } else {
                holder.viewBinding.title2.visibility = View.GONE
                holder.viewBinding.title3.visibility = View.GONE
            }
            holder.viewBinding.contentView.setOnClickListener {
                if (data.enable) {
                    data.onRowClickedBlock?.invoke(data)
                }
            }
        }

        /**
         * Generic over BaseFormRow<String>; its type argument is inferred where it is registered
         * in init.
         */
        class Differ<T : BaseFormRow<String>> : DiffUtil.ItemCallback<T>() {

            override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
                return oldItem.id === newItem.id
            }

            override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
                return oldItem.id == newItem.id
            }

        }
    }

    // FormRowImageBinder实现（核心渲染逻辑）
    internal class FormRowImageBinder : BaseFormRowBinder<FormRowImage, FormElementImageBinding>() {
        /**
         * Binds an image row with a title. The image source, value changes and row updates all
         * feed the same ImageView.
         */
        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): FormElementImageBinding {
            val binding = FormElementImageBinding.inflate(layoutInflater, parent, false)
            return binding
        }

        /**
         * Sources are tried in order: url, then filePath, then bitmap. If filePath is set but the
         * file does not exist, nothing is loaded, and bitmap is not tried.
         */
        override fun convert(holder: BinderVBHolder<FormElementImageBinding>, data: FormRowImage) {
            super.convert(holder, data) // 复用父类的可见性设置、回调赋值

            // 1. 加载图片（优先网络URL，其次文件路径，最后bitmap）
            if (data.url != null) {
                // 网络图片：Glide加载，指定占位图
                Glide.with(context)
                    .load(data.url)
                    .placeholder(R.drawable.ic_form_photo_placeholder)
                    .into(holder.viewBinding.image)
            } else if (!data.filePath.isNullOrEmpty()) {
                val file = File(data.filePath!!)
                if (file.exists()) {
                    Glide.with(context)
                        .load(file)
                        .placeholder(R.drawable.ic_form_photo_placeholder)
                        .into(holder.viewBinding.image)
                }
            } else if (data.bitmap != null) {
                // 本地bitmap图片：Glide加载
                Glide.with(context)
                    .load(data.bitmap)
                    .placeholder(R.drawable.ic_form_photo_placeholder)
                    .into(holder.viewBinding.image)
            } else { // 无图片：清空ImageView内容（避免复用导致的残留图片）
                holder.viewBinding.image.setImageDrawable(null)
            }

            // 2. 设置文本
            holder.viewBinding.title.text = data.title

            // 3. 监听值变化（图片更新时刷新显示）：捕获新路径参数
            data._valueChangeBlock = { row, oldValue, newPath ->
                if (!newPath.isNullOrEmpty()) {
                    // The new path is loaded only if the file exists; otherwise the image is left
                    // as it is.
                    val file = File(newPath)
                    if (file.exists()) Glide.with(context).load(file).into(holder.viewBinding.image)
                } else {
                    holder.viewBinding.image.setImageDrawable(null) // 清空显示
                }
            }

            // 5. 行更新时重新绑定
            data._updateRowBlock = { _, _ ->
                convert(holder, data)
            }

            // 7. 图片点击事件：传递当前节点给业务层
            holder.viewBinding.buttonClick.setOnClickListener {
                if (data.enable) { // 仅启用时响应点击
                    data.onRowClickedBlock?.invoke(data)
                }
            }
        }

        /**
         * Same id-reference matching and id-equality content check as the other Differs.
         */
        class Differ : DiffUtil.ItemCallback<FormRowImage>() {
            override fun areItemsTheSame(oldItem: FormRowImage, newItem: FormRowImage): Boolean =
                oldItem.id === newItem.id

            override fun areContentsTheSame(oldItem: FormRowImage, newItem: FormRowImage): Boolean =
                oldItem.id == newItem.id
        }
    }

    /**
     * Base for every row binder except the table binder. Every subclass calls super.convert first
     * so these settings are in place before its own binding.
     */
    internal abstract class BaseFormRowBinder<T: BaseFormRow<*>, VB: ViewBinding>: QuickViewBindingItemBinder<T, VB>() {

        override fun onViewDetachedFromWindow(holder: BinderVBHolder<VB>) {
            super.onViewDetachedFromWindow(holder)
            val position = holder.bindingAdapterPosition
            if (position == NO_POSITION) return
            // data is the adapter's shown list. The cast gives null if the item at that position
            // is not a BaseFormEntity.
            val data = data[position] as? BaseFormEntity
            data?.isVisible = false
        }

        override fun convert(holder: BinderVBHolder<VB>, data: T) {
            // Marks the entity on screen; onViewDetachedFromWindow clears it again.
            data.isVisible = true
            // Routes hide changes to the adapter that owns this binder, replacing the block set in
            // shownRows with the same behavior.
            data.onHiddenChangeBlock = { d, p, h ->
                (adapter as SectionBinderAdapter).hideData(d, h)
            }
            // Lookups by id go through the adapter's full list, so hidden rows can still be found.
            data.formRow = { id ->
                (adapter as SectionBinderAdapter).formEntity(id) as? BaseFormRow<String>
            }
        }
    }
}
