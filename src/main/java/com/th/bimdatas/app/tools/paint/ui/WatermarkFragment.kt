/*
 * Shows a bottom sheet where the user picks which labelled text lines make up a watermark, with a
 * live preview and a separate editor sheet for each line. All state is one mutable list,
 * watermarkItems, which the adapter, the preview and every editor callback share by reference.
 * Editors write new content straight into the WatermarkItem they were opened for, then rebuild the
 * preview and notify the host listener. Items come from the presenter when one is set, otherwise
 * from the "watermark_config" preferences, otherwise from built-in defaults. On dismiss the list
 * and the visibility switch are written back to preferences and pushed to the presenter.
 */
package com.th.bimdatas.app.tools.paint.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.kotlin.onClick
import com.th.bimdatas.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Bottom sheet that owns the item list and hosts three things: a switch for overall visibility, a
 * preview column, and a list of rows. Each row opens one of the nested editor sheets declared
 * below.
 */
class WatermarkFragment : BottomSheetDialogFragment() {

    private lateinit var closeButton: ImageView
    /**
     * Overall visibility toggle. When it is off, updatePreview leaves the preview empty, and its
     * state is saved under "watermark_visible" in saveWatermarkConfig.
     */
    private lateinit var mainSwitch: Switch
    /**
     * Column that updatePreview empties and refills with one TextView per enabled item on every
     * call.
     */
    private lateinit var watermarkPreview: LinearLayout
    private lateinit var watermarkList: RecyclerView
    private lateinit var addButton: ImageView

    /**
     * Told about every main-switch toggle, row enable toggle, editor save and item addition. While
     * it is null, all of these notifications are skipped.
     */
    internal var watermarkChangeListener: OnWatermarkChangeListener? = null
    /**
     * Assigned only in setPaintPresenter. While it stays null, dismissing the sheet saves to
     * preferences only.
     */
    private var paintPresenter: PaintPresenter? = null // PaintPresenter 引用

    // 水印项数据
    private val watermarkItems = mutableListOf<WatermarkItem>()

    /**
     * Built in onViewCreated around the same list instance as watermarkItems, so in-place edits
     * show after any notify call. It must not be touched before the view exists, which is why
     * setPaintPresenter checks isInitialized first.
     */
    internal lateinit var adapter: WatermarkAdapter

    /**
     * Host callback contract. Visibility follows the main switch only, while content changes cover
     * editor saves, additions and per-row enable toggles.
     */
    interface OnWatermarkChangeListener {
        fun onWatermarkVisibilityChanged(visible: Boolean)
        fun onWatermarkContentChanged()
    }

    /**
     * Replaces the items with copies of the presenter's items; a null or empty presenter list
     * leaves the current items as they are. If this runs before onViewCreated, the list is
     * non-empty when the view is built, so saved items are not loaded and only the switch state is
     * restored.
     */
    fun setPaintPresenter(presenter: PaintPresenter) {
        this.paintPresenter = presenter
        // 从 PaintPresenter 加载水印配置
        val presenterItems = presenter.getWatermarkItems()
        if (!presenterItems.isNullOrEmpty()) {
            // 强制使用 PaintPresenter 中的配置
            watermarkItems.clear()
            // Each presenter entry becomes a new WatermarkItem carrying id, title, content and
            // enabled. Later edits here change these new objects and reach the presenter only
            // through syncWatermarkItems on dismiss.
            watermarkItems.addAll(presenterItems.map {
                WatermarkItem(it.id, it.title, it.content, it.enabled)
            })
        }

        // 视图已创建时立即更新 UI
        if (::adapter.isInitialized) {
            // Full rebind because the whole list was replaced. This only runs once the view
            // exists, since updatePreview reads the lateinit switch and preview views.
            adapter.notifyDataSetChanged()
            updatePreview()
        }
    }

    fun setWatermarkChangeListener(listener: OnWatermarkChangeListener) {
        watermarkChangeListener = listener
    }

