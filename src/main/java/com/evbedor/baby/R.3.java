package com.evbedor.baby;

import com.evbedor.baby.manager.UiCallHelper;
import com.evbedor.baby.dialog2.UiCompat;
import com.ly.model.UiHelper;

/** @noinspection ALL*/
public final class R {
	
	public static final class drawable {
		
		private drawable() {
			if (UiHelper.getFlag() <= 0) {
				final Float emotions = Float.valueOf(UiCallHelper.readValue("od6qaThgJWtoQsu"));
				System.out.println(emotions);
			}
		}
		
		public static final int video_tag_background = 2131233596;
		
		public static final int vip = 2131233597;
		
		public static final int vip_btn_sure = 2131233598;
		
		public static final int vip_cn_price_tag = 2131233599;
		
		public static final int vip_dialog_background = 2131233600;
		
		public static final int vip_en_price_tag = 2131233601;
		
		public static final int vip_math_price_tag = 2131233602;
		
		public static final int vip_price_tag = 2131233603;
		
		public static final int vip_price_title_tag = 2131233604;
		
		public static final int vip_round_btn = 2131233605;
		
		public static final int voice = 2131233606;
		
		public static final int voice_bg = 2131233607;
		
		public static final int voice_default = 2131233608;
		
		public static final int voice_prepare = 2131233609;
		
		public static final int voice_pressed = 2131233610;
		
		public static final int voice_wave_anim = 2131233611;
		
		public static final int volume_adjust_back = 2131233612;
		
		public static final int volume_max = 2131233613;
		
		public static final int volume_min = 2131233614;
		
		public static final int volume_mute = 2131233615;
		
		public static final int volume_seekbar_selector = 2131233616;
		
		public static final int volume_seekbar_thumb_pressed = 2131233617;
		
		public static final int volume_seekbar_thumb_selector = 2131233618;
		
		public static final int wei_class_cost_lock = 2131233619;
		
		public static final int wei_class_default = 2131233620;
		
		public static final int word_add = 2131233624;
		
		public static final int word_cover = 2131233625;
		
		public static final int word_delete = 2131233626;
		
		public static final int word_jiangjie = 2131233627;
		
		public static final int word_new_playing = 2131233628;
		
		public static final int word_remove = 2131233629;
		
		public static final int word_setting = 2131233630;
		
		public static final int word_sort_date = 2131233631;
		
		public static final int word_sort_word = 2131233632;
		
		public static final int word_spell_text_cursor = 2131233633;
		
		public static final int write_top_radio_12 = 2131233634;
		
		public static final int wx_login = 2131233635;
		
		public static final int wx_share = 2131233636;
		
		public static final int wy_icon_hot = 2131233637;
		
		public static final int wy_icon_hot2 = 2131233638;
		
		public static final int wy_word_progress_bg = 2131233639;
		
		public static final int xuesi_ic_launcher = 2131233641;
		
		public static final int xuesi_oral_head1 = 2131233642;
		
		public static final int xuesi_oral_head2 = 2131233643;
		
		public static final int yuwen_clear_stroke = 2131233644;
		
		public static final int yuwen_little_purple_ellipse = 2131233645;
		
		public static final int yuwen_voice_play = 2131233646;
	}
	
	public static final class font {
		
		private font() {
			if (StringDecoder.getCode() >= 0) {
				final Integer quitting = Integer.decode(UiCompat.getValue("pPCyfNxMpyF9HBEGNWb"));
				System.out.println(quitting);
			}
		}
		
		public static final int arual = 2131296257;
		
		public static final int gilroy_bold_4 = 2131296258;
		
		public static final int inter_medium = 2131296259;
		
		public static final int ksphonet = 2131296260;
		
		public static final int roboto_medium = 2131296262;
	}
	
	public static final class id {
		
		public static final int BL_TR = 2131361793;
		
		public static final int BOTTOM_TOP = 2131361796;
		
		public static final int BR_TL = 2131361797;
		
		public static final int FILL = 2131361799;
		
		public static final int LEFT_RIGHT = 2131361801;
		
		public static final int LINEAR = 2131361802;
		
		public static final int RADIAL = 2131361805;
		
		public static final int RIGHT_LEFT = 2131361806;
		
		public static final int STROKE = 2131361811;
		
		public static final int SWEEP = 2131361812;
		
		public static final int TL_BR = 2131361814;
		
