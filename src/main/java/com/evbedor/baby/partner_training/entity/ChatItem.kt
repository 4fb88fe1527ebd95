package com.evbedor.baby.partner_training.entity

import com.evbedor.baby.entity.WordEntity
import com.evbedor.baby.oral.utils.OralScore

/**
 * Every field has a default, so a bare ChatItem() starts with loading true and grammar at -1,
 * which is neither the pass nor the fail value. Fields are mutable and feed equals/hashCode, and
 * copy() shares the same resultEntities list and oralScore.
 */
data class ChatItem(


    //end==1,当前结束,从后台取消息的时候,如果end==1 则这次对话已经结束无需在问
    var end: Int = 0,
    /**
     * type==1 语音
     * type==2 文本生文本
     * */
    var type: Int = 0,//1 语音 2文本
    /**
     * 语音的时候 result是语音转文字的结果   type==2 的时候是用户输入的文本
     * */
    var result: String = "",
    /**
     * ai 回复中一个例句
     * */
    var exampleResult: String = "",
    /**
     * [result] 结果的中文
     * */
    var cn: String = "",
    /**
     * [exampleResult] 例句的中文
     * */
    var exampleCn : String = "",
    //用户端的头像类型
    var avatar: String = "",
    //语法检查的结果   0通过  1不通过
    var grammar: Int = -1,
    var batterResult: String = "",
    var grammarCorrectInfo: String = "",
    //生成的音频链接
    var voice: String = "",
    var grammarScore: Int = 0,
    var resultEntities: ArrayList<WordEntity>? = null,
    var oralScore: OralScore? = null,
    //ai语音在播放状态
    var aiPlaying: Boolean = false,
    //用户的语音在播放状态
    var userPlaying:Boolean = false,
    //还在请求结果中
    var loading:Boolean = true,

    //是否正在翻译中文
    var translateLoading : Boolean = false,
    //是否显示翻译结果
    var showTranslation : Boolean = false,

    //是否显示告警
    var warning : Boolean = false,

    //是否播放中文译音
    var speakChinese : Boolean = false,
    /**
     * ai 回复中例句的播放状态
     * */
    var aiExamplePlaying: Boolean = false,
    var sampleAnswerLoading: Boolean = false,
    /**
     * ai 回复中例句是否正在翻译中
     * */
    var exampleTranslateLoading : Boolean = false,
    var showExampleTranslation : Boolean = false
)
