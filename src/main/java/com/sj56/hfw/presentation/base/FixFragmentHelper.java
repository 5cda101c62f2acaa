/*
 * On API 28 and 29 devices whose model string is in a fixed list, intercept sets the class loader
 * of the host context's class on a restored state Bundle and on each Bundle inside its androidx
 * saved-state registry entry, so Parcelable values of app classes inside them can be unparcelled.
 * intercept is the entry point, and condition decides whether it acts; other devices and levels
 * leave the bundle untouched.
 */
package com.sj56.hfw.presentation.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.sj56.hfw.utils.DevicesUtils;

import java.util.ArrayList;
import java.util.List;

public class FixFragmentHelper {


    /**
     * Rebuilds the list on each call and uses exact, case-sensitive equality with the reported
     * model. For example, the same model reported in other letter case or with extra text does not
     * match, and any SDK level other than 28 or 29 returns false whatever the model is.
     */
    private boolean condition() {
        List<String> list = new ArrayList<>();
        list.add("REDMI 8A");
        list.add("V1986A");
        list.add("PDPM00");
        list.add("Redmi K20 Pro Premium Edition");
        list.add("HLK-AL10");
        list.add("Redmi Note 8");
        list.add("V1938CT");
        list.add("V1962A");
        list.add("M2007J22C");
        list.add("VOG-AL10");
        list.add("ASK-AL00x");
        list.add("SEA-AL10");
        list.add("ELE-AL00");
        list.add("MI CC9 Pro");
        list.add("MI 8 Lite");
        list.add("JKM-AL00b");
        list.add("TEL-AN00a");
        list.add("BMH-AN10");
        list.add("COL-AL10");
        list.add("Redmi Note 7 Pro");
        list.add("V1838A");
        list.add("CHL-AL00");
        list.add("LRA-AL00");
        list.add("MI 9");
        list.add("PCT-AL10");
        list.add("CDY-AN90");
        list.add("CND-AN00");
        list.add("COR-AL10");
        list.add("M2006C3LC");
        list.add("LDOX-2129");
        list.add("HRY-AL00a");
        list.add("V2002A");
        list.add("V2061A");
        list.add("M2007J17C");
        list.add("V1965A");
        list.add("KOZ-AL00");
        list.add("CDY-TN20");
        list.add("DVC-AN20");
        list.add("HLK-AL00");
        list.add("KSA-AL10");
        list.add("KOZ-AL40");

        String phoneModel = DevicesUtils.getPhoneModel();
        if ((Build.VERSION.SDK_INT == 28||Build.VERSION.SDK_INT == 29)&&list.contains(phoneModel)) {
            return true;
        } else {
            return false;
        }
    }

    public void intercept(Context mContext,Bundle saveInstance) {
        // A null bundle means there is no restored state to prepare.
        if (null == saveInstance) {
            return;
        }
        if (condition()) {
            // The loader that loaded the context's own class, which is then set on the outer
            // bundle and its sub-bundles.
            ClassLoader classLoader = mContext.getClass().getClassLoader();
            saveInstance.setClassLoader(classLoader);
            // 为保存状态中的每个子Bundle设置ClassLoader
            Bundle source = saveInstance.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            if (source == null) {
                return;
            }
            // A missing registry entry leaves nothing more to do; values in it that are not
            // Bundles are skipped.
            for (String key : source.keySet()) {
                Object sub = source.get(key);
                if (sub instanceof Bundle) {
                    ((Bundle)sub).setClassLoader(classLoader);
                }
            }
        }
    }

}
