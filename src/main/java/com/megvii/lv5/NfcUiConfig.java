/*
 * Static UI settings for the NFC loading screen, which NfcInitCallback overwrites from the cloud
 * policy.
 */
package com.megvii.lv5;

import com.megvii.lv5.nfc.view.NFCLoadingView;

public class NfcUiConfig {

  public static NFCLoadingView.Alignment loadingPosition = NFCLoadingView.Alignment.TOP;

  public static int animationTime = 5;

  public static boolean showLogo = false;

  public static boolean showFailedText = true;

  public static String failedJumpText = "返回";

  public static int getAnimationTime() {
    return animationTime;
  }

}
