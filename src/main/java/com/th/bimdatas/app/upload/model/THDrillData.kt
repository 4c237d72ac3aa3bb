package com.th.bimdatas.app.upload.model

import com.th.bimdatas.flutter.plugins.DrillMedia

/**
 * 钻孔数据类
 *
 * @property captain 班长
 * @property catalogs 目录列表
 * @property coordinate 钻孔坐标
 * @property createBy 创建者
 * @property createTime 创建时间
 * @property createUser 创建用户
 * @property depth 深度
 * @property description 描述
 * @property designDepath 设计深度
 * @property drillStatus 钻孔状态
 * @property drillTime 钻孔时间
 * @property drills 钻孔列表
 * @property elevation 高程
 * @property endDiameter 终孔直径
 * @property errorMsg 错误信息
 * @property goal 目标
 * @property graphics 图形
 * @property id 钻孔ID
 * @property inSituTest 原位测试
 * @property kind 种类
 * @property method 方法
 * @property mile 里程
 * @property num 编号
 * @property offset 偏移
 * @property orgId 组织ID
 * @property principal 负责人
 * @property prjId 项目ID
 * @property prjStageId 项目阶段ID
 * @property reviewer 审核人
 * @property rigModel 钻机型号
 * @property route 路线
 * @property routeId 路线ID
 * @property routeName 路线名称
 * @property sample 抽样
 * @property startDiameter 起孔直径
 * @property startWater 起水位
 * @property staticWater 静水位
 * @property status 状态
 * @property updateBy 更新者
 * @property updateTime 更新时间
 * @property updateUser 更新用户
 * @property waterObserve 地下水观察
 * @property waterTest 地下水测试
 * @property media 媒体列表
 */
data class THDrillData(
    var captain: String,
    var catalogs: List<Any>,
    var coordinate: String,
    var createBy: String,
    var createTime: Long,
    var createUser: String,
    var depth: String,
    var description: String,
    var designDepath: String,
    var drillStatus: Int,
    var drillTime: Int,
    var drills: List<Any>,
    var elevation: String,
    var endDiameter: String,
    var errorMsg: String,
    var goal: String,
    var graphics: String,
    var id: String,
    var inSituTest: String,
    var kind: String,
    var method: String,
    var mile: String,
    var num: String,
    var offset: String,
    var orgId: String,
    var principal: String,
    var prjId: String,
    var prjStageId: String,
    var reviewer: String,
    var rigModel: String,
    var route: String,
    var routeId: String,
    var routeName: String,
    var sample: String,
    var startDiameter: String,
    var startWater: String,
    var staticWater: String,
    var status: Int,
    var updateBy: String,
    var updateTime: Long,
    var updateUser: String,
    var waterObserve: String,
    var waterTest: String,
    var media: List<DrillMedia>? = null
)
