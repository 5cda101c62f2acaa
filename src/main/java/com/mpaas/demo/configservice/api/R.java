package com.mpaas.demo.configservice.api;

/**
 * 对外暴露本模块的资源 id
 */
public final class R {
    public static final class string {
        public static final int monitor_config_change = com.mpaas.demo.configservice.R.string.monitor_config_change;
        public static final int monitor_result = com.mpaas.demo.configservice.R.string.monitor_result;
        public static final int monitor_tip = com.mpaas.demo.configservice.R.string.monitor_tip;
        public static final int search = com.mpaas.demo.configservice.R.string.search;
        public static final int search_hint = com.mpaas.demo.configservice.R.string.search_hint;
        public static final int search_tip = com.mpaas.demo.configservice.R.string.search_tip;
        public static final int sync_config = com.mpaas.demo.configservice.R.string.sync_config;
        public static final int sync_tip = com.mpaas.demo.configservice.R.string.sync_tip;
        public static final int title = com.mpaas.demo.configservice.R.string.title;
    }
    public static final class layout {
        public static final int activity_configservice = com.mpaas.demo.configservice.R.layout.activity_configservice;
    }
    public static final class id {
        public static final int monitor_change = com.mpaas.demo.configservice.R.id.monitor_change;
        public static final int result = com.mpaas.demo.configservice.R.id.result;
        public static final int search = com.mpaas.demo.configservice.R.id.search;
        public static final int search_input = com.mpaas.demo.configservice.R.id.search_input;
        public static final int sync_config = com.mpaas.demo.configservice.R.id.sync_config;
        public static final int title_tab = com.mpaas.demo.configservice.R.id.title_tab;
    }
}
