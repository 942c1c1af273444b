package me.welrelio.android;

public final class R
{
	public static final class styleable
	{
		public static final int[] CountdownButton = { 2130771968, 2130771969, 2130771970, 2130771971, 
			2130771972, 2130771973, 2130771974, 2130771975 };

		public static final int CountdownButton_countdown = 2;

		public static final int CountdownButton_disableOnCountdown = 0;

		public static final int CountdownButton_interval = 4;

		public static final int CountdownButton_keepCountingDownInBackground = 7;

		public static final int CountdownButton_prefix = 5;

		public static final int CountdownButton_startOnClick = 1;

		public static final int CountdownButton_suffix = 6;

		public static final int CountdownButton_timeUnit = 3;
	}

	public static final class style
	{
		public static final int AppBaseTheme = 2131034112;

		public static final int ContentOverlay = 2131034113;

		public static final int ListOverlay = 2131034114;

		public static final int MyAppTheme = 2131034115;

		public static final int RecordThemeStyle = 2131034116;

		public static final int Splash = 2131034117;

		public static final int TitleStyleCenter = 2131034118;

		public static final int TitleStyleRight = 2131034119;

		public static final int Widget_Button_Toggle = 2131034120;

		public static final int activityAnimation = 2131034121;

		public static final int button_settings_item = 2131034122;

		public static final int choice_button_style = 2131034123;

		public static final int confirmDialog = 2131034124;

		public static final int dialog = 2131034125;

		public static final int dialogFloat = 2131034126;

		public static final int dialogFloating = 2131034127;

		public static final int dialog_title = 2131034128;

		public static final int home_product_cate_left_style = 2131034129;

		public static final int home_product_cate_right_style = 2131034130;

		public static final int loading_notification = 2131034131;

		public static final int main_menu_animstyle = 2131034132;

		public static final int menuButton = 2131034133;

		public static final int qr_screen = 2131034134;

		public static final int seperate_line = 2131034135;

		public static final int subscribe_seperate_line = 2131034136;

		public static final int titlebar_button_text = 2131034137;

		public static final int titlebar_text = 2131034138;

		public static final int underline = 2131034139;

		public static final int validate_code_button = 2131034140;
	}

	public static final class string
	{

		public static final int UMAppUpdate = 2131165184;

		public static final int UMBreak_Network = 2131165185;

		public static final int UMDialog_InstallAPK = 2131165186;

		public static final int UMGprsCondition = 2131165187;

		public static final int UMIgnore = 2131165188;

		public static final int UMNewVersion = 2131165189;

		public static final int UMNotNow = 2131165190;

		public static final int UMTargetSize = 2131165191;

		public static final int UMToast_IsUpdating = 2131165192;

		public static final int UMUpdateCheck = 2131165193;

		public static final int UMUpdateContent = 2131165194;

		public static final int UMUpdateNow = 2131165195;

		public static final int UMUpdateSize = 2131165196;

		public static final int UMUpdateTitle = 2131165197;

		public static final int app_name = 2131165198;

		public static final int cancel = 2131165199;

		public static final int cash_tip = 2131165200;

		public static final int complete_text = 2131165201;

		public static final int efficacy_text = 2131165202;

		public static final int is_not_null = 2131165203;

		public static final int json_error = 2131165204;

		public static final int json_exception = 2131165205;

		public static final int message_effi_hint = 2131165206;

		public static final int net_disabled = 2131165207;

		public static final int net_error = 2131165208;

		public static final int net_timeout = 2131165209;

		public static final int next_text = 2131165210;

		public static final int ok = 2131165211;

		public static final int phone_head_text = 2131165212;

		public static final int phone_hint = 2131165213;

		public static final int phone_prompt = 2131165214;

		public static final int phone_prompt01 = 2131165215;

		public static final int phone_text = 2131165216;

		public static final int please_input_pw = 2131165217;

		public static final int prompt = 2131165218;

		public static final int search = 2131165219;

		public static final int setting_about = 2131165220;

		public static final int setting_clear = 2131165221;

		public static final int setting_guide = 2131165222;

		public static final int setting_update = 2131165223;

		public static final int tb_munion_tip_download_prefix = 2131165224;

		public static final int text_forget_pw = 2131165225;

		public static final int text_login = 2131165226;

		public static final int text_user_name = 2131165227;

		public static final int text_user_pw = 2131165228;

		public static final int umeng_common_action_cancel = 2131165229;

		public static final int umeng_common_action_continue = 2131165230;

