package com.dorrobex.sdk.tinyplayer;

public final class R {

    private R() { /* no instances */ }

    public static final class attr {
        private attr() {}
        public static final int clip_background = 0x7f020007;
        public static final int enableAudioFocus = 0x7f020008;
        public static final int looping = 0x7f020015;
        public static final int playerBackgroundColor = 0x7f020018;
        public static final int round_as_circle = 0x7f02001d;
        public static final int round_corner = 0x7f02001e;
        public static final int round_corner_bottom_left = 0x7f02001f;
        public static final int round_corner_bottom_right = 0x7f020020;
        public static final int round_corner_top_left = 0x7f020021;
        public static final int round_corner_top_right = 0x7f020022;
        public static final int screenScaleType = 0x7f020023;
        public static final int stroke_color = 0x7f020024;
        public static final int stroke_width = 0x7f020025;
    }

    public static final class color {
        private color() {}
        public static final int active = 0x7f040000;
        public static final int bg_black = 0x7f040001;
        public static final int bg_click = 0x7f040002;
        public static final int bg_gray = 0x7f040003;
        public static final int bg_primary = 0x7f040004;
        public static final int bg_select = 0x7f040005;
        public static final int bg_topbar = 0x7f040006;
        public static final int bg_white = 0x7f040007;
        public static final int black = 0x7f040008;
        public static final int blue = 0x7f040009;
        public static final int bottomNavigationBar = 0x7f04000a;
        public static final int brown = 0x7f04000b;
        public static final int colorAccent = 0x7f04000c;
        public static final int colorDivider = 0x7f04000d;
        public static final int colorPrimary = 0x7f04000e;
        public static final int colorPrimaryDark = 0x7f04000f;
        public static final int div_white = 0x7f04001a;
        public static final int dkplayer_background_color = 0x7f04001b;
        public static final int dkplayer_theme_color = 0x7f04001c;
        public static final int dkplayer_theme_color_translucent = 0x7f04001d;
        public static final int dkplayer_thumb_press_color = 0x7f04001e;
        public static final int dkplayer_translucent_color = 0x7f04001f;
        public static final int grey = 0x7f040020;
        public static final int light_grey = 0x7f040021;
        public static final int ltgray = 0x7f040022;
        public static final int orange = 0x7f040026;
        public static final int page_background = 0x7f040027;
        public static final int selected = 0x7f04002c;
        public static final int swipeoption_blue = 0x7f04002d;
        public static final int swipeoption_green = 0x7f04002e;
        public static final int swipeoption_purple = 0x7f04002f;
        public static final int teal = 0x7f040030;
        public static final int text_gray = 0x7f040031;
        public static final int text_topbar = 0x7f040032;
        public static final int text_white = 0x7f040033;
        public static final int text_yellow = 0x7f040034;
        public static final int theme_color = 0x7f040035;
        public static final int translucent = 0x7f040036;
        public static final int transparent = 0x7f040037;
        public static final int unselected = 0x7f040038;
        public static final int white = 0x7f040039;
    }

    public static final class dimen {
        private dimen() {}
        public static final int controller_height = 0x7f050007;
        public static final int controller_icon_padding = 0x7f050008;
        public static final int controller_seekbar_max_size = 0x7f050009;
        public static final int controller_seekbar_size_n = 0x7f05000a;
        public static final int controller_seekbar_size_s = 0x7f05000b;
        public static final int controller_text_size = 0x7f05000c;
        public static final int controller_time_text_size = 0x7f05000d;
        public static final int default_spacing = 0x7f05000e;
        public static final int dkplayer_controller_back = 0x7f05000f;
        public static final int dkplayer_controller_full = 0x7f050010;
        public static final int dkplayer_controller_height = 0x7f050011;
        public static final int dkplayer_controller_icon_padding = 0x7f050012;
        public static final int dkplayer_controller_power = 0x7f050013;
        public static final int dkplayer_controller_seekbar_max_size = 0x7f050014;
        public static final int dkplayer_controller_seekbar_size_n = 0x7f050015;
        public static final int dkplayer_controller_seekbar_size_s = 0x7f050016;
        public static final int dkplayer_controller_text_size = 0x7f050017;
        public static final int dkplayer_controller_time_text_size = 0x7f050018;
        public static final int dkplayer_controller_volume_padding = 0x7f050019;
        public static final int dkplayer_default_spacing = 0x7f05001a;
        public static final int dkplayer_default_spacing_lock = 0x7f05001b;
        public static final int dkplayer_play_btn_size = 0x7f05001c;
        public static final int player_default_spacing = 0x7f05002c;
        public static final int player_play_btn_size = 0x7f05002d;
        public static final int swipeWidth = 0x7f05002e;
    }

