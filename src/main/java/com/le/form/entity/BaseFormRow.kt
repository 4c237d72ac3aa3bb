/*
 * Form row holding a typed value whose changes drive listeners and the hiding of other rows.
 * Assigning value does nothing when equals reports no change. Otherwise it runs the setValue hook,
 * then three change callbacks, then parserHideCondition. That method groups hideConditions by
 * target nodeId and finds each target through formRow. It then sets the target's hidden flag from
 * its alwaysHidden or from this row's getStringValue.
 */
package com.le.form.entity

abstract class BaseFormRow<T>(
    override val id: String,
    override val title: String? = null,
    open val hint: String? = null,
    open val requireMsg: String? = null
) : BaseFormEntity(id, title, false), IFormTransformValue {

    /**
     * 条件
     */
    val hideConditions = arrayListOf<FormCondition>()

    /**
     * Cache of hideConditions grouped by nodeId, built on the first parse; conditions added
     * afterwards are not regrouped.
     */
    private var _hideConditions: Map<String, List<FormCondition>>? = null

    /**
     * 重写数据
     */
    open fun setValue() {}

    open var value: T? = null
        set(value) {
            if (equals(field, value)) return
            val old = field
            field = value
            setValue()
            onValueChangeBlock?.invoke(this, old, value)
            onValueChangeBlock1?.invoke(this, old, value)
            _valueChangeBlock?.invoke(this, old, value)
            /**
             * 为何现在改值才去处理条件
             */
            parserHideCondition()
        }

    /**
     * Fires onEnableChangeBlock on every assignment, even when the value is unchanged.
     */
    open var enable: Boolean = true
        set(value) {
            val old = field
            field = value
            onEnableChangeBlock?.invoke(this, old, value)
        }

    var defaultValue: T? = null

    /**
     * true不显示
     * null根据条件判断
     */
    var alwaysHidden: Boolean? = null

    var onEditedBlock: ((row: BaseFormRow<T>, old: T?, value: T?) -> Unit)? = null

    var onValueChangeBlock: ((row: BaseFormRow<T>, old: T?, value: T?) -> Unit)? = null

    var onValueChangeBlock1: ((row: BaseFormRow<T>, old: T?, value: T?) -> Unit)? = null

    var _valueChangeBlock: ((row: BaseFormRow<T>, old: T?, value: T?) -> Unit)? = null

    var onEnableChangeBlock: ((row: BaseFormRow<T>, old: Boolean, value: Boolean) -> Unit)? = null

    var onHiddenChangeBlock: ((row: BaseFormRow<T>, old: Boolean, value: Boolean) -> Unit)? = null

    var _updateRowBlock: ((row: BaseFormRow<T>, value: T?) -> Unit)? = null

    var onCustomIconBlock: (() -> Unit)? = null

    var formRow: ((id: String) -> BaseFormRow<*>?)? = null

    abstract fun equals(old: T?, value: T?): Boolean

    /**
     * Like enable, this notifies on every assignment, which is why parserHideCondition checks the
     * current flag before writing.
     */
    override var hidden: Boolean = false
        set(value) {
            val old = field
            field = value
            onHiddenChangeBlock?.invoke(this, old, value)
        }

    fun update() {
        // Pushes the current value only while isVisible is true; otherwise the call has no effect.
        if (isVisible)
            _updateRowBlock?.invoke(this, value)
    }

    /**
     * 解析隐藏条件
     */
    fun parserHideCondition() {
        /**
         * 构建条件前
         */
        parserCondition?.invoke(this)
        if (_hideConditions == null) {
            val _hideTemp = hideConditions.groupByTo(HashMap<String, MutableList<FormCondition>>()) { it.nodeId }
            _hideConditions = _hideTemp
        }

        /**
         * 根据条件动态设置
         * 任何一个等于设置的值即可显示
         */
        _hideConditions?.forEach { entry ->
            //1.找到所有条件的父节点
            val row = formRow?.invoke(entry.key) ?: return@forEach
            // A non-null alwaysHidden on the target overrides the conditions entirely.
            when (val alwaysHidden = row.alwaysHidden) {
                null -> {
                    val _conditionValue = getStringValue()
                    //是否满足条件
                    /**
                     * 如果都不满足就隐藏了
                     */
                    for (informCondition in entry.value) {
                        // Example: with conditions "1" then "2" for target b and a value of "2",
                        // the first mismatch hides b. The match then unhides it and stops, so b
                        // shows if any condition matches.
                        val b = _conditionValue == informCondition.conditionValue
                        if (b) {
                            //满足条件
                            if (row.hidden)
                                row.hidden = false
                            break
                        } else {
                            //不满足条件
                            if (!row.hidden)
                                row.hidden = !row.hidden
                        }
                    }
                }
                else -> {
                    row.hidden = alwaysHidden
                }
            }
        }
    }

    var parserCondition: ((row: BaseFormRow<T>) -> Unit)? = null

}
