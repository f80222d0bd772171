package com.caldalia.www;

public final class R {
   private R() {
   }

   public static final class anim {
      public static final int dialog_box_enter_anim = 2130771968;
      public static final int dialog_box_exit_anim = 2130771969;

      private anim() {
      }
   }

   public static final class attr {
      public static final int ambientEnabled = 2130837504;
      public static final int cameraBearing = 2130837505;
      public static final int cameraTargetLat = 2130837506;
      public static final int cameraTargetLng = 2130837507;
      public static final int cameraTilt = 2130837508;
      public static final int cameraZoom = 2130837509;
      public static final int circleCrop = 2130837510;
      public static final int clip_background = 2130837511;
      public static final int enableAudioFocus = 2130837512;
      public static final int font = 2130837513;
      public static final int fontProviderAuthority = 2130837514;
      public static final int fontProviderCerts = 2130837515;
      public static final int fontProviderFetchStrategy = 2130837516;
      public static final int fontProviderFetchTimeout = 2130837517;
      public static final int fontProviderPackage = 2130837518;
      public static final int fontProviderQuery = 2130837519;
      public static final int fontStyle = 2130837520;
      public static final int fontWeight = 2130837521;
      public static final int imageAspectRatio = 2130837522;
      public static final int imageAspectRatioAdjust = 2130837523;
      public static final int liteMode = 2130837524;
      public static final int looping = 2130837525;
      public static final int mapType = 2130837526;
      public static final int orientation = 2130837527;
      public static final int playerBackgroundColor = 2130837528;
      public static final int round_as_circle = 2130837529;
      public static final int round_corner = 2130837530;
      public static final int round_corner_bottom_left = 2130837531;
      public static final int round_corner_bottom_right = 2130837532;
      public static final int round_corner_top_left = 2130837533;
      public static final int round_corner_top_right = 2130837534;
      public static final int screenScaleType = 2130837535;
      public static final int stroke_color = 2130837536;
      public static final int stroke_width = 2130837537;
      public static final int uiCompass = 2130837538;
      public static final int uiMapToolbar = 2130837539;
      public static final int uiRotateGestures = 2130837540;
      public static final int uiScrollGestures = 2130837541;
      public static final int uiTiltGestures = 2130837542;
      public static final int uiZoomControls = 2130837543;
      public static final int uiZoomGestures = 2130837544;
      public static final int useViewLifecycle = 2130837545;
      public static final int zOrderOnTop = 2130837546;

      private attr() {
      }
   }

   public static final class bool {
      public static final int abc_action_bar_embed_tabs = 2130903040;

      private bool() {
      }
   }

   public static final class color {
      public static final int active = 2130968576;
      public static final int bg_black = 2130968577;
      public static final int bg_click = 2130968578;
      public static final int bg_gray = 2130968579;
      public static final int bg_primary = 2130968580;
      public static final int bg_select = 2130968581;
      public static final int bg_topbar = 2130968582;
      public static final int bg_white = 2130968583;
      public static final int black = 2130968584;
      public static final int blue = 2130968585;
      public static final int bottomNavigationBar = 2130968586;
      public static final int brown = 2130968587;
      public static final int colorAccent = 2130968588;
      public static final int colorDivider = 2130968589;
      public static final int colorPrimary = 2130968590;
      public static final int colorPrimaryDark = 2130968591;
      public static final int common_action_bar_splitter = 2130968592;
      public static final int common_signin_btn_dark_text_default = 2130968593;
      public static final int common_signin_btn_dark_text_disabled = 2130968594;
      public static final int common_signin_btn_dark_text_focused = 2130968595;
      public static final int common_signin_btn_dark_text_pressed = 2130968596;
      public static final int common_signin_btn_default_background = 2130968597;
      public static final int common_signin_btn_light_text_default = 2130968598;
      public static final int common_signin_btn_light_text_disabled = 2130968599;
      public static final int common_signin_btn_light_text_focused = 2130968600;
      public static final int common_signin_btn_light_text_pressed = 2130968601;
      public static final int div_white = 2130968602;
      public static final int dkplayer_background_color = 2130968603;
      public static final int dkplayer_theme_color = 2130968604;
      public static final int dkplayer_theme_color_translucent = 2130968605;
      public static final int dkplayer_thumb_press_color = 2130968606;
      public static final int dkplayer_translucent_color = 2130968607;
      public static final int grey = 2130968608;
      public static final int light_grey = 2130968609;
      public static final int ltgray = 2130968610;
      public static final int notification_action_color_filter = 2130968611;
      public static final int notification_icon_bg_color = 2130968612;
      public static final int notification_material_background_media_default_color = 2130968613;
      public static final int orange = 2130968614;
      public static final int page_background = 2130968615;
      public static final int primary_text_default_material_dark = 2130968616;
      public static final int ripple_material_light = 2130968617;
      public static final int secondary_text_default_material_dark = 2130968618;
      public static final int secondary_text_default_material_light = 2130968619;
      public static final int selected = 2130968620;
      public static final int swipeoption_blue = 2130968621;
      public static final int swipeoption_green = 2130968622;
      public static final int swipeoption_purple = 2130968623;
      public static final int teal = 2130968624;
      public static final int text_gray = 2130968625;
      public static final int text_topbar = 2130968626;
      public static final int text_white = 2130968627;
      public static final int text_yellow = 2130968628;
      public static final int theme_color = 2130968629;
      public static final int translucent = 2130968630;
      public static final int transparent = 2130968631;
      public static final int unselected = 2130968632;
      public static final int white = 2130968633;

