/*
 * Defines the kinds of form control, each with a display title and an integer code. Declaration
 * order does not follow the codes, so a constant's ordinal and rawValue differ: NumberInput is the
 * third constant but has rawValue 11.
 */
package com.th.bimdatas.db.wcdb.app.entity

/**
 * The rawValue codes cover 0 through 39, and each is used once; giving a new constant a code that
 * is already taken would make two kinds share the same rawValue.
 */
enum class ControlType( val title: String, val rawValue: Int) {
        Undefined("未定义", 0),
        Input("文字输入框", 1),
        NumberInput("数字输入", 11),
        Textarea("多行输入框", 2),
        Select("单选", 3),
        SelectCheckbox("下拉多选", 4),
        Checkbox("复选框", 22),
        Radio("radio", 20),
        Chainage("中心桩号", 5),
        Address("地址输入框", 6),
        AddressDetail("详细地址", 21),
        Route("所属路线", 7),
        Date("日期", 8),
        Type("类型", 9),
        Number("编号", 10),
        Occur("产状", 12),
        Distance("距路中线", 13),
        StartMile("起点桩号", 14),
        EndMile("终点桩号", 15),
        AcrossMile("相交桩号", 16),
        AcrossAngle("相交角度", 17),
        PopInput("弹窗输入框", 18),
        ImageSelect("图片选择", 19),
        Name("名称", 23),
        /**
         * Coordinate is declared among the codes in the 20s but is numbered 38, so sorting by
         * rawValue and sorting by ordinal give different orders.
         */
        Coordinate("坐标", 38),
        ImportantLevel("重要等级", 24),
        Xzgs("行政归属", 25),
        Angle("角度", 26),
        Length("长度", 27),
        Width("宽度", 28),
        Height("高度", 29),
        Area("面积", 30),
        Elevation("高程", 31),
        Count("个数", 32),
        Density("密度", 33),
        Diameter("直径", 34),
        Measure("计量方式", 35),
        Owner("所属人", 36),
        MappingPoint("观测点、散点", 37),
        Sketch("绘图", 39),



}