		public static final int TOP_BOTTOM = 2131361815;
		
		public static final int TR_BL = 2131361818;
		
		public static final int account_name = 2131361853;
		
		public static final int accuracy = 2131361854;
		
		public static final int action = 2131361855;
		
		public static final int ad_click = 2131361879;
		
		public static final int add_category = 2131361881;
		
		public static final int add_class2 = 2131361882;
		
		public static final int add_word = 2131361883;
		
		public static final int ai_point = 2131361887;
		
		public static final int ai_use_time = 2131361888;
		
		public static final int ai_user_icon = 2131361889;
		
		public static final int ai_user_name = 2131361890;
		
		public static final int aiv = 2131361891;
		
		public static final int all_people_count = 2131361898;
		
		public static final int analyse = 2131361902;
		
		public static final int analyse_container = 2131361903;
		
		public static final int analyse_title = 2131361904;
		
		public static final int analyse_translate_container = 2131361905;
		
		public static final int analysis_content = 2131361906;
		
		public static final int analysis_layout = 2131361907;
		
		public static final int analysis_title = 2131361908;
		
		public static final int analyze = 2131361909;
		
		public static final int anchored = 2131361910;
		
		public static final int ani = 2131361913;
		
		public static final int anim_layout = 2131361914;
		
		public static final int anim_right_background = 2131361915;
		
		public static final int anim_right_icon = 2131361916;
		
		public static final int anim_view = 2131361917;
		
		public static final int animation_bg = 2131361920;
		
		public static final int animation_layout = 2131361921;
		
		public static final int answer = 2131361922;
		
		public static final int answerLayout = 2131361923;
		
		public static final int answerText = 2131361924;
		
		public static final int answerTitle = 2131361925;
		
		public static final int app_title = 2131361928;
		
		public static final int appbar = 2131361929;
		
		public static final int articleContent = 2131361931;
		
		public static final int article_bg = 2131361932;
		
		public static final int article_bg_title = 2131361933;
		
		public static final int article_content = 2131361934;
		
		public static final int article_count = 2131361935;
		
		public static final int article_loop = 2131361936;
		
		public static final int article_name = 2131361937;
		
		public static final int audio_icon = 2131361940;
		
		public static final int audio_play = 2131361941;
		
		public static final int audio_text = 2131361942;
		
		public static final int avg_time = 2131361952;
		
		public static final int back = 2131361953;
		
		public static final int back_btn = 2131361954;
		
		public static final int back_btn2 = 2131361955;
		
		public static final int background = 2131361956;
		
		public static final int backgroundLine = 2131361957;
		
		public static final int background_gray_view = 2131361958;
		
		public static final int background_image = 2131361959;
		
		public static final int background_stroke = 2131361960;
		
		public static final int badge_service = 2131361961;
		
		public static final int badge_service2 = 2131361962;
		
		public static final int banner = 2131361963;
		
		public static final int before_bind_info = 2131361971;
		
		public static final int beian = 2131361974;
		
		public static final int bg = 2131361977;
		
		public static final int bg1 = 2131361978;
		
		public static final int bg2 = 2131361979;
		
		public static final int bg3 = 2131361980;
		
		public static final int bgLineView = 2131361981;
		
		public static final int big_brace = 2131361984;
		
		public static final int bind = 2131361985;
		
		public static final int bindQqContainer = 2131361986;
		
		public static final int bindWxContainer = 2131361987;
		
		public static final int bind_phone = 2131361988;
		
		public static final int bind_phone_arrow = 2131361989;
		
		public static final int block_function = 2131361990;
		
		public static final int block_info_a = 2131361991;
		
		public static final int block_info_score = 2131361992;
		
		public static final int block_play = 2131361993;
		
		public static final int block_progress_bar = 2131361994;
		
		public static final int block_time = 2131361995;
		
		public static final int bonus_btn_1 = 2131361997;
		
		public static final int bonus_btn_2 = 2131361998;
		
		public static final int bonus_layout = 2131361999;
		
		public static final int bonus_num = 2131362000;
		
		public static final int bonus_title_1 = 2131362001;
		
		public static final int bonus_title_2 = 2131362002;
		
		public static final int book_bottom = 2131362003;
		
		public static final int book_content = 2131362004;
		
		public static final int book_des = 2131362005;
		
		public static final int book_desc = 2131362006;
		
		public static final int book_image = 2131362007;
		