      private color() {
      }
   }

   public static final class dimen {
      public static final int activity_horizontal_margin = 2131034112;
      public static final int activity_vertical_margin = 2131034113;
      public static final int compat_button_inset_horizontal_material = 2131034114;
      public static final int compat_button_inset_vertical_material = 2131034115;
      public static final int compat_button_padding_horizontal_material = 2131034116;
      public static final int compat_button_padding_vertical_material = 2131034117;
      public static final int compat_control_corner_material = 2131034118;
      public static final int controller_height = 2131034119;
      public static final int controller_icon_padding = 2131034120;
      public static final int controller_seekbar_max_size = 2131034121;
      public static final int controller_seekbar_size_n = 2131034122;
      public static final int controller_seekbar_size_s = 2131034123;
      public static final int controller_text_size = 2131034124;
      public static final int controller_time_text_size = 2131034125;
      public static final int default_spacing = 2131034126;
      public static final int dkplayer_controller_back = 2131034127;
      public static final int dkplayer_controller_full = 2131034128;
      public static final int dkplayer_controller_height = 2131034129;
      public static final int dkplayer_controller_icon_padding = 2131034130;
      public static final int dkplayer_controller_power = 2131034131;
      public static final int dkplayer_controller_seekbar_max_size = 2131034132;
      public static final int dkplayer_controller_seekbar_size_n = 2131034133;
      public static final int dkplayer_controller_seekbar_size_s = 2131034134;
      public static final int dkplayer_controller_text_size = 2131034135;
      public static final int dkplayer_controller_time_text_size = 2131034136;
      public static final int dkplayer_controller_volume_padding = 2131034137;
      public static final int dkplayer_default_spacing = 2131034138;
      public static final int dkplayer_default_spacing_lock = 2131034139;
      public static final int dkplayer_play_btn_size = 2131034140;
      public static final int notification_action_icon_size = 2131034141;
      public static final int notification_action_text_size = 2131034142;
      public static final int notification_big_circle_margin = 2131034143;
      public static final int notification_content_margin_start = 2131034144;
      public static final int notification_large_icon_height = 2131034145;
      public static final int notification_large_icon_width = 2131034146;
      public static final int notification_main_column_padding_top = 2131034147;
      public static final int notification_media_narrow_margin = 2131034148;
      public static final int notification_right_icon_size = 2131034149;
      public static final int notification_right_side_padding_top = 2131034150;
      public static final int notification_small_icon_background_padding = 2131034151;
      public static final int notification_small_icon_size_as_large = 2131034152;
      public static final int notification_subtext_size = 2131034153;
      public static final int notification_top_pad = 2131034154;
      public static final int notification_top_pad_large_text = 2131034155;
      public static final int player_default_spacing = 2131034156;
      public static final int player_play_btn_size = 2131034157;
      public static final int swipeWidth = 2131034158;

      private dimen() {
      }
   }

