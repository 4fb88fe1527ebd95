/*
 * String keys that name event channels for RxStation.bus and RxStation.busIntent. The same key
 * always returns the same bus, so a sender and a receiver meet only when they pass exactly the
 * same string. Matching is exact and case-sensitive, so two keys that differ only in letter case
 * open two separate channels.
 */
package com.evbedor.baby.observa;

public interface RxBusKey {
    String CHOOSE_BOOK = "choose_book";
    String DEFAULT = "default";
    /**点读发音*/
    String DIAN_DU_AUDIO = "dian_du_audio";
    /**点读发音 点读界面*/
    String PBOOK_DIAN_DU_AUDIO = "pbook_dian_du_audio";
    String OPERATION_NOTICE = "operation_notice";

    String GOLD_COIN_CHANGE = "gold_coin_change";
    String WXPAY_ONRESP = "wxpay_onresp";

    String BOOK_DOWNLOAD = "book_download";

    String APPOBSERVER_ONBACKGROUND = "appobserver_onbackground";



    String LOGIN_TYPE_CHANGE = "login_type_change";
    /**
     * The capital B is part of the key, so code must use this constant rather than retype the
     * value in lower case.
     */
    String BOOK_WORD_NOTICE = "Book_word_notice";
    String BOOK_SENTENCE_NOTICE = "book_sentence_notice";
    /**
     * The value is upper case, unlike most keys here, so the constant should be used instead of a
     * retyped literal.
     */
    String NEW_RECITE_WORD_NOTICE = "NEW_RECITE_WORD_NOTICE";

    String BOOK_ORAL_SPEECH_NOTICE = "book_oral_speech_notice";
    String BOOK_HEAR_SPEECH_NOTICE = "book_hear_speech_notice";
    String BOOK_ORAL2_ALL_NOTICE = "book_oral2_all_notice";


    String BOOK_ORDER = "book_order";

    /**移除当前测试错误的数据*/
    String REMOVE_TEST_ERROR = "remove_test_error";

    String HOME_MATH_SELECT = "home_math_select";
    String HOME_MATH_SELECT_CONFIG_CHANGE = "home_math_select_config_change";

    String HOME_STUDY_SHUE_XUE_HERE = "home_study_shue_xue_here";

    String WORD_TRAINING_CATE = "word_training_cate";



    String YUWEN_HOME_COURSE_CHANGE = "yuwen_home_course_change";

    /**项目模块签到成功*/
    String PROGRAM_MEDULE_SIGN_SUCCESS = "program_medule_sign_success";
    String WORD_SYNC = "word_sync";

    String HOME_ENGLISH_HOMEWORK_COUNT = "home_english_homework_count";

    /**
     * The name is generic, so every caller that uses it shares one bus with every other user of
     * the same key.
     */
    String POSITION = "position";

    String SHUXUE_HOME_COURSE_CHANGE = "shuxue_home_course_change";

    /**
     * The value is upper case, unlike most keys here, so the constant should be used instead of a
     * retyped literal.
     */
    String CLASS_WORK_SCORE_UPDATE="CLASS_WORK_SCORE_UPDATE";

}