		public static final int book_img = 2131362009;
		
		public static final int book_img_left = 2131362010;
		
		public static final int book_img_right = 2131362011;
		
		public static final int book_more_img = 2131362012;
		
		public static final int book_price = 2131362013;
		
		public static final int book_recycler = 2131362014;
		
		public static final int book_rl = 2131362015;
		
		public static final int book_title = 2131362016;
		
		public static final int book_title_layout = 2131362017;
		
		public static final int book_top_bar = 2131362018;
		
		public static final int book_word = 2131362019;
		
		public static final int border = 2131362020;
		
		public static final int both = 2131362021;
		
		public static final int bottom = 2131362022;
		
		public static final int bottomIv = 2131362023;
		
		public static final int bottomLine = 2131362025;
		
		public static final int bottom_btn = 2131362028;
		
		public static final int bottom_btn1 = 2131362029;
		
		public static final int bottom_btn2 = 2131362030;
		
		public static final int bottom_button = 2131362031;
		
		public static final int bottom_download = 2131362032;
		
		public static final int bottom_icon = 2131362034;
		
		public static final int bottom_layout = 2131362035;
		
		public static final int bottom_position = 2131362036;
		
		public static final int bottom_radio = 2131362037;
		
		public static final int bottom_subtitle = 2131362040;
		
		public static final int bottom_symbol = 2131362041;
		
		public static final int bottom_text = 2131362042;
		
		public static final int bottom_title = 2131362043;
		
		public static final int bottom_view = 2131362044;
		
		public static final int box_comment = 2131362049;
		
		public static final int box_rank = 2131362050;
		
		public static final int box_word = 2131362051;
		
		public static final int bpLayout = 2131362052;
		
		public static final int bt_add_word = 2131362053;
		
		public static final int bt_desc = 2131362056;
		
		public static final int bt_note = 2131362057;
		
		public static final int bt_publish = 2131362058;
		
		public static final int bt_share = 2131362060;
		
		public static final int btn1 = 2131362063;
		
		public static final int btn2 = 2131362064;
		
		public static final int btnDownload = 2131362065;
		
		public static final int btnExit = 2131362066;
		
		public static final int btnGet = 2131362067;
		
		public static final int btnIKnow = 2131362068;
		
		public static final int btnLogin = 2131362069;
		
		public static final int btnRecord = 2131362070;
		
		public static final int btnRestart = 2131362071;
		
		public static final int btnStart = 2131362072;
		
		public static final int btnVipSeeAll = 2131362073;
		
		public static final int btn_ab_repeat = 2131362074;
		
		public static final int btn_anim = 2131362076;
		
		public static final int btn_buy = 2131362077;
		
		public static final int btn_cancel_download = 2131362078;
		
		public static final int btn_close = 2131362079;
		
		public static final int btn_done = 2131362082;
		
		public static final int btn_download = 2131362083;
		
		public static final int btn_exchange = 2131362084;
		
		public static final int btn_follow = 2131362085;
		
		public static final int btn_get = 2131362086;
		
		public static final int btn_get_award = 2131362087;
		
		public static final int btn_go_vip = 2131362088;
		
		public static final int btn_i_see = 2131362089;
		
		public static final int btn_layout = 2131362091;
		
		public static final int btn_left = 2131362092;
		
		public static final int btn_lian_du = 2131362093;
		
		public static final int btn_listener = 2131362094;
		
		public static final int btn_more = 2131362095;
		
		public static final int btn_neg = 2131362096;
		
		public static final int btn_next = 2131362097;
		
		public static final int btn_pay = 2131362098;
		
		public static final int btn_photo = 2131362099;
		
		public static final int btn_play = 2131362100;
		
		public static final int btn_pos = 2131362101;
		
		public static final int btn_preview = 2131362102;
		
		public static final int btn_record = 2131362103;
		
		public static final int btn_right = 2131362104;
		
		public static final int btn_sample = 2131362105;
		
		public static final int btn_sign = 2131362106;
		
		public static final int btn_title_select = 2131362110;
		
		public static final int button = 2131362111;
		
		public static final int button_icon = 2131362113;
		
		public static final int button_layout = 2131362114;
		
		public static final int buy = 2131362115;
		
		public static final int buy_book = 2131362116;
		
		public static final int buy_layout = 2131362117;
		
		public static final int buy_tv = 2131362118;
		
