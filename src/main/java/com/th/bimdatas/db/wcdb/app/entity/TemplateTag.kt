package com.th.bimdatas.db.wcdb.app.entity

/**
 * The value strings are the keys that get matched, so renaming an entry is safe but changing a
 * value string is not.
 */
enum class TemplateTag(title: String, val value: String) {
    // 未定义
    Undefined("未定义", "undefined"),

    // 【调查类别】 == 调查对象名称【一般是调查名称】
    Type("调查类别", "type"),

    // 编号
    Number("编号", "number"),

    // 名称
    Name("名称", "name"),

    // 所属路线
    Route("所属路线", "route"),

    // 起点桩号
    StartMile("起点桩号", "start_mile"),

    // 终点桩号
    EndMile("终点桩号", "end_mile"),

    // 桩号/中心桩号
    Mile("桩号/中心桩号", "mile"),

    // 距路中线
    LzxDis("距路中线", "lzx_dis"),

    // 距路中线计算参照
    LzxPos("距路中线计算参照", "lzx_pos"),

    // 相交桩号
    IntersectMile("相交桩号", "intersect_mile"),

    // 相交角度
    IntersectAngle("相交角度", "intersect_angle"),

    // 重要等级
    ImportantLevel("重要等级", "important_level"),

    // 行政归属
    Xzgs("行政归属", "xzgs"),

    // 详细地址
    Address("详细地址", "address"),

    // 角度
    Angle("角度", "angle"),

    // 长度
    Length("长度", "length"),

    // 宽度
    Width("宽度", "width"),

    // 高度
    Height("高度", "height"),

    // 面积
    Area("面积", "area"),

    // 高程
    Elevation("高程", "elevation"),

    // 个数
    Count("个数", "count"),

    // 密度
    Density("密度", "density"),

    // 直径
    Diameter("直径", "diameter"),

    // 计量方式
    Measure("计量方式", "measure"),

    // 所属人
    Owner("所属人", "owner"),

    // 调查点(如观测点、散点等)
    MappingPoint("观测点、散点", "mapping_point"),
}
