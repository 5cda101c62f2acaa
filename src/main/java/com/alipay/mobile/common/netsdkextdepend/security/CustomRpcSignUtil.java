/*
 * Signs a string through a lazily created AVMP instance from the security guard SDK, and returns
 * the signature as UTF-8 text or null on any failure. signature calls initAvmpInstance, which
 * builds the instance once from the application context and a manifest auth code, then keeps it in
 * a static field for later calls. Both methods lock on the class, so creation happens under one
 * lock, and a failed creation is retried on the next call. getAuthCode caches its result,
 * including the empty string after a failed read.
 */
package com.alipay.mobile.common.netsdkextdepend.security;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.avmp.IAVMPGenericComponent;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.netsdkextdepend.selfutil.EnvUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 产出RPC安全校验相关算法签名
 */

public class CustomRpcSignUtil {
    // 保存AVMP Instance
    private static IAVMPGenericComponent.IAVMPGenericInstance avmpInstance;
    // 用来获取动态IAVMPGenericInstance
    private static IAVMPGenericComponent avmpComponent;
    // 初始化IAVMPGenericInstance时使用的authcode
    private static String authCode;

    /**
     * 使用AVMP对内容签名，失败时返回null
     */
    public synchronized static String signature(String p) {
        try {
            // Four-byte out-parameter that the AVMP call fills with its own error code; it is read
            // only in the SecException branch.
            byte[] res = new byte[4];
            try {
                boolean sucInit = initAvmpInstance();

                // If initialisation failed, control falls through to return null without calling
                // AVMP.
                if (sucInit) {
                    final byte[] bb = p.getBytes("UTF-8");
                    byte[] r0 = avmpInstance.invokeAVMP("sign",  // 通过Invoke接口来调用AVMP服务的方法,// 这里是sign方法
                            new byte[0].getClass(), // 方法的返回值
                            4, // 定义第一个参数的描述。1代表int，2代表double，3代表long，4代表byte[]
                            bb,
                            bb.length,
                            null,
                            res,// err_code
                            0);

                    if (r0 != null) {
                        String signature = new String(r0, "UTF-8");
                        LoggerFactory.getTraceLogger().debug("CustomRpcSignUtil", "get vmp signature =" + signature);
                        return signature;
                    } else {
                        LoggerFactory.getTraceLogger().warn("CustomRpcSignUtil", "avmp sign return null with no exception");
                        return null;
                    }
                }
            } catch (SecException e) {
                // The inner code is decoded as a little-endian int; if nothing was written, the
                // buffer still holds its initial zeros.
                ByteBuffer buffer = ByteBuffer.wrap(res);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                //description 4bytes little endian
                int r1 = buffer.getInt();
                LoggerFactory.getTraceLogger().error("CustomRpcSignUtil", "avmp sign normal failed with errorCode=" + e.getErrorCode() +
                        " innerErrorCode=" + r1, e);
            }
        } catch (Throwable throwable) {
            // Any other failure, such as a null p, is logged and ends in null.
            LoggerFactory.getTraceLogger().error("CustomRpcSignUtil", throwable);
        }
        return null;
    }

    /**
     * 初始化AVMP实例，已初始化时直接返回
     */
    private synchronized static boolean initAvmpInstance() {
        try {
            // Once set, the instance is never replaced, so it keeps the auth code it was created
            // with.
            if (null != avmpInstance) {
                LoggerFactory.getTraceLogger().debug("CustomRpcSignUtil", "AVMP instance has been initialized");
                return true;
            }

            // 获取接口对象
            SecurityGuardManager sgm = SecurityGuardManager.getInstance(EnvUtil.getContext());

            // The component is stored statically but is used only here, to create the instance.
            avmpComponent = sgm.getInterface(IAVMPGenericComponent.class);
            // 加密模式
            String modes = "sgcipher";
            // This local shadows the static authCode field; getAuthCode fills and returns that
            // cached field.
            String authCode = getAuthCode(EnvUtil.getContext());
            // 创建AVMP服务实例
            avmpInstance = avmpComponent.createAVMPInstance(authCode, modes);
            return true;
        } catch (SecException e) {
            LoggerFactory.getTraceLogger().error("CustomRpcSignUtil", "init failed with SecException errorCode=" + e.getErrorCode(), e);
        } catch (Exception ex) {
            // 捕获其他未知异常
            LoggerFactory.getTraceLogger().error("CustomRpcSignUtil", "init avmp failed with unknown exception: " + ex.toString(), ex);
        }
        return false;
    }

    /**
     * 读取AuthCode 来自AndroidManifest.xml
     */
    public static String getAuthCode(Context ctx) {
        // The manifest is read only once: a missing or empty AuthCode, or a failed read, caches ""
        // and is never re-read.
        if (authCode == null) {
            try {
                ApplicationInfo appInfo = ctx.getPackageManager()
                        .getApplicationInfo(ctx.getPackageName(),
                                PackageManager.GET_META_DATA);
                // metaData is null when the manifest has no meta-data; the resulting exception is
                // caught below.
                Object o = appInfo.metaData.get("AuthCode");
                String authcode = o != null ? o.toString() : null;
                if (!TextUtils.isEmpty(authcode)) {
                    authCode = authcode;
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
