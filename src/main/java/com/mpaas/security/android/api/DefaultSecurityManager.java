/*
 * Carries out signing, encryption and decryption by sending each call to one of several security
 * back ends chosen at call time. getSecurityModeFromReflect picks the mode. The manifest meta-data
 * mpaas_security_mode is read first. If that gives no mode, the code checks whether the
 * SecurityGuardManager or TrustedTerminalManager class can be loaded, and otherwise falls back to
 * mode 3. Mode 1 uses TaobaoSecurityEncryptor and the SecurityGuardManager signature component.
 * Mode 2 uses TrustedTerminalManager modules keyed by the manifest appkey and an auth code, and
 * mode 3 only signs. Both auth codes come from meta-data and are cached in static fields after
 * their first read.
 */
package com.mpaas.security.android.api;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.SecurityGuardParamContext;
import com.alibaba.wireless.security.open.securesignature.ISecureSignatureComponent;
import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.blueshield.ISafeSignatureModule;
import com.alipay.blueshield.IStaticCryptoModule;
import com.alipay.blueshield.TrustedTerminalManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.netsdkextdependapi.security.SignRequest;
import com.alipay.mobile.common.netsdkextdependapi.security.SignResult;
import com.mpaas.security.android.signing.ClientSignUtil;
import com.mpaas.security.android.signing.CustomRpcSignUtil;
import com.mpaas.security.android.api.util.EnvUtil;

import java.util.HashMap;

/***
 * 默认的Android安全加密解密接口实现
 */
public class DefaultSecurityManager implements SecurityManager {

  private static final String TAG = "SecurityManager";
  /**
   * Error code doSignature puts on the result when the mode is none of 1, 2 or 3.
   */
  private static final String WRONG_SIGN_MODE = "4012";
  /**
   * Manifest meta-data key read by getAuthCodeFromMetaData for mode 1 signing.
   */
  private static final String SECURITY_GUARD_AUTH_CODE = "security_guard_auth_code";
  /**
   * Manifest meta-data key read by getBsAuthCodeFromMetaData for the TrustedTerminalManager paths.
   */
  private static final String ANT_GUARD_AUTH_CODE = "ant_guard_auth_code";

  /**
   * Created lazily by getInstance and shared by every MpaasSecurityUtil call.
   */
  private static DefaultSecurityManager instance;
  /**
   * Null means meta-data not read yet. After a read it holds the code, or "" when the key is
   * missing or the read threw, so it is not read again.
   */
  private static String sAuthCode = null;
  private static String bsAuthCode = null;

  /**
   * Double-checked creation: the class lock is taken only while instance is still null.
   */
  public static SecurityManager getInstance() {
    if (instance == null) {
      synchronized (DefaultSecurityManager.class) {
        if (instance == null) {
          instance = new DefaultSecurityManager();
        }
      }
    }
    return instance;
  }

  /**
   * Signs the request; failures yield an error or empty result.
   */
  @Override
  public SignResult signature(SignRequest request) {
    SignResult signResult = null;
    try {
      signResult = doSignature(request);
    } catch (SecException e) {
      LoggerFactory.getTraceLogger().error(TAG, "[signature] Exception: " + e.toString(), e);
      // A SecException carries a numeric error code, which becomes the result's error code as a
      // string. Any other throwable gives empty sign data instead.
      signResult = SignResult.newErrorResult(String.valueOf(e.getErrorCode()));
    } catch (Throwable e) {
      LoggerFactory.getTraceLogger().error(TAG, "[signature] Exception: " + e.toString(), e);
      signResult = SignResult.newEmptySignData();
    }
    return signResult;
  }