   public static final class drawable {
      public static final int add_btn_bg = 2131099648;
      public static final int btn_lock = 2131099649;
      public static final int btn_lock_close = 2131099650;
      public static final int btn_lock_open = 2131099651;
      public static final int btn_loop_normal = 2131099652;
      public static final int btn_loop_select = 2131099653;
      public static final int btn_shot = 2131099654;
      public static final int btn_shot_normal = 2131099655;
      public static final int btn_shot_select = 2131099656;
      public static final int color_progressbar = 2131099657;
      public static final int dkplayer_battery_level = 2131099658;
      public static final int dkplayer_ic_action_arrow_back = 2131099659;
      public static final int dkplayer_ic_action_autorenew = 2131099660;
      public static final int dkplayer_ic_action_battery = 2131099661;
      public static final int dkplayer_ic_action_battery_10 = 2131099662;
      public static final int dkplayer_ic_action_battery_20 = 2131099663;
      public static final int dkplayer_ic_action_battery_30 = 2131099664;
      public static final int dkplayer_ic_action_battery_40 = 2131099665;
      public static final int dkplayer_ic_action_battery_50 = 2131099666;
      public static final int dkplayer_ic_action_battery_60 = 2131099667;
      public static final int dkplayer_ic_action_battery_70 = 2131099668;
      public static final int dkplayer_ic_action_battery_80 = 2131099669;
      public static final int dkplayer_ic_action_battery_90 = 2131099670;
      public static final int dkplayer_ic_action_brightness = 2131099671;
      public static final int dkplayer_ic_action_close = 2131099672;
      public static final int dkplayer_ic_action_fast_forward = 2131099673;
      public static final int dkplayer_ic_action_fast_rewind = 2131099674;
      public static final int dkplayer_ic_action_fullscreen = 2131099675;
      public static final int dkplayer_ic_action_fullscreen_exit = 2131099676;
      public static final int dkplayer_ic_action_lock_close = 2131099677;
      public static final int dkplayer_ic_action_lock_open = 2131099678;
      public static final int dkplayer_ic_action_pause = 2131099679;
      public static final int dkplayer_ic_action_play_arrow = 2131099680;
      public static final int dkplayer_ic_action_replay = 2131099681;
      public static final int dkplayer_ic_action_volume_off = 2131099682;
      public static final int dkplayer_ic_action_volume_up = 2131099683;
      public static final int dkplayer_layer_progress_bar = 2131099684;
      public static final int dkplayer_progress_loading = 2131099685;
      public static final int dkplayer_seekbar_thumb = 2131099686;
      public static final int dkplayer_seekbar_thumb_normal = 2131099687;
      public static final int dkplayer_seekbar_thumb_pressed = 2131099688;
      public static final int dkplayer_selector_full_screen_button = 2131099689;
      public static final int dkplayer_selector_lock_button = 2131099690;
      public static final int dkplayer_selector_play_button = 2131099691;
      public static final int dkplayer_shape_back_bg = 2131099692;
      public static final int dkplayer_shape_play_bg = 2131099693;
      public static final int dkplayer_shape_standard_controller_top_bg = 2131099694;
      public static final int dkplayer_shape_stardard_controller_bottom_bg = 2131099695;
      public static final int dkplayer_shape_status_view_btn = 2131099696;
      public static final int ic_add_black_24dp = 2131099697;
      public static final int ic_build_black_24dp = 2131099698;
      public static final int ic_delete_black_24px = 2131099699;
      public static final int ic_favorite_black_24px = 2131099700;
      public static final int ic_mode_edit_black_24dp = 2131099701;
      public static final int ic_star_black_24px = 2131099702;
      public static final int ic_thumb_up_black_24px = 2131099703;
      public static final int item_arrow_indicator = 2131099704;
      public static final int loading_01 = 2131099705;
      public static final int loading_02 = 2131099706;
      public static final int loading_03 = 2131099707;
      public static final int loading_04 = 2131099708;
      public static final int loading_05 = 2131099709;
      public static final int loading_06 = 2131099710;
      public static final int loading_07 = 2131099711;
      public static final int loading_08 = 2131099712;
      public static final int loading_09 = 2131099713;
      public static final int mediascanner_item_select_icon = 2131099714;
      public static final int mid_edit_bg = 2131099715;
      public static final int mo_back = 2131099716;
      public static final int mo_cus_refresh_default = 2131099717;
      public static final int mo_download_mgr_back = 2131099718;
      public static final int mo_download_mgr_dele = 2131099719;
      public static final int mo_download_mgr_line = 2131099720;
      public static final int mo_download_mgr_loading = 2131099721;
      public static final int mo_download_mgr_more = 2131099722;
      public static final int mo_download_mgr_pause = 2131099723;
      public static final int mo_flash_off = 2131099724;
      public static final int mo_flash_on = 2131099725;
      public static final int mo_fnscanner_album = 2131099726;
      public static final int mo_fnscanner_arrow = 2131099727;
      public static final int mo_fnscanner_back_img = 2131099728;
      public static final int mo_fnscanner_bg = 2131099729;
      public static final int mo_fnscanner_heaer_bg = 2131099730;
      public static final int mo_fnscanner_light = 2131099731;
      public static final int mo_fnscanner_light_light = 2131099732;
      public static final int mo_light = 2131099733;
      public static final int mo_light_light = 2131099734;
      public static final int mo_media_scanner_select = 2131099735;
      public static final int mo_scrollpicture_img_switcher_bg = 2131099736;
      public static final int mo_scrollpicture_img_switcher_bg0 = 2131099737;
      public static final int mo_scrollpicture_img_switcher_bg1 = 2131099738;
      public static final int mo_scrollpicture_img_switcher_bg2 = 2131099739;
      public static final int mo_scrollpicture_img_switcher_bg3 = 2131099740;
      public static final int mo_uimediascanner_back = 2131099741;
      public static final int notification_action_background = 2131099742;
      public static final int notification_bg = 2131099743;
      public static final int notification_bg_low = 2131099744;
      public static final int notification_bg_low_normal = 2131099745;
      public static final int notification_bg_low_pressed = 2131099746;
      public static final int notification_bg_normal = 2131099747;
      public static final int notification_bg_normal_pressed = 2131099748;
      public static final int notification_icon_background = 2131099749;
      public static final int notification_template_icon_bg = 2131099750;
      public static final int notification_template_icon_low_bg = 2131099751;
      public static final int notification_tile_bg = 2131099752;
      public static final int notify_panel_notification_icon_bg = 2131099753;
      public static final int oxplayer_full_layer_progress_bar = 2131099754;
      public static final int oxplayer_ic_action_arrow_back = 2131099755;
      public static final int oxplayer_ic_action_arrow_back_select = 2131099756;
      public static final int oxplayer_ic_action_autorenew = 2131099757;
      public static final int oxplayer_ic_action_brightness = 2131099758;
      public static final int oxplayer_ic_action_capture = 2131099759;
      public static final int oxplayer_ic_action_capture_pressed = 2131099760;
      public static final int oxplayer_ic_action_close = 2131099761;
      public static final int oxplayer_ic_action_fast_forward = 2131099762;
      public static final int oxplayer_ic_action_fast_rewind = 2131099763;
      public static final int oxplayer_ic_action_full_pause = 2131099764;
      public static final int oxplayer_ic_action_fullscreen = 2131099765;
      public static final int oxplayer_ic_action_fullscreen_exit = 2131099766;
      public static final int oxplayer_ic_action_next = 2131099767;
      public static final int oxplayer_ic_action_pause = 2131099768;
      public static final int oxplayer_ic_action_play = 2131099769;
      public static final int oxplayer_ic_action_play_arrow = 2131099770;
      public static final int oxplayer_ic_action_power = 2131099771;
      public static final int oxplayer_ic_action_replay = 2131099772;
      public static final int oxplayer_ic_action_volume_off = 2131099773;
      public static final int oxplayer_ic_action_volume_up = 2131099774;
      public static final int oxplayer_img_find_default = 2131099775;
      public static final int oxplayer_layer_progress_bar = 2131099776;
      public static final int oxplayer_progress_loading = 2131099777;
      public static final int oxplayer_seekbar_thumb = 2131099778;
      public static final int oxplayer_seekbar_thumb_normal = 2131099779;
      public static final int oxplayer_seekbar_thumb_pressed = 2131099780;
      public static final int oxplayer_selector_back_button = 2131099781;
      public static final int oxplayer_selector_capture_button = 2131099782;
      public static final int oxplayer_selector_full_screen_button = 2131099783;
      public static final int oxplayer_selector_play_button = 2131099784;
      public static final int oxplayer_shape_back_bg = 2131099785;
      public static final int oxplayer_shape_play_bg = 2131099786;
      public static final int oxplayer_shape_standard_controller_top_bg = 2131099787;
      public static final int oxplayer_shape_stardard_controller_bottom_bg = 2131099788;
      public static final int oxplayer_shape_status_view_btn = 2131099789;
      public static final int shape_ad_bg = 2131099790;
      public static final int shape_ad_full_bg = 2131099791;
      public static final int subtract_btn_bg = 2131099792;
      public static final int uz_copyright = 2131099793;
      public static final int uz_icon = 2131099794;
      public static final int uz_media_scanner_back_icon = 2131099795;
      public static final int uz_media_scanner_imgbg = 2131099796;
      public static final int uz_media_scanner_ok_icon = 2131099797;
      public static final int uz_pull_down_refresh_arrow = 2131099798;
      public static final int uz_splash_bg = 2131099799;
      public static final int vip_bt_shape = 2131099800;

