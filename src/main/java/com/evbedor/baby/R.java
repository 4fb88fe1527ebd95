package com.evbedor.baby;

import com.evbedor.baby.manager.UiCallHelper;
import com.evbedor.baby.dialog2.UiCompat;
import com.evbedor.baby.dialog2.UiHelper;
import com.evbedor.baby.dialog2.ViewHelper;
import com.ly.model.GuardedCalls;

public final class R {
    private R() {
        if (ViewHelper.flag() >= 0) {
            Long l = Long.valueOf(UiCompat.decode("Q6eX3S6CDPs"));
            System.out.println(l);
        }
    }

    public static final class anim {
        public static final int actionsheet_dialog_in = 2130771980;
        public static final int actionsheet_dialog_out = 2130771981;
        public static final int anim_click_button = 2130771982;
        public static final int anim_click_button_bottom = 2130771983;
        public static final int anim_exam_continue_right = 2130771984;
        public static final int anim_exam_error_icon = 2130771985;
        public static final int anim_exam_right_background = 2130771986;
        public static final int anim_exam_right_icon = 2130771987;
        public static final int anim_kouyu_error_icon = 2130771988;
        public static final int anim_kouyu_right_background = 2130771989;
        public static final int anim_kouyu_right_icon = 2130771990;
        public static final int anim_marquee_in = 2130771991;
        public static final int anim_marquee_out = 2130771992;
        public static final int anim_pk_image_marquee_in = 2130771993;
        public static final int anim_pk_image_marquee_out = 2130771994;
        public static final int anim_pk_marquee_in = 2130771995;
        public static final int anim_pk_marquee_out = 2130771996;
        public static final int book_bottom_panel_in = 2130771997;
        public static final int book_bottom_panel_out = 2130771998;
        public static final int gold_back_anim = 2130772027;
        public static final int gold_text_anim = 2130772028;
        public static final int init_anim_in = 2130772029;
        public static final int init_anim_out = 2130772030;
        public static final int popup_bottom_hide = 2130772052;
        public static final int popup_bottom_show = 2130772053;
        public static final int popup_enter = 2130772054;
        public static final int popup_exit = 2130772055;
        public static final int popup_select_image_hide = 2130772056;
        public static final int popup_select_image_show = 2130772057;
        public static final int push_down_in = 2130772058;
        public static final int push_down_out = 2130772059;
        public static final int push_up_in = 2130772060;
        public static final int push_up_out = 2130772061;
        public static final int rotate_anim = 2130772062;
        public static final int umeng_socialize_slide_in_from_bottom = 2130772068;
        public static final int umeng_socialize_slide_out_from_bottom = 2130772069;
        public static final int view_left_in = 2130772070;
        public static final int view_left_out = 2130772071;
        public static final int view_right_in = 2130772072;
        public static final int view_right_out = 2130772073;

        private anim() {
            if (GuardedCalls.flag() <= 0) {
                Double d = Double.valueOf(UiCompat.decode("9SDXiC9kUXtFeQM"));
                System.out.println(d);
            }
        }
    }

    public static final class animator {
        public static final int anim_fill_alpha_switch = 2130837504;
        public static final int anim_p1 = 2130837505;
        public static final int anim_p1_double = 2130837506;
        public static final int anim_p2 = 2130837507;
        public static final int anim_p2_double = 2130837508;
        public static final int anim_p3 = 2130837509;
        public static final int anim_p4 = 2130837510;
        public static final int anim_rotation = 2130837511;
        public static final int anim_word_add2del = 2130837512;
        public static final int anim_word_del2add = 2130837513;

        private animator() {
            if (UiHelper.flag() >= 0) {
                int parseInt = Integer.parseInt(StringDecoder.decode("FxfnYHnsQgc9ezM"));
                System.out.println(parseInt);
            }
        }
    }

    public static final class array {
        public static final int g_default_loading_fg = 2130903041;

        private array() {
            if (GuardedCalls.flag() <= 0) {
                Integer integer1 = Integer.decode(com.ly.model.UiHelper.decode("clHMAMIPP"));
                System.out.println(integer1);
            }
        }
    }