  @Override
  public byte[] encrypt(byte[] bytes) {
    try {
      if (EnvUtil.getContext() == null) {
        throw new IllegalStateException("The context in EnvUtil is null");
      }

      // Mode 3 has no encryption back end here, so it falls through to the exception below.
      int mode = getSecurityModeFromReflect();

      if (1 == mode) {
        return TaobaoSecurityEncryptor.encrypt((ContextWrapper)EnvUtil.getContext(), bytes);
      } else if (2 == mode) {
        TrustedTerminalManager ttMgr = TrustedTerminalManager.getInstance(EnvUtil.getContext(), getBsAuthCode());
        IStaticCryptoModule bsmodule = (IStaticCryptoModule) ttMgr.getModule(IStaticCryptoModule.class);
        // The manifest appkey is passed as the position argument. It is "" when the key is
        // missing.
        String position = getAppKeyFromMetaData(EnvUtil.getContext());
        return bsmodule.encryptBase64(16, position, bytes, getBsAuthCode());
      }

      throw new IllegalAccessException("encrypt not wireless or landun module encrypt");
    } catch (Throwable e) {
      // sneakyThrow rethrows the checked IllegalAccessException, or the back end's failure,
      // unchanged even though this method declares no checked exceptions.
      throw sneakyThrow(e);
    }
  }

  /**
   * Returns the cached ant_guard_auth_code value, or a fixed default when that value is empty.
   */
  private String getBsAuthCode() {
    String bsMetaAuthCode = getBsAuthCodeFromMetaData();
    bsMetaAuthCode = TextUtils.isEmpty(bsMetaAuthCode) ? "abs_1222" : bsMetaAuthCode;
    return bsMetaAuthCode;
  }

  @Override
  public byte[] encrypt(byte[] bytes, String userId) {
    // The userId overloads skip mode selection and always use TaobaoSecurityEncryptor, whatever
    // the manifest or classpath says.
    if (EnvUtil.getContext() == null) {
      throw new IllegalStateException("The context in EnvUtil is null");
    }
    return TaobaoSecurityEncryptor.encrypt((ContextWrapper)EnvUtil.getContext(), bytes, userId);
  }

