/*
 * Logs scene coverage at most once a day for each bundle-and-scene pair. Timestamps are kept in
 * memory and mirrored to private preferences, so the throttle still holds after a restart.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.monitor;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseBehaveLogger;
import com.alipay.mobile.quinox.api.QuinoxAgent;
import com.alipay.mobile.quinox.bundle.Bundle;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 *
 *业务场景覆盖率统计
 */
public class SceneCoverage {

	/**
	 * Keys have the form bundleName@scene, and each value is the time of the last log in
	 * milliseconds.
	 */
	private Map<String, Long> mBundlesHasCheck = new ConcurrentHashMap<String, Long>();
	private SharedPreferences.Editor mEditor;

	public SceneCoverage(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"DynamicSceneCoverage", Context.MODE_PRIVATE);
		mEditor = preferences.edit();
		// Only Long values are reloaded; preference entries of any other type are skipped.
		Map<String, Object> bundlesMap = (Map<String, Object>) preferences.getAll();
		if (bundlesMap != null && bundlesMap.size() > 0) {
            Set<String> keys = bundlesMap.keySet();
            for (String key : keys) {
                if (bundlesMap.get(key) instanceof Long)
                    mBundlesHasCheck.put(key, (Long) bundlesMap.get(key));
            }
         }
	}

	/**
	 * Logs only when no timestamp exists or the last one is more than a day old. A second call 23
	 * hours after the first is ignored, while one 25 hours after it logs again.
	 */
	public void check(String bundleName, String scene) {
		String key = bundleName + "@" + scene;
		Long time = mBundlesHasCheck.get(key);
		// 24小时内只统计一次
		if (time == null
				|| System.currentTimeMillis() - time > TimeUnit.DAYS.toMillis(1)) {
			long now = System.currentTimeMillis();
			mBundlesHasCheck.put(key, now);
			// The timestamp is stored before logging, so a logging failure still suppresses
			// retries for a day.
			mEditor.putLong(key, now).apply();
			Bundle bundle = QuinoxAgent.getInstance().findBundleByName(
					bundleName);
			Map<String, String> map = new HashMap<String, String>();
			// When the bundle cannot be found, its version is recorded as null and the log is
			// flagged as not found.
			map.put(bundleName, bundle != null ? bundle.getVersion() : null);
			DynamicReleaseBehaveLogger.writeCoverageLog(map, bundle != null,
					"scene", scene);
		}
	}

	/**
	 * Clears the throttle for every scene of the given bundles. Matching on the name plus "@"
	 * keeps bundle "a" from also clearing "ab@x".
	 */
	public void reset(List<String> bundles) {
		if (bundles != null) {
			for (String bundleName : bundles) {
				Iterator<String> iterator = mBundlesHasCheck.keySet().iterator();
				while (iterator.hasNext()) {
					String key = iterator.next();
					if (key.startsWith(bundleName + "@")) {
						iterator.remove();
						mEditor.remove(key);
					}
				}
			}
			// Writes the removals synchronously, even when no key matched; a null list skips the
			// write.
			mEditor.commit();
		}
	}
}