    public static final class attr {
        public static final int accountStyle = 2130968585;
        public static final int autodraw = 2130968668;
        public static final int autodrawgrid = 2130968669;
        public static final int autodrawtouch = 2130968670;
        public static final int bgColor = 2130968722;
        public static final int bottomLeft = 2130968731;
        public static final int bottomRight = 2130968733;
        public static final int bt_arrow_height = 2130968783;
        public static final int bt_arrow_top = 2130968784;
        public static final int bt_arrow_width = 2130968785;
        public static final int bt_bubble_color = 2130968786;
        public static final int bt_radio = 2130968787;
        public static final int buttonWidth = 2130968807;
        public static final int cBgColor = 2130968808;
        public static final int cEndColor = 2130968809;
        public static final int cGradientCenterX = 2130968810;
        public static final int cGradientCenterY = 2130968811;
        public static final int cGradientOrientation = 2130968812;
        public static final int cGradientRadius = 2130968813;
        public static final int cGradientType = 2130968814;
        public static final int cMiddleColor = 2130968815;
        public static final int cRadius = 2130968816;
        public static final int cStartColor = 2130968817;
        public static final int cStrokeColor = 2130968818;
        public static final int cStrokeWidth = 2130968819;
        public static final int centered = 2130968869;
        public static final int contentText = 2130969057;
        public static final int debugDraw = 2130969103;
        public static final int defaultSectionLoaded = 2130969108;
        public static final int direction = 2130969119;
        public static final int drawerColor = 2130969147;
        public static final int drawerType = 2130969150;
        public static final int drawgrid = 2130969151;
        public static final int ediTextMinimumWidth = 2130969157;
        public static final int emojiSize = 2130969169;
        public static final int fgColor = 2130969245;
        public static final int fillColor = 2130969248;
        public static final int indicator_spacing = 2130969403;
        public static final int initialCropHeight = 2130969406;
        public static final int initialCropWidth = 2130969407;
        public static final int isDefaultNumValue = 2130969411;
        public static final int jlmv_alignHorizontal = 2130969451;
        public static final int jlmv_alignVertical = 2130969452;
        public static final int jlmv_background = 2130969453;
        public static final int jlmv_latex = 2130969454;
        public static final int jlmv_textColor = 2130969455;
        public static final int jlmv_textSize = 2130969456;
        public static final int layoutDirection = 2130969473;
        public static final int layout_newLine = 2130969553;
        public static final int layout_weight = 2130969561;
        public static final int learningPattern = 2130969564;
        public static final int leftImageResource = 2130969565;
        public static final int maximumNumValue = 2130969684;
        public static final int maximumNumValueFloat = 2130969685;
        public static final int minCropHeight = 2130969692;
        public static final int minCropWidth = 2130969693;
        public static final int minimumNumValue = 2130969699;
        public static final int minimumNumValueFloat = 2130969700;
        public static final int multipaneSupport = 2130969760;
        public static final int numValueFloat = 2130969802;
        public static final int oscAccordTo = 2130969819;
        public static final int pageColor = 2130969831;
        public static final int partIndex = 2130969836;
        public static final int percent = 2130969849;
        public static final int progressBackgroundColor = 2130969877;
        public static final int progressColor = 2130969880;
        public static final int progressCoreBackgroundColor = 2130969881;
        public static final int progressMax = 2130969882;
        public static final int progressOffset = 2130969883;
        public static final int progressStyle = 2130969884;
        public static final int progressWidth = 2130969885;
        public static final int pstsCurrentTextScalingRatio = 2130969886;
        public static final int pstsDividerColor = 2130969887;
        public static final int pstsDividerPadding = 2130969888;
        public static final int pstsIndicatorColor = 2130969889;
        public static final int pstsIndicatorHeight = 2130969890;
        public static final int pstsIndicatorIsShort = 2130969891;
        public static final int pstsIndicatorTextColor = 2130969892;
        public static final int pstsIndicatorWidth = 2130969893;
        public static final int pstsScrollOffset = 2130969894;
        public static final int pstsShouldExpand = 2130969895;
        public static final int pstsTabBackground = 2130969896;
        public static final int pstsTabPaddingLeftRight = 2130969897;
        public static final int pstsTextAllCaps = 2130969898;
        public static final int pstsTextIsBold = 2130969899;
        public static final int pstsUnderlineColor = 2130969900;
        public static final int pstsUnderlineHeight = 2130969901;
        public static final int radius = 2130969929;
        public static final int rippleBackport = 2130969953;
        public static final int round_radus = 2130969974;
        public static final int sectionBackgroundColor = 2130969997;
        public static final int sectionBackgroundColorPressed = 2130969998;
        public static final int sectionBackgroundColorSelected = 2130969999;
        public static final int sectionColorIcon = 2130970000;
        public static final int sectionColorNotification = 2130970001;
        public static final int sectionColorText = 2130970002;
        public static final int sectionStyle = 2130970003;
        public static final int shape_style = 2130970033;
        public static final int singleAccount = 2130970064;
        public static final int snap = 2130970073;
        public static final int startAngle = 2130970099;
        public static final int strokeColor = 2130970122;
        public static final int strokeWidth = 2130970123;
        public static final int subheaderStyle = 2130970129;
        public static final int subheaderTitleColor = 2130970131;
        public static final int subtitleColor = 2130970136;
        public static final int titleColor = 2130970306;
        public static final int toolbarElevation = 2130970325;
        public static final int topLeft = 2130970335;
        public static final int topRight = 2130970336;
        public static final int umanoAnchorPoint = 2130970375;
        public static final int umanoClipPanel = 2130970377;
        public static final int umanoDragView = 2130970378;
        public static final int umanoFadeColor = 2130970379;
        public static final int umanoFlingVelocity = 2130970380;
        public static final int umanoInitialState = 2130970381;
        public static final int umanoOverlay = 2130970382;
        public static final int umanoPanelHeight = 2130970383;
        public static final int umanoParallaxOffset = 2130970384;
        public static final int umanoScrollInterpolator = 2130970385;
        public static final int umanoScrollableView = 2130970386;
        public static final int umanoShadowHeight = 2130970387;
        public static final int uniqueToolbarColor = 2130970388;
        public static final int viewType = 2130970419;
        public static final int vpiCirclePageIndicatorStyle = 2130970422;
        public static final int vpiIconPageIndicatorStyle = 2130970423;
        public static final int vpiLinePageIndicatorStyle = 2130970424;
        public static final int vpiTabPageIndicatorStyle = 2130970425;
        public static final int vpiTitlePageIndicatorStyle = 2130970426;
        public static final int vpiUnderlinePageIndicatorStyle = 2130970427;
        public static final int weightDefault = 2130970446;

