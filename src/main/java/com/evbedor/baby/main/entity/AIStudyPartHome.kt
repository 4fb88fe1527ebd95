package com.evbedor.baby.main.entity

/**
 * @property finish 当前轮完成
 * @property gold 获得金币
 * @property total 总学习内容
 *
 */
data class AIStudyPartHome(
    var finish: Int = 0, // 当前轮完成
    var gold: Int = 0, // 获得金币
    var img: Img = Img(),
    var list: List<Item> = listOf(),
    var total: Int = 0 // 总学习内容
) {

    /**
     * @property title 标题
     * @property url 地址
     */
    data class Img(
        var h: Int = 0,
        var title: String = "",
        var url: String = "",
        var w: Int = 0
    )
    /**
     * 列表item
     * @property finish 已完成
     * @property mode 模式，0正常，1水平考
     * @property subtitle 副标题
     */

    data class Item(
        var finish: Int = 0,
        var img: Img = Img(),
        var learn_id: Int = 0,
        var learn_title: String = "",
        var list: List<ItemChild> = listOf(),
        var mode: Int = 0, // 模式，0正常，1水平考
        // subtitle 副标题
        var subtitle: String = ""
    )


    /**
     * @property fid  试卷id
     * @property finish 当前轮是否完成
     * @property is_finish  所有轮是否完成
     * @property playcost  花费金币
     * @property vid  原试卷id(可以不用)
     * @property four_unit_id  四级id（可以不用）
     * @property three_unit_id  三级id（可以不用）
     * @property three_unit_name  三级名字（可以不用）
     *
     *
     * @property playurl 地址
     * @property top_unit_id 一级id （可以不用）
     * @property total 总共
     */

    data class ItemChild(
        var fromid: Int = 0,
        var level: Int = 0,
        var mode: Int = 0,
        var vid: Int = 0,
        var book_id: Int = 0,
        var catid: Int = 0,
        var catname: String = "",
        var download: String = "",
        // 试卷id
        var fid: Int = 0,
        var finish: Int = 0,
        var four_unit_id: Int = 0, // 四级id（可以不用）
        var img: Img = Img(),
        var is_bjz: Int = 0,
        var is_exam: Int = 0,
        var is_finish: Int = 0,
        var is_free: Int = 0,
        var is_kouyu: Int = 0, // 是不是口语
        var is_unit: Int = 0,
        var news_id: Int = 0,
        var partid: Int = 0,
        // 价格花费金币
        var playcost: Int = 0,
        var playurl: String = "",
        var point: Int = 0,
        var price: Float = 0f,
        // 课件id，书籍目录id
        var sectionid: Int = 0,
        var sentence_num: Int = 0,
        var switch: Int = 0,
        var three_unit_id: Int = 0, // 三级id（可以不用）
        var three_unit_name: String = "", // 三级名字（可以不用）
        var thumb: String = "",
        var title: String = "",
        var top_unit_id: Int = 0, //  一级id （可以不用）
        var total: Int = 0,
        var two_unit_id: Int = 0,//  二级id （可以不用）
        //用于判断是否需要显示拼音1，汉字不用显示拼音2
        var pinyin_type: Int = 0,
        var two_section: String = "",
        var two_unit_title: String = "",
        var two_unit_name: String = "",
        var type: Int = 0,
        var unit_title: String = "",
        var unitid: Int = 0,
        var unit_id: Int = 0,
        var words_num: Int = 0
    )

}
