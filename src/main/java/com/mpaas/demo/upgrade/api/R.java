package com.mpaas.demo.upgrade.api;

public final class R {
    public final static class string {
        public final static int apk_path = com.mpaas.demo.upgrade.R.string.apk_path;
        public final static int warning_updating = com.mpaas.demo.upgrade.R.string.warning_updating;
        public final static int notice = com.mpaas.demo.upgrade.R.string.notice;
        public final static int multi_upgrade = com.mpaas.demo.upgrade.R.string.multi_upgrade;
        public final static int single_upgrade = com.mpaas.demo.upgrade.R.string.single_upgrade;
        public final static int downloading = com.mpaas.demo.upgrade.R.string.downloading;
        public final static int cancel = com.mpaas.demo.upgrade.R.string.cancel;
        public final static int download_finish = com.mpaas.demo.upgrade.R.string.download_finish;
        public final static int install_new = com.mpaas.demo.upgrade.R.string.install_new;
        public final static int install = com.mpaas.demo.upgrade.R.string.install;
        public final static int checking_upgrade = com.mpaas.demo.upgrade.R.string.checking_upgrade;
        public final static int upgrade_exception = com.mpaas.demo.upgrade.R.string.upgrade_exception;
        public final static int unknown_upgrade_state = com.mpaas.demo.upgrade.R.string.unknown_upgrade_state;
        public final static int has_no_new_version = com.mpaas.demo.upgrade.R.string.has_no_new_version;
        public final static int custom_interval_upgrade = com.mpaas.demo.upgrade.R.string.custom_interval_upgrade;
        public final static int default_interval_upgrade = com.mpaas.demo.upgrade.R.string.default_interval_upgrade;
        public final static int fast_check_get = com.mpaas.demo.upgrade.R.string.fast_check_get;
        public final static int fast_check_has = com.mpaas.demo.upgrade.R.string.fast_check_has;
        public final static int fast_check = com.mpaas.demo.upgrade.R.string.fast_check;
        public final static int upgrade_release = com.mpaas.demo.upgrade.R.string.upgrade_release;
        public final static int cur_ver_is = com.mpaas.demo.upgrade.R.string.cur_ver_is;
        public final static int fast_check_get_tip = com.mpaas.demo.upgrade.R.string.fast_check_get_tip;
        public final static int fast_check_has_tip = com.mpaas.demo.upgrade.R.string.fast_check_has_tip;
        public final static int custom_interval_upgrade_tip = com.mpaas.demo.upgrade.R.string.custom_interval_upgrade_tip;
        public final static int default_interval_upgrade_tip = com.mpaas.demo.upgrade.R.string.default_interval_upgrade_tip;
        public final static int fast_check_tip = com.mpaas.demo.upgrade.R.string.fast_check_tip;
        public final static int upgrade_less_than_interval = com.mpaas.demo.upgrade.R.string.upgrade_less_than_interval;
        public final static int force_upgrade = com.mpaas.demo.upgrade.R.string.force_upgrade;
        public final static int data_invalid = com.mpaas.demo.upgrade.R.string.data_invalid;
        public final static int upgrade = com.mpaas.demo.upgrade.R.string.upgrade;
        public final static int download_cancel = com.mpaas.demo.upgrade.R.string.download_cancel;
        public final static int download_exception = com.mpaas.demo.upgrade.R.string.download_exception;
    }

    public final static class layout {
        public final static int activity_upgrade = com.mpaas.demo.upgrade.R.layout.activity_upgrade;
    }

    public final static class id {
        public final static int title_atb = com.mpaas.demo.upgrade.R.id.title_atb;
        public final static int upgrade_cur_version_tv = com.mpaas.demo.upgrade.R.id.upgrade_cur_version_tv;
        public final static int upgrade_custom_interval_btn = com.mpaas.demo.upgrade.R.id.upgrade_custom_interval_btn;
        public final static int upgrade_default_interval_btn = com.mpaas.demo.upgrade.R.id.upgrade_default_interval_btn;
        public final static int upgrade_fast_check_btn = com.mpaas.demo.upgrade.R.id.upgrade_fast_check_btn;
        public final static int upgrade_fast_check_get_btn = com.mpaas.demo.upgrade.R.id.upgrade_fast_check_get_btn;
        public final static int upgrade_fast_check_has_btn = com.mpaas.demo.upgrade.R.id.upgrade_fast_check_has_btn;
    }

    public final static class drawable {
        public final static int appicon = com.mpaas.demo.upgrade.R.drawable.appicon;
    }
}
