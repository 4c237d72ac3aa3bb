/*
 * Lets the user edit an area filter for the current project (categories, a start and end time, and
 * a set of users) and saves it to the local database. setupData loads the stored filter for the
 * project or builds a default one. setupUI then fills the views from it and wires each control so
 * that edits write straight into that same data object. Categories are chosen on a Flutter page,
 * and its answer returns through an event listener held in remover, which is dropped on detach.
 * refresh repeats the load-then-bind sequence, and that order is needed because setupUI reads
 * data.
 */
package com.th.bimdatas.app.filter

import android.content.Context
import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.reflect.TypeToken
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.idlefish.flutterboost.ListenerRemover
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.qmuiteam.qmui.layout.QMUIButton
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.th.bimdatas.R
import com.th.bimdatas.app.base.BaseConstraintLayout
import com.th.bimdatas.app.base.BaseService
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.FilterAreaData
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.bimdatas.network.model.UserInfo

class AreaFilterPage(context: Context) :
    BaseConstraintLayout(context, R.layout.layout_area_filter) {

    /**
     * Assigned only by setupData when a project exists; every handler below reads and mutates this
     * one instance, and the confirm button persists it.
     */
    private lateinit var data: FilterAreaData

    /**
     * Invoked after the filter has been handed to the database insert, so a listener runs after
     * that write is attempted.
     */
    var onConfirmClick: (() -> Unit)? = null

    private var remover: ListenerRemover? = null
    /**
     * Read once at construction, so refresh reloads the filter for this same project.
     */
    private val prj = BaseService.prjInfo()

    init {
        setupData()

        setupUI()
    }

    private fun setupUI() {
        // Needed because reading an unassigned lateinit property throws.
        if (!::data.isInitialized) return
        val typeLayout = findViewById<View>(R.id.filter_type)
        val typeTitle = typeLayout.findViewById<TextView>(R.id.title)
        val typeText = typeLayout.findViewById<EditText>(R.id.detailText)
        val startTimeLayout = findViewById<View>(R.id.filter_start_time)
        val startTimeTitle = startTimeLayout.findViewById<TextView>(R.id.title)
        val startTimeText = startTimeLayout.findViewById<EditText>(R.id.detailText)
        val endTimeLayout = findViewById<View>(R.id.filter_end_time)
        val endTimeTitle = endTimeLayout.findViewById<TextView>(R.id.title)
        val endTimeText = endTimeLayout.findViewById<EditText>(R.id.detailText)
        val onlySelfLayout = findViewById<View>(R.id.filter_onlySelf)
        val onlySelfTitle = onlySelfLayout.findViewById<TextView>(R.id.title)
        val onlySelfSwitch = onlySelfLayout.findViewById<SwitchCompat>(R.id.form_switch)
        val nameLayout = findViewById<View>(R.id.filter_name)
        val nameTitle = nameLayout.findViewById<TextView>(R.id.title)
        val nameText = nameLayout.findViewById<EditText>(R.id.detailText)
        val confirmButton = findViewById<QMUIButton>(R.id.confirm_button)

        typeTitle.text = "类型"
        startTimeTitle.text = "时间范围（开始）"
        endTimeTitle.text = "时间范围（结束）"
        onlySelfTitle.text = "只看自己"
        nameTitle.text = "调查人"

        val initTypeList = data.typeList
        if (!initTypeList.isNullOrEmpty()) {
            // Names are joined with commas and a null name becomes an empty string, so the names
            // "A" and null show as "A,".
            typeText.text = Editable.Factory.getInstance()
                .newEditable(initTypeList.joinToString(",") { it.name?.toString() ?: "" })
        }

        val initStartTime = data.startTime
        if (!initStartTime.isNullOrEmpty()) {
            startTimeText.text = Editable.Factory.getInstance().newEditable(initStartTime)
        }

        val initEndTime = data.endTime
        if (!initEndTime.isNullOrEmpty()) {
            endTimeText.text = Editable.Factory.getInstance().newEditable(initEndTime)
        }

        val userInfo = BaseService.userInfo()
        val initUserList = data.userList
        // Checked only when the list holds exactly one user that equals the current user by ==;
        // this runs before the listener below is attached, so it does not hide the name row.
        onlySelfSwitch.isChecked = initUserList != null && initUserList.size == 1 && initUserList[0] == userInfo

        val initUserList2 = data.userList
        if (!initUserList2.isNullOrEmpty()) {
            nameText.text = Editable.Factory.getInstance()
                .newEditable(initUserList2.joinToString(",") { it.name })
        }

        typeLayout.findViewById<Button>(R.id.button_click).setOnClickListener {
            val builder = FlutterBoostRouteOptions.Builder()
                .pageName("multiLevelSelectionPage")
            val options = builder.arguments(
                mapOf(
                    "type" to "typeTree",
                    "data" to GsonUtils.toJson(data.typeList)
                )
            ).build()
            FlutterBoost.instance().open(options)
            // Each tap removes the earlier listener before registering a new one in remover.
            remover?.remove()
            // The Flutter page answers with an event, and only a typeTreeEvent carrying a
            // non-empty result changes anything.
            remover = FlutterBoost.instance().addEventListener("typeTreeEvent") { name, arguments ->
                if (name == "typeTreeEvent") {
                    val result = arguments["result"]?.toString()
                    if (!result.isNullOrEmpty()) {
                        // The result is a JSON array parsed into TypeTree objects, and it replaces
                        // the whole selection instead of merging into it.
                        val typeList: List<TypeTree>? =
                            GsonUtils.fromJson(result, object : TypeToken<List<TypeTree>>() {}.type)
                        data.typeList = typeList
                        typeText.text = Editable.Factory.getInstance()
                            .newEditable(typeList!!.joinToString(",") { it.name?.toString() ?: "" })
                    }
                }
            }
        }

        // One builder is shared by both pickers. Each tap sets its title, bounds and callback
        // again, but a value that a tap skips (such as the default time when none is stored) stays
        // as the previous tap left it.
        val loadBuilder = CardDatePickerDialog.builder(context)
            .showBackNow(false)
            .setBackGroundModel(2)
            .showFocusDateInfo(false)
            .setWrapSelectorWheel(false)
            // year, month, day, hour, minute wheels
            .setDisplayType(mutableListOf(0, 1, 2, 3, 4))
            .setThemeColor(ContextCompat.getColor(context, R.color.main_color))
            .setLabelText("年", "月", "日", "时", "分")
            .setOnCancel("关闭") {}

        startTimeLayout.findViewById<Button>(R.id.button_click).setOnClickListener {
            loadBuilder.setTitle("开始时间")
            if (data.startTime != null) {
                // string2Millis and millis2String both use TimeUtils' default pattern, so a stored
                // string parses back with the same format it was written in.
                loadBuilder.setDefaultTime(TimeUtils.string2Millis(data.startTime))
            }
            loadBuilder.setMinTime(0L)
            if (data.endTime != null) {
                // Capping at the stored end time keeps the chosen start no later than the end.
                loadBuilder.setMaxTime(TimeUtils.string2Millis(data.endTime))
            }
            loadBuilder.setOnChoose("确认") {
                val value = TimeUtils.millis2String(it)
                data.startTime = value
                startTimeText.text = Editable.Factory.getInstance().newEditable(value)
            }
            loadBuilder.build().show()
        }

        endTimeLayout.findViewById<Button>(R.id.button_click).setOnClickListener {
            loadBuilder.setTitle("结束时间")
            loadBuilder.setMaxTime(0L)
            if (data.startTime != null) {
                // Using the stored start as the lower bound keeps the chosen end no earlier than
                // the start.
                loadBuilder.setMinTime(TimeUtils.string2Millis(data.startTime))
            }
            if (data.endTime != null) {
                loadBuilder.setDefaultTime(TimeUtils.string2Millis(data.endTime))
            }
            loadBuilder.setOnChoose("确认") {
                val value = TimeUtils.millis2String(it)
                data.endTime = value
                endTimeText.text = Editable.Factory.getInstance().newEditable(value)
            }.build().show()
        }

        onlySelfSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Turning the switch on replaces the user list with only the current user (or an
                // empty list without one) and hides manual selection. Turning it off only shows
                // the row again and keeps that list.
                data.userList = if (userInfo != null) listOf(userInfo) else emptyList()
                nameText.text = Editable.Factory.getInstance().newEditable(userInfo?.name)
                nameLayout.visibility = View.GONE
            } else {
                nameLayout.visibility = View.VISIBLE
            }
        }

        nameLayout.findViewById<Button>(R.id.button_click).setOnClickListener {
            // The item order follows rawUserList, so a dialog position is also an index into
            // rawUserList when the choice is confirmed.
            val items = data.rawUserList?.map { it.name }?.toTypedArray()
            if (items.isNullOrEmpty()) {
                Toast.makeText(context, "无数据", Toast.LENGTH_SHORT).show()
            } else {
                // positions of the currently selected users within the full user list
                val initIndexes = if (data.userList.isNullOrEmpty())
                    IntArray(0) else {
                    val selectedNames = data.userList!!.map { it.name }.toTypedArray()
                    // For example, items A, B, C with selected users C and A give [0, 2]; a name
                    // that appears twice maps to its first position through indexOf.
                    items.filter { it in selectedNames }
                        .map { items.indexOf(it) }
                        .toIntArray()
                }
                val builder = QMUIDialog.MultiCheckableDialogBuilder(context)
                    .setCheckedItems(initIndexes)
                    .addItems(items) { _, _ -> }
                builder.addAction(
                    "取消"
                ) { dialog, _ -> dialog?.dismiss() }
                builder.addAction("确认") { dialog, _ ->
                    val userList = ArrayList<UserInfo>()
                    // Each checked position is looked up in rawUserList, which is why items must
                    // keep its order.
                    builder.checkedItemIndexes.forEach {
                        userList.add(data.rawUserList!![it])
                    }
                    data.userList = userList
                    nameText.text = Editable.Factory.getInstance()
                        .newEditable(userList.joinToString(",") { it.name })
                    dialog?.dismiss()
                }
                builder.show()
            }
        }

        confirmButton.setOnClickListener {
            // The save comes first; if db() or the dao is null the insert is skipped by the safe
            // calls, but the callback still runs.
            AppDatabase.db()?.filterAreaDataDao()?.insert(data)
            onConfirmClick?.invoke()
        }
    }

    private fun setupData() {
        // With no current project, data stays unassigned, so the later setupUI call leaves the
        // views unbound.
        if (prj == null) return
        // The saved filter is looked up by project id; without one, a default is built below.
        var inData = AppDatabase.db()?.filterAreaDataDao()?.getItem(prj.id)
        if (inData == null) {
            val userInfo = BaseService.userInfo()
            // The default has empty lists, no times, and the current user as the only entry of the
            // last list argument when one is logged in.
            inData = FilterAreaData(
                prj.id,
                listOf(),
                null,
                null,
                listOf(),
                if (userInfo != null) listOf(userInfo) else emptyList()
            )
        }
        data = inData
    }

    fun refresh() {
        // Reloading before rebinding makes setupUI show the stored state rather than unsaved
        // edits; setOnClickListener replaces the earlier click handlers rather than adding to
        // them.
        setupData()
        setupUI()
    }

    override fun onDetachedFromWindow() {
        // Unregistering here stops later typeTreeEvent replies from writing into this detached
        // view's data and text fields.
        remover?.remove()
        remover = null
        super.onDetachedFromWindow()
    }
}
