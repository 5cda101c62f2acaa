package com.mpaas.demo.nebula.api;

/**
 * 抽象资源定义，请注意值的修改！
 */
public final class R {
    // string
    public static final class string {
        public static final int mp_nebula_demo_title = com.mpaas.demo.nebula.R.string.mp_nebula_demo_title;
        public static final int open_mini_app = com.mpaas.demo.nebula.R.string.open_mini_app;
        public static final int open_mini_preview= com.mpaas.demo.nebula.R.string.open_mini_preview;
        public static final int nebula_app = com.mpaas.demo.nebula.R.string.nebula_app;
        public static final int other_function = com.mpaas.demo.nebula.R.string.other_function;
        public static final int title_jsapi_permission = com.mpaas.demo.nebula.R.string.title_jsapi_permission;
        public static final int tip_embedded_webview = com.mpaas.demo.nebula.R.string.tip_embedded_webview;
        public static final int title_plugin_register = com.mpaas.demo.nebula.R.string.title_plugin_register;
        public static final int title_plugin_url_intercept = com.mpaas.demo.nebula.R.string.title_plugin_url_intercept;
        public static final int title_setting = com.mpaas.demo.nebula.R.string.title_setting;
        public static final int scan_open_page = com.mpaas.demo.nebula.R.string.scan_open_page;
        public static final int update_app = com.mpaas.demo.nebula.R.string.update_app;
        public static final int update_specific_app = com.mpaas.demo.nebula.R.string.update_specific_app;
        public static final int progress_setting = com.mpaas.demo.nebula.R.string.progress_setting;
        public static final int bg_setting = com.mpaas.demo.nebula.R.string.bg_setting;
        public static final int menu_setting = com.mpaas.demo.nebula.R.string.menu_setting;
        public static final int ua_setting = com.mpaas.demo.nebula.R.string.ua_setting;
        public static final int verify_app_setting = com.mpaas.demo.nebula.R.string.verify_app_setting;
        public static final int pull_refresh_setting = com.mpaas.demo.nebula.R.string.pull_refresh_setting;
        public static final int update_success = com.mpaas.demo.nebula.R.string.update_success;
        public static final int update_failure = com.mpaas.demo.nebula.R.string.update_failure;
        public static final int setting_success = com.mpaas.demo.nebula.R.string.setting_success;
        public static final int error_scan_code = com.mpaas.demo.nebula.R.string.error_scan_code;
        public static final int not_implemented = com.mpaas.demo.nebula.R.string.not_implemented;
        public static final int open_h5_app = com.mpaas.demo.nebula.R.string.open_h5_app;
        public static final int open_h5_app_2 = com.mpaas.demo.nebula.R.string.open_h5_app_2;
        public static final int show_titlebar = com.mpaas.demo.nebula.R.string.show_titlebar;
        public static final int show_process_bar = com.mpaas.demo.nebula.R.string.show_process_bar;
        public static final int can_pull_down = com.mpaas.demo.nebula.R.string.can_pull_down;
        public static final int customized_bg = com.mpaas.demo.nebula.R.string.customized_bg;
        public static final int start_landscape = com.mpaas.demo.nebula.R.string.start_landscape;
        public static final int customize = com.mpaas.demo.nebula.R.string.customize;
        public static final int bg_setting_tips = com.mpaas.demo.nebula.R.string.bg_setting_tips;
        public static final int menu_setting_tips = com.mpaas.demo.nebula.R.string.menu_setting_tips;
        public static final int progress_setting_tips = com.mpaas.demo.nebula.R.string.progress_setting_tips;
        public static final int mini_preview_tips = com.mpaas.demo.nebula.R.string.mini_preview_tips;
        public static final int url_intercept_tips = com.mpaas.demo.nebula.R.string.url_intercept_tips;
        public static final int jsapi_permission_tips = com.mpaas.demo.nebula.R.string.jsapi_permission_tips;
    }