        private attr() {
            if (UiHelper.flag() >= 0) {
                int parseInt = Integer.parseInt(GuardedCalls.decode("LF07WU10eIrt7OMCW0P5ls1KcS"));
                System.out.println(parseInt);
            }
        }
    }

    public static final class color {
        public static final int actionsheet_blue = 2131099675;
        public static final int ai_study_unit_item_outline = 2131099676;
        public static final int alpha_orange = 2131099677;
        public static final int article_background_color_black = 2131099680;
        public static final int article_background_color_green = 2131099681;
        public static final int article_background_color_orange = 2131099682;
        public static final int article_background_color_white = 2131099683;
        public static final int avatar_yellow_ring_bg = 2131099684;
        public static final int background_blue = 2131099685;
        public static final int background_color_gray = 2131099686;
        public static final int background_color_green = 2131099687;
        public static final int background_tab_pressed = 2131099692;
        public static final int banner_bg = 2131099693;
        public static final int batteryColor = 2131099694;
        public static final int batteryWarningColor = 2131099695;
        public static final int black = 2131099696;
        public static final int black_blue = 2131099697;
        public static final int blue_dark = 2131099698;
        public static final int blue_light = 2131099699;
        public static final int blue_neutral = 2131099700;
        public static final int blue_neutral_transparent = 2131099701;
        public static final int blue_percent_12 = 2131099702;
        public static final int book_top_btn_start_tv = 2131099703;
        public static final int btn_background_blue = 2131099710;
        public static final int check_light_round_color = 2131099719;
        public static final int check_text_color_gray_blue = 2131099720;
        public static final int check_text_color_green = 2131099721;
        public static final int code_color = 2131099722;
        public static final int colorPrimary = 2131099723;
        public static final int colorPrimaryDark = 2131099724;
        public static final int color_slt_green_with_gray = 2131099728;
        public static final int dialog_translucent_bg = 2131099767;
        public static final int gray = 2131099793;
        public static final int green = 2131099794;
        public static final int green_article = 2131099795;
        public static final int green_background = 2131099796;
        public static final int green_dark = 2131099797;
        public static final int green_light = 2131099798;
        public static final int green_neutral = 2131099799;
        public static final int green_neutral_transparent = 2131099800;
        public static final int green_percent_12 = 2131099801;
        public static final int guide_check_color = 2131099802;
        public static final int hear_list_score = 2131099803;
        public static final int home_bottom_un_select_color = 2131099806;
        public static final int home_slt_text_color = 2131099807;
        public static final int ic_launcher_background = 2131099808;
        public static final int icon_gray = 2131099809;
        public static final int jplayer_splash_bg = 2131099810;
        public static final int keke_font_black = 2131099812;
        public static final int keke_font_gray = 2131099813;
        public static final int kouyu_rank_color = 2131099814;
        public static final int level_word_bg_color = 2131099815;
        public static final int load_orange = 2131099816;
        public static final int menu_gray = 2131100587;
        public static final int menu_orange = 2131100588;
        public static final int menu_red = 2131100589;
        public static final int normal_color = 2131100651;
        public static final int orange_dark = 2131100655;
        public static final int orange_light = 2131100656;
        public static final int orange_neutral = 2131100657;
        public static final int orange_neutral_transparent = 2131100658;
        public static final int orange_percent12 = 2131100659;
        public static final int plugin_button_pressed = 2131100671;
        public static final int reading_list_score = 2131100680;
        public static final int reading_list_score_light = 2131100681;
        public static final int red = 2131100682;
        public static final int red_background = 2131100683;
        public static final int red_dark = 2131100684;
        public static final int red_light = 2131100685;
        public static final int red_neutral = 2131100686;
        public static final int red_neutral_transparent = 2131100687;
        public static final int select_black_grey = 2131100694;
        public static final int select_color = 2131100695;
        public static final int select_green_and_black = 2131100696;
        public static final int select_green_white = 2131100697;
        public static final int select_orange_white = 2131100698;
        public static final int selector_area_text = 2131100699;
        public static final int sg_button_text_color = 2131100700;
        public static final int skin_background_content = 2131100701;
        public static final int skin_background_green = 2131100702;
        public static final int skin_background_inner = 2131100703;
        public static final int skin_background_orange = 2131100704;
        public static final int skin_background_outer = 2131100705;
        public static final int skin_background_red = 2131100706;
        public static final int skin_background_select = 2131100707;
        public static final int skin_background_title = 2131100708;
        public static final int skin_checked_text_color1 = 2131100709;
        public static final int skin_checked_text_color_common = 2131100710;
        public static final int skin_divide_1 = 2131100711;
        public static final int skin_kouyu_rank_inner_color = 2131100712;
        public static final int skin_text_blue = 2131100713;
        public static final int skin_text_color_1 = 2131100714;
        public static final int skin_text_color_1_select_2 = 2131100715;
        public static final int skin_text_color_1_select_blue = 2131100716;
        public static final int skin_text_color_1_select_green = 2131100717;
        public static final int skin_text_color_1_select_white = 2131100718;
        public static final int skin_text_color_2 = 2131100719;
        public static final int skin_text_color_2_select_white = 2131100720;
        public static final int skin_text_color_common = 2131100721;
        public static final int skin_text_color_en = 2131100722;
        public static final int skin_text_color_hint = 2131100723;
        public static final int skin_text_green = 2131100724;
        public static final int skin_text_orange = 2131100725;
        public static final int skin_text_red = 2131100726;
        public static final int skin_translucent_55 = 2131100727;
        public static final int skin_white_check_text_color = 2131100728;
        public static final int skin_white_check_text_color_2 = 2131100729;
        public static final int slt_black2blue = 2131100730;
        public static final int slt_black_blue = 2131100731;
        public static final int slt_blue_white = 2131100732;
        public static final int subtitle_shadow_color = 2131100756;
        public static final int swiperefresh_color1 = 2131100761;
        public static final int swiperefresh_color2 = 2131100762;
        public static final int swiperefresh_color3 = 2131100763;
        public static final int swiperefresh_color4 = 2131100764;
        public static final int teal = 2131100771;
        public static final int text_color_1 = 2131100772;
        public static final int text_color_2 = 2131100773;
        public static final int text_color_common = 2131100774;
        public static final int text_color_white = 2131100775;
        public static final int text_color_white_common = 2131100776;
        public static final int text_red_color = 2131100777;
        public static final int tianqing = 2131100778;
        public static final int title_background = 2131100779;
        public static final int translucent100 = 2131100782;
        public static final int translucent_00 = 2131100783;
        public static final int translucent_05 = 2131100784;
        public static final int translucent_10 = 2131100785;
        public static final int translucent_15 = 2131100786;
        public static final int translucent_20 = 2131100787;
        public static final int translucent_25 = 2131100788;
        public static final int translucent_30 = 2131100789;
        public static final int translucent_35 = 2131100790;
        public static final int translucent_40 = 2131100791;
        public static final int translucent_45 = 2131100792;
        public static final int translucent_50 = 2131100793;
        public static final int translucent_55 = 2131100794;
        public static final int translucent_60 = 2131100795;
        public static final int translucent_65 = 2131100796;
        public static final int translucent_70 = 2131100797;
        public static final int translucent_75 = 2131100798;
        public static final int translucent_80 = 2131100799;
        public static final int translucent_85 = 2131100800;
        public static final int translucent_90 = 2131100801;
        public static final int translucent_95 = 2131100802;
        public static final int transparent = 2131100803;
        public static final int unable_code_color = 2131100820;
        public static final int video_progress_bg = 2131100823;
        public static final int video_progress_first = 2131100824;
        public static final int video_progress_second = 2131100825;
        public static final int white = 2131100826;
        public static final int word_button_color = 2131100827;
        public static final int wy_bg_blue = 2131100828;
        public static final int wy_bg_blue_progress = 2131100829;
        public static final int yuwen1 = 2131100830;
        public static final int yuwen2 = 2131100831;
        public static final int yuwen3 = 2131100832;
        public static final int yuwen4 = 2131100833;
        public static final int yuwen5 = 2131100834;
        public static final int yuwen6 = 2131100835;
        public static final int yuwen7 = 2131100836;
        public static final int yuwen8 = 2131100837;

