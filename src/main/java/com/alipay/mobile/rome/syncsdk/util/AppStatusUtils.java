package com.alipay.mobile.rome.syncsdk.util;

/**
 * 
 * @ClassName: AppStatusUtils
 * 
 *             type: class
 * 
 *             应用状态工具，保存应用前后台运行及屏幕状态
 */
public class AppStatusUtils {

	// app running status
	private static AppStatus currentAppStatus = AppStatus.BACKGROUND;

	// 屏幕状态,默认是屏幕开
	public static ScreenStatus SCREEN_STATUS = ScreenStatus.SCREEN_ON;

	/**
	 * type: AppStatus<br>
	 * app running status
	 */
	public enum AppStatus {
		/**
		 * These one-letter values are what createNetAppStatMap reports under "appstat".
		 */
		BACKGROUND("b"), FOREGROUND("f");

		private final String value;

		private AppStatus(String value) {
			this.value = value;
		}

		/**
		 * Returns null only for a null argument; every constant matches itself and yields its own
		 * value.
		 */
		public static String getValue(AppStatus appStatus) {
			for (AppStatus appStatusTem : values()) {
				if (appStatusTem == appStatus) {
					return appStatus.value;
				}
			}
			return null;
		}
	}

	/**
	 * type: ScreenStatus
	 * 
	 * screen status
	 */
	public enum ScreenStatus {
		SCREEN_ON, SCREEN_OFF
	}

	/**
	 * 更新运行时APP状态
	 * 
	 * @param appStatus
	 *            当前app状态 前后台
	 */
	public static void updateAppStatus(AppStatus appStatus) {
		// Accepts null. After that, isForeground and isBackground both return false.
		currentAppStatus = appStatus;
	}

	/**
	 * 获取当前运行时APP状态
	 * 
	 * @return app状态 前后台
	 */
	public static AppStatus getCurrentAppStatus() {
		return currentAppStatus;
	}

	/**
	 * 获取运行时APP状态的value值
	 * 
	 * @param appStatus
	 *            当前app状态 前后台
	 * @return app状态 前后台
	 */
	public static String getAppStatusValue(AppStatus appStatus) {
		return AppStatus.getValue(appStatus);
	}

	/**
	 * 当前应用是否处于前台
	 * 
	 * @return true-在前台 false-后台
	 */
	public static boolean isForeground() {
		// Compares against the stored status, so a status set to null reads as neither foreground
		// nor background.
		return AppStatusUtils.currentAppStatus == AppStatus.FOREGROUND;
	}

	/**
	 * 当前应用是否处于后台
	 * 
	 * @return true-后台 false-在前台
	 */
	public static boolean isBackground() {
		return AppStatusUtils.currentAppStatus == AppStatus.BACKGROUND;
	}

	/**
	 * 当前屏幕是否点亮
	 * 
	 * @return 屏幕点亮返回true、否则false
	 */
	public static boolean isScreenOn() {
		// SCREEN_STATUS is a public mutable field. If it is set to null, isScreenOn and
		// isScreenOff are both false.
		return SCREEN_STATUS == ScreenStatus.SCREEN_ON;
	}

	/**
	 * 当前屏幕是否熄屏
	 * 
	 * @return 屏幕熄灭返回true、否则false
	 */
	public static boolean isScreenOff() {
		return SCREEN_STATUS == ScreenStatus.SCREEN_OFF;
	}

}
