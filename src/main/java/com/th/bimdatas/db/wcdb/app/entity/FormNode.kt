/*
 * Describes one node of a form tree: its own identity, a link to its parent by parentId, display
 * and input settings, and the rules that show, hide or link it to other nodes. Each new node gets
 * a random 32-character uid, which is a UUID with its dashes removed. The same applies to every
 * nested condition and data item. Conditions refer to other nodes only by id strings. Operator
 * supplies the integer codes stored in operatorType and conditionType. orderNum and tag are
 * declared in the class body, so Kotlin leaves them out of equals, hashCode, copy and toString.
 */
package com.th.bimdatas.db.wcdb.app.entity

import com.th.bimdatas.utils.subutil.util.PinyinUtils
import java.util.UUID

/***
 * FormNode类用于表示表单节点的数据结构，包含表单节点的各种属性和关系
 */
data class FormNode(
    // 节点编号
    val number: Int = 0,
    val uid: String = UUID.randomUUID().toString().replace("-", ""),  // 唯一标识符

    val parentId: String? = null,  // 父节点标识符
    val typeId: String,  // 类型标识符，不能为空
    val structureType: Int = StructureType.Undefined.rawValue,  // 结构类型标识符，默认为未定义结构类型
    val controlType: Int = ControlType.Undefined.rawValue,  // 控制类型标识符，默认为未定义控制类型
    val columnTag: String? = null,  // 列标签
    var controlDataList: List<ControlData>? = null,  // 控制数据列表
    val controlDataType: Int = PropertyDataType.Custom.rawValue,  // 控制数据类型，默认为自定义数据类型
    val controlConditions: ArrayList<ControlCondition> = ArrayList(),  // 控制条件列表
    val controlId: String? = null,  // 自定义控件ID
    val controlDefaultData: String? = null,  // 控件默认数据
    val associateTableDataId: String? = null,  // 关联表数据ID
    val associateOptionNodeId: String? = null,  // 关联选项节点ID
    val associateEnumNodeId: String? = null,  // 关联枚举节点ID
    val associateIconNodeId: String? = null,  // 关联图标节点ID
    val linkageTypeId: String? = null,  // 联动类型ID
    val linkageConditions: List<LinkageCondition>? = null,  // 联动条件列表
    val linkageDataNodeId: String? = null,  // 联动数据节点ID
    val formula: String? = null,  // 公式
    val monitorOnce: Boolean = false,  // 监测一次
    val plateMulti: Boolean = false,  // 板材多
    var nodeHide: Boolean = false,  // 节点隐藏
    val unupload: Boolean = false,  // 不上传
    var precise: Int? = null,  // 精度
    val name: String? = null,  // 名称
    val nameHidden: Boolean = false,  // 名称隐藏
    val columnName: String? = null,  // 列名
    val jsonPath: String? = null,  // JSON路径
    val topName: String? = null,  // 顶部名称
    val unit: String? = null,  // 单位
    val enable: Boolean = true,  // 是否启用
    val infomation: String? = null,  // 信息
    val required: Boolean = false,  // 是否必填
    var canCustom: Boolean = false,  // 是否可自定义
    val onlyRead: Boolean = false,  // 是否只读
    val automatically: Boolean = false,  // 自动操作
    val nodeGroup: String? = null,  // 节点组
    val otherId: String? = null,  // 其他ID
    val sketch: String? = null,  // 草图
    val iconPath: String? = null,  // 图标路径
    val iconFieldId: String? = null,  // 图标字段ID
    val url: String? = null,  // URL
    val deleteUrl: String? = null,  // 删除URL
    val listUrl: String? = null,  // 列表URL
    var deleteTag: Boolean = false  // 删除标识
) {
    /**
     * 获取node的排序字段，未设置（为0或NaN）时使用number
     */
    var orderNum = 0.0
        get() {
            // The NaN check is separate because NaN == 0.0 is false. Both NaN and 0.0 count as
            // unset, so an orderNum deliberately set to 0.0 still falls back to number.
            if (field.isNaN() || field == 0.0){
                // Example: with number 3 and orderNum never set, this returns 3.0. After orderNum
                // = 2.5, it returns 2.5 instead.
                return number.toDouble()
            }
            return field
        }

    /**
     * 自定义tag用于搜索筛选
     */
    var tag: String = ""
        get() {
            // A non-empty assigned tag always wins. Assigning "" brings back the value derived
            // from name.
            return if (field.isNotEmpty()){
                field
            } else {
                // This is recomputed on every read and never stored in the field. A null or empty
                // name gives "".
                if (!name.isNullOrEmpty()) PinyinUtils.getPinyinFirstLetters(name) else ""
            }
        }


    /**
     * Operator枚举，定义各种操作符的标题和值
     */
    enum class Operator(val title: String, val value: Int){
        /**
         * Each value here equals the entry's position in the list, running from 0 to 14. These
         * integers, not the enum entries, are what condition objects hold, so the values must stay
         * unique and stable.
         */
        Unset("未知", 0),
        Equal("等于", 1),
        UnEqual("不等于", 2),
        Greater("大于", 3),
        GreaterOrEqual("大于等于", 4),
        Less("小于", 5),
        LessOrEqual("小于等于", 6),
        Contains("包含", 7),
        UnContains("不包含", 8),
        Null("为空", 9),
        UnNull("不为空", 10),
        EqualRandom("等于任意一个", 11),
        UnEqualRandom("不等于任意一个", 12),
        Or("或", 13),
        And("且", 14)
    }

    /**
     * ControlCondition类用于表示控制条件
     */
    data class ControlCondition(
        val uid: String = UUID.randomUUID().toString().replace("-", ""),  // 唯一标识符
        val condition: List<String>? = null,  // 条件列表
        val nodeId: String? = null,  // 节点ID
        val conditions: ArrayList<ControlCondition> = ArrayList(),  // 嵌套控制条件列表
        val operatorType: Int = Operator.Equal.value,  // 操作符类型，默认为等于
        val controlNodeIds: ArrayList<String> = ArrayList(),  // 控制节点ID列表
        val conditionId: String? = null,  // 条件ID
        val customTypeControl: Boolean = false  // 自定义类型控制标志
    )

    /**
     * ControlData类用于表示控制数据
     */
    data class ControlData(
        val uid: String = UUID.randomUUID().toString().replace("-", ""),  // 唯一标识符
        val name: String,  // 名称，不能为空
        var iconName: String? = null,  // 图标名称
        var value: Int = 0  // 数值，默认为0
    )

    /**
     * LinkageCondition类用于表示联动条件
     */
    data class LinkageCondition(
        val uid: String = UUID.randomUUID().toString().replace("-", ""),  // 唯一标识符
        val linkageNodeId: String? = null,  // 联动节点ID
        val conditionType: Int = Operator.Equal.value,  // 条件类型，默认为等于
        val nodeId: String? = null  // 节点ID
    )
}
