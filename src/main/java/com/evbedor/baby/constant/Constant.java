/*
 * Shared constants for the app: input patterns, broadcast action and service names, int codes for
 * player state and play mode, and string keys for settings and one-time flags. Being an interface,
 * every field is implicitly public static final. The ints and literal strings are compile-time
 * constants copied into each caller. The two keys built from the user id are computed once, when
 * the interface is first initialized.
 */
package com.evbedor.baby.constant;

import com.evbedor.baby.http.RetrofitMethods;

public interface Constant {

    /**
     * Matches 11 digits starting with 1 whose second digit is 3 to 9, so 13812345678 passes and
     * 12812345678 fails.
     */
    String PHONE_REGEX = "^[1]([3-9])[0-9]{9}$";
    String EMAIL_REGEX = "^[a-z0-9A-Z]([-_|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
    String USER_NAME_REGEX = "[\\u4e00-\\u9fa5_a-zA-Z0-9]{4,40}";

    /**
     * These action and service strings share the com.evbedor.baby.media.voice prefix, and senders
     * and receivers must use the exact same text to reach each other.
     */
    String BROADCAST_NAME = "com.evbedor.baby.media.voice.broadcast";

    String BROADCAST_CHANGEBG = "com.evbedor.baby.media.voice.changebg";
    String BROADCAST_QUERY_COMPLETE_NAME = "com.evbedor.baby.media.voice.querycomplete.broadcast";
    String PROGRESS_BROADCAST_NAME = "com.evbedor.baby.media.voice.download_progress.broadcast";
    String SERVICE_NAME = "com.evbedor.baby.media.voice.MediaService";
    int REFRESH_PROGRESS_EVENT = 256;

    /*新词朗读关闭类型*/
    String CLOSE_TYPE = "close_type";
    /*关闭的时候选中状态*/
    String CLOSE_STATUS = "close_status";
    /*关闭的时间*/
    String CLOSE_TIME = "closeTime";

    /*是否点击顶部的线条，用于点击线条解锁语音播放*/
    String IS_CLICK_TOP_SERVICE = "isClickTopService";
    /*缓存点读请求的URL*/
    String HTTP_URL = "HTTP_URL";

    /*最后一次播放的音频*/
    String PLAY_STATE_NAME = "PLAY_STATE_NAME";
    /**
     * Player state codes share one int space with the speed and proxy codes further down, and the
     * negative values (-1, -2, -12, -2020, -1101, -11011) are the failure cases.
     */
    int MPS_INVALID = 0; //空闲
    int MPS_PREPARE = 1; //打开
    int MPS_PLAYING = 2; //播放
    int MPS_PAUSE = 3;   //暂停
    int MPS_PREVUI = 4;  //上一首
    int MPS_NEXTUI = 5;  //下一首
    int MPS_COMPLETION = 6;  //播放结束
    int MPS_PREV_SENTENCES = 41;  //上一句
    int MPS_NEXT_SENTENCES = 51;  //下一句
    int MPS_SEEKTOING = 21;  //跳转
    int MPS_NOFILE_CAN_CUT = -12;  //没有音频文件
    int MPS_NOFILE = -1;  //没有音频文件
    int MPS_NONETWORK = -2;  //没有网络


    /**
     * Single loop and play once use 31 and 32 rather than 3, so neither collides with MPM_SINGLE.
     */
    int MPM_LIST_LOOP_PLAY = 1; //列表循环
    int MPM_RANDOM_PLAY = 2; //随机播放
    int MPM_SINGLE_LOOP_PLAY = 31; //单曲循环
    int MPM_SINGLE = 3; //单曲
    int MPM_ONCE_PLAY = 32; //播放一次


    String M_ARTICLE_PCMODE = "m_Article_PCMode";

    /*播放模式*/
    String M_PLAYMODE = "m_PlayMode";

    /*播放模式（句子）*/
    String SENTENCES_CYCLE_MODE = "sentences_cycle_mode";