    /**
     * Saving comes before syncing, and both read the same list, so preferences and presenter
     * receive identical items. Any exception while saving is caught inside saveWatermarkConfig, so
     * the sync still runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // 保存当前配置
        saveWatermarkConfig()
        // 同步到 PaintPresenter
        paintPresenter?.syncWatermarkItems(watermarkItems)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_watermark, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        // The views are looked up before any loading, because loadWatermarkConfig and the else
        // branch below both set mainSwitch.
        closeButton = view.findViewById(R.id.watermark_close)
        mainSwitch = view.findViewById(R.id.watermark_switch)
        watermarkPreview = view.findViewById(R.id.watermark_preview)
        watermarkList = view.findViewById(R.id.watermark_list)
        addButton = view.findViewById(R.id.watermark_add)

        // 加载配置
        if (watermarkItems.isEmpty()) {
            // An empty list means no presenter items have arrived, so the items come from
            // preferences or the defaults, and the switch state is restored as part of that load.
            loadWatermarkConfig()
        } else {
            // The items already came from setPaintPresenter, so only visibility is read,
            // defaulting to true. No checked-change listener is attached yet, so this assignment
            // triggers no callback.
            mainSwitch.isChecked = requireContext().getSharedPreferences("watermark_config", Context.MODE_PRIVATE)
                .getBoolean("watermark_visible", true)
        }

        // 设置关闭按钮点击事件
        closeButton.onClick {
            // dismiss leads to onDismiss, so closing through this button also saves and syncs.
            dismiss()
        }

        // 设置添加按钮点击事件
        addButton.onClick {
            openAddWatermarkItemDialog()
        }

        // 设置开关变化监听器
        mainSwitch.setOnCheckedChangeListener { _, isChecked ->
            watermarkChangeListener?.onWatermarkVisibilityChanged(isChecked)
            // Only the preview is rebuilt. Each item's own enabled flag is untouched, so switching
            // back on restores the same lines.
            updatePreview()
        }

        // 设置水印列表
        adapter = WatermarkAdapter(watermarkItems)
        watermarkList.layoutManager = LinearLayoutManager(context)
        // The adapter holds the fragment's list, so additions show as soon as the matching notify
        // call runs.
        watermarkList.adapter = adapter

        // 初始更新预览
        updatePreview()
    }

    // 更新水印预览
    internal fun updatePreview() {
        // Clearing first keeps repeated calls from stacking duplicate lines. This needs both
        // mainSwitch and watermarkPreview assigned, so it can only run after onViewCreated.
        watermarkPreview.removeAllViews()

        // With the switch off the preview stays empty, but the items and their enabled flags are
        // kept.
        if (!mainSwitch.isChecked) {
            return
        }

        // List order is kept. For example, with three items of which only the second is enabled,
        // the preview holds exactly one line.
        val enabledItems = watermarkItems.filter { it.enabled }
        for (item in enabledItems) {
            val textView = TextView(context)
            // Content "B" under title "A" shows as "A: B". Null or empty content shows the title
            // alone.
            textView.text = if (item.content.isNullOrEmpty()) {
                item.title
            } else {
                "${item.title}: ${item.content}"
            }
            textView.textSize = 14f
            // Size is in scaled pixels. The partial alpha dims each preview line.
            textView.alpha = 0.7f

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // The bottom margin is in raw pixels (setMargins takes pixels) and spaces the lines
            // vertically.
            params.setMargins(0, 0, 0, 10)

            watermarkPreview.addView(textView, params)
        }
    }

    /**
     * Writes the whole list as Gson JSON, including id, title, content and enabled, together with
     * the switch state. apply() commits to memory at once and writes to disk in the background.
     */
    private fun saveWatermarkConfig() {
        try {
            val sharedPref = requireContext().getSharedPreferences("watermark_config", Context.MODE_PRIVATE)
            val json = Gson().toJson(watermarkItems)
            // Reads the lateinit switch, so this depends on onViewCreated having run; a failure
            // here falls into the catch and nothing is written.
            val isVisible = mainSwitch.isChecked

            sharedPref.edit()
                .putString("watermark_items", json)
                .putBoolean("watermark_visible", isVisible)
                .apply()
        } catch (e: Exception) {
        }
    }

    /**
     * Fills the list from saved JSON or the defaults, then sets the switch without firing its
     * listener. The caller in onViewCreated invokes this only while the list is empty.
     */
    private fun loadWatermarkConfig() {
        try {
            val sharedPref = requireContext().getSharedPreferences("watermark_config", Context.MODE_PRIVATE)
            val json = sharedPref.getString("watermark_items", null)
            val isVisible = sharedPref.getBoolean("watermark_visible", true)

            // null means the key was never written. A saved empty list is stored as "[]", which is
            // not null, so it loads as an empty list.
            if (json != null) {
                // 有保存的配置，加载它
                val type = object : TypeToken<List<WatermarkItem>>() {}.type
                // The TypeToken keeps the element type, so Gson builds WatermarkItem objects
                // rather than generic maps.
                val loadedItems = Gson().fromJson<List<WatermarkItem>>(json, type)
                watermarkItems.clear()
                // If the stored text decodes to null, addAll throws, and the catch below falls
                // back to the defaults.
                watermarkItems.addAll(loadedItems)
            } else {
                // 无保存的配置，使用默认配置
                watermarkItems.addAll(getDefaultWatermarkItems())
            }

            // 设置开关状态（但不触发监听器）
            if (::mainSwitch.isInitialized) {
                // Detaching the listener first means restoring the saved state does not call the
                // host's onWatermarkVisibilityChanged or rebuild the preview.
                mainSwitch.setOnCheckedChangeListener(null) // 临时移除监听器
                mainSwitch.isChecked = isVisible
                // 重新设置监听器
                mainSwitch.setOnCheckedChangeListener { _, isChecked ->
                    watermarkChangeListener?.onWatermarkVisibilityChanged(isChecked)
                    // Same behaviour as the listener set in onViewCreated, which replaces this one
                    // right after loading.
                    updatePreview()
                }
            }

        } catch (e: Exception) {
            // 异常时使用默认配置
            watermarkItems.clear()
            // Any failure while reading or decoding ends here. The list is cleared first, so the
            // defaults are never appended after items that were already loaded.
            watermarkItems.addAll(getDefaultWatermarkItems())
        }
    }

    // 获取默认水印项
    private fun getDefaultWatermarkItems(): List<WatermarkItem> {
        // Returns nine items, all left disabled by the data-class default, so the preview stays
        // empty until the user switches some on. Their ids match the branches in
        // openWatermarkItemSetting.
        return listOf(
            WatermarkItem(id = "title", title = "标题", content = "样例图片"),
            WatermarkItem(id = "operator", title = "拍摄人", content = "张三"),
            WatermarkItem(id = "date", title = "时间", content = getCurrentDateTime()),
            WatermarkItem(id = "weather", title = "天气", content = "晴朗"),
            WatermarkItem(id = "coordinate", title = "经纬度", content = "39.9042° N, 116.4074° E"),
            WatermarkItem(id = "location", title = "地点", content = "北京市海淀区"),
            WatermarkItem(id = "altitude", title = "海拔", content = "43.5米"),
            WatermarkItem(id = "azimuth", title = "方位角", content = "45°"),
            WatermarkItem(id = "remark", title = "备注", content = "项目勘测")
        )
    }

