package com.mpaas.demo.cdp.api;

/**
 * 对外暴露本模块的资源 id
 */
public final class R {
    public static final class string {
        public static final int announcement = com.mpaas.demo.cdp.R.string.announcement;
        public static final int banner = com.mpaas.demo.cdp.R.string.banner;
        public static final int bottom = com.mpaas.demo.cdp.R.string.bottom;
        public static final int cancel = com.mpaas.demo.cdp.R.string.cancel;
        public static final int cdp = com.mpaas.demo.cdp.R.string.cdp;
        public static final int cdp_test = com.mpaas.demo.cdp.R.string.cdp_test;
        public static final int cdp_test_ui_view = com.mpaas.demo.cdp.R.string.cdp_test_ui_view;
        public static final int content_text = com.mpaas.demo.cdp.R.string.content_text;
        public static final int custom_space_code = com.mpaas.demo.cdp.R.string.custom_space_code;
        public static final int dynamic_view_content_1 = com.mpaas.demo.cdp.R.string.dynamic_view_content_1;
        public static final int dynamic_view_content_2 = com.mpaas.demo.cdp.R.string.dynamic_view_content_2;
        public static final int dynamic_view_content_3 = com.mpaas.demo.cdp.R.string.dynamic_view_content_3;
        public static final int dynamic_view_list_1 = com.mpaas.demo.cdp.R.string.dynamic_view_list_1;
        public static final int dynamic_view_list_2 = com.mpaas.demo.cdp.R.string.dynamic_view_list_2;
        public static final int dynamic_view_list_3 = com.mpaas.demo.cdp.R.string.dynamic_view_list_3;
        public static final int feature_add_feature = com.mpaas.demo.cdp.R.string.feature_add_feature;
        public static final int feature_add_feature_adcode = com.mpaas.demo.cdp.R.string.feature_add_feature_adcode;
        public static final int feature_new_activity = com.mpaas.demo.cdp.R.string.feature_new_activity;
        public static final int feature_new_activity_adcode = com.mpaas.demo.cdp.R.string.feature_new_activity_adcode;
        public static final int float_top = com.mpaas.demo.cdp.R.string.float_top;
        public static final int footer = com.mpaas.demo.cdp.R.string.footer;
        public static final int full = com.mpaas.demo.cdp.R.string.full;
        public static final int h5_popup = com.mpaas.demo.cdp.R.string.h5_popup;
        public static final int h5_popup_native = com.mpaas.demo.cdp.R.string.h5_popup_native;
        public static final int header = com.mpaas.demo.cdp.R.string.header;
        public static final int input_space_code = com.mpaas.demo.cdp.R.string.input_space_code;
        public static final int list = com.mpaas.demo.cdp.R.string.list;
        public static final int location = com.mpaas.demo.cdp.R.string.location;
        public static final int multi_style = com.mpaas.demo.cdp.R.string.multi_style;
        public static final int ok = com.mpaas.demo.cdp.R.string.ok;
        public static final int popup = com.mpaas.demo.cdp.R.string.popup;
        public static final int rotation = com.mpaas.demo.cdp.R.string.rotation;
        public static final int show_user_id = com.mpaas.demo.cdp.R.string.show_user_id;
        public static final int splash = com.mpaas.demo.cdp.R.string.splash;
        public static final int top = com.mpaas.demo.cdp.R.string.top;
        public static final int upload_log = com.mpaas.demo.cdp.R.string.upload_log;
    }
    public static final class layout {
        public static final int mcdp_activity_test_ui_view = com.mpaas.demo.cdp.R.layout.mcdp_activity_test_ui_view;
        public static final int mcdp_demo_actiivty_annoucement_fulllocation = com.mpaas.demo.cdp.R.layout.mcdp_demo_actiivty_annoucement_fulllocation;
        public static final int mp_cdp_demo_activity_dynamic = com.mpaas.demo.cdp.R.layout.mp_cdp_demo_activity_dynamic;
        public static final int mp_cdp_demo_activity_feature = com.mpaas.demo.cdp.R.layout.mp_cdp_demo_activity_feature;
        public static final int mp_cdp_demo_activity_feature_new = com.mpaas.demo.cdp.R.layout.mp_cdp_demo_activity_feature_new;
        public static final int mp_cdp_demo_activity_feature_show = com.mpaas.demo.cdp.R.layout.mp_cdp_demo_activity_feature_show;
        public static final int mp_cdp_demo_activity_location = com.mpaas.demo.cdp.R.layout.mp_cdp_demo_activity_location;
        public static final int mp_cdp_demo_activity_multi_style = com.mpaas.demo.cdp.R.layout.mp_cdp_demo_activity_multi_style;
        public static final int mp_cdp_demo_activity_pit = com.mpaas.demo.cdp.R.layout.mp_cdp_demo_activity_pit;
        public static final int mp_cdp_demo_activity_splash = com.mpaas.demo.cdp.R.layout.mp_cdp_demo_activity_splash;
        public static final int mp_cdp_demo_activity_test = com.mpaas.demo.cdp.R.layout.mp_cdp_demo_activity_test;
        public static final int mp_cdp_demo_text = com.mpaas.demo.cdp.R.layout.mp_cdp_demo_text;
        public static final int mp_cdp_demp_activity_feature_show2 = com.mpaas.demo.cdp.R.layout.mp_cdp_demp_activity_feature_show2;
    }
    public static final class id {
        public static final int cdp_test_ui_view = com.mpaas.demo.cdp.R.id.cdp_test_ui_view;
        public static final int cdp_test_ui_view_txt = com.mpaas.demo.cdp.R.id.cdp_test_ui_view_txt;
        public static final int dynamic_content_lv = com.mpaas.demo.cdp.R.id.dynamic_content_lv;
        public static final int dynamic_content_rl = com.mpaas.demo.cdp.R.id.dynamic_content_rl;
        public static final int dynamic_content_tv = com.mpaas.demo.cdp.R.id.dynamic_content_tv;
        public static final int feature_add_feature = com.mpaas.demo.cdp.R.id.feature_add_feature;
        public static final int feature_new_activity = com.mpaas.demo.cdp.R.id.feature_new_activity;
        public static final int feature_show_adcode = com.mpaas.demo.cdp.R.id.feature_show_adcode;
        public static final int feature_show_adcode_bottom = com.mpaas.demo.cdp.R.id.feature_show_adcode_bottom;
        public static final int feature_show_adcode_center = com.mpaas.demo.cdp.R.id.feature_show_adcode_center;
        public static final int feature_show_adcode_top = com.mpaas.demo.cdp.R.id.feature_show_adcode_top;
        public static final int location_bottom_btn = com.mpaas.demo.cdp.R.id.location_bottom_btn;
        public static final int location_float_top_btn = com.mpaas.demo.cdp.R.id.location_float_top_btn;
        public static final int location_footer_btn = com.mpaas.demo.cdp.R.id.location_footer_btn;
        public static final int location_full_btn = com.mpaas.demo.cdp.R.id.location_full_btn;
        public static final int location_header_btn = com.mpaas.demo.cdp.R.id.location_header_btn;
        public static final int location_top_btn = com.mpaas.demo.cdp.R.id.location_top_btn;
        public static final int mock_bank_feature_show = com.mpaas.demo.cdp.R.id.mock_bank_feature_show;
        public static final int mock_bank_feature_show2 = com.mpaas.demo.cdp.R.id.mock_bank_feature_show2;
        public static final int multi_style_announcement_best_practice = com.mpaas.demo.cdp.R.id.multi_style_announcement_best_practice;
        public static final int multi_style_announcement_btn = com.mpaas.demo.cdp.R.id.multi_style_announcement_btn;
        public static final int multi_style_banner_best_practice = com.mpaas.demo.cdp.R.id.multi_style_banner_best_practice;
        public static final int multi_style_banner_btn = com.mpaas.demo.cdp.R.id.multi_style_banner_btn;
        public static final int multi_style_h5_btn = com.mpaas.demo.cdp.R.id.multi_style_h5_btn;
        public static final int multi_style_h5_native_btn = com.mpaas.demo.cdp.R.id.multi_style_h5_native_btn;
        public static final int multi_style_list_btn = com.mpaas.demo.cdp.R.id.multi_style_list_btn;
        public static final int multi_style_rotation_btn = com.mpaas.demo.cdp.R.id.multi_style_rotation_btn;
        public static final int multi_style_single_best_practice = com.mpaas.demo.cdp.R.id.multi_style_single_best_practice;
        public static final int multi_style_splash_btn = com.mpaas.demo.cdp.R.id.multi_style_splash_btn;
        public static final int pit_cdp_cav = com.mpaas.demo.cdp.R.id.pit_cdp_cav;
        public static final int pit_cdp_cav_bottom = com.mpaas.demo.cdp.R.id.pit_cdp_cav_bottom;
        public static final int pit_cdp_cav_center = com.mpaas.demo.cdp.R.id.pit_cdp_cav_center;
        public static final int pit_cdp_cav_center_two = com.mpaas.demo.cdp.R.id.pit_cdp_cav_center_two;
        public static final int pit_cdp_cav_top = com.mpaas.demo.cdp.R.id.pit_cdp_cav_top;
        public static final int pit_content_rl = com.mpaas.demo.cdp.R.id.pit_content_rl;
        public static final int pit_content_tv = com.mpaas.demo.cdp.R.id.pit_content_tv;
        public static final int request_start_up_page = com.mpaas.demo.cdp.R.id.request_start_up_page;
        public static final int test_content_1_btn = com.mpaas.demo.cdp.R.id.test_content_1_btn;
        public static final int test_content_2_btn = com.mpaas.demo.cdp.R.id.test_content_2_btn;
        public static final int test_content_3_btn = com.mpaas.demo.cdp.R.id.test_content_3_btn;
        public static final int test_custom_space_code = com.mpaas.demo.cdp.R.id.test_custom_space_code;
        public static final int test_list_1_btn = com.mpaas.demo.cdp.R.id.test_list_1_btn;
        public static final int test_list_2_btn = com.mpaas.demo.cdp.R.id.test_list_2_btn;
        public static final int test_list_3_btn = com.mpaas.demo.cdp.R.id.test_list_3_btn;
        public static final int test_upload_log_btn = com.mpaas.demo.cdp.R.id.test_upload_log_btn;
        public static final int title_atb = com.mpaas.demo.cdp.R.id.title_atb;
        public static final int title_text = com.mpaas.demo.cdp.R.id.title_text;
        public static final int v_show_id = com.mpaas.demo.cdp.R.id.v_show_id;
    }
}