		public static final int umeng_common_action_info_exist = 2131165231;

		public static final int umeng_common_action_pause = 2131165232;

		public static final int umeng_common_download_failed = 2131165233;

		public static final int umeng_common_download_finish = 2131165234;

		public static final int umeng_common_download_notification_prefix = 2131165235;

		public static final int umeng_common_icon = 2131165236;

		public static final int umeng_common_info_interrupt = 2131165237;

		public static final int umeng_common_network_break_alert = 2131165238;

		public static final int umeng_common_patch_finish = 2131165239;

		public static final int umeng_common_pause_notification_prefix = 2131165240;

		public static final int umeng_common_silent_download_finish = 2131165241;

		public static final int umeng_common_start_download_notification = 2131165242;

		public static final int umeng_common_start_patch_notification = 2131165243;

		public static final int umeng_fb_back = 2131165244;

		public static final int umeng_fb_contact_info = 2131165245;

		public static final int umeng_fb_contact_info_hint = 2131165246;

		public static final int umeng_fb_contact_title = 2131165247;

		public static final int umeng_fb_contact_update_at = 2131165248;

		public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131165249;

		public static final int umeng_fb_notification_content_formatter_single_msg = 2131165250;

		public static final int umeng_fb_notification_ticker_text = 2131165251;

		public static final int umeng_fb_powered_by = 2131165252;

		public static final int umeng_fb_reply_content_default = 2131165253;

		public static final int umeng_fb_reply_content_hint = 2131165254;

		public static final int umeng_fb_reply_date_default = 2131165255;

		public static final int umeng_fb_send = 2131165256;

		public static final int umeng_fb_title = 2131165257;

		public static final int userinfo_amend_name = 2131165258;

		public static final int userinfo_head_image = 2131165259;

		public static final int userinfo_info = 2131165260;

		public static final int userinfo_quit = 2131165261;

		public static final int userinfo_set = 2131165262;

		public static final int userinfo_user_name = 2131165263;

		public static final int userinfo_user_pwd = 2131165264;

		public static final int userinfo_user_sex = 2131165265;

		public static final int waiting = 2131165266;

		public static final int xlistview_footer_hint_normal = 2131165267;

		public static final int xlistview_footer_hint_ready = 2131165268;

		public static final int xlistview_header_hint_loading = 2131165269;

		public static final int xlistview_header_hint_normal = 2131165270;

		public static final int xlistview_header_hint_ready = 2131165271;

		public static final int xlistview_header_last_time = 2131165272;
	}

	public static final class layout
	{

		public static final int activity_bind_phone = 2130903040;

		public static final int activity_cash = 2130903041;

		public static final int activity_cash_record = 2130903042;

		public static final int activity_forget = 2130903043;

		public static final int activity_login = 2130903044;

		public static final int activity_main = 2130903045;

		public static final int activity_register = 2130903046;

		public static final int activity_splash_layout = 2130903047;

		public static final int activity_task_detail = 2130903048;

		public static final int activity_userinfo = 2130903049;

		public static final int activity_webview = 2130903050;

		public static final int adapter_image = 2130903051;

		public static final int adapter_main = 2130903052;

		public static final int adapter_record = 2130903053;

		public static final int dialog_loading = 2130903054;

		public static final int dialog_share = 2130903055;

		public static final int fragment_passwordforgotten_reset = 2130903056;

		public static final int fragment_passwordforgotten_verify = 2130903057;

		public static final int fragment_register_password = 2130903058;

		public static final int fragment_register_verify = 2130903059;

		public static final int progress_layout = 2130903060;

		public static final int selector_dialog = 2130903061;

		public static final int splash_activity_layout = 2130903062;

		public static final int titlebar = 2130903063;

		public static final int umeng_common_download_notification = 2130903064;

		public static final int umeng_fb_activity_contact = 2130903065;

		public static final int umeng_fb_activity_conversation = 2130903066;

		public static final int umeng_fb_list_header = 2130903067;

		public static final int umeng_fb_list_item = 2130903068;

		public static final int umeng_fb_new_reply_alert_dialog = 2130903069;

		public static final int umeng_update_dialog = 2130903070;

		public static final int xlistview = 2130903071;

		public static final int xlistview_footer = 2130903072;

		public static final int xlistview_header = 2130903073;
	}

	public static final class id
	{

		public static final int about_version_code = 2131230720;

		public static final int adapter_bank_image = 2131230768;

		public static final int adapter_main_image = 2131230769;