      private drawable() {
      }
   }

   public static final class id {
      public static final int action0 = 2131165184;
      public static final int action_container = 2131165185;
      public static final int action_divider = 2131165186;
      public static final int action_image = 2131165187;
      public static final int action_settings = 2131165188;
      public static final int action_text = 2131165189;
      public static final int actions = 2131165190;
      public static final int addBtn = 2131165191;
      public static final int adjust_height = 2131165192;
      public static final int adjust_width = 2131165193;
      public static final int async = 2131165194;
      public static final int auto_full_style = 2131165195;
      public static final int auto_small_style = 2131165196;
      public static final int back = 2131165197;
      public static final int backgroundHolder = 2131165198;
      public static final int blocking = 2131165199;
      public static final int border = 2131165200;
      public static final int bottomBorder = 2131165201;
      public static final int bottomBtn = 2131165202;
      public static final int bottomBtnGroup = 2131165203;
      public static final int bottomBtnLayout = 2131165204;
      public static final int bottomBtns = 2131165205;
      public static final int bottomBtnsLayout = 2131165206;
      public static final int bottomDivider = 2131165207;
      public static final int bottomLayout = 2131165208;
      public static final int bottom_container = 2131165209;
      public static final int bottom_controller = 2131165210;
      public static final int bottom_normal = 2131165211;
      public static final int bottom_progress = 2131165212;
      public static final int browserPager = 2131165213;
      public static final int bs_gridView = 2131165214;
      public static final int bs_textView = 2131165215;
      public static final int btn = 2131165216;
      public static final int btnBetweenDivider = 2131165217;
      public static final int btnContainer = 2131165218;
      public static final int btnGroup = 2131165219;
      public static final int btnTopDivider = 2131165220;
      public static final int button1 = 2131165221;
      public static final int button2 = 2131165222;
      public static final int button3 = 2131165223;
      public static final int cancelBtn = 2131165224;
      public static final int cancel_action = 2131165225;
      public static final int centerBorder = 2131165226;
      public static final int centerList = 2131165227;
      public static final int center_container = 2131165228;
      public static final int checkBox1 = 2131165229;
      public static final int chronometer = 2131165230;
      public static final int complete_container = 2131165231;
      public static final int confirm = 2131165232;
      public static final int containerLayout = 2131165233;
      public static final int contentText = 2131165234;
      public static final int contentsLayout = 2131165235;
      public static final int cover_image = 2131165236;
      public static final int curr_time = 2131165237;
      public static final int customPicker = 2131165238;
      public static final int cutline = 2131165239;
      public static final int dialogLayout = 2131165240;
      public static final int dialogTitle = 2131165241;
      public static final int dialogTitleTxt = 2131165242;
      public static final int dividedLine = 2131165243;
      public static final int downLine = 2131165244;
      public static final int download_checkbox = 2131165245;
      public static final int download_icon = 2131165246;
      public static final int download_info_layout = 2131165247;
      public static final int download_mime = 2131165248;
      public static final int download_more = 2131165249;
      public static final int download_percent = 2131165250;
      public static final int download_pro_layout = 2131165251;
      public static final int download_pro_text = 2131165252;
      public static final int download_status_img = 2131165253;
      public static final int download_title = 2131165254;
      public static final int editLine = 2131165255;
      public static final int empty = 2131165256;
      public static final int end_padder = 2131165257;
      public static final int enterBtn = 2131165258;
      public static final int filecount_textview = 2131165259;
      public static final int filename_textview = 2131165260;
      public static final int filephoto_imgview = 2131165261;
      public static final int fn_auto_focus = 2131165262;
      public static final int fn_decode = 2131165263;
      public static final int fn_decode_failed = 2131165264;
      public static final int fn_decode_succeeded = 2131165265;
      public static final int fn_launch_product_query = 2131165266;
      public static final int fn_quit = 2131165267;
      public static final int fn_restart_preview = 2131165268;
      public static final int fn_return_scan_result = 2131165269;
      public static final int forever = 2131165270;
      public static final int full_style = 2131165271;
      public static final int fullscreen = 2131165272;
      public static final int fullscreen1 = 2131165273;
      public static final int gridView = 2131165274;
      public static final int gridView1 = 2131165275;
      public static final int hybrid = 2131165276;
      public static final int icon = 2131165277;
      public static final int iconImage = 2131165278;
      public static final int icon_group = 2131165279;
      public static final int imageView1 = 2131165280;
      public static final int info = 2131165281;
      public static final int inputEdit = 2131165282;
      public static final int inputLayout = 2131165283;
      public static final int italic = 2131165284;
      public static final int itemImage = 2131165285;
      public static final int itemText = 2131165286;
      public static final int item_icon = 2131165287;
      public static final int item_text = 2131165288;
      public static final int iv_battery = 2131165289;
      public static final int iv_icon = 2131165290;
      public static final int iv_next = 2131165291;
      public static final int iv_play = 2131165292;
      public static final int iv_play1 = 2131165293;
      public static final int iv_refresh = 2131165294;
      public static final int iv_replay = 2131165295;
      public static final int iv_shot = 2131165296;
      public static final int keyText = 2131165297;
      public static final int layout_bs = 2131165298;
      public static final int layout_rate = 2131165299;
      public static final int left = 2131165300;
      public static final int leftBorder = 2131165301;
      public static final int leftBtn = 2131165302;
      public static final int line1 = 2131165303;
      public static final int line3 = 2131165304;
      public static final int listContainer = 2131165305;
      public static final int listContentEdit = 2131165306;
      public static final int listTitleTv = 2131165307;
      public static final int listView1 = 2131165308;
      public static final int loadProgress = 2131165309;
      public static final int loading = 2131165310;
      public static final int lock = 2131165311;
      public static final int mainText = 2131165312;
      public static final int maskLayout = 2131165313;
      public static final int media_actions = 2131165314;
      public static final int message = 2131165315;
      public static final int messageShowText = 2131165316;
      public static final int mo_fnscanner_back = 2131165317;
      public static final int mo_fnscanner_light = 2131165318;
      public static final int mo_fnscanner_photo = 2131165319;
      public static final int mo_fnscanner_preview_view = 2131165320;
      public static final int mo_fnscanner_viewfinder_view = 2131165321;
      public static final int msg = 2131165322;
      public static final int msgText = 2131165323;
      public static final int navi_title = 2131165324;
      public static final int net_warning_layout = 2131165325;
      public static final int none = 2131165326;
      public static final int normal = 2131165327;
      public static final int notification_background = 2131165328;
      public static final int notification_main_column = 2131165329;
      public static final int notification_main_column_container = 2131165330;
      public static final int okBtn = 2131165331;
      public static final int percent = 2131165332;
      public static final int photoView = 2131165333;
      public static final int popupList = 2131165334;
      public static final int pro_percent = 2131165335;
      public static final int progress = 2131165336;
      public static final int receiptList = 2131165337;
      public static final int relativeLayout1 = 2131165338;
      public static final int relativeLayout2 = 2131165339;
      public static final int right = 2131165340;
      public static final int rightBorder = 2131165341;
      public static final int rightBtn = 2131165342;
      public static final int right_icon = 2131165343;
      public static final int right_side = 2131165344;
      public static final int rl_root = 2131165345;
      public static final int satellite = 2131165346;
      public static final int sceneList = 2131165347;
      public static final int scrollContainer = 2131165348;
      public static final int scrollLayout = 2131165349;
      public static final int scrollview = 2131165350;
      public static final int seekBar = 2131165351;
      public static final int selectIcon = 2131165352;
      public static final int selected_image_layout = 2131165353;
      public static final int shareGrid = 2131165354;
      public static final int showImage = 2131165355;
      public static final int size_ordered_list = 2131165356;
      public static final int small_style = 2131165357;
      public static final int snapshot = 2131165358;
      public static final int snapshot_image = 2131165359;
      public static final int splitBorder = 2131165360;
      public static final int start_play = 2131165361;
      public static final int status_bar_latest_event_content = 2131165362;
      public static final int status_btn = 2131165363;
      public static final int status_text = 2131165364;
      public static final int stop_fullscreen = 2131165365;
      public static final int subText = 2131165366;
      public static final int subtractBtn = 2131165367;
      public static final int sys_time = 2131165368;
      public static final int tagText = 2131165369;
      public static final int terrain = 2131165370;
      public static final int text = 2131165371;
      public static final int text2 = 2131165372;
      public static final int textView = 2131165373;
      public static final int textView1 = 2131165374;
      public static final int thumb = 2131165375;
      public static final int time = 2131165376;
      public static final int title = 2131165377;
      public static final int titleIcon = 2131165378;
      public static final int titleInput = 2131165379;
      public static final int titleLayout = 2131165380;
      public static final int titleText = 2131165381;
      public static final int title_back = 2131165382;
      public static final int title_container = 2131165383;
      public static final int title_edit = 2131165384;
      public static final int title_layout = 2131165385;
      public static final int title_text = 2131165386;
      public static final int topBorder = 2131165387;
      public static final int topDivider = 2131165388;
      public static final int topImage = 2131165389;
      public static final int topbar = 2131165390;
      public static final int total_time = 2131165391;
      public static final int tv_back = 2131165392;
      public static final int tv_backgroud = 2131165393;
      public static final int tv_beishu = 2131165394;
      public static final int tv_definition = 2131165395;
      public static final int tv_imgview = 2131165396;
      public static final int tv_percent = 2131165397;
      public static final int tv_process = 2131165398;
      public static final int tv_textview = 2131165399;
      public static final int type_16_9 = 2131165400;
      public static final int type_4_3 = 2131165401;
      public static final int type_center_crop = 2131165402;
      public static final int type_default = 2131165403;
      public static final int type_match_parent = 2131165404;
      public static final int type_original = 2131165405;
      public static final int upLine = 2131165406;
      public static final int valueText = 2131165407;
      public static final int webDialogLayout = 2131165408;
      public static final int webView = 2131165409;

