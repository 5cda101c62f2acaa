package com.alipay.mpaasadapter.ui;

public final class R {

    private R() {
    }

    public static final class color {
        public static final int TextColorBlack = 0x7f06003f;
        public static final int colorEnableFalse = 0x7f06009a;
        public static final int emotion_btn_gray = 0x7f060121;
        public static final int emotion_btn_white = 0x7f060122;
        public static final int h5_web_loading_default_bg = 0x7f060151;
        public static final int h5_web_loading_dot_dark = 0x7f060152;
        public static final int h5_web_loading_dot_dark_new = 0x7f060153;
        public static final int h5_web_loading_dot_light = 0x7f060154;
        public static final int h5_web_loading_dot_light_new = 0x7f060155;
        public static final int h5_web_loading_text = 0x7f060156;
        public static final int list_line_color = 0x7f06018c;
        public static final int poi_snippet = 0x7f06025f;
        public static final int poi_title = 0x7f060260;
        public static final int text_light_gray = 0x7f06029a;
        public static final int white = 0x7f0602ea;

        private color() {
        }

        public static final int citylist_item_click_color = 0x7f060095;
        public static final int citylist_item_default_color = 0x7f060096;
        public static final int search_text_color_dark = 0x7f06027c;
        public static final int launcher_title_bar_bg = 0x7f060181;
        public static final int h5_web_loading_bottom_tip_text = 0x7f060150;

        public static final int permission_dialog_color = 0x7f06022c;

        public static final int tf_default_item_color = 0x7f06029f;
        public static final int tf_default_click_color = 0x7f06029e;
    }

    public static final class dimen {
        public static final int default_left_margin = 0x7f070124;
        public static final int default_left_margin15px = 0x7f070125;
        public static final int default_left_margin20px = 0x7f070126;
        public static final int default_left_margin30px = 0x7f070127;
        public static final int default_right_margin = 0x7f070128;
        public static final int default_right_margin15px = 0x7f070129;
        public static final int default_row_margin = 0x7f07012a;
        public static final int default_sub_row_margin = 0x7f07012b;
        public static final int default_top_margin = 0x7f07012c;
        public static final int expression_min_width = 0x7f070195;
        public static final int h5_loading_back_button_width = 0x7f0701b7;
        public static final int h5_loading_bottom_tip_height = 0x7f0701b8;
        public static final int h5_loading_bottom_tip_margin_bottom = 0x7f0701b9;
        public static final int h5_loading_bottom_tip_width = 0x7f0701ba;
        public static final int h5_loading_divider_height = 0x7f0701bb;
        public static final int h5_loading_divider_width = 0x7f0701bc;
        public static final int h5_loading_dot_margin = 0x7f0701bd;
        public static final int h5_loading_dot_margin_center = 0x7f0701be;
        public static final int h5_loading_dot_margin_top = 0x7f0701bf;
        public static final int h5_loading_dot_margin_top_new = 0x7f0701c0;
        public static final int h5_loading_dot_size = 0x7f0701c1;
        public static final int h5_loading_icon_margin_top = 0x7f0701c2;
        public static final int h5_loading_icon_size = 0x7f0701c3;
        public static final int h5_loading_title_height = 0x7f0701c4;
        public static final int h5_loading_title_margin_left = 0x7f0701c5;
        public static final int h5_loading_title_margin_top = 0x7f0701c6;
        public static final int h5_loading_title_margin_top_new = 0x7f0701c7;
        public static final int h5_loading_title_width = 0x7f0701c8;
        public static final int h5_loading_titlebar_height = 0x7f0701c9;
        public static final int home_title_search_btn_height = 0x7f0701ef;
        public static final int titlemenu_margin_right = 0x7f0703bc;

        private dimen() {
        }

        public static final int icon_width = 0x7f0701f4;
        public static final int icon_height = 0x7f0701f3;

        public static final int BL_SMALL = 0x7f070048;
        public static final int BL_LARGE = 0x7f070047;
        public static final int lifepay_letters_item_fontsize = 0x7f07023a;
        public static final int lifepay_letters_item_little_fontsize = 0x7f07023b;
    }

    public static final class drawable {
        public static final int default_commonbiz_loading_icon = 0x7f08010d;
        public static final int icon_goto = 0x7f080272;
        public static final int item_bg = 0x7f08027d;
        public static final int item_highlight_bg = 0x7f08027e;

        public static final int item_hot_city_bg_highlight = 0x7f080280;
        public static final int item_hot_city_bg_normal = 0x7f080281;
        public static final int marker = 0x7f0802f1;
        public static final int location = 0x7f0802e6;
        public static final int custom_info_bubble = 0x7f080108;
        public static final int item_hot_city_bg = 0x7f08027f;

        public static final int item_normal_bg = 0x7f080282;
        private drawable() {
        }
    }

    public static final class string {
        private string() {
        }

        public static final int amap = 0x7f11003f;
        public static final int baidu_map = 0x7f11004c;
        public static final int baidu_map_not_installed = 0x7f11004d;
        public static final int city_select = 0x7f11008a;
        public static final int current_city = 0x7f110109;
        public static final int get_location_auth_failed = 0x7f1101d9;
        public static final int get_location_failed = 0x7f1101da;
        public static final int get_location_net_failed = 0x7f1101db;

        public static final int location_failure = 0x7f11040e;
        public static final int location_perm_required = 0x7f11040f;

        public static final int current = 0x7f110108;
        public static final int hot = 0x7f110285;
        public static final int hot_city = 0x7f110286;
        public static final int locate_failed = 0x7f110408;

        public static final int locate_failed_gps = 0x7f11040a;
        public static final int locate_in_progress = 0x7f11040b;
        public static final int locate_net_error = 0x7f11040c;
        public static final int locate_timeout = 0x7f11040d;
        public static final int notagreeuseloc = 0x7f1104a2;
        public static final int locate_failed_auth = 0x7f110409;
        public static final int webar_permission_camera_allow = 0x7f11065b;
        public static final int webar_permission_camera_content = 0x7f11065c;
        public static final int webar_permission_camera_deny = 0x7f11065d;
        public static final int webar_permission_camera_title = 0x7f11065e;

    }

    public static final class id {
        private id() {
        }

        public static final int pois = 0x7f0905ac;
        public static final int snippet = 0x7f0906c1;
        public static final int title = 0x7f09073c;
        public static final int title_bar = 0x7f090740;
        public static final int container = 0x7f09016e;
        public static final int city = 0x7f090143;
        public static final int map_container = 0x7f0904ca;

        public static final int gridLayout = 0x7f090229;
        public static final int list = 0x7f0903f6;
        public static final int blade = 0x7f0900e6;
        public static final int badge = 0x7f0900d1;


        public static final int text = 0x7f09070a;
    }

    public static final class layout {
        private layout() {
        }

        public static final int view_info_window = 0x7f0c0252;
        public static final int activity_chooselocation = 0x7f0c002d;
        public static final int item_poi = 0x7f0c017d;
        public static final int activity_h5map = 0x7f0c0044;
        public static final int item_city = 0x7f0c0163;

        public static final int activity_city_select = 0x7f0c0030;
        public static final int item_hot_city = 0x7f0c0171;
        public static final int item_section = 0x7f0c0187;
        public static final int item_footer = 0x7f0c0170;
        public static final int item_hotcities = 0x7f0c0172;

    }
}
