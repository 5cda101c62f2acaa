/*
 * Builds the user-agent string for Cube pages from a base string plus channel, Nebula and Cube
 * markers. The base is either assembled from device and locale fields or taken from the UC or
 * platform WebView default. A registered H5UaProvider then builds the rest. Without one, display,
 * network, client version, status-bar and notch details are appended here, and the result passes
 * through H5AliPayUaProvider when that is registered. Any exception yields an empty string.
 */
package com.alipay.mobile.nebulax.engine.cube.util;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.provider.H5AliPayUaProvider;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.provider.H5ChannelProvider;
import com.alipay.mobile.nebula.provider.H5EnvProvider;
import com.alipay.mobile.nebula.provider.H5UaProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5NetworkUtil;
import com.alipay.mobile.nebula.util.H5StatusBarUtils;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulacore.Nebula;
import com.alipay.mobile.nebulacore.env.H5Environment;
import com.alipay.mobile.nebulacore.manager.H5ProviderManagerImpl;
import com.alipay.mobile.nebulacore.util.AccessibilityUtil;
import com.alipay.mobile.nebulax.common.NXProxy;
import com.alipay.mobile.nebulax.engine.api.proxy.NXUcService;
import com.antfin.cube.platform.api.CKEnvironment;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserAgentUtils {

  /**
   * On success the result always ends with the Cube UA info followed by a trailing space.
   */
  public static String buildUserAgent(Context context, Bundle bundle, boolean isBaseUserAgent) {
    try {
      String baseUserAgent;
      if (isBaseUserAgent) {
        baseUserAgent = buildBaseUserAgent(context);
      } else {
        baseUserAgent = getWebViewUserAgent(context);
      }
      H5ChannelProvider provider = (H5ChannelProvider) Nebula.getProviderManager().getProvider(H5ChannelProvider.class.getName());
      String channelId = "default";
      if (provider != null) {
        channelId = provider.getChannelId();
      }
      // Only channel "5136" has "534.30" replaced by "537.36" and gets an AlipayChannelId marker.
      if ("5136".equals(channelId)) {
        baseUserAgent = baseUserAgent.replace("534.30", "537.36");
        baseUserAgent += " AlipayChannelId/" + channelId;
      }
      baseUserAgent += " NebulaSDK/1.8.100112 Nebula";

      H5UaProvider h5UaProvider = (H5UaProvider) Nebula.getProviderManager().getProvider(H5UaProvider.class.getName());
      H5AliPayUaProvider aliPayUaProvider = (H5AliPayUaProvider) Nebula.getProviderManager().getProvider(H5AliPayUaProvider.class.getName());

      String useragent;
      // A registered H5UaProvider takes over completely, so buildAliUserAgent and
      // H5AliPayUaProvider are skipped.
      if (h5UaProvider != null) {
        useragent = h5UaProvider.getUa(baseUserAgent);
      } else {
        useragent = buildAliUserAgent(baseUserAgent, bundle);
        if (aliPayUaProvider != null) {
          useragent = aliPayUaProvider.getUa(useragent);
        }
      }
      useragent += " NebulaX/1.0.0 " + CKEnvironment.getCubeUaInfo() + " ";
      H5Log.d("NebulaXEngine.UAUtil", "set final ua " + useragent);
      return useragent;
    } catch (Exception e) {
      H5Log.e("NebulaXEngine.UAUtil", "setUserAgent exception", e);
    }
    return "";
  }

  private static String buildBaseUserAgent(Context context) {
    Locale locale;
    // From API 24 the first entry of the configuration's locale list is used; older versions read
    // the single locale field.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      locale = context.getResources().getConfiguration().getLocales().get(0);
    } else {
      //noinspection deprecation
      locale = context.getResources().getConfiguration().locale;
    }
    // For example English with country US gives "en-US", and an empty country gives "en-".
    String regionCode = locale.getLanguage() + "-" + locale.getCountry();
    return String.format("Mozilla/5.0 (%s; U; Android %s; %s; %s Build/%s)",
        System.getProperty("os.name"),
        Build.VERSION.RELEASE,
        regionCode,
        Build.MODEL, Build.DISPLAY);
  }

  private static String getWebViewUserAgent(Context context) {
    // use uc proxy
    NXUcService ucService = NXProxy.get(NXUcService.class);
    String ucUserAgent = null;
    // The UC service is tried first with the application context; the platform WebView default is
    // the fallback when it is absent or returns empty.
    if (ucService != null && context != null) {
      ucUserAgent = ucService.getDefaultUserAgent(context.getApplicationContext());
    }

    if (TextUtils.isEmpty(ucUserAgent)) {
      ucUserAgent = WebSettings.getDefaultUserAgent(context);
    }

    if (TextUtils.isEmpty(ucUserAgent)) {
      return "";
    }

    // Keeps only the first "Mozilla/<version> (<platform>)" prefix, so "Mozilla/5.0 (Linux;
    // Android 10; X) AppleWebKit/537.36" becomes "Mozilla/5.0 (Linux; Android 10; X)"; with no
    // match the whole default string is returned.
    Matcher matcher = Pattern.compile("Mozilla/[\\S]+ [?<=(][^)]+[)]").matcher(ucUserAgent);
    String replacer = null;

    while (matcher.find()) {
      replacer = matcher.group(0).trim();
      break;
    }
    if (!TextUtils.isEmpty(replacer)) {
      return replacer;
    }

    return ucUserAgent;
  }

  /**
   * Appends in order the AlipayDefined display block, AliApp and AlipayClient versions with the
   * language glued directly after the version, the optional useStatusBar marker, the
   * isConcaveScreen flag, and in debug builds a ProductType.
   */
  private static String buildAliUserAgent(final String baseUserAgent, Bundle bundle) {
    String result;

    Context context = H5Environment.getContext();

    String dimenStr = "";
    try {
      final DisplayMetrics dm = context.getResources().getDisplayMetrics();
      if (dm != null) {
        float scale = dm.density;
        // Pixels are divided by density to get dp; for example 1080x2340 at density 3.0 gives
        // "ws:360|780|3.0".
        int width = Math.round(dm.widthPixels / scale);
        int tmpHeight = dm.heightPixels;
        int height = Math.round(tmpHeight / scale);
        String supportAccessibilityInfo = AccessibilityUtil.getEnabledAccessibilities();
        // Non-null accessibility info goes straight after the scale, inside the parentheses.
        if (supportAccessibilityInfo != null) {
          dimenStr = " AlipayDefined(nt:" + H5NetworkUtil.getInstance().getNetworkString() + ",ws:" + width
                  + "|" + height + "|" + scale + supportAccessibilityInfo + ")";
        } else {
          dimenStr = " AlipayDefined(nt:" + H5NetworkUtil.getInstance().getNetworkString() + ",ws:" + width
                  + "|" + height + "|" + scale + ")";
        }
      }
    } catch (Exception e) {
      // A failure reading display metrics only drops the AlipayDefined block.
      H5Log.e("NebulaXEngine.UAUtil", "exception detail", e);
    }

    String appClientVersion = "";
    String appLanguage = "";
    boolean isNotchScreen = false;
    // Without an H5EnvProvider the version and language stay empty and the notch flag stays false.
    H5EnvProvider h5EnvProvider = (H5EnvProvider) Nebula.getProviderManager().getProvider(H5EnvProvider.class.getName());
    if (h5EnvProvider != null) {
      appClientVersion = h5EnvProvider.getProductVersion();
      appLanguage = h5EnvProvider.getLanguage();
      isNotchScreen = h5EnvProvider.isConcaveScreen();
    }

    String baseRpcUrl = null;
    result = baseUserAgent + dimenStr +
            " AliApp(AP/" + appClientVersion + ")"
            + " AlipayClient/" + appClientVersion + appLanguage;

    if (shouldUseStatusBar(bundle)) {
      result += " useStatusBar/true";
    }

    if (isNotchScreen) { // 刘海屏
      result += " isConcaveScreen/true";
    } else {
      result += " isConcaveScreen/false";
    }
    // In debug builds, a missing H5AppProvider or an empty or unparsable "host" bundle value
    // leaves out the ProductType marker.
    if (Nebula.DEBUG) {
      H5AppProvider appProvider = (H5AppProvider) H5ProviderManagerImpl.getInstance().getProvider(H5AppProvider.class.getName());
      if (appProvider == null) {
        H5Log.e("NebulaXEngine.UAUtil", "failed to get app info!");
        return result;
      }

      JSONObject hostObj = H5Utils.parseObject(H5Utils.getString(bundle, "host"));
      if (null == hostObj || hostObj.isEmpty()) {
        H5Log.w("NebulaXEngine.UAUtil", "can't parse host parameter as json");
      } else {
        String env;
        if (h5EnvProvider != null) {
          baseRpcUrl = h5EnvProvider.getRpcUrl();
        }
        // The env is picked by substring of the RPC URL: the test host gives "test", the pre host
        // gives "rc", and anything else, including no provider, gives "dev".
        if (!TextUtils.isEmpty(baseRpcUrl) && baseRpcUrl.contains("rpc-test.example")) {
          env = "test";
        } else if (!TextUtils.isEmpty(baseRpcUrl) && baseRpcUrl.contains("rpc-pre.example")) {
          env = "rc";
        } else {
          env = "dev";
        }
        result += " ProductType/" + env;
        H5Log.d("NebulaXEngine.UAUtil", "debug ua" + result);
      }

    }
    return result;
  }

  private static boolean shouldUseStatusBar(Bundle bundle) {
    // The marker needs platform and config support and a bundle whose "transparent" flag is not
    // true; a missing flag counts as false.
    boolean transparent = H5Utils.getBoolean(bundle, "transparent", false);
    return H5StatusBarUtils.isSupport() && H5StatusBarUtils.isConfigSupport() && !transparent;
  }

}