      private id() {
      }
   }

   public static final class integer {
      public static final int cancel_button_image_alpha = 2131230720;
      public static final int googlemap_play_services_version = 2131230721;
      public static final int status_bar_notification_info_maxnum = 2131230722;

      private integer() {
      }
   }

   public static final class layout {
      public static final int actionmenu_item_layout = 2131296256;
      public static final int activity_land_scanner = 2131296257;
      public static final int activity_open_land_scanner = 2131296258;
      public static final int activity_open_scanner = 2131296259;
      public static final int activity_scanner = 2131296260;
      public static final int androidbrowser_layout_mengwebview = 2131296261;
      public static final int dialog_box_actionmenu_layout = 2131296262;
      public static final int dialog_box_alert_layout = 2131296263;
      public static final int dialog_box_amount_layout = 2131296264;
      public static final int dialog_box_confirm_layout = 2131296265;
      public static final int dialog_box_discount_layout = 2131296266;
      public static final int dialog_box_evaluation_layout = 2131296267;
      public static final int dialog_box_input_layout = 2131296268;
      public static final int dialog_box_inputbox_layout = 2131296269;
      public static final int dialog_box_list_layout = 2131296270;
      public static final int dialog_box_multi_line_menu_layout = 2131296271;
      public static final int dialog_box_multi_line_menu_row_layout = 2131296272;
      public static final int dialog_box_popupalert_layout = 2131296273;
      public static final int dialog_box_raffle_layout = 2131296274;
      public static final int dialog_box_receipt_layout = 2131296275;
      public static final int dialog_box_scene_layout = 2131296276;
      public static final int dialog_box_sendmessage_layout = 2131296277;
      public static final int dialog_box_share_layout = 2131296278;
      public static final int dialog_box_taskplan_layout = 2131296279;
      public static final int dialog_box_tips_layout = 2131296280;
      public static final int dialog_box_webview_layout = 2131296281;
      public static final int dkplayer_layout_complete_view = 2131296282;
      public static final int dkplayer_layout_error_view = 2131296283;
      public static final int dkplayer_layout_gesture_control_view = 2131296284;
      public static final int dkplayer_layout_live_control_view = 2131296285;
      public static final int dkplayer_layout_prepare_view = 2131296286;
      public static final int dkplayer_layout_standard_controller = 2131296287;
      public static final int dkplayer_layout_title_view = 2131296288;
      public static final int dkplayer_layout_vod_control_view = 2131296289;
      public static final int img_text_bt = 2131296290;
      public static final int item_dialog_list_layout = 2131296291;
      public static final int layout_bs_item = 2131296292;
      public static final int layout_bs_pop = 2131296293;
      public static final int layout_complete_view = 2131296294;
      public static final int layout_error_view = 2131296295;
      public static final int layout_fixd_main_view = 2131296296;
      public static final int layout_gesture_control_view = 2131296297;
      public static final int layout_live_control_view = 2131296298;
      public static final int layout_prepare_view = 2131296299;
      public static final int layout_rate_item = 2131296300;
      public static final int layout_rate_pop = 2131296301;
      public static final int layout_standard_controller = 2131296302;
      public static final int layout_title_view = 2131296303;
      public static final int layout_vod_control_view = 2131296304;
      public static final int meidascanner_photo_browser_item_layout = 2131296305;
      public static final int meidascanner_photobrowser_main_layout = 2131296306;
      public static final int menu_list_item_layout = 2131296307;
      public static final int mn_popups_layout = 2131296308;
      public static final int mo_action_progress = 2131296309;
      public static final int mo_custom_picker_layout = 2131296310;
      public static final int mo_demo_main_activity = 2131296311;
      public static final int mo_download_mgr_list = 2131296312;
      public static final int mo_download_mgr_list_item = 2131296313;
      public static final int mo_fnscanner_main = 2131296314;
      public static final int notification_action = 2131296315;
      public static final int notification_action_tombstone = 2131296316;
      public static final int notification_media_action = 2131296317;
      public static final int notification_media_cancel_action = 2131296318;
      public static final int notification_template_big_media = 2131296319;
      public static final int notification_template_big_media_custom = 2131296320;
      public static final int notification_template_big_media_narrow = 2131296321;
      public static final int notification_template_big_media_narrow_custom = 2131296322;
      public static final int notification_template_custom_big = 2131296323;
      public static final int notification_template_icon_group = 2131296324;
      public static final int notification_template_lines_media = 2131296325;
      public static final int notification_template_media = 2131296326;
      public static final int notification_template_media_custom = 2131296327;
      public static final int notification_template_part_chronometer = 2131296328;
      public static final int notification_template_part_time = 2131296329;
      public static final int receipt_item_layout = 2131296330;
      public static final int scene_dialog_item_layout = 2131296331;
      public static final int share_item_layout = 2131296332;
      public static final int taskplan_item_layout = 2131296333;
      public static final int tip_bottom_item_layout = 2131296334;
      public static final int uz_media_scanner_activity_main = 2131296335;
      public static final int uz_media_scanner_imgfileadapter = 2131296336;
      public static final int uz_media_scanner_imgfilelist = 2131296337;
      public static final int uz_media_scanner_imgsitem = 2131296338;
      public static final int uz_media_scanner_photogrally = 2131296339;
      public static final int uz_media_scanner_title_layout = 2131296340;

