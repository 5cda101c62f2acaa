/*
 * Decides from Build.MANUFACTURER and Build.MODEL, joined as "manufacturer/model", whether the
 * device appears in a blocked list (isSupported) or in an excluded list (isPermitted). Each answer
 * is computed on its first call and kept in a nullable Boolean cache, so later calls skip the
 * lookup.
 */
package com.alipay.mobile.scansdk.device;

import android.os.Build;

import java.util.HashSet;
import java.util.Set;

public class DeviceModelFilter {

    // 不支持的机型列表
    private Set<String> blockedModels = new HashSet<String>();
    
    // 排除的机型列表
    private Set<String> excludedModels;
    
    private Boolean supportedCache;
    
    private Boolean permittedCache;
    
    /**
     * 禁止识别的机型
     */
    public DeviceModelFilter() {
        blockedModels.add("samsung/SCH-I739");
        blockedModels.add("LENOVO/Lenovo A820t");
        
        excludedModels = new HashSet<String>();
    }

    /**
     * 检测当前机型是否支持
     */
    public boolean isSupported() {
        // null means not yet computed; the Build fields are fixed for the process, so the cached
        // answer stays valid.
        if (supportedCache != null)
            return supportedCache;

        String model = Build.MANUFACTURER + "/" + Build.MODEL;
        if (blockedModels.contains(model)) {
            supportedCache = false;
            return false;
        }
        
        supportedCache = true;
        
        return true;
    }
    
    /**
     * 检测当前机型是否不在排除列表中
     */
    public boolean isPermitted() {
    	if (permittedCache != null)
    		return permittedCache.booleanValue();
    	
    	String model = Build.MANUFACTURER + "/" + Build.MODEL;
    	// The match is exact and case-sensitive against the combined "manufacturer/model" string.
    	if (excludedModels.contains(model)) {
    		permittedCache = false;
    		return false;
    	}
    	
    	permittedCache = true;
    	
    	return true;
    }

}