    public static final class drawable {
        private drawable() {}
        public static final int btn_lock = 0x7f060001;
        public static final int btn_lock_close = 0x7f060002;
        public static final int btn_lock_open = 0x7f060003;
        public static final int btn_loop_normal = 0x7f060004;
        public static final int btn_loop_select = 0x7f060005;
        public static final int btn_shot = 0x7f060006;
        public static final int btn_shot_normal = 0x7f060007;
        public static final int btn_shot_select = 0x7f060008;
        public static final int ic_add_black_24dp = 0x7f060031;
        public static final int ic_build_black_24dp = 0x7f060032;
        public static final int ic_delete_black_24px = 0x7f060033;
        public static final int ic_favorite_black_24px = 0x7f060034;
        public static final int ic_mode_edit_black_24dp = 0x7f060035;
        public static final int ic_star_black_24px = 0x7f060036;
        public static final int ic_thumb_up_black_24px = 0x7f060037;
        public static final int loading_01 = 0x7f060039;
        public static final int loading_02 = 0x7f06003a;
        public static final int loading_03 = 0x7f06003b;
        public static final int loading_04 = 0x7f06003c;
        public static final int loading_05 = 0x7f06003d;
        public static final int loading_06 = 0x7f06003e;
        public static final int loading_07 = 0x7f06003f;
        public static final int loading_08 = 0x7f060040;
        public static final int loading_09 = 0x7f060041;
        public static final int oxplayer_full_layer_progress_bar = 0x7f06006a;
        public static final int oxplayer_ic_action_arrow_back = 0x7f06006b;
        public static final int oxplayer_ic_action_arrow_back_select = 0x7f06006c;
        public static final int oxplayer_ic_action_autorenew = 0x7f06006d;
        public static final int oxplayer_ic_action_brightness = 0x7f06006e;
        public static final int oxplayer_ic_action_capture = 0x7f06006f;
        public static final int oxplayer_ic_action_capture_pressed = 0x7f060070;
        public static final int oxplayer_ic_action_close = 0x7f060071;
        public static final int oxplayer_ic_action_fast_forward = 0x7f060072;
        public static final int oxplayer_ic_action_fast_rewind = 0x7f060073;
        public static final int oxplayer_ic_action_full_pause = 0x7f060074;
        public static final int oxplayer_ic_action_fullscreen = 0x7f060075;
        public static final int oxplayer_ic_action_fullscreen_exit = 0x7f060076;
        public static final int oxplayer_ic_action_next = 0x7f060077;
        public static final int oxplayer_ic_action_pause = 0x7f060078;
        public static final int oxplayer_ic_action_play = 0x7f060079;
        public static final int oxplayer_ic_action_play_arrow = 0x7f06007a;
        public static final int oxplayer_ic_action_power = 0x7f06007b;
        public static final int oxplayer_ic_action_replay = 0x7f06007c;
        public static final int oxplayer_ic_action_volume_off = 0x7f06007d;
        public static final int oxplayer_ic_action_volume_up = 0x7f06007e;
        public static final int oxplayer_img_find_default = 0x7f06007f;
        public static final int oxplayer_layer_progress_bar = 0x7f060080;
        public static final int oxplayer_progress_loading = 0x7f060081;
        public static final int oxplayer_seekbar_thumb = 0x7f060082;
        public static final int oxplayer_seekbar_thumb_normal = 0x7f060083;
        public static final int oxplayer_seekbar_thumb_pressed = 0x7f060084;
        public static final int oxplayer_selector_back_button = 0x7f060085;
        public static final int oxplayer_selector_capture_button = 0x7f060086;
        public static final int oxplayer_selector_full_screen_button = 0x7f060087;
        public static final int oxplayer_selector_play_button = 0x7f060088;
        public static final int oxplayer_shape_back_bg = 0x7f060089;
        public static final int oxplayer_shape_play_bg = 0x7f06008a;
        public static final int oxplayer_shape_standard_controller_top_bg = 0x7f06008b;
        public static final int oxplayer_shape_stardard_controller_bottom_bg = 0x7f06008c;
        public static final int oxplayer_shape_status_view_btn = 0x7f06008d;
        public static final int shape_ad_bg = 0x7f06008e;
        public static final int shape_ad_full_bg = 0x7f06008f;
        public static final int vip_bt_shape = 0x7f060098;
    }