      private layout() {
      }
   }

   public static final class menu {
      public static final int main = 2131361792;

      private menu() {
      }
   }

   public static final class mipmap {
      public static final int ad_back = 2131427328;
      public static final int ad_cancel = 2131427329;

      private mipmap() {
      }
   }

   public static final class string {
      public static final int action_settings = 2131492864;
      public static final int app_name = 2131492865;
      public static final int back = 2131492866;
      public static final int cancel = 2131492867;
      public static final int chat_hint = 2131492868;
      public static final int common_android_wear_notification_needs_update_text = 2131492869;
      public static final int common_android_wear_update_text = 2131492870;
      public static final int common_android_wear_update_title = 2131492871;
      public static final int common_google_play_services_api_unavailable_text = 2131492872;
      public static final int common_google_play_services_enable_button = 2131492873;
      public static final int common_google_play_services_enable_text = 2131492874;
      public static final int common_google_play_services_enable_title = 2131492875;
      public static final int common_google_play_services_error_notification_requested_by_msg = 2131492876;
      public static final int common_google_play_services_install_button = 2131492877;
      public static final int common_google_play_services_install_text_phone = 2131492878;
      public static final int common_google_play_services_install_text_tablet = 2131492879;
      public static final int common_google_play_services_install_title = 2131492880;
      public static final int common_google_play_services_invalid_account_text = 2131492881;
      public static final int common_google_play_services_invalid_account_title = 2131492882;
      public static final int common_google_play_services_needs_enabling_title = 2131492883;
      public static final int common_google_play_services_network_error_text = 2131492884;
      public static final int common_google_play_services_network_error_title = 2131492885;
      public static final int common_google_play_services_notification_needs_update_title = 2131492886;
      public static final int common_google_play_services_notification_ticker = 2131492887;
      public static final int common_google_play_services_sign_in_failed_text = 2131492888;
      public static final int common_google_play_services_sign_in_failed_title = 2131492889;
      public static final int common_google_play_services_unknown_issue = 2131492890;
      public static final int common_google_play_services_unsupported_text = 2131492891;
      public static final int common_google_play_services_unsupported_title = 2131492892;
      public static final int common_google_play_services_update_button = 2131492893;
      public static final int common_google_play_services_update_text = 2131492894;
      public static final int common_google_play_services_update_title = 2131492895;
      public static final int common_google_play_services_updating_text = 2131492896;
      public static final int common_google_play_services_updating_title = 2131492897;
      public static final int common_open_on_phone = 2131492898;
      public static final int common_signin_button_text = 2131492899;
      public static final int common_signin_button_text_long = 2131492900;
      public static final int confirm = 2131492901;
      public static final int dkplayer_complete = 2131492902;
      public static final int dkplayer_continue_play = 2131492903;
      public static final int dkplayer_error_message = 2131492904;
      public static final int dkplayer_lock_tip = 2131492905;
      public static final int dkplayer_locked = 2131492906;
      public static final int dkplayer_name = 2131492907;
      public static final int dkplayer_replay = 2131492908;
      public static final int dkplayer_retry = 2131492909;
      public static final int dkplayer_unlocked = 2131492910;
      public static final int dkplayer_wifi_tip = 2131492911;
      public static final int fnscanner_album = 2131492912;
      public static final int fnscanner_flash_off = 2131492913;
      public static final int fnscanner_flash_on = 2131492914;
      public static final int loading = 2131492915;
      public static final int no_more_data = 2131492916;
      public static final int prompt = 2131492917;
      public static final int status_bar_notification_info_overflow = 2131492918;