  @Override
  public byte[] decrypt(byte[] bytes) {
    try {
      if(EnvUtil.getContext() == null) {
        throw new IllegalStateException("The context in EnvUtil is null");
      }

      int mode = getSecurityModeFromReflect();

      // Same mode dispatch as encrypt(byte[]), calling the matching decrypt operation with the
      // same position and auth code.
      if (1 == mode) {
        return TaobaoSecurityEncryptor.decrypt((ContextWrapper) EnvUtil.getContext(), bytes);
      } else if (2 == mode) {
        TrustedTerminalManager ttMgr = TrustedTerminalManager.getInstance(EnvUtil.getContext(), getBsAuthCode());
        IStaticCryptoModule bsmodule = (IStaticCryptoModule) ttMgr.getModule(IStaticCryptoModule.class);
        String position = getAppKeyFromMetaData(EnvUtil.getContext());
        return bsmodule.decryptBase64(16, position, bytes, getBsAuthCode());
      }

      throw new IllegalAccessException("decrypt not wireless or landun module encrypt");
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public byte[] decrypt(byte[] bytes, String userId) {
    if(EnvUtil.getContext() == null) {
      throw new IllegalStateException("The context in EnvUtil is null");
    }
    return TaobaoSecurityEncryptor.decrypt((ContextWrapper) EnvUtil.getContext(), bytes, userId);
  }

  @Override
  public String encrypt(String str) {
    try {
      // String overloads dispatch exactly like the byte overloads, but they call the back ends'
      // string Base64 methods.
      int mode = getSecurityModeFromReflect();
      if (1 == mode) {
        return TaobaoSecurityEncryptor.encrypt((ContextWrapper)EnvUtil.getContext(), str);
      } else if (2 == mode) {
        TrustedTerminalManager ttMgr = TrustedTerminalManager.getInstance(EnvUtil.getContext(), getBsAuthCode());
        IStaticCryptoModule bsmodule = (IStaticCryptoModule) ttMgr.getModule(IStaticCryptoModule.class);
        String position = getAppKeyFromMetaData(EnvUtil.getContext());
        return bsmodule.encryptStringBase64(16, position, str, getBsAuthCode());
      }
      throw new IllegalAccessException("decrypt not wireless or landun module encrypt");
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public String decrypt(String str) {
    try {
      int mode = getSecurityModeFromReflect();
      if (1 == mode) {
        return TaobaoSecurityEncryptor.decrypt((ContextWrapper)EnvUtil.getContext(), str);
      } else if (2 == mode) {
        TrustedTerminalManager ttMgr = TrustedTerminalManager.getInstance(EnvUtil.getContext(), getBsAuthCode());
        IStaticCryptoModule bsmodule = (IStaticCryptoModule) ttMgr.getModule(IStaticCryptoModule.class);
        String position = getAppKeyFromMetaData(EnvUtil.getContext());
        return bsmodule.decryptStringBase64(16, position, str, getBsAuthCode());
      }
      throw new IllegalAccessException("decrypt not wireless or landun module encrypt");
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public String getApDid() {
    return "";
  }

  @Override
  public byte[] dynamicEncrypt(byte[] bytes) {
    return new byte[0];
  }

  @Override
  public byte[] dynamicDecrypt(byte[] bytes) {
    return new byte[0];
  }

  /**
   * MpaasSecurityUtil returns this null as is. Its "" fallback applies only when a throwable
   * escapes this call.
   */
  @Override
  public String getAuthCodeForSecurityGuard(SignRequest signRequest) {
    return null;
  }

  @Override
  public SignResult signatureExt(SignRequest request) {
    // Callers of MpaasSecurityUtil.signatureExt receive this null directly.
    return null;
  }

  /**
   * perform signature depending on the signing mode.
   */
  private SignResult doSignature(SignRequest request) throws SecException {
    SignResult signResult = null;
    // Mode is recomputed on every call: meta-data is re-read and the class probes rerun.
    int securityMode = getSecurityModeFromReflect();
    if (TextUtils.isEmpty(request.appkey)) {
      // Changes the caller's request object: an empty appkey is replaced by the manifest value, or
      // by "" if none is found.
      request.appkey = getAppKeyFromMetaData(EnvUtil.getContext());
    }
    if (securityMode == 1) {
      LoggerFactory.getTraceLogger().info(TAG, "use wireless sign");
      signResult = wirelessSign(request);
    } else if (securityMode == 2) {
      LoggerFactory.getTraceLogger().info(TAG, "use landun sign");
      signResult = antSign(EnvUtil.getContext(), request);
    } else if (securityMode == 3) {
      LoggerFactory.getTraceLogger().info(TAG, "use client sign");
      signResult = ClientSignUtil.sign(request);
    } else {
      // Signature mode error
      signResult = new SignResult();
      signResult.setErrorCode(WRONG_SIGN_MODE);
    }
    return signResult;
  }

  /**
   * Uses the logging context's application context rather than EnvUtil's. If the manifest has no
   * meta-data bundle, the NullPointerException is caught and "" is cached.
   */
  public static String getAuthCodeFromMetaData() {
    if (sAuthCode == null) {
      try {
        Context context = LoggerFactory.getLogContext().getApplicationContext();
        Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(),
            PackageManager.GET_META_DATA).metaData.get(SECURITY_GUARD_AUTH_CODE);
        String code = value != null ? value.toString() : null;
        if (!TextUtils.isEmpty(code)) {
          sAuthCode = code;
        } else {
          sAuthCode = "";
        }
      } catch (Throwable ex) {
        LoggerFactory.getTraceLogger().error(TAG, ex);
        sAuthCode = "";
      }
    }
    return sAuthCode;
  }

  /**
   * Same caching rules as getAuthCodeFromMetaData, but for the ant_guard_auth_code key.
   * getBsAuthCode and antSign read it.
   */
  public static String getBsAuthCodeFromMetaData() {
    if (bsAuthCode == null) {
      try {
        Context context = LoggerFactory.getLogContext().getApplicationContext();
        Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(),
            PackageManager.GET_META_DATA).metaData.get(ANT_GUARD_AUTH_CODE);
        String code = value != null ? value.toString() : null;
        if (!TextUtils.isEmpty(code)) {
          bsAuthCode = code;
        } else {
          bsAuthCode = "";
        }
      } catch (Throwable ex) {
        LoggerFactory.getTraceLogger().error(TAG, ex);
        bsAuthCode = "";
      }
    }
    return bsAuthCode;
  }
  /**
   * Query security-guard appkey in Manifest file
   */
  private static String getAppKeyFromMetaData(Context context) {
    try {
      Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(),
          PackageManager.GET_META_DATA).metaData.get("appkey");
      String appkey = value != null ? value.toString(): null;
      if(!TextUtils.isEmpty(appkey)){
        LoggerFactory.getTraceLogger().info(TAG, "getAppKeyFromMetaData. appkey=[" + appkey + "]");
        return appkey;
      }
    } catch (Throwable e) {
      LoggerFactory.getTraceLogger().warn(TAG, "getAppKeyFromMetaData get appkey fail", e);
    }
    return "";
  }

  /**
   * Maps the two recognised mpaas_security_mode values to 1 and 2. Any other value, a missing key
   * or a failed lookup gives -1, and the caller then probes classes.
   */
  private static int getSecurityModeFromMetaData(Context context) {
    try {
      Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(),
          PackageManager.GET_META_DATA).metaData.get("mpaas_security_mode");
      String appkey = value != null ? value.toString(): null;

      if(TextUtils.equals("alibaba", appkey)) {
        return 1;
      } else if(TextUtils.equals("antGroup", appkey)) {
        return 2;
      }

    } catch (Throwable e) {
      LoggerFactory.getTraceLogger().warn(TAG, "getAppKeyFromMetaData get appkey fail", e);
    }
    return -1;
  }

  /**
   * Meta-data wins over the classpath. For example, with no meta-data value, a missing
   * SecurityGuardManager class and a loadable TrustedTerminalManager class, the result is 2. With
   * neither class, the result is 3.
   */
  private static int getSecurityModeFromReflect() {
    // check from metadata
    int securityMode = getSecurityModeFromMetaData(EnvUtil.getContext());
    if (securityMode != -1) {
      return securityMode;
    }

    // check from classLoader
    if (checkSecurityGuardExist()) {
      return 1;
    } else if (checkAntGuardExist()) {
      return 2;
    }

    return 3;
  }

  /**
   * Class.forName either returns a class or throws, so reaching the null check means the class
   * loaded. Failures are logged only at debug level.
   */
  private static boolean checkSecurityGuardExist() {
    try {
      Class clazz = Class.forName("com.alibaba.wireless.security.open.SecurityGuardManager");
      if (clazz != null) {
        return true;
      }
    } catch (Throwable e) {
      LoggerFactory.getTraceLogger().debug(TAG, "security guard reflect failed");
    }

    return false;
  }

  /**
   * The auth code is taken from request.bsAuthCode first, then from manifest meta-data, then from
   * a fixed default. The chosen value is written back into the request.
   */
  public static SignResult antSign(Context context, SignRequest request) {
    if (!TextUtils.isEmpty(request.bsAuthCode)) {
    } else {
      request.bsAuthCode = getBsAuthCodeFromMetaData();
    }

    if (TextUtils.isEmpty(request.bsAuthCode)) {
      request.bsAuthCode = "abs_1222";
    }

    TrustedTerminalManager ttMgr = TrustedTerminalManager.getInstance(context, request.bsAuthCode);

    ISafeSignatureModule ttMgr1 = (ISafeSignatureModule)ttMgr.getModule(ISafeSignatureModule.class);

    SignResult signResult = new SignResult();

    String sign = "";

    // The result copies the caller's signType even when the switch falls to its default branch.
    signResult.signType = request.signType;

    // Each signType from 1 to 5 selects a fixed algorithm id for signString. Any other value, such
    // as 0, uses the same id as type 2.
    switch (request.signType) {
      case 1:
        sign = ttMgr1.signString(34, request.appkey, request.content);
        break;
      case 2:
        sign = ttMgr1.signString(97, request.appkey, request.content);
        break;
      case 3:
        sign = ttMgr1.signString(35, request.appkey, request.content);
        break;
      case 4:
        sign = ttMgr1.signString(99, request.appkey, request.content);
        break;
      case 5:
        sign = ttMgr1.signString(96, request.appkey, request.content);
        break;
      default:
        sign = ttMgr1.signString(97, request.appkey, request.content);
        break;
    }

    // A null or empty signature is reported as failure with a text error code, and sign is left
    // unset.
    if (TextUtils.isEmpty(sign)) {
      signResult.setSuccess(false);
      signResult.setErrorCode("landun sign failed");
      return signResult;
    }

    // Set sign result
    signResult.sign = sign;
    signResult.setSuccess(true);

    return signResult;
  }

  private static boolean checkAntGuardExist() {
    try {
      Class clazz = Class.forName("com.alipay.blueshield.TrustedTerminalManager");
      if (clazz != null) {
        return true;
      }
    } catch (Throwable e) {
      LoggerFactory.getTraceLogger().debug(TAG, "ant guard reflect failed");
    }
    return false;
  }

  private static SignResult wirelessSign(SignRequest signRequest) throws SecException {
    SecurityGuardManager sgMng = SecurityGuardManager.getInstance(EnvUtil.getContext());
    // A missing manager or component gives empty sign data rather than an exception.
    if (sgMng == null) {
      LoggerFactory.getTraceLogger().warn(TAG, "[doSignature] request data sign fail, sgMng is null");
      return SignResult.newEmptySignData();
    }
    // Get secure-signature's interface.
    ISecureSignatureComponent ssComp = sgMng.getSecureSignatureComp();
    if (ssComp == null) {
      LoggerFactory.getTraceLogger().warn(TAG, "[doSignature] request data sign fail, ssComp is null");
      return SignResult.newEmptySignData();
    }
    SignResult signResult = new SignResult();
    HashMap<String, String> map = new HashMap<String, String>();
    map.put("INPUT", signRequest.content);
    SecurityGuardParamContext context = new SecurityGuardParamContext();
    context.paramMap = map;
    context.appKey = signRequest.appkey;

    // Only the first matching type check applies. MD5 sets requestType 4 and leaves
    // signResult.signType at its default. If no check matches, requestType keeps whatever
    // SecurityGuardParamContext starts with.
    if (signRequest.isSignTypeCustom()) {
      // RPC Custom signature.
      String signedData = CustomRpcSignUtil.signWithAvmp(signRequest.content);
      if (signedData == null) {
        return SignResult.newEmptySignData();
      }
      // The custom path never reaches ssComp or the auth code. A null result from
      // CustomRpcSignUtil gives empty sign data.
      signResult.sign = signedData;
      signResult.signType = 10;
      signResult.setSuccess(true);
      return signResult;
    } else if (signRequest.isSignTypeMD5()) {
      // RPC MD5 signature
      context.requestType = 4;
    } else if (signRequest.isSignTypeHmacSha1()) {
      // RPC HmacSha1 signature
      context.requestType = 3;
      signResult.signType = 1;
    } else if (signRequest.isSignTypeAtlas()) {
      // atlas signature
      map.put("ATLAS", "a");
      // map is the same object as context.paramMap, so this entry added after the assignment still
      // reaches the signer.
      context.requestType = 5;
      signResult.signType = 2;
    }
    else if (signRequest.isSignTypeHMACSHA256()) {
      context.requestType = 10;
      signResult.signType = 3;
    }
    else if (signRequest.isSignTypeSHA256()) {
      context.requestType = 11;
      signResult.signType = 4;
    }
    else if (signRequest.isSignTypeSM3()) {
      context.requestType = 12;
      signResult.signType = 5;
    }
    // Changes the caller's request: an empty authCode is replaced by the cached meta-data code.
    if (TextUtils.isEmpty(signRequest.authCode)) {
      signRequest.authCode = getAuthCodeFromMetaData();
    }
    // Do signature.
    String signedData = ssComp.signRequest(context, signRequest.authCode);
    signResult.sign = signedData;
    // The result is marked successful once signRequest returns. A SecException thrown by it goes
    // up to signature(), which turns it into an error result.
    signResult.setSuccess(true);

    LoggerFactory.getTraceLogger().warn(TAG, "[doSignature] Get security signed string: "
        + signResult.sign + ",  requestType: " + context.requestType + ",  appKey: " + context
        .appKey);
    return signResult;
  }

  /**
   * Rethrows any throwable, including checked ones, without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because T is erased, the cast checks nothing and the original throwable leaves unchanged.
    // The RuntimeException return type only lets callers write throw sneakyThrow(e), so the
    // compiler sees that path end.
    throw (T) thrown;
  }
}
