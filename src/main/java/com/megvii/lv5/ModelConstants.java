/*
 * Chooses a camera controller by Android version and holds global default preview, picture and
 * rotation values.
 */
package com.megvii.lv5;

import android.os.Build;

public class ModelConstants {

  public static CameraController createController() {
    // API 21 and above get the Camera2-based controller; older devices get the legacy controller.
    return Build.VERSION.SDK_INT >= 21 ?
        new Camera2Controller() :
        new LegacyCameraController();
  }

  public static int previewWidth = 640;

  public static int previewHeight = 480;

  public static int pictureWidth = 1280;

  public static int pictureHeight = 720;

  public static int rotation = 90;

}
