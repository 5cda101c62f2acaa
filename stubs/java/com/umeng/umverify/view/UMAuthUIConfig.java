package com.umeng.umverify.view;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/** Stands in for the Umeng one-key login page's look (values kept by setter name). */
public class UMAuthUIConfig {
    /**
     * Values are only kept here and nothing is drawn from them, unlike the Umeng login page, which
     * is styled by them.
     */
    final Map<String, Object> values = new HashMap<>();

    public static class Builder {
        private final UMAuthUIConfig config = new UMAuthUIConfig();

        public Builder setStatusBarColor(int value) {
            config.values.put("StatusBarColor", value);
            return this;
        }

        public Builder setLightColor(boolean value) {
            config.values.put("LightColor", value);
            return this;
        }

        public Builder setNavColor(int value) {
            config.values.put("NavColor", value);
            return this;
        }

        public Builder setNavText(String value) {
            config.values.put("NavText", value);
            return this;
        }

        public Builder setNavReturnImgPath(String value) {
            config.values.put("NavReturnImgPath", value);
            return this;
        }

        public Builder setLogoImgPath(String value) {
            config.values.put("LogoImgPath", value);
            return this;
        }

        public Builder setNavHidden(boolean value) {
            config.values.put("NavHidden", value);
            return this;
        }

        public Builder setLogoWidth(int value) {
            config.values.put("LogoWidth", value);
            return this;
        }

        public Builder setLogoHeight(int value) {
            config.values.put("LogoHeight", value);
            return this;
        }

        public Builder setLogoOffsetY(int value) {
            config.values.put("LogoOffsetY", value);
            return this;
        }

        public Builder setSloganText(String value) {
            config.values.put("SloganText", value);
            return this;
        }

        public Builder setSloganOffsetY(int value) {
            config.values.put("SloganOffsetY", value);
            return this;
        }

        public Builder setSloganTextColor(int value) {
            config.values.put("SloganTextColor", value);
            return this;
        }

        public Builder setSloganTextSize(int value) {
            config.values.put("SloganTextSize", value);
            return this;
        }

        public Builder setNumberColor(int value) {
            config.values.put("NumberColor", value);
            return this;
        }

        public Builder setNumberSize(int value) {
            config.values.put("NumberSize", value);
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            config.values.put("NumFieldOffsetY", value);
            return this;
        }

        public Builder setLogBtnText(String value) {
            config.values.put("LogBtnText", value);
            return this;
        }

        public Builder setLogBtnWidth(int value) {
            config.values.put("LogBtnWidth", value);
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            config.values.put("LogBtnHeight", value);
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            config.values.put("LogBtnTextColor", value);
            return this;
        }

        public Builder setLogBtnTextSize(int value) {
            config.values.put("LogBtnTextSize", value);
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            config.values.put("LogBtnOffsetY", value);
            return this;
        }

        public Builder setLogBtnBackgroundPath(String value) {
            config.values.put("LogBtnBackgroundPath", value);
            return this;
        }

        public Builder setSwitchAccText(String value) {
            config.values.put("SwitchAccText", value);
            return this;
        }

        public Builder setSwitchAccHidden(boolean value) {
            config.values.put("SwitchAccHidden", value);
            return this;
        }

        public Builder setSwitchAccTextColor(int value) {
            config.values.put("SwitchAccTextColor", value);
            return this;
        }

        public Builder setSwitchOffsetY(int value) {
            config.values.put("SwitchOffsetY", value);
            return this;
        }

        public Builder setCheckboxHidden(boolean value) {
            config.values.put("CheckboxHidden", value);
            return this;
        }

        public Builder setLogBtnToastHidden(boolean value) {
            config.values.put("LogBtnToastHidden", value);
            return this;
        }

        public Builder setCheckBoxWidth(int value) {
            config.values.put("CheckBoxWidth", value);
            return this;
        }

        public Builder setCheckBoxHeight(int value) {
            config.values.put("CheckBoxHeight", value);
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            config.values.put("PrivacyState", value);
            return this;
        }

        public Builder setCheckedImgDrawable(Drawable value) {
            config.values.put("CheckedImgDrawable", value);
            return this;
        }

        public Builder setUncheckedImgDrawable(Drawable value) {
            config.values.put("UncheckedImgDrawable", value);
            return this;
        }

        public Builder setVendorPrivacyPrefix(String value) {
            config.values.put("VendorPrivacyPrefix", value);
            return this;
        }

        public Builder setVendorPrivacySuffix(String value) {
            config.values.put("VendorPrivacySuffix", value);
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            config.values.put("AppPrivacyOne", new String[]{name, url});
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            config.values.put("AppPrivacyTwo", new String[]{name, url});
            return this;
        }

        public Builder setAppPrivacyThree(String name, String url) {
            config.values.put("AppPrivacyThree", new String[]{name, url});
            return this;
        }

        public Builder setPrivacyBefore(String value) {
            config.values.put("PrivacyBefore", value);
            return this;
        }

        public UMAuthUIConfig create() {
            return config;
        }
    }
}