		public static final int adapter_main_title = 2131230770;

		public static final int adapter_record_date = 2131230774;

		public static final int adapter_record_get_money = 2131230772;

		public static final int adapter_record_name = 2131230771;

		public static final int adapter_record_yue = 2131230773;

		public static final int auto_focus = 2131230721;

		public static final int buttonConfirm = 2131230781;

		public static final int cash_choice_text = 2131230741;

		public static final int cash_left = 2131230740;

		public static final int cash_radioGroup = 2131230742;

		public static final int cash_submit = 2131230743;

		public static final int decode = 2131230722;

		public static final int decode_failed = 2131230723;

		public static final int decode_succeeded = 2131230724;

		public static final int dialog_bank_city_edit = 2131230796;

		public static final int dialog_bank_layout = 2131230794;

		public static final int dialog_bank_name_edit = 2131230795;

		public static final int dialog_bank_num_edit = 2131230798;

		public static final int dialog_bank_person_edit = 2131230797;

		public static final int dialog_bank_radio = 2131230791;

		public static final int dialog_input_layout = 2131230788;

		public static final int dialog_message = 2131230787;

		public static final int dialog_radioGroup = 2131230789;

		public static final int dialog_submit = 2131230799;

		public static final int dialog_zfb_layout = 2131230792;

		public static final int dialog_zfb_num_Edit = 2131230793;

		public static final int dialog_zfb_radio = 2131230790;

		public static final int editTextCellPhone = 2131230782;

		public static final int editTextPassword = 2131230778;

		public static final int editTextPasswordConfirm = 2131230780;

		public static final int editTextValidateCode = 2131230784;

		public static final int encode_failed = 2131230725;

		public static final int encode_succeeded = 2131230726;

		public static final int fb_con_view = 2131230821;

		public static final int gridview = 2131230727;

		public static final int imageViewCellPhone = 2131230746;

		public static final int imageViewLoading = 2131230775;

		public static final int imageViewPassword = 2131230748;

		public static final int imageViewPasswordConfirm = 2131230779;

		public static final int imageViewSession = 2131230776;

		public static final int imageViewTimeline = 2131230777;

		public static final int imageViewValidateCode = 2131230783;

		public static final int launch_product_query = 2131230728;

		public static final int login_button = 2131230750;

		public static final int login_forget = 2131230751;

		public static final int login_name = 2131230747;

		public static final int login_pwd = 2131230749;

		public static final int login_register = 2131230752;

		public static final int lyTitleBar = 2131230801;

		public static final int mainLayout = 2131230745;

		public static final int main_listView = 2131230739;

		public static final int millisecond = 2131230737;

		public static final int not_data = 2131230840;

		public static final int progress_image = 2131230786;

		public static final int quit = 2131230729;

		public static final int record_listView = 2131230744;

		public static final int restart_preview = 2131230730;

		public static final int return_scan_result = 2131230731;

		public static final int search_book_contents_failed = 2131230732;

		public static final int search_book_contents_succeeded = 2131230733;

		public static final int second = 2131230738;

		public static final int set_webView = 2131230767;

		public static final int splash_bg = 2131230753;

		public static final int splash_webView = 2131230800;

		public static final int split = 2131230734;

		public static final int text1 = 2131230735;

		public static final int titleBack = 2131230802;

		public static final int titleClear = 2131230805;

		public static final int titleEdit = 2131230804;

		public static final int titleSave = 2131230803;

		public static final int titleText = 2131230806;

		public static final int umeng_common_icon_view = 2131230807;

		public static final int umeng_common_notification = 2131230811;

		public static final int umeng_common_notification_controller = 2131230808;

		public static final int umeng_common_progress_bar = 2131230814;

		public static final int umeng_common_progress_text = 2131230813;

		public static final int umeng_common_rich_notification_cancel = 2131230810;

		public static final int umeng_common_rich_notification_continue = 2131230809;

		public static final int umeng_common_title = 2131230812;

		public static final int umeng_fb_back = 2131230816;

		public static final int umeng_fb_contact_header = 2131230815;

		public static final int umeng_fb_contact_info = 2131230818;

		public static final int umeng_fb_contact_update_at = 2131230819;

		public static final int umeng_fb_conversation_contact_entry = 2131230822;

		public static final int umeng_fb_conversation_header = 2131230820;

		public static final int umeng_fb_conversation_list_wrapper = 2131230823;

		public static final int umeng_fb_conversation_umeng_logo = 2131230828;

		public static final int umeng_fb_list_reply_header = 2131230829;

