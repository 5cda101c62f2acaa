/*
 * Exposes Android resource ids from the imported ui R class as static int fields. They are grouped
 * in nested classes named after R's own resource types, so callers write
 * CommonBizResourceIds.color.white in place of R.color.white. Each field copies the R field of the
 * same name when its nested class is first used. Because the fields aren't final, a reassignment
 * anywhere changes the id every later reader sees.
 */
package com.alipay.mobile.base.commonbiz.api;

import com.alipay.mpaasadapter.ui.R;

/** 将生成的资源id 保存到下面的常量中：*/
public final class CommonBizResourceIds {
    
    /**
     * Layout ids. Each name must match an existing R.layout entry, or this class stops compiling
     * when that resource is renamed or removed.
     */
    public static final class layout {
        public static int item_footer = R.layout.item_footer;
        public static int item_poi = R.layout.item_poi;
        public static int view_info_window = R.layout.view_info_window;
    }
    
    /**
     * Drawable ids, copied one for one from R.drawable under the same names.
     */
    public static final class drawable {
        public static int custom_info_bubble = R.drawable.custom_info_bubble;
        public static int default_commonbiz_loading_icon = R.drawable.default_commonbiz_loading_icon;
        public static int icon_goto = R.drawable.icon_goto;
        public static int location = R.drawable.location;
        public static int marker = R.drawable.marker;
    }
    
    /**
     * String ids. The values are resource ids, so the text itself has to be read through a Context
     * or Resources lookup, not taken from these ints.
     */
    public static final class string {
        
        /**
         * Labels for two map choices, plus a message for when the first isn't installed.
         */
        public static int baidu_map = R.string.baidu_map;
        public static int amap = R.string.amap;
        public static int baidu_map_not_installed = R.string.baidu_map_not_installed;
        /**
         * Location failure messages, one per cause, in two families named locate_ and
         * get_location_.
         */
        public static int notagreeuseloc = R.string.notagreeuseloc;
        public static int locate_timeout = R.string.locate_timeout;
        public static int locate_failed = R.string.locate_failed;
        public static int locate_net_error = R.string.locate_net_error;
        public static int locate_failed_gps = R.string.locate_failed_gps;
        public static int locate_failed_auth = R.string.locate_failed_auth;
        public static int get_location_failed = R.string.get_location_failed;
        public static int get_location_auth_failed = R.string.get_location_auth_failed;
        public static int get_location_net_failed = R.string.get_location_net_failed;
        /**
         * Four strings for a camera permission prompt: a title, a body and two button labels.
         */
        public static int webar_permission_camera_title = R.string.webar_permission_camera_title;
        public static int webar_permission_camera_content = R.string.webar_permission_camera_content;
        public static int webar_permission_camera_allow = R.string.webar_permission_camera_allow;
        public static int webar_permission_camera_deny = R.string.webar_permission_camera_deny;
    }
    
    /**
     * View ids matched by name to R.id entries; an id here only finds a view whose layout declares
     * it.
     */
    public static final class id {
        public static int badge = R.id.badge;
        public static int snippet = R.id.snippet;
        public static int title = R.id.title;
    }
    
    /**
     * Dimension ids. Resolve them with Resources.getDimension or getDimensionPixelSize to get a
     * size, since the int itself is only an id.
     */
    public static final class dimen {
        public static int expression_min_width = R.dimen.expression_min_width;
        
        /**
         * Margin ids. The number in names such as default_left_margin15px is only part of the
         * name; the size used is whatever the dimen resource defines.
         */
        public static int default_top_margin = R.dimen.default_top_margin;
        public static int default_left_margin = R.dimen.default_left_margin;
        public static int default_right_margin = R.dimen.default_right_margin;
        public static int default_left_margin15px = R.dimen.default_left_margin15px;
        public static int default_right_margin15px = R.dimen.default_right_margin15px;
        public static int default_left_margin20px = R.dimen.default_left_margin20px;
        public static int default_left_margin30px = R.dimen.default_left_margin30px;
        public static int default_sub_row_margin = R.dimen.default_sub_row_margin;
        public static int default_row_margin = R.dimen.default_row_margin;
        
        /**
         * Icon width and height are separate ids, each resolved on its own.
         */
        public static int icon_height = R.dimen.icon_height;
        public static int icon_width = R.dimen.icon_width;
        
