/*
 * A process-wide singleton that reacts to a security-library exception whose error code is 199. On
 * the first such exception, if the preference switch config_force_extract_sg_so is on (its default
 * is true), it writes the names of five native libraries into the default SharedPreferences under
 * force_extract_native_so_set and logs the request. The extractRequested flag limits this to one
 * attempt per instance.
 */
package com.alipay.android.phone.mobilesdk.storage.encryption.recovery;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.wireless.security.open.SecException;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.utils.SharedPreferenceUtil;

import java.util.HashSet;
import java.util.Set;

public class SecurityGuardRecovery {
    private static volatile SecurityGuardRecovery instance = null;
    /**
     * Volatile, so the unlocked pre-check in handleSecException sees a value set on another
     * thread. No code resets it, so once set it stays true.
     */
    private volatile boolean extractRequested = false;

    private SecurityGuardRecovery() {
    }

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a partly built
     * instance.
     */
    public static SecurityGuardRecovery getInstance() {
        if (instance == null) {
            synchronized (SecurityGuardRecovery.class) {
                if (instance == null) {
                    instance = new SecurityGuardRecovery();
                }
            }
        }
        return instance;
    }

    public final void handleSecException(Context context, SecException e) {
        if (context != null && 199 == e.getErrorCode() && !this.extractRequested) {
            synchronized (this) {
                // 加锁后再次检查，确保只请求一次
                if (this.extractRequested) {
                    return;
                }
                // 标记 extractRequested
                this.extractRequested = true;
            }
            // The flag is already set at this point, so even when the switch below is off, later
            // exceptions do nothing.
            SharedPreferences sp = SharedPreferenceUtil.getInstance().getDefaultSharedPreference(context);
            // 配置开关控制
            if (sp.getBoolean("config_force_extract_sg_so", true)) {
                // 根据要恢复的so类型设置kv key-value
                Set<String> set = new HashSet<>(5);
                set.add("libsgavmp.so");
                set.add("libsgmain.so");
                set.add("libsgmisc.so");
                set.add("libsgnocaptcha.so");
                set.add("libsgsecuritybody.so");
                // apply writes asynchronously and replaces any earlier set stored under the same
                // key.
                sp.edit().putStringSet("force_extract_native_so_set", set).apply();
                LoggerFactory.getTraceLogger().info("SecurityGuardRecoveryUtil", "notify framework to force extract security guard so");
            } else {
                LoggerFactory.getTraceLogger().info("SecurityGuardRecoveryUtil", "config_force_extract_sg_so = false");
            }
        }
    }
}