    public static final class id {
        private id() {}
        public static final int auto_full_style = 0x7f07000b;
        public static final int auto_small_style = 0x7f07000c;
        public static final int back = 0x7f07000d;
        public static final int backgroundHolder = 0x7f07000e;
        public static final int bottom_container = 0x7f070019;
        public static final int bottom_controller = 0x7f07001a;
        public static final int bottom_normal = 0x7f07001b;
        public static final int bottom_progress = 0x7f07001c;
        public static final int bs_gridView = 0x7f07001e;
        public static final int bs_textView = 0x7f07001f;
        public static final int center_container = 0x7f07002c;
        public static final int complete_container = 0x7f07002f;
        public static final int cover_image = 0x7f070034;
        public static final int curr_time = 0x7f070035;
        public static final int full_style = 0x7f070057;
        public static final int fullscreen = 0x7f070058;
        public static final int fullscreen1 = 0x7f070059;
        public static final int gridView = 0x7f07005a;
        public static final int iv_icon = 0x7f07006a;
        public static final int iv_next = 0x7f07006b;
        public static final int iv_play = 0x7f07006c;
        public static final int iv_play1 = 0x7f07006d;
        public static final int iv_refresh = 0x7f07006e;
        public static final int iv_replay = 0x7f07006f;
        public static final int iv_shot = 0x7f070070;
        public static final int layout_bs = 0x7f070072;
        public static final int layout_rate = 0x7f070073;
        public static final int loading = 0x7f07007e;
        public static final int lock = 0x7f07007f;
        public static final int message = 0x7f070083;
        public static final int net_warning_layout = 0x7f07008d;
        public static final int pro_percent = 0x7f070097;
        public static final int seekBar = 0x7f0700a7;
        public static final int small_style = 0x7f0700ad;
        public static final int snapshot = 0x7f0700ae;
        public static final int snapshot_image = 0x7f0700af;
        public static final int start_play = 0x7f0700b1;
        public static final int status_btn = 0x7f0700b3;
        public static final int stop_fullscreen = 0x7f0700b5;
        public static final int textView = 0x7f0700bd;
        public static final int title = 0x7f0700c1;
        public static final int title_container = 0x7f0700c7;
        public static final int total_time = 0x7f0700cf;
        public static final int tv_back = 0x7f0700d0;
        public static final int tv_backgroud = 0x7f0700d1;
        public static final int tv_beishu = 0x7f0700d2;
        public static final int tv_definition = 0x7f0700d3;
        public static final int tv_imgview = 0x7f0700d4;
        public static final int tv_percent = 0x7f0700d5;
        public static final int tv_process = 0x7f0700d6;
        public static final int tv_textview = 0x7f0700d7;
        public static final int type_16_9 = 0x7f0700d8;
        public static final int type_4_3 = 0x7f0700d9;
        public static final int type_center_crop = 0x7f0700da;
        public static final int type_default = 0x7f0700db;
        public static final int type_match_parent = 0x7f0700dc;
        public static final int type_original = 0x7f0700dd;
    }

    public static final class layout {
        private layout() {}
        public static final int img_text_bt = 0x7f090022;
        public static final int layout_bs_item = 0x7f090024;
        public static final int layout_bs_pop = 0x7f090025;
        public static final int layout_complete_view = 0x7f090026;
        public static final int layout_error_view = 0x7f090027;
        public static final int layout_fixd_main_view = 0x7f090028;
        public static final int layout_gesture_control_view = 0x7f090029;
        public static final int layout_live_control_view = 0x7f09002a;
        public static final int layout_prepare_view = 0x7f09002b;
        public static final int layout_rate_item = 0x7f09002c;
        public static final int layout_rate_pop = 0x7f09002d;
        public static final int layout_standard_controller = 0x7f09002e;
        public static final int layout_title_view = 0x7f09002f;
        public static final int layout_vod_control_view = 0x7f090030;
    }