        /**
         * Font size ids for letter items, in a normal and a smaller size.
         */
        public static int lifepay_letters_item_fontsize = R.dimen.lifepay_letters_item_fontsize;
        public static int lifepay_letters_item_little_fontsize = R.dimen.lifepay_letters_item_little_fontsize;
        
        public static int titlemenu_margin_right = R.dimen.titlemenu_margin_right;
        
        public static int home_title_search_btn_height = R.dimen.home_title_search_btn_height;
        //h5loading
        public static int h5_loading_back_button_width = R.dimen.h5_loading_back_button_width;
        /**
         * Sizes for the loading view's icon, title, divider, dots, bottom tip and title bar. The
         * _new fields are separate ids, so changing one leaves its older counterpart untouched.
         */
        public static int h5_loading_icon_size = R.dimen.h5_loading_icon_size;
        public static int h5_loading_icon_margin_top = R.dimen.h5_loading_icon_margin_top;
        public static int h5_loading_title_width = R.dimen.h5_loading_title_width;
        public static int h5_loading_title_height= R.dimen.h5_loading_title_height;
        public static int h5_loading_title_margin_top = R.dimen.h5_loading_title_margin_top;
        public static int h5_loading_title_margin_top_new= R.dimen.h5_loading_title_margin_top_new;
        public static int h5_loading_title_margin_left = R.dimen.h5_loading_title_margin_left;
        public static int h5_loading_divider_width = R.dimen.h5_loading_divider_width;
        public static int h5_loading_divider_height = R.dimen.h5_loading_divider_height;
        public static int h5_loading_dot_margin = R.dimen.h5_loading_dot_margin;
        public static int h5_loading_dot_margin_center = R.dimen.h5_loading_dot_margin_center;
        public static int h5_loading_dot_margin_top = R.dimen.h5_loading_dot_margin_top;
        public static int h5_loading_dot_margin_top_new = R.dimen.h5_loading_dot_margin_top_new;
        public static int h5_loading_dot_size = R.dimen.h5_loading_dot_size;
        public static int h5_loading_bottom_tip_height = R.dimen.h5_loading_bottom_tip_height;
        public static int h5_loading_bottom_tip_margin_bottom = R.dimen.h5_loading_bottom_tip_margin_bottom;
        public static int h5_loading_bottom_tip_width = R.dimen.h5_loading_bottom_tip_width;
        public static int h5_loading_titlebar_height = R.dimen.h5_loading_titlebar_height;

    }
    
    public static final class color {
        /**
         * Color ids; turn them into color values through Resources or ContextCompat before
         * drawing.
         */
        public static int TextColorBlack = R.color.TextColorBlack;
        
        public static int tf_default_item_color = R.color.tf_default_item_color;
        public static int tf_default_click_color = R.color.tf_default_click_color;
        public static int white = R.color.white;
        public static int list_line_color = R.color.list_line_color;
        public static int poi_title = R.color.poi_title;
        public static int poi_snippet = R.color.poi_snippet;
        public static int colorEnableFalse = R.color.colorEnableFalse;
        public static int search_text_color_dark = R.color.search_text_color_dark;
        
        public static int emotion_btn_gray = R.color.emotion_btn_gray;
        public static int emotion_btn_white = R.color.emotion_btn_white;
        
        public static int launcher_title_bar_bg = R.color.launcher_title_bar_bg;
        public static int text_light_gray= R.color.text_light_gray;
        public static int citylist_item_default_color=R.color.citylist_item_default_color;
        public static int citylist_item_click_color = R.color.citylist_item_click_color;

        public static int permission_dialog_color = R.color.permission_dialog_color;
        //h5loading
        public static int h5_web_loading_text = R.color.h5_web_loading_text;
        /**
         * Loading view colors, following h5_web_loading_text above. The dark, light and _new
         * variants are each separate resources.
         */
        public static int h5_web_loading_default_bg = R.color.h5_web_loading_default_bg;
        public static int h5_web_loading_dot_dark = R.color.h5_web_loading_dot_dark;
        public static int h5_web_loading_dot_dark_new = R.color.h5_web_loading_dot_dark_new;
        public static int h5_web_loading_dot_light = R.color.h5_web_loading_dot_light;
        public static int h5_web_loading_dot_light_new = R.color.h5_web_loading_dot_light_new;
        public static int h5_web_loading_bottom_tip_text = R.color.h5_web_loading_bottom_tip_text;
    }
}
