package com.mpaas.security.android.api;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.netsdkextdependapi.security.SignRequest;
import com.alipay.mobile.common.netsdkextdependapi.security.SignResult;

/**
 * mPaaS 的安全和加密内部私有API
 */
public class MpaasSecurityUtil {
  private static final String TAG = "[MpaasSecurityUtil]";

  /**
   * 加签
   *
   * @param request 待加签的请求.
   * @return 签名结果.
   */
  public static final SignResult signature(SignRequest request) {
    // With the default manager this never throws; failures come back inside the SignResult.
    return getSecurityManager().signature(request);
  }

  /**
   * 加密
   *
   * @param content 待加密的普通 String.
   * @return 加密后的密文String.
   */
  public static final String encrypt(String content) {
    // Exceptions from the manager propagate, including checked ones that are rethrown without
    // being declared.
    return getSecurityManager().encrypt(content);
  }

  /**
   * 加密
   *
   * @param content 待加密的普通byte数组.
   * @return 加密后的密文byte数组.
   */
  public static final byte[] encrypt(byte[] content) {
    return getSecurityManager().encrypt(content);
  }

  /**
   * 加密 userId:输入个人标识
   *
   * @param content 待加密的普通byte数组.
   * @return 加密后的密文byte数组.
   */
  public static final byte[] encrypt(byte[] content, String userId) {
    return getSecurityManager().encrypt(content, userId);
  }

  /**
   * 解密
   *
   * @param content 待解密的密文String.
   * @return 解密后的明文String.
   */
  public static final String decrypt(String content) {
    return getSecurityManager().decrypt(content);
  }

  /**
   * 解密
   *
   * @param content 待解密的密文byte数组.
   * @return 解密后的明文byte数组.
   */
  public static final byte[] decrypt(byte[] content) {
    return getSecurityManager().decrypt(content);
  }

  /**
   * 解密 userId:输入个人标识
   *
   * @param content 待解密的密文byte数组.
   * @return 解密后的明文byte数组.
   */
  public static final byte[] decrypt(byte[] content, String userId) {
    return getSecurityManager().decrypt(content, userId);
  }

  /**
   * 获取匿名设备Id
   *
   * @return 匿名设备Id.
   */
  public static final String getApDid() {
    return getSecurityManager().getApDid();
  }

  /**
   * 动态解密
   *
   * @param content 待解密的密文byte数组.
   * @return 解密后的明文byte数组.
   */
  public static final byte[] dynamicDecrypt(byte[] content) {
    return getSecurityManager().dynamicDecrypt(content);
  }

  /**
   * 动态加密
   *
   * @param content 待加密的普通byte数组.
   * @return 加密后的密文byte数组.
   */
  public static final byte[] dynamicEncrypt(byte[] content) {
    return getSecurityManager().dynamicEncrypt(content);
  }

  /**
   * 获取authcode的接口，出错时返回空字符串
   *
   * @return authcode的字符串
   */
  public static final String getAuthCodeForSecurityGuard(SignRequest request) {
    // Only this method catches failures and returns "" for any Throwable. A null returned by the
    // manager is passed through as null.
    try {
      return getSecurityManager().getAuthCodeForSecurityGuard(request);
    } catch (Throwable e) {
      LoggerFactory.getTraceLogger().warn("", "[getAuthCodeForSecurityGuard#saveSerializable] Exception: " + e.toString());
    }
    return "";
  }

  /**
   * 扩展能力加签
   *
   * @param request 待加签的请求.
   * @return 签名结果.
   */
  public static SignResult signatureExt(SignRequest request) { return getSecurityManager().signatureExt(request);}

  /**
   * Every method here delegates to the DefaultSecurityManager singleton; no other SecurityManager
   * can be plugged in through this class.
   */
  private static final SecurityManager getSecurityManager() {
    return DefaultSecurityManager.getInstance();
  }
}
