package com.umeng.umverify.view;

import android.view.View;

import com.umeng.umverify.listener.UMCustomInterface;

/** Stands in for the Umeng one-key login description of a view added to the login page. */
public class UMAuthRegisterViewConfig {
    View view;
    int rootViewId;
    UMCustomInterface customInterface;

    public static class Builder {
        private final UMAuthRegisterViewConfig config = new UMAuthRegisterViewConfig();

        public Builder setView(View view) {
            config.view = view;
            return this;
        }

        public Builder setRootViewId(int id) {
            config.rootViewId = id;
            return this;
        }

        public Builder setCustomInterface(UMCustomInterface customInterface) {
            config.customInterface = customInterface;
            return this;
        }

        public UMAuthRegisterViewConfig build() {
            return config;
        }
    }
}