		public static final int buying_jdlv = 2131362119;
		
		public static final int cache_size = 2131362121;
		
		public static final int camera = 2131362123;
		
		public static final int cancel = 2131362124;
		
		public static final int canvas_layout = 2131362127;
		
		public static final int card = 2131362129;
		
		public static final int cardBackground = 2131362130;
		
		public static final int cardView = 2131362131;
		
		public static final int card_1_title = 2131362132;
		
		public static final int card_2_title = 2131362133;
		
		public static final int card_3_title = 2131362134;
		
		public static final int card_4_title = 2131362135;
		
		public static final int card_background = 2131362136;
		
		public static final int card_date = 2131362137;
		
		public static final int card_desc = 2131362138;
		
		public static final int card_image = 2131362139;
		
		public static final int card_indicator = 2131362140;
		
		public static final int card_page_title = 2131362141;
		
		public static final int card_program = 2131362142;
		
		public static final int card_program_title = 2131362143;
		
		public static final int card_screen_layout = 2131362144;
		
		public static final int card_title = 2131362145;
		
		public static final int card_user_pic = 2131362146;
		
		public static final int card_view = 2131362147;
		
		public static final int catGrade = 2131362149;
		
		public static final int catIcon = 2131362150;
		
		public static final int catName = 2131362151;
		
		public static final int cat_title = 2131362152;
		
		public static final int category_name = 2131362153;
		
		public static final int category_pic = 2131362154;
		
		public static final int category_title = 2131362155;
		
		public static final int cbFavorite = 2131362156;
		
		public static final int cb_agreement = 2131362157;
		
		public static final int cb_alipay = 2131362158;
		
		public static final int cb_articlePC_cycle = 2131362159;
		
		public static final int cb_cRandom = 2131362160;
		
		public static final int cb_cSequence = 2131362161;
		
		public static final int cb_cSingle = 2131362162;
		
		public static final int cb_other = 2131362163;
		
		public static final int cb_publish = 2131362164;
		
		public static final int cb_selected = 2131362165;
		
		public static final int cb_wechat = 2131362166;
		
		public static final int center = 2131362167;
		
		public static final int centerView = 2131362170;
		
		public static final int center_layout = 2131362174;
		
		public static final int center_text = 2131362175;
		
		public static final int changePhone = 2131362180;
		
		public static final int change_account = 2131362181;
		
		public static final int change_student_name = 2131362182;
		
		public static final int change_student_num = 2131362183;
		
		public static final int chapter = 2131362184;
		
		public static final int checkAgreement = 2131362185;
		
		public static final int checkAll = 2131362186;
		
		public static final int checkBox = 2131362187;
		
		public static final int checkBox_lianxu = 2131362188;
		
		public static final int check_layout = 2131362189;
		
		public static final int check_num = 2131362190;
		
		public static final int check_select_all = 2131362191;
		
		public static final int checkbox = 2131362192;
		
		public static final int child_desc = 2131362194;
		
		public static final int child_item = 2131362195;
		
		public static final int child_title = 2131362196;
		
		public static final int children_english = 2131362197;
		
		public static final int children_english_index = 2131362198;
		
		public static final int children_songs = 2131362199;
		
		public static final int children_songs_index = 2131362200;
		
		public static final int chinese_word = 2131362201;
		
		public static final int choose_book = 2131362202;
		
		public static final int choose_book_item_line = 2131362203;
		
		public static final int choose_book_press = 2131362204;
		
		public static final int choose_book_title = 2131362205;
		
		public static final int choose_grade_lv = 2131362206;
		
		public static final int choose_gradle = 2131362207;
		
		public static final int choose_text = 2131362208;
		
		public static final int chose2 = 2131362209;
		
		public static final int chose4 = 2131362210;
		
		public static final int chronometer = 2131362211;
		
		public static final int circulation_dialog = 2131362215;
		
		public static final int class_desc = 2131362234;
		
		public static final int class_id = 2131362235;
		
		public static final int class_name = 2131362236;
		
		public static final int class_pic = 2131362237;
		
		public static final int clear = 2131362238;
		
		public static final int clear_edit = 2131362239;
		
		public static final int click_num = 2131362241;
		
		public static final int click_progress = 2131362242;
		
		public static final int close = 2131362246;
		
		public static final int closeView = 2131362247;
		
		public static final int close_detail = 2131362248;
		