      private string() {
      }
   }

   public static final class style {
      public static final int AppBaseTheme = 2131558400;
      public static final int AppTheme = 2131558401;
      public static final int TextAppearance_Compat_Notification = 2131558402;
      public static final int TextAppearance_Compat_Notification_Info = 2131558403;
      public static final int TextAppearance_Compat_Notification_Info_Media = 2131558404;
      public static final int TextAppearance_Compat_Notification_Line2 = 2131558405;
      public static final int TextAppearance_Compat_Notification_Line2_Media = 2131558406;
      public static final int TextAppearance_Compat_Notification_Media = 2131558407;
      public static final int TextAppearance_Compat_Notification_Time = 2131558408;
      public static final int TextAppearance_Compat_Notification_Time_Media = 2131558409;
      public static final int TextAppearance_Compat_Notification_Title = 2131558410;
      public static final int TextAppearance_Compat_Notification_Title_Media = 2131558411;
      public static final int TransparentTheme = 2131558412;
      public static final int Widget_Compat_NotificationActionContainer = 2131558413;
      public static final int Widget_Compat_NotificationActionText = 2131558414;
      public static final int adIcon = 2131558415;
      public static final int adText = 2131558416;
      public static final int dialogBox = 2131558417;
      public static final int dialogWindowAnim = 2131558418;
      public static final int translucent = 2131558419;

