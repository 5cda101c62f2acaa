package com.mpaas.security.android.api;

import com.alipay.mobile.common.netsdkextdependapi.security.SignRequest;
import com.alipay.mobile.common.netsdkextdependapi.security.SignResult;

/**
 * 安全相关操作接口：加签、加解密
 */
public interface SecurityManager {

  /**
   * 加签
   * 
   * @param request 待加签的请求.
   * @return 签名结果.
   */
  public SignResult signature(SignRequest request);

  /**
   * 加密
   * 
   * @param content 待加密的普通String.
   * @return 加密后的密文String.
   */
  public String encrypt(String content);

  /**
   * 加密
   *
   * @param content 待加密的普通byte数组.
   * @return 加密后的密文byte数组.
   */
  public byte[] encrypt(byte[] content);

  /**
   * 加密
   *
   * @param dataFrom 待加密的byte数组.
   * @param userId 个人标识.
   * @return 加密后的密文byte数组.
   */
  public byte[] encrypt(byte[] dataFrom, String userId);

  /**
   * 解密
   * 
   * @param content 待解密的密文String.
   * @return 解密后的明文String.
   */
  public String decrypt(String content);

  /**
   * 解密
   *
   * @param content 待解密的密文byte数组.
   * @return 解密后的明文byte数组.
   */
  public byte[] decrypt(byte[] content);

  /**
   * 解密
   *
   * @param content 待解密的密文byte数组.
   * @param userId 个人标识.
   * @return 解密后的明文byte数组.
   */
  public byte[] decrypt(byte[] content, String userId);

  /**
   * 获取用户apdid
   * 
   * @return apdid
   */
  public String getApDid();

  /**
   * 动态加密
   */
  public byte[] dynamicEncrypt(byte[] content);

  /**
   * 动态解密
   */
  public byte[] dynamicDecrypt(byte[] content);

  /**
   * 获取authcode的接口
   * 
   * @return authcode的字符串
   */
  public String getAuthCodeForSecurityGuard(SignRequest signRequest);

  /**
   * 扩展能力，加签方法
   *
   * @param request 待加签的请求.
   * @return 签名结果.
   */
  public SignResult signatureExt(SignRequest request);

}
