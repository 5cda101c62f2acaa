package com.veldavan.face.baseverify;

public final class R {
    private R() {}

    public static final class array {
        public static final int type_list = 0x7f030011;

        private array() {}
    }

    public static final class attr {
        public static final int dtf_face_background_color = 0x7f0401ae;
        public static final int dtf_face_color_bg_width = 0x7f0401af;
        public static final int dtf_face_end_angle = 0x7f0401b0;
        public static final int dtf_face_gradient_color_end = 0x7f0401b1;
        public static final int dtf_face_gradient_color_start = 0x7f0401b2;
        public static final int dtf_face_max = 0x7f0401b3;
        public static final int dtf_face_progress_shader = 0x7f0401b4;
        public static final int dtf_face_round_color = 0x7f0401b5;
        public static final int dtf_face_round_progress_color = 0x7f0401b6;
        public static final int dtf_face_round_width = 0x7f0401b7;
        public static final int dtf_face_start_angle = 0x7f0401b8;
        public static final int dtf_face_style = 0x7f0401b9;
        public static final int dtf_face_text_color = 0x7f0401ba;
        public static final int dtf_face_text_is_displayable = 0x7f0401bb;
        public static final int dtf_face_text_size = 0x7f0401bc;
        public static final int holeHCenter = 0x7f04023f;
        public static final int holeHeight = 0x7f040240;
        public static final int holeLeft = 0x7f040241;
        public static final int holeTop = 0x7f040242;
        public static final int holeVCenter = 0x7f040243;
        public static final int holeWidth = 0x7f040244;

        private attr() {}
    }

    public static final class dimen {
        public static final int dtf_comm_action_bar_height = 0x7f070173;
        public static final int dtf_comm_normal_font_size = 0x7f07017a;
        public static final int dtf_comm_normal_mid_font_size = 0x7f07017b;
        public static final int dtf_comm_normal_small2_font_size = 0x7f07017c;
        public static final int dtf_comm_normal_small_font_size = 0x7f07017d;
        public static final int dtf_comm_title_font_size = 0x7f070181;

        private dimen() {}
    }

    public static final class drawable {
        public static final int dtf_alert_round_shape = 0x7f080139;

        private drawable() {}
    }

    public static final class id {
        public static final int ZFACE_FILL = 0x7f09002e;
        public static final int ZFACE_STROKE = 0x7f09002f;
        public static final int bar_title = 0x7f0900dc;
        public static final int comm_alert_button_1 = 0x7f09015f;
        public static final int comm_alert_button_2 = 0x7f090160;
        public static final int comm_alert_cancel = 0x7f090161;
        public static final int comm_alert_confirm = 0x7f090162;
        public static final int comm_alert_confirm1 = 0x7f090163;
        public static final int comm_alert_message_text = 0x7f090164;
        public static final int comm_alert_title_text = 0x7f090165;
        public static final int comm_background_shadow = 0x7f090166;
        public static final int fl_webview_container = 0x7f090208;
        public static final int iOSLoadingView = 0x7f0902da;
        public static final int loading_title_bar = 0x7f0904b7;
        public static final int loading_view = 0x7f0904b8;
        public static final int message_box_overlay = 0x7f0904f6;
        public static final int ocr_take_photo_require_page = 0x7f090561;
        public static final int simple_process_text = 0x7f0906b4;
        public static final int title_back = 0x7f09073f;
        public static final int title_close = 0x7f09074a;
        public static final int toyger_face_eye_loading_page = 0x7f09076a;
        public static final int web_progress_bar = 0x7f0909a6;

        private id() {}
    }

    public static final class layout {
        public static final int dtf_activity_face_loading = 0x7f0c0120;
        public static final int dtf_comm_alert_layout = 0x7f0c0126;
        public static final int dtf_layout_loading = 0x7f0c0127;

        private layout() {}
    }

    public static final class mipmap {
        public static final int dtf_back_arrow = 0x7f0e000a;
        public static final int dtf_face_black_close = 0x7f0e000f;

        private mipmap() {}
    }