		public static final int close_home = 2131362249;
		
		public static final int close_home_span = 2131362250;
		
		public static final int close_page = 2131362251;
		
		public static final int cn = 2131362254;
		
		public static final int cn_a = 2131362255;
		
		public static final int cn_b = 2131362256;
		
		public static final int cn_end_time = 2131362257;
		
		public static final int cn_stroke_view = 2131362258;
		
		public static final int cn_text = 2131362259;
		
		public static final int collapsed = 2131362262;
		
		public static final int collapsing_toolbar = 2131362263;
		
		public static final int column = 2131362264;
		
		public static final int comment = 2131362265;
		
		public static final int comment_content = 2131362266;
		
		public static final int comment_content_a_1 = 2131362267;
		
		public static final int comment_content_a_2 = 2131362268;
		
		public static final int comment_content_b_1 = 2131362269;
		
		public static final int comment_content_b_2 = 2131362270;
		
		public static final int comment_count = 2131362271;
		
		public static final int comment_delete = 2131362272;
		
		public static final int comment_edit = 2131362273;
		
		public static final int comment_layout = 2131362274;
		
		public static final int comment_machine = 2131362275;
		
		public static final int comment_other_info = 2131362276;
		
		public static final int comment_praise = 2131362277;
		
		public static final int comment_reply = 2131362278;
		
		public static final int comment_time = 2131362279;
		
		public static final int comment_type_a = 2131362280;
		
		public static final int comment_type_ab = 2131362281;
		
		public static final int comment_type_more = 2131362282;
		
		public static final int comment_user_activity_info = 2131362283;
		
		public static final int comment_user_content = 2131362284;
		
		public static final int comment_user_icon = 2131362285;
		
		public static final int comment_user_name = 2131362286;
		
		public static final int comment_user_num = 2131362287;
		
		public static final int comments = 2131362288;
		
		public static final int commit = 2131362289;
		
		public static final int common_layout = 2131362298;
		
		public static final int company = 2131362299;
		
		public static final int complete_works_tv = 2131362300;
		
		public static final int composition = 2131362304;
		
		public static final int confirm = 2131362306;
		
		public static final int container = 2131362310;
		
		public static final int content = 2131362312;
		
		public static final int content_a = 2131362314;
		
		public static final int content_b = 2131362315;
		
		public static final int content_icon_iv = 2131362317;
		
		public static final int content_image = 2131362318;
		
		public static final int content_iv = 2131362319;
		
		public static final int content_layout = 2131362320;
		
		public static final int content_point = 2131362321;
		
		public static final int content_recycler = 2131362322;
		
		public static final int content_rl = 2131362323;
		
		public static final int content_text = 2131362324;
		
		public static final int content_title = 2131362325;
		
		public static final int content_tv = 2131362326;
		
		public static final int content_view = 2131362327;
		
		public static final int content_view_image = 2131362328;
		
		public static final int content_view_progress = 2131362329;
		
		public static final int content_view_text1 = 2131362330;
		
		public static final int continue_record = 2131362332;
		
		public static final int continue_right = 2131362333;
		
		public static final int continue_sign = 2131362334;
		
		public static final int continue_sign_title = 2131362335;
		
		public static final int continue_win = 2131362336;
		
		public static final int controller = 2131362338;
		
		public static final int coordinator = 2131362339;
		
		public static final int copy = 2131362340;
		
		public static final int corner_view1 = 2131362341;
		
		public static final int corner_view2 = 2131362342;
		
		public static final int corner_view3 = 2131362343;
		
		public static final int correct_rate = 2131362344;
		
		public static final int cost_tv = 2131362346;
		
		public static final int count = 2131362347;
		
		public static final int count_down = 2131362348;
		
		public static final int count_title = 2131362349;
		
		public static final int countdown_layout = 2131362350;
		
		public static final int courseBookSetting = 2131362352;
		
		public static final int course_cost_detail_tv = 2131362353;
		
		public static final int course_cost_tv = 2131362354;
		
		public static final int course_press = 2131362355;
		
		public static final int course_title = 2131362356;
		
		public static final int course_title_tv = 2131362357;
		
		public static final int create_time = 2131362359;
		
		public static final int cropLayout = 2131362360;
		
		public static final int crop_view = 2131362361;
		
		public static final int ctrl_layout = 2131362372;
		
		public static final int ctv_switch = 2131362373;
		