		public static final int umeng_fb_reply_content = 2131230827;

		public static final int umeng_fb_reply_content_wrapper = 2131230825;

		public static final int umeng_fb_reply_date = 2131230830;

		public static final int umeng_fb_reply_list = 2131230824;

		public static final int umeng_fb_save = 2131230817;

		public static final int umeng_fb_send = 2131230826;

		public static final int umeng_update_content = 2131230834;

		public static final int umeng_update_frame = 2131230831;

		public static final int umeng_update_id_cancel = 2131230837;

		public static final int umeng_update_id_check = 2131230835;

		public static final int umeng_update_id_close = 2131230833;

		public static final int umeng_update_id_ignore = 2131230838;

		public static final int umeng_update_id_ok = 2131230836;

		public static final int umeng_update_wifi_indicator = 2131230832;

		public static final int userinfo_acount_left = 2131230756;

		public static final int userinfo_acount_left_text = 2131230755;

		public static final int userinfo_all_num = 2131230759;

		public static final int userinfo_all_text = 2131230758;

		public static final int userinfo_custom = 2131230765;

		public static final int userinfo_get = 2131230762;

		public static final int userinfo_get_record = 2131230763;

		public static final int userinfo_new = 2131230764;

		public static final int userinfo_out_num = 2131230761;

		public static final int userinfo_out_text = 2131230760;

		public static final int userinfo_phone = 2131230757;

		public static final int userinfo_quit = 2131230766;

		public static final int validateCodeButton = 2131230785;

		public static final int webView = 2131230754;

		public static final int webview = 2131230736;

		public static final int xListView = 2131230839;

		public static final int xlistview_footer_content = 2131230841;

		public static final int xlistview_footer_hint_textview = 2131230843;

		public static final int xlistview_footer_progressbar = 2131230842;

		public static final int xlistview_header_arrow = 2131230848;

		public static final int xlistview_header_content = 2131230844;

		public static final int xlistview_header_hint_textview = 2131230846;

		public static final int xlistview_header_progressbar = 2131230849;

		public static final int xlistview_header_text = 2131230845;

		public static final int xlistview_header_time = 2131230847;
	}

	public static final class drawable
	{

		public static final int bg = 2130837504;

		public static final int bg_balance = 2130837505;

		public static final int bg_button_default = 2130837506;

		public static final int bg_button_sign_out = 2130837507;

		public static final int bg_io = 2130837508;

		public static final int bg_main_item_title = 2130837509;

		public static final int bg_validate_button = 2130837510;

		public static final int bg_withdraw = 2130837511;

		public static final int bg_withdraw_record = 2130837512;

		public static final int cash = 2130837513;

		public static final int cash_bg = 2130837514;

		public static final int cash_record = 2130837515;

		public static final int default_pic = 2130837516;

		public static final int defult_head_image = 2130837517;

		public static final int delete = 2130837518;

		public static final int dialog_loading = 2130837519;

		public static final int edit_select = 2130837520;

		public static final int ic_back = 2130837521;

		public static final int ic_captcha = 2130837522;

		public static final int ic_cellphone = 2130837523;

		public static final int ic_launcher = 2130837524;

		public static final int ic_my = 2130837525;

		public static final int ic_password = 2130837526;

		public static final int ic_password_white = 2130837527;

		public static final int ic_share_session = 2130837528;

		public static final int ic_share_timeline = 2130837529;

		public static final int input_bg = 2130837530;

		public static final int item_bottom_white_bg = 2130837531;

		public static final int item_top_bule_bg = 2130837532;

		public static final int item_white_bg = 2130837533;

		public static final int item_white_solid_bg = 2130837534;

		public static final int line_1pix = 2130837535;

		public static final int loading1 = 2130837536;

		public static final int loading10 = 2130837537;

		public static final int loading11 = 2130837538;

		public static final int loading12 = 2130837539;

		public static final int loading2 = 2130837540;

		public static final int loading3 = 2130837541;

		public static final int loading4 = 2130837542;

		public static final int loading5 = 2130837543;

		public static final int loading6 = 2130837544;

		public static final int loading7 = 2130837545;

		public static final int loading8 = 2130837546;

		public static final int loading9 = 2130837547;

		public static final int loading_change_anim = 2130837548;

		public static final int logo = 2130837549;

		public static final int logo_login = 2130837550;

		public static final int logoloading_grey = 2130837551;

		public static final int logoloading_light = 2130837552;