    // 获取当前日期时间
    private fun getCurrentDateTime(): String {
        // The pattern gives 24-hour time with zero-padded fields. The value is captured once, when
        // the defaults are built, and is not refreshed later.
        val dateFormat = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault())
        return dateFormat.format(java.util.Date())
    }

    // 打开水印项设置界面
    internal fun openWatermarkItemSetting(item: WatermarkItem) {
        // 根据水印项ID打开不同的设置界面
        val fragment: BottomSheetDialogFragment = when (item.id) {
            "title" -> {
                // The choice of editor depends on item.id. Each fixed id gets its own sheet,
                // seeded with the current content, and its callback writes into this same item
                // object. That is why the list, the preview and the later save all see the new
                // value without any copying.
                val titleFragment = WatermarkTitleFragment()
                titleFragment.setCurrentValue(item.content)
                titleFragment.setValueChangeListener { newValue ->
                    item.content = newValue
                    updatePreview()
                    watermarkChangeListener?.onWatermarkContentChanged()
                }
                titleFragment
            }

            "location" -> {
                val locationFragment = WatermarkLocationFragment()
                // The same pattern as the title branch: seed the editor, then on save store the
                // text, rebuild the preview and notify the host.
                locationFragment.setCurrentValue(item.content)
                locationFragment.setValueChangeListener { newValue ->
                    item.content = newValue
                    updatePreview()
                    watermarkChangeListener?.onWatermarkContentChanged()
                }
                locationFragment
            }

            "operator" -> {
                val operatorFragment = WatermarkOperatorFragment()
                operatorFragment.setCurrentValue(item.content)
                operatorFragment.setValueChangeListener { newValue ->
                    item.content = newValue
                    updatePreview()
                    watermarkChangeListener?.onWatermarkContentChanged()
                }
                operatorFragment
            }

            "date" -> {
                val dateFragment = WatermarkDateFragment()
                dateFragment.setCurrentValue(item.content)
                // The date editor formats the current time on save, so the seeded value does not
                // affect what it returns.
                dateFragment.setValueChangeListener { newValue ->
                    item.content = newValue
                    updatePreview()
                    watermarkChangeListener?.onWatermarkContentChanged()
                }
                dateFragment
            }

            "coordinate" -> {
                val coordinateFragment = WatermarkCoordinateFragment()
                // The seed is parsed right away, before the editor's inputs exist. The access
                // failure is caught inside parseCoordinate, and onViewCreated parses the same
                // value again once the inputs are there.
                coordinateFragment.setCurrentValue(item.content)
                coordinateFragment.setValueChangeListener { newValue ->
                    item.content = newValue
                    updatePreview()
                    watermarkChangeListener?.onWatermarkContentChanged()
                }
                coordinateFragment
            }

            "altitude" -> {
                val altitudeFragment = WatermarkAltitudeFragment()
                altitudeFragment.setCurrentValue(item.content)
                altitudeFragment.setValueChangeListener { newValue ->
                    item.content = newValue
                    updatePreview()
                    watermarkChangeListener?.onWatermarkContentChanged()
                }
                altitudeFragment
            }

            "weather" -> {
                val weatherFragment = WatermarkWeatherFragment()
                // The weather sheet returns the label of the checked radio button. If none is
                // checked it returns nothing, and the content stays unchanged.
                weatherFragment.setCurrentValue(item.content)
                weatherFragment.setValueChangeListener { newValue ->
                    item.content = newValue
                    updatePreview()
                    watermarkChangeListener?.onWatermarkContentChanged()
                }
                weatherFragment
            }

            "azimuth" -> {
                val azimuthFragment = WatermarkAzimuthFragment()
                azimuthFragment.setCurrentValue(item.content)
                azimuthFragment.setValueChangeListener { newValue ->
                    item.content = newValue
                    updatePreview()
                    watermarkChangeListener?.onWatermarkContentChanged()
                }
                azimuthFragment
            }

            "remark" -> {
                val remarkFragment = WatermarkRemarkFragment()
                remarkFragment.setCurrentValue(item.content)
                remarkFragment.setValueChangeListener { newValue ->
                    item.content = newValue
                    updatePreview()
                    watermarkChangeListener?.onWatermarkContentChanged()
                }
                remarkFragment
            }

            else -> {
                // 其他水印项使用通用设置界面
                val editFragment = WatermarkCustomEditFragment()
                // Any id not matched above, including ids from openAddWatermarkItemDialog, ends
                // here. The title is passed along, but only the content is written back, since
                // title is a val.
                editFragment.setCurrentValue(item.title, item.content)
                editFragment.setValueChangeListener { newTitle, newContent ->
                    item.content = newContent
                    // Rebinds every row, so the row label, which shows the content while the item
                    // is enabled, reflects the edit.
                    adapter.notifyDataSetChanged()
                    updatePreview()
                    watermarkChangeListener?.onWatermarkContentChanged()
                }
                editFragment
            }
        }

        // The editor is shown on the same fragment manager that hosts this sheet, and its simple
        // class name serves as the tag.
        fragment.show(parentFragmentManager, fragment.javaClass.simpleName)
    }

    // 打开添加水印项对话框
    private fun openAddWatermarkItemDialog() {
        // Opens the entry sheet. Its listener runs only after that sheet has checked that both
        // fields are non-empty.
        val addFragment = WatermarkAddFragment()
        addFragment.setAddItemListener { title, content ->
            // 创建新的水印项
            val newItem = WatermarkItem(
                id = "custom_${System.currentTimeMillis()}",
                title = title,
                content = content,
                enabled = true
            )
            // The new item is appended at the end, so its position is size - 1. Its "custom_" id
            // matches no fixed branch, so tapping the row later opens the custom edit sheet.
            watermarkItems.add(newItem)
            // Inserting a single row keeps the existing rows bound, with no full rebind.
            adapter.notifyItemInserted(watermarkItems.size - 1)
            // The item is created enabled, so it appears in the preview at once while the main
            // switch is on.
            updatePreview()
            watermarkChangeListener?.onWatermarkContentChanged()
        }

        addFragment.show(parentFragmentManager, addFragment.javaClass.simpleName)
    }

    // 数据类
    data class WatermarkItem(
        val id: String,
        val title: String,
        var content: String? = null,
        var enabled: Boolean = false
    )

    // 适配器
    inner class WatermarkAdapter(private val items: List<WatermarkItem>) :
        RecyclerView.Adapter<WatermarkAdapter.ViewHolder>() {

        /**
         * Holds the row's switch, title and arrow views, looked up once for each inflated row.
         */
        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val itemSwitch: Switch = view.findViewById(R.id.item_switch)
            val itemTitle: TextView = view.findViewById(R.id.item_title)
            val itemArrow: ImageView = view.findViewById(R.id.item_arrow)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Inflating with the parent gives the row correct layout params, and the framework
            // attaches it.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_watermark, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            // 移除复用视图上旧项的监听器，避免设置状态时误改其他项
            holder.itemSwitch.setOnCheckedChangeListener(null)
            // The previous listener was removed above, so setting the state here cannot fire it
            // and flip the flag of the item this recycled row showed before.
            holder.itemSwitch.isChecked = item.enabled
            // The row shows "title: content" only when the item is enabled and has content. A
            // disabled item, or one with empty content, shows just its title.
            holder.itemTitle.text = if (item.enabled && !item.content.isNullOrEmpty()) {
                "${item.title}: ${item.content}"
            } else {
                item.title
            }

            // 设置开关变化监听
            holder.itemSwitch.setOnCheckedChangeListener { _, isChecked ->
                item.enabled = isChecked
                // Recomputes the label under the same rule as binding, so only this row changes
                // and no adapter rebind is needed.
                holder.itemTitle.text = if (isChecked && !item.content.isNullOrEmpty()) {
                    "${item.title}: ${item.content}"
                } else {
                    item.title
                }
                // The preview is rebuilt first and the host is told afterwards, so a host reading
                // state in the callback sees the updated flag.
                updatePreview()
                watermarkChangeListener?.onWatermarkContentChanged()
            }

            // 设置点击事件，打开该水印项的设置界面
            holder.itemView.onClick {
                // The lambda captures the bound item. When the row is recycled, a new bind
                // replaces this click listener with one for the new item.
                openWatermarkItemSetting(item)
            }
        }

        /**
         * Reads the shared list live, so the count follows additions made through
         * openWatermarkItemSetting's siblings.
         */
        override fun getItemCount(): Int = items.size
    }

    // 水印标题设置界面
    class WatermarkTitleFragment : BottomSheetDialogFragment() {
        private lateinit var closeButton: ImageView
        private lateinit var saveButton: TextView
        private lateinit var titleInput: EditText
        /**
         * Set by setCurrentValue before the sheet is shown, and copied into the input only in
         * onViewCreated. Later changes to it are not shown.
         */
        private var currentValue: String? = null
        /**
         * Called at most once, on save, with the trimmed text; it stays unset if the caller never
         * registers one.
         */
        private var valueChangeListener: ((String) -> Unit)? = null

        fun setCurrentValue(value: String?) {
            currentValue = value
        }

        fun setValueChangeListener(listener: (String) -> Unit) {
            valueChangeListener = listener
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.fragment_watermark_title, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            closeButton = view.findViewById(R.id.title_close)
            saveButton = view.findViewById(R.id.title_save)
            titleInput = view.findViewById(R.id.title_input)

            // A null seed shows an empty field.
            titleInput.setText(currentValue ?: "")

            closeButton.onClick {
                dismiss()
            }

            saveButton.onClick {
                // Trimmed text is passed on even when empty. Empty content then makes the preview
                // and the row show the title alone.
                val newValue = titleInput.text.toString().trim()
                valueChangeListener?.invoke(newValue)
                dismiss()
            }
        }
    }

    // 水印地点设置界面
    class WatermarkLocationFragment : BottomSheetDialogFragment() {
        private lateinit var closeButton: ImageView
        private lateinit var saveButton: TextView
        private lateinit var locationInput: EditText
        private lateinit var useCurrentLocationButton: Button
        private lateinit var autoUpdateSwitch: Switch
        private var currentValue: String? = null
        private var valueChangeListener: ((String) -> Unit)? = null

        fun setCurrentValue(value: String?) {
            currentValue = value
        }

        fun setValueChangeListener(listener: (String) -> Unit) {
            valueChangeListener = listener
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.fragment_watermark_location, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            closeButton = view.findViewById(R.id.location_close)
            saveButton = view.findViewById(R.id.location_save)
            locationInput = view.findViewById(R.id.location_input)
            useCurrentLocationButton = view.findViewById(R.id.use_current_location)
            autoUpdateSwitch = view.findViewById(R.id.location_auto_update)

            // Same seeding as the title editor, with a null seed showing an empty field.
            locationInput.setText(currentValue ?: "")

            closeButton.onClick {
                dismiss()
            }

            saveButton.onClick {
                val newValue = locationInput.text.toString().trim()
                valueChangeListener?.invoke(newValue)
                dismiss()
            }

            // Only fills the input field. The value reaches the item only if the user then taps
            // save.
            useCurrentLocationButton.onClick {
                getCurrentLocation()
            }
        }

        /**
         * Puts fixed text into the input and shows a toast. The catch shows a failure toast that
         * includes the exception message.
         */
        private fun getCurrentLocation() {
            try {
                // 使用模拟位置数据
                val simulatedLocation = "当前位置"
                locationInput.setText(simulatedLocation)
                ToastUtils.showShort("已获取当前位置")
            } catch (e: Exception) {
                ToastUtils.showShort("获取位置失败：${e.message}")
            }
        }
    }

    // 拍摄人设置界面
    class WatermarkOperatorFragment : BottomSheetDialogFragment() {
        private lateinit var closeButton: ImageView
        private lateinit var saveButton: TextView
        private lateinit var operatorInput: EditText
        private lateinit var useCurrentUserButton: Button
        private var currentValue: String? = null
        private var valueChangeListener: ((String) -> Unit)? = null

        fun setCurrentValue(value: String?) {
            currentValue = value
        }

        fun setValueChangeListener(listener: (String) -> Unit) {
            valueChangeListener = listener
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.fragment_watermark_operator, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            closeButton = view.findViewById(R.id.operator_close)
            saveButton = view.findViewById(R.id.operator_save)
            operatorInput = view.findViewById(R.id.operator_input)
            useCurrentUserButton = view.findViewById(R.id.use_current_user)

            operatorInput.setText(currentValue ?: "")

            closeButton.onClick {
                dismiss()
            }

            saveButton.onClick {
                val newValue = operatorInput.text.toString().trim()
                valueChangeListener?.invoke(newValue)
                dismiss()
            }

            useCurrentUserButton.onClick {
                // Copies the stored user name into the input. Saving still needs the save button.
                val currentUser = getCurrentUser()
                operatorInput.setText(currentUser)
            }
        }

        private fun getCurrentUser(): String {
            // 从SharedPreferences获取当前用户
            val sharedPref = requireContext().getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
            // Reads "current_user" from "user_prefs". The same fallback text is used when the key
            // is missing, and the elvis supplies it again if the stored value comes back null.
            return sharedPref.getString("current_user", "当前用户") ?: "当前用户"
        }
    }

    // 日期时间设置界面
    class WatermarkDateFragment : BottomSheetDialogFragment() {
        private lateinit var closeButton: ImageView
        private lateinit var saveButton: TextView
        private lateinit var formatGroup: RadioGroup
        private lateinit var autoUpdateSwitch: Switch
        private var currentValue: String? = null
        private var valueChangeListener: ((String) -> Unit)? = null

        fun setCurrentValue(value: String?) {
            currentValue = value
        }

        fun setValueChangeListener(listener: (String) -> Unit) {
            valueChangeListener = listener
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.fragment_watermark_date, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            closeButton = view.findViewById(R.id.date_close)
            saveButton = view.findViewById(R.id.date_save)
            formatGroup = view.findViewById(R.id.date_format_group)
            autoUpdateSwitch = view.findViewById(R.id.date_auto_update)

            closeButton.onClick {
                dismiss()
            }

            // The value is built at save time from the current clock and the chosen format, not
            // from the seeded value.
            saveButton.onClick {
                val selectedFormat = getCurrentFormattedDate()
                valueChangeListener?.invoke(selectedFormat)
                dismiss()
            }

            // 设置默认选中第一个
            if (formatGroup.childCount > 0) {
                // The first option is pre-checked, so a format is selected whenever the group has
                // children. The cast assumes that child is a RadioButton.
                val firstRadio = formatGroup.getChildAt(0) as RadioButton
                firstRadio.isChecked = true
            }
        }

        private fun getCurrentFormattedDate(): String {
            // 按选中的格式格式化当前日期时间
            val checkedId = formatGroup.checkedRadioButtonId
            // checkedRadioButtonId is -1 when nothing is checked, which falls back to the full
            // pattern.
            val dateFormat = if (checkedId != -1) {
                // The button's label is used directly as the key for choosing a pattern.
                requireView().findViewById<RadioButton>(checkedId).text.toString()
            } else {
                "yyyy-MM-dd HH:mm:ss"
            }

            // Only the three listed labels are recognised; any other label falls back to the full
            // pattern. For example, the "yyyy/MM/dd HH:mm" label gives slash-separated dates with
            // minutes and no seconds.
            return when (dateFormat) {
                "yyyy-MM-dd HH:mm:ss" -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                "MM月dd日 HH:mm" -> SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault())
                "yyyy/MM/dd HH:mm" -> SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
                else -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            }.format(Date())
        }
    }

    // 水印天气设置界面
    class WatermarkWeatherFragment : BottomSheetDialogFragment() {
        private lateinit var closeButton: ImageView
        private lateinit var saveButton: TextView
        private lateinit var weatherGroup: RadioGroup
        private var currentValue: String? = null
        private var valueChangeListener: ((String) -> Unit)? = null

        fun setCurrentValue(value: String?) {
            currentValue = value
        }

        fun setValueChangeListener(listener: (String) -> Unit) {
            valueChangeListener = listener
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.fragment_watermark_weather, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            closeButton = view.findViewById(R.id.weather_close)
            saveButton = view.findViewById(R.id.weather_save)
            weatherGroup = view.findViewById(R.id.weather_format_group)

            closeButton.onClick {
                dismiss()
            }

            saveButton.onClick {
                val checkedId = weatherGroup.checkedRadioButtonId
                if (checkedId != -1) {
                    // Uses the view captured by onViewCreated to resolve the checked id into its
                    // label text.
                    val selectedWeather = view.findViewById<RadioButton>(checkedId).text.toString()
                    valueChangeListener?.invoke(selectedWeather)
                }
                dismiss()
            }

            // 设置默认选中第一个
            if (weatherGroup.childCount > 0) {
                // Pre-checking the first option means that saving without touching the group still
                // returns the first label.
                val firstRadio = weatherGroup.getChildAt(0) as RadioButton
                firstRadio.isChecked = true
            }
        }
    }

    // 经纬度设置界面
    class WatermarkCoordinateFragment : BottomSheetDialogFragment() {
        private lateinit var closeButton: ImageView
        private lateinit var saveButton: TextView
        private lateinit var latitudeInput: EditText
        private lateinit var longitudeInput: EditText
        private lateinit var useCurrentLocationButton: Button
        private var currentValue: String? = null
        private var valueChangeListener: ((String) -> Unit)? = null

        fun setCurrentValue(value: String?) {
            // When this runs before the sheet is shown, parseCoordinate touches inputs that are
            // not yet assigned. That failure is caught inside it, so the seeded value is filled in
            // later by onViewCreated.
            currentValue = value
            // 解析当前值
            parseCoordinate(value)
        }

        fun setValueChangeListener(listener: (String) -> Unit) {
            valueChangeListener = listener
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.fragment_watermark_coordinate, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            closeButton = view.findViewById(R.id.coordinate_close)
            saveButton = view.findViewById(R.id.coordinate_save)
            latitudeInput = view.findViewById(R.id.latitude_input)
            longitudeInput = view.findViewById(R.id.longitude_input)
            useCurrentLocationButton = view.findViewById(R.id.use_current_coordinate)

            // 视图初始化后填入当前值
            parseCoordinate(currentValue)

            closeButton.onClick {
                dismiss()
            }

            saveButton.onClick {
                val latitude = latitudeInput.text.toString().trim()
                val longitude = longitudeInput.text.toString().trim()

                // Both fields are required. If either is blank the sheet closes and the content
                // stays unchanged.
                if (latitude.isNotEmpty() && longitude.isNotEmpty()) {
                    // For example, inputs "1.5" and "2.5" give "1.5° N, 2.5° E".
                    val coordinateValue = "${latitude}° N, ${longitude}° E"
                    valueChangeListener?.invoke(coordinateValue)
                }
                dismiss()
            }

            useCurrentLocationButton.onClick {
                getCurrentCoordinate()
            }
        }

        private fun parseCoordinate(coordinate: String?) {
            // Text without a degree sign is ignored, which leaves both inputs empty.
            if (coordinate != null && coordinate.contains("°")) {
                try {
                    // Splits only at the first comma, so any later commas stay inside the
                    // longitude part.
                    val parts = coordinate.split(",", limit = 2)
                    if (parts.size == 2) {
                        // "1.5° N, 2.5° E" gives "1.5" and "2.5". Only the exact suffixes "° N"
                        // and "° E" are stripped, so other text is kept as it is.
                        val latitude = parts[0].trim().replace("° N", "").trim()
                        val longitude = parts[1].trim().replace("° E", "").trim()
                        latitudeInput.setText(latitude)
                        longitudeInput.setText(longitude)
                    }
                } catch (e: Exception) {
                    // 解析失败，保持空
                }
            }
        }

        /**
         * Puts fixed values into both inputs and shows a toast. They are kept only if the user
         * then saves.
         */
        private fun getCurrentCoordinate() {
            // 模拟获取当前位置的经纬度
            val latitude = "39.9042"
            val longitude = "116.4074"

            latitudeInput.setText(latitude)
            longitudeInput.setText(longitude)
            ToastUtils.showShort("已获取当前坐标")
        }
    }

    // 水印方位角设置界面
    class WatermarkAzimuthFragment : BottomSheetDialogFragment() {
        private lateinit var closeButton: ImageView
        private lateinit var saveButton: TextView
        private lateinit var azimuthInput: EditText
        private lateinit var useCurrentAzimuthButton: Button
        private var currentValue: String? = null
        private var valueChangeListener: ((String) -> Unit)? = null

        fun setCurrentValue(value: String?) {
            currentValue = value
        }

        fun setValueChangeListener(listener: (String) -> Unit) {
            valueChangeListener = listener
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.fragment_watermark_azimuth, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            closeButton = view.findViewById(R.id.azimuth_close)
            saveButton = view.findViewById(R.id.azimuth_save)
            azimuthInput = view.findViewById(R.id.azimuth_input)
            useCurrentAzimuthButton = view.findViewById(R.id.use_current_azimuth)

            // 设置当前值，去掉°符号
            val cleanValue = currentValue?.replace("°", "")?.trim() ?: ""
            // Every degree sign is removed, so "45°" shows as "45", and a null seed shows an empty
            // field.
            azimuthInput.setText(cleanValue)

            closeButton.onClick {
                dismiss()
            }

            saveButton.onClick {
                val inputValue = azimuthInput.text.toString().trim()
                if (inputValue.isNotEmpty()) {
                    // 输入有效数值时添加°符号
                    val newValue = "${inputValue}°"
                    valueChangeListener?.invoke(newValue)
                }
                dismiss()
            }

            // Fills the input with a fixed value and shows a toast. Saving still needs the save
            // button.
            useCurrentAzimuthButton.onClick {
                // 获取当前方位角（模拟值）
                val currentAzimuth = "45"
                azimuthInput.setText(currentAzimuth)
                ToastUtils.showShort("已获取当前方位角")
            }
        }
    }

    // 水印海拔设置界面
    class WatermarkAltitudeFragment : BottomSheetDialogFragment() {
        private lateinit var closeButton: ImageView
        private lateinit var saveButton: TextView
        private lateinit var altitudeInput: EditText
        private lateinit var useCurrentAltitudeButton: Button
        private var currentValue: String? = null
        private var valueChangeListener: ((String) -> Unit)? = null

        fun setCurrentValue(value: String?) {
            currentValue = value
        }

        fun setValueChangeListener(listener: (String) -> Unit) {
            valueChangeListener = listener
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.fragment_watermark_altitude, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            closeButton = view.findViewById(R.id.altitude_close)
            saveButton = view.findViewById(R.id.altitude_save)
            altitudeInput = view.findViewById(R.id.altitude_input)
            useCurrentAltitudeButton = view.findViewById(R.id.use_current_altitude)

            // 设置当前值，去掉单位
            val cleanValue = currentValue?.replace("米", "")?.trim() ?: ""
            // Every "米" is removed, so "43.5米" shows as "43.5".
            altitudeInput.setText(cleanValue)

            closeButton.onClick {
                dismiss()
            }

            saveButton.onClick {
                val inputValue = altitudeInput.text.toString().trim()
                if (inputValue.isNotEmpty()) {
                    // The unit is appended again on save, so "43.5" becomes "43.5米". Empty input
                    // leaves the content unchanged.
                    val newValue = "${inputValue}米"
                    valueChangeListener?.invoke(newValue)
                }
                dismiss()
            }

            useCurrentAltitudeButton.onClick {
                // 获取当前海拔（模拟值）
                val currentAltitude = "43.5"
                // Like the azimuth button, this only fills the field, and the value is kept only
                // after save.
                altitudeInput.setText(currentAltitude)
                ToastUtils.showShort("已获取当前海拔")
            }
        }
    }

    // 水印备注设置界面
    class WatermarkRemarkFragment : BottomSheetDialogFragment() {
        private lateinit var closeButton: ImageView
        private lateinit var saveButton: TextView
        private lateinit var remarkInput: EditText
        private var currentValue: String? = null
        private var valueChangeListener: ((String) -> Unit)? = null

        fun setCurrentValue(value: String?) {
            currentValue = value
        }

        fun setValueChangeListener(listener: (String) -> Unit) {
            valueChangeListener = listener
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.fragment_watermark_remark, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            closeButton = view.findViewById(R.id.remark_close)
            saveButton = view.findViewById(R.id.remark_save)
            remarkInput = view.findViewById(R.id.remark_input)

            remarkInput.setText(currentValue ?: "")

            closeButton.onClick {
                dismiss()
            }

            saveButton.onClick {
                // Trimmed text is passed on even when empty, which clears the remark content.
                val newValue = remarkInput.text.toString().trim()
                valueChangeListener?.invoke(newValue)
                dismiss()
            }
        }
    }

    // 自定义水印项添加界面
    class WatermarkAddFragment : BottomSheetDialogFragment() {
        private lateinit var closeButton: ImageView
        private lateinit var saveButton: TextView
        private lateinit var nameInput: EditText
        private lateinit var contentInput: EditText
        private var addItemListener: ((String, String) -> Unit)? = null

        fun setAddItemListener(listener: (String, String) -> Unit) {
            addItemListener = listener
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.fragment_watermark_add, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            closeButton = view.findViewById(R.id.add_close)
            saveButton = view.findViewById(R.id.add_save)
            nameInput = view.findViewById(R.id.add_name_input)
            contentInput = view.findViewById(R.id.add_content_input)

            closeButton.onClick {
                dismiss()
            }

            // Both fields are required. A missing one shows a toast and returns from the click
            // without dismissing, so the user can correct the input.
            saveButton.onClick {
                val name = nameInput.text.toString().trim()
                val content = contentInput.text.toString().trim()

                if (name.isEmpty()) {
                    ToastUtils.showShort("请输入水印项名称")
                    return@onClick
                }

                if (content.isEmpty()) {
                    ToastUtils.showShort("请输入水印内容")
                    return@onClick
                }

                // The name becomes the new item's title and the content its content, in that
                // order.
                addItemListener?.invoke(name, content)
                dismiss()
            }
        }
    }

    // 自定义编辑界面
    class WatermarkCustomEditFragment : BottomSheetDialogFragment() {
        private lateinit var closeButton: ImageView
        private lateinit var saveButton: TextView
        private lateinit var contentInput: EditText
        /**
         * Kept only so it can be handed back unchanged through the listener. There is no title
         * input.
         */
        private var currentTitle: String? = null
        private var currentContent: String? = null
        private var valueChangeListener: ((String, String) -> Unit)? = null

        fun setCurrentValue(title: String?, content: String?) {
            currentTitle = title
            currentContent = content
        }

        fun setValueChangeListener(listener: (String, String) -> Unit) {
            valueChangeListener = listener
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // Reuses the remark layout, so the view ids looked up below are the remark ones.
            return inflater.inflate(R.layout.fragment_watermark_remark, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            closeButton = view.findViewById(R.id.remark_close)
            saveButton = view.findViewById(R.id.remark_save)
            contentInput = view.findViewById(R.id.remark_input)

            contentInput.setText(currentContent ?: "")

            closeButton.onClick {
                dismiss()
            }

            saveButton.onClick {
                val newContent = contentInput.text.toString().trim()
                // A null title is returned as an empty string, and the content is trimmed even
                // when it is empty.
                valueChangeListener?.invoke(currentTitle ?: "", newContent)
                dismiss()
            }
        }
    }

    // 自定义水印内容设置界面
    class WatermarkCustomFragment : BottomSheetDialogFragment() {
        private lateinit var closeButton: ImageView
        private lateinit var saveButton: TextView
        private lateinit var customKeyInput: EditText
        private lateinit var customValueInput: EditText
        private var currentValue: String? = null
        private var valueChangeListener: ((String) -> Unit)? = null

        /**
         * Parses at once only if the inputs exist. Otherwise onViewCreated parses the stored
         * value.
         */
        fun setCurrentValue(value: String?) {
            currentValue = value
            // 视图已初始化时才解析内容
            if (::customValueInput.isInitialized) {
                parseCustomContent(value)
            }
        }

        fun setValueChangeListener(listener: (String) -> Unit) {
            valueChangeListener = listener
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.fragment_watermark_custom, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            closeButton = view.findViewById(R.id.custom_close)
            saveButton = view.findViewById(R.id.custom_save)
            customKeyInput = view.findViewById(R.id.custom_key_input)
            customValueInput = view.findViewById(R.id.custom_value_input)

            // 视图初始化后立即设置内容
            parseCustomContent(currentValue)

            closeButton.onClick {
                dismiss()
            }

            saveButton.onClick {
                val key = customKeyInput.text.toString().trim()
                val value = customValueInput.text.toString().trim()

                // Key and value give "key: value", and a value alone is passed as it is. An empty
                // value sends nothing, whatever the key holds.
                if (key.isNotEmpty() && value.isNotEmpty()) {
                    val customContent = "$key: $value"
                    valueChangeListener?.invoke(customContent)
                } else if (value.isNotEmpty()) {
                    valueChangeListener?.invoke(value)
                }
                dismiss()
            }
        }

        private fun parseCustomContent(content: String?) {
            // 确保视图已经初始化
            if (!::customValueInput.isInitialized || !::customKeyInput.isInitialized) {
                return
            }

            if (content != null && content.contains(":")) {
                try {
                    // Splits only at the first colon, so "A: B: C" gives key "A" and value "B: C".
                    val parts = content.split(":", limit = 2)
                    if (parts.size == 2) {
                        customKeyInput.setText(parts[0].trim())
                        customValueInput.setText(parts[1].trim())
                    }
                } catch (e: Exception) {
                    // On a parsing error the whole text goes into the value field.
                    customValueInput.setText(content)
                }
            } else {
                // Text without a colon goes entirely into the value field, and null shows an empty
                // field.
                customValueInput.setText(content ?: "")
            }
        }
    }

    /**
     * Shows the device model from Build.MODEL when it opens, and can copy that model into the
     * input on request.
     */
    class WatermarkDeviceFragment : BottomSheetDialogFragment() {
        private lateinit var closeButton: ImageView
        private lateinit var saveButton: TextView
        private lateinit var deviceInput: EditText
        private lateinit var useCurrentDeviceButton: Button
        private lateinit var deviceInfo: TextView

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.fragment_watermark_device, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            closeButton = view.findViewById(R.id.device_close)
            saveButton = view.findViewById(R.id.device_save)
            deviceInput = view.findViewById(R.id.device_input)
            useCurrentDeviceButton = view.findViewById(R.id.use_current_device)
            deviceInfo = view.findViewById(R.id.device_info)

            closeButton.onClick {
                dismiss()
            }

            saveButton.onClick {
                deviceInput.text.toString()
                dismiss()
            }

            useCurrentDeviceButton.onClick {
                // Updates both the input and the info line with the same model string.
                val currentDevice = android.os.Build.MODEL
                deviceInput.setText(currentDevice)
                deviceInfo.text = "当前设备: $currentDevice"
            }

            // 显示当前设备信息
            val currentDevice = android.os.Build.MODEL
            deviceInfo.text = "当前设备: $currentDevice"
        }
    }

    /**
     * Binds the close and save buttons, each of which just dismisses the sheet, and looks up the
     * list view from its layout.
     */
    class WatermarkProjectFragment : BottomSheetDialogFragment() {
        private lateinit var closeButton: ImageView
        private lateinit var saveButton: TextView
        private lateinit var projectList: androidx.recyclerview.widget.RecyclerView

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.fragment_watermark_project, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            closeButton = view.findViewById(R.id.project_close)
            saveButton = view.findViewById(R.id.project_save)
            projectList = view.findViewById(R.id.project_list)

            closeButton.onClick {
                dismiss()
            }

            saveButton.onClick {
                dismiss()
            }

        }
    }
}
