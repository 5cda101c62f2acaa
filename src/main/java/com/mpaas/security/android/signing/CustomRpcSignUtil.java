/*
 * Signs a string through a Security Guard AVMP instance that is created on first use and kept in
 * static fields. signWithAvmp calls initAvmp, which reads the "AuthCode" meta-data once through
 * readAuthCode and creates the instance; later calls reuse it. Both methods are synchronized on
 * the class, and if creation throws, the instance stays null, so the next call tries again.
 * Failures are logged and reported as a null return, not thrown.
 */
package com.mpaas.security.android.signing;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.avmp.IAVMPGenericComponent;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.mpaas.security.android.api.util.EnvUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Signs RPC content with the AVMP component
 *
 */
public final class CustomRpcSignUtil {
    /**
     * Cache for the meta-data value: null means not yet read, and once set, including to an empty
     * string after a failed read, it is never read again.
     */
    private static String authCode = null;

    private static IAVMPGenericComponent avmpComponent;
    /**
     * Non-null only after a successful createAVMPInstance call; initAvmp uses this as its only
     * check that setup has been done.
     */
    private static IAVMPGenericComponent.IAVMPGenericInstance avmpInstance;

    public static synchronized String signWithAvmp(String origin) {
        try {
            // Buffer the AVMP call can fill; if it throws SecException, the first four bytes are
            // read as a little-endian int and logged.
            byte[] errBuffer = new byte[4];
            try {
                if (!initAvmp()) {
                    return null;
                }
                byte[] originBytes = origin.getBytes("UTF-8");
                // Requests the "sign" operation with a byte[] result, passing the UTF-8 bytes and
                // their length along with the other arguments as given.
                byte[] signData = (byte[]) avmpInstance
                        .invokeAVMP(
                                "sign",
                                new byte[0].getClass(),
                                4,
                                originBytes, originBytes.length, null,
                                errBuffer, 0);
                if (signData != null) {
                    // The returned bytes are decoded as UTF-8 and returned directly as the
                    // signature text.
                    String signInfo = new String(signData, "UTF-8");
                    LoggerFactory.getTraceLogger().debug("CustomRpcSignUtil",
                            "get vmp signature =" + signInfo);
                    return signInfo;
                }

                LoggerFactory.getTraceLogger().warn("CustomRpcSignUtil",
                        "avmp sign return null with no exception");
            } catch (SecException e) {
                // Example: an errBuffer of {0x01, 0x02, 0x00, 0x00} reads as 0x0201, which is 513.
                int innerError = ByteBuffer.wrap(errBuffer)
                        .order(ByteOrder.LITTLE_ENDIAN).getInt();
                LoggerFactory
                        .getTraceLogger()
                        .error("CustomRpcSignUtil",
                                "avmp sign normal failed with errorCode="
                                        + e.getErrorCode() + " innerErrorCode="
                                        + innerError, e);
            }
        } catch (Throwable e) {
            // The outer catch covers encoding errors and runtime failures, so the method does not
            // throw; null is the only failure signal.
            LoggerFactory.getTraceLogger().error("CustomRpcSignUtil", e);
        }
        return null;
    }

    /**
     * Uses the same class lock as signWithAvmp, so concurrent first calls cannot both create an
     * instance.
     */
    private static synchronized boolean initAvmp() {
        try {
            if (avmpInstance != null) {
                LoggerFactory.getTraceLogger().debug("CustomRpcSignUtil",
                        "AVMP instance has been initialized");
                return true;
            }

            avmpComponent = SecurityGuardManager.getInstance(EnvUtil.getContext())
                    .getInterface(IAVMPGenericComponent.class);
            // This local shadows the static field; readAuthCode is what fills and caches the
            // field.
            final String authCode = readAuthCode(EnvUtil.getContext());
            // If this throws, avmpComponent may already be set while avmpInstance stays null, so
            // the next signing call repeats both steps.
            avmpInstance = avmpComponent.createAVMPInstance(authCode,
                    "sgcipher");
            return true;
        } catch (SecException e) {
            LoggerFactory.getTraceLogger().error(
                    "CustomRpcSignUtil",
                    "init failed with SecException errorCode="
                            + e.getErrorCode(), e);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(
                    "CustomRpcSignUtil",
                    "init avmp failed with unknown exception: " + e.toString(),
                    e);
        }
        return false;
    }

    /**
     * Only the first call reads meta-data. A missing entry, an empty entry, or any Throwable,
     * including the NullPointerException from a null metaData bundle, caches an empty string.
     */
    private static String readAuthCode(Context context) {
        if (authCode == null) {
            try {
                ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);
                Object obj = appInfo.metaData.get("AuthCode");
                String _authCode = (obj != null) ? obj.toString() : null;

                if (!TextUtils.isEmpty(_authCode)) {
                    authCode = _authCode;
                } else {
                    authCode = "";
                }
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("CustomRpcSignUtil", e);
                authCode = "";
            }
        }
        return authCode;
    }
}