		public static final int main_item_title_bg = 2130837553;

		public static final int pay_selector = 2130837554;

		public static final int phone = 2130837555;

		public static final int photo_cancel_normal = 2130837556;

		public static final int photo_cancel_pressed = 2130837557;

		public static final int photo_cancel_selector = 2130837558;

		public static final int progress_drawable = 2130837559;

		public static final int pull_loading1 = 2130837560;

		public static final int pull_loading10 = 2130837561;

		public static final int pull_loading11 = 2130837562;

		public static final int pull_loading12 = 2130837563;

		public static final int pull_loading13 = 2130837564;

		public static final int pull_loading14 = 2130837565;

		public static final int pull_loading15 = 2130837566;

		public static final int pull_loading16 = 2130837567;

		public static final int pull_loading17 = 2130837568;

		public static final int pull_loading18 = 2130837569;

		public static final int pull_loading2 = 2130837570;

		public static final int pull_loading3 = 2130837571;

		public static final int pull_loading4 = 2130837572;

		public static final int pull_loading5 = 2130837573;

		public static final int pull_loading6 = 2130837574;

		public static final int pull_loading7 = 2130837575;

		public static final int pull_loading8 = 2130837576;

		public static final int pull_loading9 = 2130837577;

		public static final int pwd = 2130837578;

		public static final int radio_buton_bg = 2130837579;

		public static final int radio_buton_selected_bg = 2130837580;

		public static final int radio_button_selector = 2130837581;

		public static final int round_corner_white = 2130837582;

		public static final int select_bg = 2130837583;

		public static final int share = 2130837584;

		public static final int splash_page = 2130837585;

		public static final int title_bar_divider = 2130837586;

		public static final int toast_bg = 2130837587;

		public static final int umeng_common_gradient_green = 2130837588;

		public static final int umeng_common_gradient_orange = 2130837589;

		public static final int umeng_common_gradient_red = 2130837590;

		public static final int umeng_fb_arrow_right = 2130837591;

		public static final int umeng_fb_back_normal = 2130837592;

		public static final int umeng_fb_back_selected = 2130837593;

		public static final int umeng_fb_back_selector = 2130837594;

		public static final int umeng_fb_bar_bg = 2130837595;

		public static final int umeng_fb_btn_bg_selector = 2130837596;

		public static final int umeng_fb_conversation_bg = 2130837597;

		public static final int umeng_fb_gradient_green = 2130837598;

		public static final int umeng_fb_gradient_orange = 2130837599;

		public static final int umeng_fb_gray_frame = 2130837600;

		public static final int umeng_fb_list_item = 2130837601;

		public static final int umeng_fb_list_item_pressed = 2130837602;

		public static final int umeng_fb_list_item_selector = 2130837603;

		public static final int umeng_fb_logo = 2130837604;

		public static final int umeng_fb_point_new = 2130837605;

		public static final int umeng_fb_point_normal = 2130837606;

		public static final int umeng_fb_reply_left_bg = 2130837607;

		public static final int umeng_fb_reply_right_bg = 2130837608;

		public static final int umeng_fb_see_list_normal = 2130837609;

		public static final int umeng_fb_see_list_pressed = 2130837610;

		public static final int umeng_fb_see_list_selector = 2130837611;

		public static final int umeng_fb_statusbar_icon = 2130837612;

		public static final int umeng_fb_submit_selector = 2130837613;

		public static final int umeng_fb_tick_normal = 2130837614;

		public static final int umeng_fb_tick_selected = 2130837615;

		public static final int umeng_fb_tick_selector = 2130837616;

		public static final int umeng_fb_top_banner = 2130837617;

		public static final int umeng_fb_user_bubble = 2130837618;

		public static final int umeng_fb_write_normal = 2130837619;

		public static final int umeng_fb_write_pressed = 2130837620;

		public static final int umeng_fb_write_selector = 2130837621;

		public static final int umeng_update_btn_check_off_focused_holo_light = 2130837622;

		public static final int umeng_update_btn_check_off_holo_light = 2130837623;

		public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837624;

		public static final int umeng_update_btn_check_on_focused_holo_light = 2130837625;

		public static final int umeng_update_btn_check_on_holo_light = 2130837626;

		public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837627;

		public static final int umeng_update_button_cancel_bg_focused = 2130837628;

		public static final int umeng_update_button_cancel_bg_normal = 2130837629;

		public static final int umeng_update_button_cancel_bg_selector = 2130837630;

		public static final int umeng_update_button_cancel_bg_tap = 2130837631;