    // layout
    public static final class layout {
        public static final int mp_nebula_demo_activity_main = com.mpaas.demo.nebula.R.layout.mp_nebula_demo_activity_main;
        public static final int mp_nebula_demo_activity_mini_app = com.mpaas.demo.nebula.R.layout.mp_nebula_demo_activity_mini_app;
        public static final int mp_nebula_demo_activity_nebula_app = com.mpaas.demo.nebula.R.layout.mp_nebula_demo_activity_nebula_app;
        public static final int mp_nebula_demo_activity_other_function = com.mpaas.demo.nebula.R.layout.mp_nebula_demo_activity_other_function;
        public static final int mp_nebula_demo_h5_navigation_bar = com.mpaas.demo.nebula.R.layout.mp_nebula_demo_h5_navigation_bar;
        public static final int mp_nebula_demo_h5_navigation_menu_item = com.mpaas.demo.nebula.R.layout.mp_nebula_demo_h5_navigation_menu_item;
        public static final int mp_nebula_demo_h5_web_content = com.mpaas.demo.nebula.R.layout.mp_nebula_demo_h5_web_content;
        public static final int mp_nebula_demp_activity_customize = com.mpaas.demo.nebula.R.layout.mp_nebula_demp_activity_customize;
    }

    // id
    public static final class id {
        public static final int btn_open_app = com.mpaas.demo.nebula.R.id.btn_open_app;
        public static final int btn_open_app_2 = com.mpaas.demo.nebula.R.id.btn_open_app_2;
        public static final int h5_tv_title = com.mpaas.demo.nebula.R.id.h5_tv_title;
        public static final int btn_open_mini_app = com.mpaas.demo.nebula.R.id.btn_open_mini_app;
        public static final int btn_plugin_register = com.mpaas.demo.nebula.R.id.btn_plugin_register;
        public static final int btn_plugin_url_intercept = com.mpaas.demo.nebula.R.id.btn_plugin_url_intercept;
        public static final int btn_update_app = com.mpaas.demo.nebula.R.id.btn_update_app;
        public static final int btn_update_specific_app = com.mpaas.demo.nebula.R.id.btn_update_specific_app;
        public static final int btn_open_preview_debug = com.mpaas.demo.nebula.R.id.btn_open_preview_debug;
        public static final int btn_progress_setting = com.mpaas.demo.nebula.R.id.btn_progress_setting;
        public static final int tv_name = com.mpaas.demo.nebula.R.id.tv_name;
        public static final int btn_bg_setting = com.mpaas.demo.nebula.R.id.btn_bg_setting;
        public static final int btn_menu_setting = com.mpaas.demo.nebula.R.id.btn_menu_setting;
        public static final int btn_title_setting = com.mpaas.demo.nebula.R.id.btn_title_setting;
        public static final int btn_scan_open_page = com.mpaas.demo.nebula.R.id.btn_scan_open_page;
        public static final int h5_title_bar = com.mpaas.demo.nebula.R.id.h5_title_bar;
        public static final int embedded_webview_parent = com.mpaas.demo.nebula.R.id.embedded_webview_parent;
        public static final int h5_pb_progress = com.mpaas.demo.nebula.R.id.h5_pb_progress;
        public static final int h5_loading_view = com.mpaas.demo.nebula.R.id.h5_loading_view;
        public static final int h5_web_content = com.mpaas.demo.nebula.R.id.h5_web_content;
        public static final int h5_rl_title = com.mpaas.demo.nebula.R.id.h5_rl_title;
        public static final int h5_rl_title_bar = com.mpaas.demo.nebula.R.id.h5_rl_title_bar;
        public static final int h5_nav_options = com.mpaas.demo.nebula.R.id.h5_nav_options;
        public static final int h5_nav_options1 = com.mpaas.demo.nebula.R.id.h5_nav_options1;
        public static final int h5_bt_options = com.mpaas.demo.nebula.R.id.h5_bt_options;
        public static final int h5_bt_options1 = com.mpaas.demo.nebula.R.id.h5_bt_options1;
        public static final int h5_bt_text = com.mpaas.demo.nebula.R.id.h5_bt_text;
        public static final int h5_bt_text1 = com.mpaas.demo.nebula.R.id.h5_bt_text1;
        public static final int h5_tv_title_img = com.mpaas.demo.nebula.R.id.h5_tv_title_img;
        public static final int h5_bt_image = com.mpaas.demo.nebula.R.id.h5_bt_image;
        public static final int h5_bt_image1 = com.mpaas.demo.nebula.R.id.h5_bt_image1;
        public static final int h5_fl_customized_bg = com.mpaas.demo.nebula.R.id.h5_fl_customized_bg;
        public static final int h5_v_divider = com.mpaas.demo.nebula.R.id.h5_v_divider;
        public static final int h5_h_divider = com.mpaas.demo.nebula.R.id.h5_h_divider;
        public static final int h5_h_divider_intitle = com.mpaas.demo.nebula.R.id.h5_h_divider_intitle;
        public static final int h5_tv_nav_back = com.mpaas.demo.nebula.R.id.h5_tv_nav_back;
        public static final int h5_nav_close = com.mpaas.demo.nebula.R.id.h5_nav_close;
        public static final int h5_pc_container = com.mpaas.demo.nebula.R.id.h5_pc_container;
        public static final int h5_tv_subtitle = com.mpaas.demo.nebula.R.id.h5_tv_subtitle;
        public static final int h5_ll_title = com.mpaas.demo.nebula.R.id.h5_ll_title;
        public static final int h5_status_bar_adjust_view = com.mpaas.demo.nebula.R.id.h5_status_bar_adjust_view;
        public static final int h5_title_bar_layout = com.mpaas.demo.nebula.R.id.h5_title_bar_layout;
        public static final int h5_ly_provider_layout = com.mpaas.demo.nebula.R.id.h5_ly_provider_layout;
        public static final int tv_uploadThirdTokenTips = com.mpaas.demo.nebula.R.id.tv_uploadThirdTokenTips;
        public static final int btn_ua_setting = com.mpaas.demo.nebula.R.id.btn_ua_setting;
        public static final int btn_jsapi_permission = com.mpaas.demo.nebula.R.id.btn_jsapi_permission;
        public static final int btn_verify_setting = com.mpaas.demo.nebula.R.id.btn_verify_setting;
        public static final int titlebar = com.mpaas.demo.nebula.R.id.titlebar;
        public static final int cb_progress = com.mpaas.demo.nebula.R.id.cb_progress;
        public static final int cb_pull_down = com.mpaas.demo.nebula.R.id.cb_pull_down;
        public static final int cb_landscape = com.mpaas.demo.nebula.R.id.cb_landscape;
        public static final int cb_title = com.mpaas.demo.nebula.R.id.cb_title;
        public static final int btn_pullrefresh_setting = com.mpaas.demo.nebula.R.id.btn_pullrefresh_setting;
        public static final int tv_tips = com.mpaas.demo.nebula.R.id.tv_tips;
        public static final int tv_bg_setting_tips = com.mpaas.demo.nebula.R.id.tv_bg_setting_tips;
        public static final int tv_menu_setting_tips = com.mpaas.demo.nebula.R.id.tv_menu_setting_tips;
    }

    public static final class drawable {
        public static final int nebula_demo_h5_wv_progress = com.mpaas.demo.nebula.R.drawable.nebula_demo_h5_wv_progress;
        public static final int h5_progress = com.mpaas.demo.nebula.R.drawable.h5_progress;
        public static final int h5_pull_progress = com.mpaas.demo.nebula.R.drawable.h5_pull_progress;
        public static final int close = com.mpaas.demo.nebula.R.drawable.close;
        public static final int back = com.mpaas.demo.nebula.R.drawable.back;
        public static final int smile = com.mpaas.demo.nebula.R.drawable.smile;
        public static final int h5_title_bar_progress_bg_gold =
            com.mpaas.demo.nebula.R.drawable.h5_title_bar_progress_bg_gold;
    }


    public static final class style {
        public static final int mp_nebula_demo_h5_wb_progress =
            com.mpaas.demo.nebula.R.style.mp_nebula_demo_h5_wb_progress;
    }
}
