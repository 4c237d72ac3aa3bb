/*
 * Lists the control kinds a template field can use, each with a title and a string value.
 */
package com.th.bimdatas.db.wcdb.app.entity

/**
 * title is only a constructor parameter, not a property, so value is the only readable text; e.g.
 * SelectCheckbox.value is "select_checkbox".
 */
enum class TemplateControlType(title: String,val value: String) {
    // 未定义
    Undefined("未定义", "undefined"),

    // 编辑框(单行)
    Input("编辑框(单行)", "input"),

    // 编辑框(多行)
    Textarea("编辑框(多行)", "textarea"),

    // 下拉框
    Select("下拉框", "select"),

    // 复选框
    Checkbox("复选框", "checkbox"),

    // 下拉复选框
    SelectCheckbox("下拉复选框", "select_checkbox"),

    // 桩号输入框
    PipeInput("桩号输入框", "pipe_input"),

    // 行政归属
    AdministrativeAttribution("行政归属", "administrative_attribution"),

    // 单个
    Single("单个", "single"),

    // 行表
    More("行表", "more"),

    /**
     * Radio uses the same text for its title and value.
     */
    Radio("radio", "radio"),

    // 所属路线
    RoadName("所属路线", "road_name"),

    // 日期(选择框)
    Date("日期选择框", "date"),

    // 调查专业
    ProfessionSurvey("调查专业", "profession_survey"),

    // 编号
    SerialNumber("编号", "serial number"),

    // 产状
    Occur("产状", "occur"),

    // 图片选择
    ImageSelect("图片选择", "img_select"),

    // 坐标控件
    CoorField("坐标控件", "coor_field"),

    // 附属控件-绘图
    Sketch("绘图", "sketch"),
}