      private style() {
      }
   }

   public static final class styleable {
      public static final int[] FontFamily = new int[]{2130837514, 2130837515, 2130837516, 2130837517, 2130837518, 2130837519};
      public static final int FontFamilyFont_font = 0;
      public static final int FontFamilyFont_fontStyle = 1;
      public static final int FontFamilyFont_fontWeight = 2;
      public static final int[] FontFamilyFont = new int[]{2130837513, 2130837520, 2130837521};
      public static final int FontFamily_fontProviderAuthority = 0;
      public static final int FontFamily_fontProviderCerts = 1;
      public static final int FontFamily_fontProviderFetchStrategy = 2;
      public static final int FontFamily_fontProviderFetchTimeout = 3;
      public static final int FontFamily_fontProviderPackage = 4;
      public static final int FontFamily_fontProviderQuery = 5;
      public static final int[] LoadingImageView = new int[]{2130837510, 2130837522, 2130837523};
      public static final int LoadingImageView_circleCrop = 0;
      public static final int LoadingImageView_imageAspectRatio = 1;
      public static final int LoadingImageView_imageAspectRatioAdjust = 2;
      public static final int[] MapAttrs = new int[]{2130837504, 2130837505, 2130837506, 2130837507, 2130837508, 2130837509, 2130837524, 2130837526, 2130837538, 2130837539, 2130837540, 2130837541, 2130837542, 2130837543, 2130837544, 2130837545, 2130837546};
      public static final int MapAttrs_ambientEnabled = 0;
      public static final int MapAttrs_cameraBearing = 1;
      public static final int MapAttrs_cameraTargetLat = 2;
      public static final int MapAttrs_cameraTargetLng = 3;
      public static final int MapAttrs_cameraTilt = 4;
      public static final int MapAttrs_cameraZoom = 5;
      public static final int MapAttrs_liteMode = 6;
      public static final int MapAttrs_mapType = 7;
      public static final int MapAttrs_uiCompass = 8;
      public static final int MapAttrs_uiMapToolbar = 9;
      public static final int MapAttrs_uiRotateGestures = 10;
      public static final int MapAttrs_uiScrollGestures = 11;
      public static final int MapAttrs_uiTiltGestures = 12;
      public static final int MapAttrs_uiZoomControls = 13;
      public static final int MapAttrs_uiZoomGestures = 14;
      public static final int MapAttrs_useViewLifecycle = 15;
      public static final int MapAttrs_zOrderOnTop = 16;
      public static final int[] RCAttrs = new int[]{2130837511, 2130837529, 2130837530, 2130837531, 2130837532, 2130837533, 2130837534, 2130837536, 2130837537};
      public static final int RCAttrs_clip_background = 0;
      public static final int RCAttrs_round_as_circle = 1;
      public static final int RCAttrs_round_corner = 2;
      public static final int RCAttrs_round_corner_bottom_left = 3;
      public static final int RCAttrs_round_corner_bottom_right = 4;
      public static final int RCAttrs_round_corner_top_left = 5;
      public static final int RCAttrs_round_corner_top_right = 6;
      public static final int RCAttrs_stroke_color = 7;
      public static final int RCAttrs_stroke_width = 8;
      public static final int[] RCRelativeLayout = new int[]{2130837511, 2130837529, 2130837530, 2130837531, 2130837532, 2130837533, 2130837534, 2130837536, 2130837537};
      public static final int RCRelativeLayout_clip_background = 0;
      public static final int RCRelativeLayout_round_as_circle = 1;
      public static final int RCRelativeLayout_round_corner = 2;
      public static final int RCRelativeLayout_round_corner_bottom_left = 3;
      public static final int RCRelativeLayout_round_corner_bottom_right = 4;
      public static final int RCRelativeLayout_round_corner_top_left = 5;
      public static final int RCRelativeLayout_round_corner_top_right = 6;
      public static final int RCRelativeLayout_stroke_color = 7;
      public static final int RCRelativeLayout_stroke_width = 8;
      public static final int[] VideoView = new int[]{2130837512, 2130837525, 2130837528, 2130837535};
      public static final int VideoView_enableAudioFocus = 0;
      public static final int VideoView_looping = 1;
      public static final int VideoView_playerBackgroundColor = 2;
      public static final int VideoView_screenScaleType = 3;
      public static final int[] ViewfinderView = new int[]{2130837527};
      public static final int ViewfinderView_orientation = 0;

      private styleable() {
      }
   }
}