    public static final class mipmap {
        private mipmap() {}
        public static final int ad_back = 0x7f0b0000;
        public static final int ad_cancel = 0x7f0b0001;
    }

    public static final class string {
        private string() {}
        public static final int chat_hint = 0x7f0c0004;
        public static final int dkplayer_complete = 0x7f0c0026;
        public static final int dkplayer_continue_play = 0x7f0c0027;
        public static final int dkplayer_error_message = 0x7f0c0028;
        public static final int dkplayer_lock_tip = 0x7f0c0029;
        public static final int dkplayer_locked = 0x7f0c002a;
        public static final int dkplayer_name = 0x7f0c002b;
        public static final int dkplayer_replay = 0x7f0c002c;
        public static final int dkplayer_retry = 0x7f0c002d;
        public static final int dkplayer_unlocked = 0x7f0c002e;
        public static final int dkplayer_wifi_tip = 0x7f0c002f;
        public static final int loading = 0x7f0c0033;
        public static final int no_more_data = 0x7f0c0034;
    }

    public static final class style {
        private style() {}
        public static final int AppBaseTheme = 0x7f0d0000;
        public static final int AppTheme = 0x7f0d0001;
        public static final int TransparentTheme = 0x7f0d000c;
        public static final int adIcon = 0x7f0d000f;
        public static final int adText = 0x7f0d0010;
        public static final int translucent = 0x7f0d0013;
    }

    public static final class styleable {
        private styleable() {}
        /** Property indices for the RCAttrs styleable. */
        public static final int RCAttrs_clip_background = 0;
        public static final int RCAttrs_round_as_circle = 1;
        public static final int RCAttrs_round_corner = 2;
        public static final int RCAttrs_round_corner_bottom_left = 3;
        public static final int RCAttrs_round_corner_bottom_right = 4;
        public static final int RCAttrs_round_corner_top_left = 5;
        public static final int RCAttrs_round_corner_top_right = 6;
        public static final int RCAttrs_stroke_color = 7;
        public static final int RCAttrs_stroke_width = 8;
        /** Property indices for RCRelativeLayout styleable. */
        public static final int RCRelativeLayout_clip_background = 0;
        public static final int RCRelativeLayout_round_as_circle = 1;
        public static final int RCRelativeLayout_round_corner = 2;
        public static final int RCRelativeLayout_round_corner_bottom_left = 3;
        public static final int RCRelativeLayout_round_corner_bottom_right = 4;
        public static final int RCRelativeLayout_round_corner_top_left = 5;
        public static final int RCRelativeLayout_round_corner_top_right = 6;
        public static final int RCRelativeLayout_stroke_color = 7;
        public static final int RCRelativeLayout_stroke_width = 8;
        /** Property indices for VideoView styleable. */
        public static final int VideoView_enableAudioFocus = 0;
        public static final int VideoView_looping = 1;
        public static final int VideoView_playerBackgroundColor = 2;
        public static final int VideoView_screenScaleType = 3;

        public static final int[] RCAttrs = {
                R.attr.clip_background,
                R.attr.round_as_circle,
                R.attr.round_corner,
                R.attr.round_corner_bottom_left,
                R.attr.round_corner_bottom_right,
                R.attr.round_corner_top_left,
                R.attr.round_corner_top_right,
                R.attr.stroke_color,
                R.attr.stroke_width
        };

        public static final int[] RCRelativeLayout = {
                R.attr.clip_background,
                R.attr.round_as_circle,
                R.attr.round_corner,
                R.attr.round_corner_bottom_left,
                R.attr.round_corner_bottom_right,
                R.attr.round_corner_top_left,
                R.attr.round_corner_top_right,
                R.attr.stroke_color,
                R.attr.stroke_width
        };

        public static final int[] VideoView = {
                R.attr.enableAudioFocus,
                R.attr.looping,
                R.attr.playerBackgroundColor,
                R.attr.screenScaleType
        };
    }
}
