package com.mpaas.demo.rpc.api;

public final class R {

    public static final class string {
        public static final int rpc_title = com.mpaas.demo.rpc.R.string.rpc_title;
        public static final int rpc_get_btn = com.mpaas.demo.rpc.R.string.rpc_get_btn;
        public static final int rpc_post_btn = com.mpaas.demo.rpc.R.string.rpc_post_btn;
        public static final int rpc_self_encrypt = com.mpaas.demo.rpc.R.string.rpc_self_encrypt;
        public static final int rpc_exception_btn = com.mpaas.demo.rpc.R.string.rpc_exception_btn;
        public static final int rpc_interceptor = com.mpaas.demo.rpc.R.string.rpc_interceptor;
        public static final int rpc_exception_text = com.mpaas.demo.rpc.R.string.rpc_exception_text;
        public static final int rpc_exception_toast = com.mpaas.demo.rpc.R.string.rpc_exception_toast;
    }

    public static final class id {
        public static final int rpc_title = com.mpaas.demo.rpc.R.id.rpc_title;
        public static final int user_active_intro = com.mpaas.demo.rpc.R.id.user_active_intro;
        public static final int btn_post = com.mpaas.demo.rpc.R.id.btn_post;
        public static final int btn_get = com.mpaas.demo.rpc.R.id.btn_get;
        public static final int btn_exception = com.mpaas.demo.rpc.R.id.btn_exception;
    }

    public static final class layout {
        public static final int activity_rpc = com.mpaas.demo.rpc.R.layout.activity_rpc;
    }
}
