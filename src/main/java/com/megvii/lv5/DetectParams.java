/*
 * A mutable bag of detection settings with built-in defaults: integer modes and limits, float
 * thresholds and box sizes, feature flags, display text, and preview and image sizes. Other code
 * reads and writes the fields directly. Only sizeJson needs conversion, which parseSizeJson does
 * on demand. Fields declared without an initializer start at Java defaults (zero, false or null)
 * until assigned.
 */
package com.megvii.lv5;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

public class DetectParams {

  public int mode = 1;

  /**
   * Starts at -1, which lies outside any valid array index.
   */
  public int selectedIndex = -1;

  public int minFrames = 3;

  public int timeoutSeconds = 10;

  public int maxDurationSeconds = 60;

  public int pointCount = 4;

  public int stepCount = 2;

  /**
   * The version is stored as text, not as a number.
   */
  public String versionCode = "521";

  public float qualityThreshold = 0.8f;

  public float brightnessMin = 11f;

  public float brightnessMax = 8f;

  public int frameWidthLimit = 120;

  public int lightMode = 1;

  public int guideStyle = 0;

  /**
   * Empty by default, so parseSizeJson returns null until a JSON array string is stored here.
   */
  public String sizeJson = "";

  public int languageIndex = 0;

  public int animationFrames = 120;

  public float borderWidth = 40f;

  public boolean autoCapture = false;

  public float blinkThreshold = 0.15f;

  public float yawThreshold = 0.8f;

  public float pitchThreshold = 0.8f;

  public float rollThreshold = 0.3f;

  public float eyeOpenThreshold = 0.2f;

  public float mouthThreshold = 0.3f;

  public float maskWidth = 200f;

  public float maskHeight = 70f;

  public float faceBoxWidth = 200f;

  public float faceBoxHeight = 70f;

  public float occlusionThreshold = 0.45f;

  public float blurThreshold = 0.8f;

  public float noiseThreshold = 0.2f;

  public float glareThreshold = 0.15f;

  public float exposureThreshold = 0.5f;

  public float sharpnessThreshold = 0.4f;

  public float contrastThreshold = 0.2f;

  public float centerThreshold = 0.8f;

  public float sizeThreshold = 0.8f;

  public float tiltThreshold = 0.3f;

  public float motionThreshold = 0.3f;

  public float stabilityThreshold = 0.3f;

  public float guideWidth = 220f;

  public float guideHeight = 70f;

  public float successBoxWidth = 200f;

  public float successBoxHeight = 70f;

  public float scoreThreshold = 0.45f;

  public float confidenceThreshold = 0.8f;

  public float distanceMin = 0.2f;

  public float distanceMax = 0.15f;

  public float angleThreshold = 0.5f;

  public float shapeThreshold = 0.4f;

  public float edgeThreshold = 0.2f;

  public float widthScale = 1f;

  public float heightScale = 1f;

  public float cornerThreshold = 0.4f;

  public float contourThreshold = 0.25f;

  public float landmarkThreshold = 0.4f;

  public float frameWidth = 220f;

  public float frameAngle = 45f;

  public float frameBoxWidth = 200f;

  public float frameBoxHeight = 70f;

  public float frameRatio = 0.45f;

  public float frameScale = 0.8f;

  public float frameOffset = 0.37f;

  public float frameMargin = 0.15f;

  public float framePadding = 0.5f;

  public float frameCenter = 0.5f;

  public int retryLimit = 2;

  public int retryCounter = 0;

  public boolean soundEnabled = true;

  public boolean vibrateEnabled = true;

  public boolean tipsEnabled = true;

  public boolean logEnabled = true;

  public boolean debugEnabled = true;

  public boolean uploadEnabled = true;

  public boolean cacheEnabled = true;

  public boolean previewEnabled = true;

  public int torchMode = 0;

  public boolean autoFocus = true;

  public float displayScale = 1f;

  public boolean mirrored = false;

  /**
   * A two-element array, 640 and 480 by default. getPreviewSize returns this same array, so writes
   * through the returned value change the setting itself.
   */
  public int[] previewSize = { 640, 480 };

  /**
   * Also shared by reference through getImageSize, so changes made by a caller are seen here.
   */
  public int[] imageSize = { 640, 480 };

  public int jpegQuality = 3;

  public boolean skipGuide = false;

  public String languageCode = "";

  public String languageName = "";

  public boolean forceLandscape = false;

  public float offsetX = 0;

  public float offsetY = 0;

  public int orientation = 0;

  public String resultText = "";

  public boolean faceDetectOnly = false;

  public String titleText = "";

  public String subtitleText = "";

  public String hintText = "";

  public int hintStyle = 2;

  public int hintLevel = 1;

  /**
   * No initializer, so this is null until assigned, as is faceSizes. The int and float fields
   * below it start at 0.
   */
  public String[][] localizedStrings;

  public int[] faceSizes;

  public int faceMinWidth;

  public int trackingMode;

  public float zoomLevel;

  public int faceMaxWidth;

  public int retryCount;

  /*
   * 将 sizeJson 解析为整型数组；为空或解析失败时返回 null。
   */
  public int[] parseSizeJson() {
    // TextUtils.isEmpty counts null as empty, so a null sizeJson also returns null without any
    // parsing.
    if (!TextUtils.isEmpty(sizeJson)) {
      try {
        JSONArray array = new JSONArray(sizeJson);
        // The result is sized to the JSON length, so "[]" gives a zero-length array rather than
        // null.
        int[] resolution = new int[array.length()];
        for (int i = 0; i < array.length(); i++) {
          // optInt falls back to 0 for elements that cannot be read as numbers. For example,
          // "[640,\"x\"]" yields {640, 0} instead of failing.
          int num = array.optInt(i);
          resolution[i] = num;
        }
        return resolution;
      } catch (JSONException e) {
        // Text that is not a JSON array, such as "{}", lands here and falls through to return
        // null.
        e.printStackTrace();
      }
    }
    return null;
  }

  public int[] getPreviewSize() {
    return previewSize;
  }

  public int[] getImageSize() {
    return imageSize;
  }

}