    /*播放速度*/
    String PLAY_BACK_SPEED = "PlaybackSpeed";
    float REPEAT_DIFF = 1.5f;

    /*是否显示隐私政策弹窗*/
    String IS_SHOW_PRIVACY_INFO = "isShowPrivacyInfo";

    int PAUSE_PLAYBYSECTION = 11;

    int error = 1004;
    int update = 1001;
    int MEDIA_PROXY_VOICE_CACHED = 200200;

    int MEDIA_PROXY_ERROR_TIMED_OUT = -1101;
    int MEDIA_PROXY_ERROR_SERIOUS_TIMED_OUT = -11011;
    int MPS_SPEED_UNSUPPORTED = -2020;
    int MPS_SPEED_SWITCHSTART = 2020;
    int MPS_SPEED_SWITCHCOMPLETION = 2019;

    String ARTICLE_TEXT_SIZE = "article_text_size";
    String ARTICLE_TEXT_DESC = "article_text_desc";
    String ARTICLE_BACKGROUND_COLOR = "Article_background_color";
    String ARTICLE_VOICE_CACHE_STATE = "article_voice_cache_state";

    String CURRENT_CLASS_NUMBER = "current_class_number";

    /**
     * Four speed steps in ascending order, the third being 1.0.
     */
    float ARTICLE_SET_CONTENT_SPEED_1_F = 0.6f;
    float ARTICLE_SET_CONTENT_SPEED_2_F = 0.8f;
    float ARTICLE_SET_CONTENT_SPEED_3_F = 1.0f;
    float ARTICLE_SET_CONTENT_SPEED_4_F = 1.4f;

    String SETTING_AUTO_DOWN_VIDEO = "setting_auto_down_video";
    String SETTING_WORD_AUTO_ADD = "setting_word_auto_add";
    String SETTING_AUTO_DOWN = "setting_autu_down";
    String SETTING_WIFI_PLAY = "setting_wifi_play";
    String SETTING_VOICE_CACHE = "setting_voice_cache";
    String SETTING_PLAY_LIGHT = "setting_play_light";
    String SETTING_WORD_PLAY_TYPE = "Setting_word_play_type";

    String SETTING_AUTO_PLAY = "setting_autu_play";
    String SETTING_AUTO_PLAY_DICT = "setting_autu_play_dict";

    String WORD_STUDY_PLAY_TYPE = "WORD_STUDY_play_type";

    String WORD_STUDY_REPLAY_COUNT = "word_study_replay_count";

    String WORD_STUDY_SPACING_TIME = "WORD_STUDY_SPACING_TIME";

    String WORD_STUDY_PLAY_IS_QUEUE = "WORD_STUDY_PLAY_IS_QUEUE";

    String WORD_STUDY_AUTO_PLAY = "WORD_STUDY_AUTO_PLAY";


    String CN_COMPOSITION_FREE_COUNT = "cn_composition_free_count";
    //点读跟读
    String PEIYIN_COUNT = "peiyin_count";
    //语文阅读
    String YUWEN_READ_BOOK_COUNT = "yuwen_read_book_count";
    //点读试听版
    String PONIT_READ_TRY_ONE_PAGE = RetrofitMethods.getInstance().userId + "point_read_try_one_page";
    /**
     * Unlike the other keys, this one and PONIT_READ_TRY_ONE_PAGE read the user id, the earlier
     * key as a prefix and this one as a suffix. As interface fields they are evaluated once, when
     * Constant is initialized, so a later change of userId does not change either key, and a null
     * id at that moment leaves the text null in the key.
     */
    String ONECE_GUIDE_CHOOSE_GRADLE_LEVEL = "onece_guide_choose_gradle_level" + RetrofitMethods.getInstance().userId;
    String LAST_SPLASH_SHOW_AD_TYPE = "last_splash_show_ad_type";
    String LAST_SPLASH_SHOW_TIME = "last_splash_show_time";

