/*
 * Static helpers for the Cube engine: finding which Node a page belongs to, mapping Cube
 * exceptions onto engine error types, and collapsing "." and ".." segments in a path. Node lookup
 * goes through EngineManager's proxies for CubeEngine. Path normalization reuses one lazily
 * compiled regex held in a static field.
 */
package com.alipay.mobile.nebulax.engine.cube.util;

import android.text.TextUtils;

import com.alipay.mobile.nebulax.engine.api.EngineProxy;
import com.alipay.mobile.nebulax.engine.api.NXView;
import com.alipay.mobile.nebulax.engine.api.extensions.error.EngineErrorType;
import com.alipay.mobile.nebulax.engine.cube.CubeEngine;
import com.alipay.mobile.nebulax.engine.common.manager.EngineManager;
import com.alipay.mobile.nebulax.kernel.node.Node;
import com.antfin.cube.platform.handler.CKErrorType;
import com.antfin.cube.platform.handler.CKException;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CubeEngineUtils {
  private static Pattern pathPattern;

  /**
   * Prefers the node of the view with pageId in the app's engine proxy, then that proxy's own
   * node; when no proxy is registered for appId it uses the node of getLastEngineProxy, or null if
   * that is absent too.
   */
  public static Node resolveNode(String appId, String pageId) {
    Node node;
    EngineProxy engineProxy = EngineManager.getInstance().getEngineProxy(CubeEngine.class, appId);
    if (engineProxy == null) {
      EngineProxy lastEngineProxy = EngineManager.getInstance().getLastEngineProxy(CubeEngine.class);
      node = lastEngineProxy != null ? lastEngineProxy.getNode() : null;
    } else {
      NXView nxView = engineProxy.getByViewId(pageId);
      if (nxView != null && nxView.getNode() != null) {
        node = nxView.getNode();
      } else {
        node = engineProxy.getNode();
      }
    }
    return node;
  }

  /**
   * Null, and any code other than assert or JS, map to COMMON_EXCEPTION.
   */
  public static EngineErrorType toEngineErrorType(CKException ckException) {
    if (ckException == null) {
      return EngineErrorType.COMMON_EXCEPTION;
    }

    if (ckException.getErrCode() == CKErrorType.ASSERT_EXCEPTION) {
      return EngineErrorType.ASSERT_EXCEPTION;
    }

    if (ckException.getErrCode() == CKErrorType.JS_EXCEPTION) {
      return EngineErrorType.JS_EXCEPTION;
    }

    if (ckException.getErrCode() == CKErrorType.COMMON_EXCEPTION) {
      return EngineErrorType.COMMON_EXCEPTION;
    }

    return EngineErrorType.COMMON_EXCEPTION;
  }

  /**
   * Each match is one segment with an optional leading slash; "." is dropped, ".." pops the last
   * kept segment or is ignored when none is kept, and a single leading slash is stripped unless
   * the result is just "/". Example: "/a/./b/../c" keeps "/a" and "/c", joins to "/a/c" and
   * returns "a/c".
   */
  public static String normalizePath(String url) {
    if (TextUtils.isEmpty(url)) {
      return url;
    }

    Deque<String> stack = new ArrayDeque<>();
    Matcher matcher = getPathPattern().matcher(url);

    while (matcher.find()) {
      String match = matcher.group();
      String dir = matcher.group(1);

      // The empty match at the end of the input falls to default and adds an empty string, which
      // leaves the joined result unchanged.
      switch (dir) {
        case ".":
          break;
        case "..":
          if (!stack.isEmpty()) {
            stack.removeLast();
          }
          break;
        default:
          stack.add(match);
      }
    }

    StringBuilder sb = new StringBuilder();
    for (String s : stack) {
      sb.append(s);
    }

    String result = sb.toString();
    if (result.length() > 1 && result.startsWith("/")) {
      result = result.substring(1);
    }
    return result;
  }

  /**
   * Compiled on first call and reused by later calls.
   */
  private static Pattern getPathPattern() {
    if (pathPattern == null) {
      pathPattern = Pattern.compile("/?([^/]*)");
    }
    return pathPattern;
  }
}
