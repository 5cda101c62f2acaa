package com.mpaas.diagnose.ui.api;

public final class R {
    public final static class style {
        public final static int mp_diagnose_ui_noTitleTransBgDialogStyle = com.mpaas.diagnose.ui.R.style.mp_diagnose_ui_noTitleTransBgDialogStyle;
        public final static int permission_style = com.mpaas.diagnose.ui.R.style.permission_style;
    }

    public final static class string {
        public final static int app_name = com.mpaas.diagnose.ui.R.string.app_name;
        public final static int title = com.mpaas.diagnose.ui.R.string.title;
        public final static int biz_select_title = com.mpaas.diagnose.ui.R.string.biz_select_title;
        public final static int case_select_title = com.mpaas.diagnose.ui.R.string.case_select_title;
    }

    public final static class layout {
        public final static int activity_base_select = com.mpaas.diagnose.ui.R.layout.activity_base_select;
        public final static int activity_diagnose = com.mpaas.diagnose.ui.R.layout.activity_diagnose;
        public final static int activity_health = com.mpaas.diagnose.ui.R.layout.activity_health;
        public final static int dialog_testcase_modify = com.mpaas.diagnose.ui.R.layout.dialog_testcase_modify;
        public final static int floatview_health = com.mpaas.diagnose.ui.R.layout.floatview_health;
        public final static int header_diagnose = com.mpaas.diagnose.ui.R.layout.header_diagnose;
        public final static int header_footer = com.mpaas.diagnose.ui.R.layout.header_footer;
        public final static int item_base_select = com.mpaas.diagnose.ui.R.layout.item_base_select;
        public final static int item_diagnose = com.mpaas.diagnose.ui.R.layout.item_diagnose;
        public final static int item_health = com.mpaas.diagnose.ui.R.layout.item_health;
    }

    public final static class id {
        public final static int diagnose_main_lv = com.mpaas.diagnose.ui.R.id.diagnose_main_lv;
        public final static int dialog_diagnose_cancel_tv = com.mpaas.diagnose.ui.R.id.dialog_diagnose_cancel_tv;
        public final static int dialog_diagnose_not_pass_rb = com.mpaas.diagnose.ui.R.id.dialog_diagnose_not_pass_rb;
        public final static int dialog_diagnose_pass_rb = com.mpaas.diagnose.ui.R.id.dialog_diagnose_pass_rb;
        public final static int dialog_diagnose_report_tv = com.mpaas.diagnose.ui.R.id.dialog_diagnose_report_tv;
        public final static int dialog_diagnose_res_code_rg = com.mpaas.diagnose.ui.R.id.dialog_diagnose_res_code_rg;
        public final static int dialog_diagnose_res_msg_et = com.mpaas.diagnose.ui.R.id.dialog_diagnose_res_msg_et;
        public final static int dialog_diagnose_unexecuted_rb = com.mpaas.diagnose.ui.R.id.dialog_diagnose_unexecuted_rb;
        public final static int fv_health_close_iv = com.mpaas.diagnose.ui.R.id.fv_health_close_iv;
        public final static int fv_health_main_tv = com.mpaas.diagnose.ui.R.id.fv_health_main_tv;
        public final static int hd_description_tv = com.mpaas.diagnose.ui.R.id.hd_description_tv;
        public final static int hd_msg_title_tv = com.mpaas.diagnose.ui.R.id.hd_msg_title_tv;
        public final static int health_auto_btn = com.mpaas.diagnose.ui.R.id.health_auto_btn;
        public final static int health_main_lv = com.mpaas.diagnose.ui.R.id.health_main_lv;
        public final static int hf_result_tv = com.mpaas.diagnose.ui.R.id.hf_result_tv;
        public final static int item_biz_tv = com.mpaas.diagnose.ui.R.id.item_biz_tv;
        public final static int item_des_tv = com.mpaas.diagnose.ui.R.id.item_des_tv;
        public final static int item_diagnose_msg_tv = com.mpaas.diagnose.ui.R.id.item_diagnose_msg_tv;
        public final static int item_res_code_tv = com.mpaas.diagnose.ui.R.id.item_res_code_tv;
        public final static int item_res_msg_tv = com.mpaas.diagnose.ui.R.id.item_res_msg_tv;
        public final static int item_res_tv = com.mpaas.diagnose.ui.R.id.item_res_tv;
        public final static int item_title_tv = com.mpaas.diagnose.ui.R.id.item_title_tv;
        public final static int select_main_lv = com.mpaas.diagnose.ui.R.id.select_main_lv;
        public final static int title_tv = com.mpaas.diagnose.ui.R.id.title_tv;
    }

    public final static class drawable {
        public final static int icon = com.mpaas.diagnose.ui.R.drawable.icon;
        public final static int icon_devhelper_diagnose = com.mpaas.diagnose.ui.R.drawable.icon_devhelper_diagnose;
        public final static int icon_float_view_close = com.mpaas.diagnose.ui.R.drawable.icon_float_view_close;
    }

    public final static class color {
        public final static int color_main = com.mpaas.diagnose.ui.R.color.color_main;
        public final static int divider = com.mpaas.diagnose.ui.R.color.divider;
        public final static int float_bg = com.mpaas.diagnose.ui.R.color.float_bg;
        public final static int float_txt = com.mpaas.diagnose.ui.R.color.float_txt;
    }
}