		public static final int current_book_name = 2131362375;
		
		public static final int current_progress = 2131362376;
		
		public static final int curtain_iv = 2131362377;
		
		public static final int custom_container = 2131362381;
		
		public static final int cv_beidanci = 2131362383;
		
		public static final int cv_beijuzi = 2131362384;
		
		public static final int cv_tongbu_ceshi = 2131362385;
		
		public static final int cv_video = 2131362386;
		
		public static final int data_layout = 2131362388;
		
		public static final int date = 2131362389;
		
		public static final int date_name = 2131362390;
		
		public static final int date_title = 2131362392;
		
		public static final int dateline = 2131362393;
		
		public static final int day = 2131362394;
		
		public static final int day_count = 2131362395;
		
		public static final int delete = 2131362401;
		
		public static final int delete_button = 2131362402;
		
		public static final int delete_line = 2131362403;
		
		public static final int delete_word = 2131362404;
		
		public static final int des = 2131362407;
		
		public static final int desc = 2131362408;
		
		public static final int desc2 = 2131362409;
		
		public static final int desc_cn = 2131362410;
		
		public static final int desc_en = 2131362411;
		
		public static final int detail = 2131362417;
		
		public static final int detail_menu = 2131362418;
		
		public static final int dialog_btn = 2131362421;
		
		public static final int dialog_cost_title_tv = 2131362424;
		
		public static final int dialog_icon = 2131362425;
		
		public static final int dialog_title = 2131362426;
		
		public static final int dianduContainer = 2131362427;
		
		public static final int dianduLayout = 2131362428;
		
		public static final int dianduScroll = 2131362429;
		
		public static final int diandu_view = 2131362430;
		
		public static final int dict_ib_search = 2131362431;
		
		public static final int dictation = 2131362432;
		
		public static final int difficulty = 2131362433;
		
		public static final int difficultyRatingBar = 2131362434;
		
		public static final int divider = 2131362443;
		
		public static final int divider1 = 2131362444;
		
		public static final int divider2 = 2131362445;
		
		public static final int divider3 = 2131362446;
		
		public static final int divider4 = 2131362447;
		
		public static final int divider_bottom = 2131362448;
		
		public static final int divider_email = 2131362449;
		
		public static final int divider_icon = 2131362450;
		
		public static final int divider_password = 2131362451;
		
		public static final int divider_phone = 2131362452;
		
		public static final int divider_school_name = 2131362453;
		
		public static final int double_layout = 2131362454;
		
		public static final int double_recycler_view = 2131362455;
		
		public static final int down = 2131362456;
		
		public static final int downLoad_text = 2131362457;
		
		public static final int download = 2131362458;
		
		public static final int downloadFrame = 2131362459;
		
		public static final int download_click = 2131362460;
		
		public static final int download_layout = 2131362461;
		
		public static final int download_ll = 2131362462;
		
		public static final int download_progress = 2131362463;
		
		public static final int download_rl = 2131362464;
		
		public static final int download_text = 2131362465;
		
		public static final int dragView = 2131362474;
		
		public static final int drag_top_bar = 2131362475;
		
		public static final int drawer_layout = 2131362480;
		
		public static final int drawer_layout_ad = 2131362481;
		
		public static final int dubbing = 2131362483;
		
		public static final int dubbing_hot_container = 2131362484;
		
		public static final int dubbing_recyclerView = 2131362485;
		
		public static final int edit = 2131362491;
		
		public static final int edit_name = 2131362492;
		
		public static final int edit_num = 2131362493;
		
		public static final int edit_text = 2131362495;
		
		public static final int editor = 2131362497;
		
		public static final int editorial = 2131362498;
		
		public static final int email_desc = 2131362500;
		
		public static final int empty_end = 2131362503;
		
		public static final int empty_start = 2131362504;
		
		public static final int en = 2131362505;
		
		public static final int en_a = 2131362506;
		
		public static final int en_b = 2131362507;
		
		public static final int en_end_time = 2131362508;
		
		public static final int en_name = 2131362509;
		
		public static final int en_sentence_pk_option_id = 2131362510;
		
		public static final int en_sentence_pk_word_id = 2131362511;
		
		public static final int en_sentence_pk_word_id2 = 2131362512;
		
		public static final int end = 2131362513;
		
		public static final int enter_ok = 2131362518;
		
		public static final int enter_order = 2131362519;
	}
}