		public static final int umeng_update_button_check_selector = 2130837632;

		public static final int umeng_update_button_close_bg_selector = 2130837633;

		public static final int umeng_update_button_ok_bg_focused = 2130837634;

		public static final int umeng_update_button_ok_bg_normal = 2130837635;

		public static final int umeng_update_button_ok_bg_selector = 2130837636;

		public static final int umeng_update_button_ok_bg_tap = 2130837637;

		public static final int umeng_update_close_bg_normal = 2130837638;

		public static final int umeng_update_close_bg_tap = 2130837639;

		public static final int umeng_update_dialog_bg = 2130837640;

		public static final int umeng_update_title_bg = 2130837641;

		public static final int umeng_update_wifi_disable = 2130837642;

		public static final int underline = 2130837643;

		public static final int xlistview_arrow = 2130837644;

		public static final int yz = 2130837645;
	}

	public static final class color
	{
		public static final int bg_gray = 2131099650;

		public static final int black = 2131099651;

		public static final int black_4c = 2131099652;

		public static final int black_66 = 2131099653;

		public static final int black_77 = 2131099654;

		public static final int black_99 = 2131099655;

		public static final int blue0 = 2131099656;

		public static final int blue1 = 2131099657;

		public static final int blue2 = 2131099658;

		public static final int blue3 = 2131099659;

		public static final int blue4 = 2131099660;

		public static final int blue5 = 2131099661;

		public static final int blue_bg = 2131099662;

		public static final int blue_bg_balance = 2131099663;

		public static final int blue_bg_light = 2131099664;

		public static final int blue_bg_withdraw_record = 2131099665;

		public static final int blue_button_dark = 2131099666;

		public static final int blue_button_light = 2131099667;

		public static final int blue_item_title = 2131099668;

		public static final int blue_title = 2131099669;

		public static final int camera_bg = 2131099670;

		public static final int camera_progress = 2131099671;

		public static final int camera_progress_delete = 2131099672;

		public static final int camera_progress_overflow = 2131099673;

		public static final int camera_progress_split = 2131099674;

		public static final int camera_progress_three = 2131099675;

		public static final int camera_theme_selected_bgcolor = 2131099676;

		public static final int color_home_text = 2131099698;

		public static final int color_item_bg = 2131099677;

		public static final int color_main_text = 2131099699;

		public static final int color_system_bg = 2131099678;

		public static final int gray = 2131099679;

		public static final int gray_dark = 2131099680;

		public static final int home_type_2 = 2131099681;

		public static final int home_type_3 = 2131099682;

		public static final int lock_color = 2131099683;

		public static final int orange = 2131099684;

		public static final int orange_bg_withdraw = 2131099685;

		public static final int orange_logout = 2131099686;

		public static final int possible_result_points = 2131099687;

		public static final int record_text_color_selector = 2131099700;

		public static final int red = 2131099688;

		public static final int result_view = 2131099689;

		public static final int text_gray2 = 2131099690;

		public static final int translucent = 2131099691;

		public static final int transparent = 2131099692;

		public static final int viewfinder_mask = 2131099693;

		public static final int white = 2131099694;

		public static final int yellow = 2131099695;

		public static final int yg_style_color = 2131099696;

		public static final int yg_style_dark = 2131099697;

		public static final int umeng_fb_color_btn_normal = 0x7f060000;

		public static final int umeng_fb_color_btn_pressed = 0x7f060001;
	}

	public static final class attr
	{
		public static final int countdown = 2130771970;

		public static final int disableOnCountdown = 2130771968;

		public static final int interval = 2130771972;

		public static final int keepCountingDownInBackground = 2130771975;

		public static final int prefix = 2130771973;

		public static final int startOnClick = 2130771969;

		public static final int suffix = 2130771974;

		public static final int timeUnit = 2130771971;
	}

	public static final class anim
	{
		public static final int dailog_out = 2130968576;

		public static final int slide_in = 2130968577;

		public static final int slide_left_in = 2130968578;

		public static final int slide_left_out = 2130968579;

		public static final int slide_out = 2130968580;

		public static final int slide_right_in = 2130968581;

		public static final int slide_right_out = 2130968582;

		public static final int umeng_fb_slide_in_from_left = 2130968583;

		public static final int umeng_fb_slide_in_from_right = 2130968584;

		public static final int umeng_fb_slide_out_from_left = 2130968585;

		public static final int umeng_fb_slide_out_from_right = 2130968586;
	}
}