    /**
     * Digits only, with no plus sign, matching the 11-digit mobile format in PHONE_REGEX.
     */
    String COUNTRY_CODE = "86";
    String WX_OPEN_ID = "wx_open_id";

    String RECITE_WORD_CHANGE_BOOK = "recite_word_change_book";
    String RECITE_WORD_NEXT_CHAPTER = "recite_word_next_chapter";

    String SP_BG_PATH = "bg_path";

    String CURRENT_ASPECT_RATIO_INDEX = "current_aspect_ratio_index";

    String PLAY_MUSIC_INDEX = "PLAY_MUSIC_INDEX";
    String DEFAULT_CATEGORY_ID = "default_category_id";
    //口语机器人
    String DEFAULT_APP_KEY = "YOUR_APP_KEY";

    String IS_DICTATION_HAS_POP = "is_dictation_has_pop";
    /*是否美国发音*/
    String IS_US_PLAY = "is_us_play";
    String DICTATION_MODE = "dictation_mode";
    /*顺序乱序*/
    String DICTATION_ORDER = "dictation_order";
    /*单句播放次数*/
    String DICTATION_PLAY_MODE = "dictation_play_mode";
    String DICTATION_SPEAK_COUNT = "dictation_speak_count";
    String DICTATION_EDIT_POP = "dictation_edit_pop";
    String DICTATION_SETTING_GUIDE_POP = "dictation_setting_guide_pop";
    String DICTATION_TIP_VOICE = "http://upload.example/audio/2020/tx01.mp3";

    String DICTATION_START_VOICE = "http://upload.example/audio/2020/tx02.mp3";

    String CUR_INDIE_PLAY_ID = "cur_indie_play_id";

    String PHONE_FACTORY = "phone_factory";

    String WEI_CLASS_SERIES_SOFT = "wei_class_series_soft";

    String QQ_GROUP_KEY = "qq_group_key";
    /*拖词题剧情显示引导*/
    String DRAG_QUESTION_IMG_SHOW_GUIDE = "drag_question_img_show_guide";
    /*拖词题文本显示引导*/
    String DRAG_QUESTION_TXT_SHOW_GUIDE = "drag_question_txt_show_guide";
    /*oppo没有changeWifi权限*/
    String OPPO_NO_CHANGE_WIFI_STATE_PERMISSION = "oppo_no_change_wifi_state_permission";
    /*单词点读语速*/
    String BOOK_SENTENCES_READING_SPEED = "book_sentences_reading_speed";
    /*单词点读模式*/
    String BOOK_IS_HOW_ANCHOR_AREA = "book_is_how_anchor_area";
    /*有声书翻译显示*/
    String BOOK_IS_HOW_TRANSLATE = "book_is_how_translate";
    /*有声书点读翻译显示*/
    String PBOOK_IS_HOW_TRANSLATE = "p_book_is_how_translate";
    /*单词点读循环次数*/
    String BOOK_SENTENCES_READING_TIMES = "book_sentences_reading_times";

    String LAST_LOGIN_MOBILE = "last_login_mobile";
    String REFRESH_MESSAGE_NUM = "refresh_message_num";

    /*更新通知栏状态*/
    String IS_UPDATE_NOTIFICATION = "is_update_notification";
    /*后台检查同步单词*/
    String WORD_SYNC_TIME_LAST = "word_sync_time_last";
    String REQUEST_LOCATION_DENIED = "request_location_denied_";
    /*几秒的单词点读*/
    String BOOK_SENTENCES_READING_INTERVAL = "BOOK_SENTENCES_READING_INTERVAL";

    /*首次进入单词点击加入单词本的显示*/
    String ADD_WORD_SHOW_NUM = "add_word_show_num";
    /*听写显示提示*/
    String LAST_SHOW_TIME_DICT = "last_show_time_dict";
}