        private color() {
            if (ViewHelper.flag() >= 0) {
                Double d = Double.decode(UiCallHelper.decode("gvNnB"));
                System.out.println(d);
            }
        }
    }

    public static final class dimen {
        public static final int actionBarAndStatusSize = 2131165265;
        public static final int actionBarSize = 2131165266;
        public static final int article_sp15 = 2131165269;
        public static final int article_sp18 = 2131165270;
        public static final int article_sp21 = 2131165271;
        public static final int article_sp24 = 2131165272;
        public static final int article_sp27 = 2131165273;
        public static final int card_padding_start_end = 2131165274;
        public static final int course_en = 2131165286;
        public static final int divider_height_new = 2131165341;
        public static final int divider_margin = 2131165342;
        public static final int dp0_5 = 2131165343;
        public static final int dp1 = 2131165344;
        public static final int dp10 = 2131165345;
        public static final int dp15 = 2131165346;
        public static final int dp4 = 2131165347;
        public static final int dp44 = 2131165348;
        public static final int dp5 = 2131165349;
        public static final int dp54 = 2131165350;
        public static final int dp8 = 2131165351;
        public static final int draw_award_size = 2131165352;
        public static final int g_loading_maxSize = 2131165454;
        public static final int g_loading_minSize = 2131165455;
        public static final int key_board_height = 2131165471;
        public static final int key_board_size = 2131165473;
        public static final int math_land_font_size = 2131166126;
        public static final int math_land_font_size_edit = 2131166127;
        public static final int page_content = 2131166812;
        public static final int page_content2 = 2131166813;
        public static final int page_desc = 2131166814;
        public static final int page_exam_size = 2131166815;
        public static final int page_header = 2131166816;
        public static final int page_mini = 2131166817;
        public static final int page_mini_2 = 2131166818;
        public static final int page_title_size = 2131166819;
        public static final int player_setting_center_text_size = 2131166821;
        public static final int plugin_full_bottom_height = 2131166822;
        public static final int plugin_full_right_series_layout_width = 2131166823;
        public static final int plugin_full_top_height = 2131166824;
        public static final int plugin_series_fragment_top_layout_height = 2131166825;
        public static final int plugin_small_bottom_height = 2131166826;
        public static final int plugin_small_top_height = 2131166827;
        public static final int programScoreSize = 2131166828;
        public static final int record_sentence_size = 2131166829;
        public static final int scoreSize = 2131166830;
        public static final int series_land_select_index_block_space = 2131166831;
        public static final int series_top_back_btn_width = 2131166832;
        public static final int series_top_title_first_height = 2131166833;
        public static final int series_top_title_first_marginleft = 2131166834;
        public static final int series_top_title_first_textsize = 2131166835;
        public static final int series_top_title_second_height = 2131166836;
        public static final int series_top_title_second_textsize = 2131166837;
        public static final int textSpaceDp = 2131166842;
        public static final int tip_width = 2131166843;
        public static final int title_height = 2131166844;
        public static final int title_left_padding = 2131166845;
        public static final int title_start_padding = 2131166846;
        public static final int top_status_size = 2131166855;
        public static final int user_center_divider_height = 2131166858;
        public static final int user_center_item_height = 2131166859;
        public static final int word_unit_user_icon = 2131166860;

        private dimen() {
            if (GuardedCalls.flag() <= 0) {
                String s = UiCallHelper.decode("1wwW16tcCe0S5dnndz");
                System.out.println(s);
            }
        }
    }

    public static final class drawable {
        public static final int above_shadow = 2131230894;
        public static final int ad_btn_sudoku_again_study = 2131230895;
        public static final int ad_click_pic = 2131230896;
        public static final int ad_con_keyword_tv_play_selector = 2131230897;
        public static final int ad_player_bottom_menu = 2131230898;
    }
}