    public static final class string {
        public static final int dtf_face_message_box_title_failed = 0x7f110138;
        public static final int dtf_face_processing = 0x7f11013c;
        public static final int dtf_message_box_btn_cancel_tip = 0x7f110141;
        public static final int dtf_message_box_btn_confirm = 0x7f110142;
        public static final int dtf_message_box_btn_exit = 0x7f110143;
        public static final int dtf_message_box_btn_i_know = 0x7f110144;
        public static final int dtf_message_box_btn_ok_tip = 0x7f110145;
        public static final int dtf_message_box_message_exit_tip = 0x7f11014a;
        public static final int dtf_message_box_message_network = 0x7f11014b;
        public static final int dtf_message_box_message_not_support = 0x7f11014c;
        public static final int dtf_message_box_message_reopen = 0x7f11014f;
        public static final int dtf_message_box_title_camera_open_fial = 0x7f110154;
        public static final int dtf_message_box_title_exit_tip = 0x7f110155;
        public static final int dtf_message_box_title_network = 0x7f110156;
        public static final int dtf_message_box_title_not_support = 0x7f110157;
        public static final int dtf_multi_lan_download_url = 0x7f11015e;
        public static final int dtf_wish_dlg_exit = 0x7f110185;
        public static final int dtf_wish_dlg_exit_cancel = 0x7f110186;
        public static final int dtf_wish_dlg_exit_msg = 0x7f110187;
        public static final int dtf_wish_dlg_exit_title = 0x7f110188;
        public static final int dtf_wish_message_box_message_permission_not_granted = 0x7f110193;
        public static final int dtf_wish_message_box_message_screen_not_support = 0x7f110194;
        public static final int dtf_wish_message_box_message_space_not_enough = 0x7f110195;
        public static final int dtf_wish_message_box_message_system_not_support = 0x7f110196;
        public static final int dtf_wish_message_box_title_failed = 0x7f110197;
        public static final int dtf_wish_message_box_title_sys_not_support = 0x7f110198;
        public static final int face_guide_url = 0x7f1101c1;

        private string() {}
    }

    public static final class style {
        public static final int DtfToygerLoadingAppTheme = 0x7f120107;

        private style() {}
    }

    public static final class styleable {
        public static final int[] DtfCircleHoleView = { 0x7f04023f, 0x7f040240, 0x7f040241, 0x7f040242, 0x7f040243,
                0x7f040244 };
        public static final int DtfCircleHoleView_holeHCenter = 0x00000000;
        public static final int DtfCircleHoleView_holeHeight = 0x00000001;
        public static final int DtfCircleHoleView_holeLeft = 0x00000002;
        public static final int DtfCircleHoleView_holeTop = 0x00000003;
        public static final int DtfCircleHoleView_holeVCenter = 0x00000004;
        public static final int DtfCircleHoleView_holeWidth = 0x00000005;
        public static final int[] dtf_face_round_progressBar = { 0x7f0401ae, 0x7f0401af, 0x7f0401b0, 0x7f0401b1,
                0x7f0401b2, 0x7f0401b3, 0x7f0401b4, 0x7f0401b5, 0x7f0401b6, 0x7f0401b7, 0x7f0401b8, 0x7f0401b9,
                0x7f0401ba, 0x7f0401bb, 0x7f0401bc };
        public static final int dtf_face_round_progressBar_dtf_face_background_color = 0x00000000;
        public static final int dtf_face_round_progressBar_dtf_face_color_bg_width = 0x00000001;
        public static final int dtf_face_round_progressBar_dtf_face_end_angle = 0x00000002;
        public static final int dtf_face_round_progressBar_dtf_face_gradient_color_end = 0x00000003;
        public static final int dtf_face_round_progressBar_dtf_face_gradient_color_start = 0x00000004;
        public static final int dtf_face_round_progressBar_dtf_face_max = 0x00000005;
        public static final int dtf_face_round_progressBar_dtf_face_progress_shader = 0x00000006;
        public static final int dtf_face_round_progressBar_dtf_face_round_color = 0x00000007;
        public static final int dtf_face_round_progressBar_dtf_face_round_progress_color = 0x00000008;
        public static final int dtf_face_round_progressBar_dtf_face_round_width = 0x00000009;
        public static final int dtf_face_round_progressBar_dtf_face_start_angle = 0x0000000a;
        public static final int dtf_face_round_progressBar_dtf_face_style = 0x0000000b;
        public static final int dtf_face_round_progressBar_dtf_face_text_color = 0x0000000c;
        public static final int dtf_face_round_progressBar_dtf_face_text_is_displayable = 0x0000000d;
        public static final int dtf_face_round_progressBar_dtf_face_text_size = 0x0000000e;

        private styleable() {}
    }
}
