/*
 * Drives hot-patch loading through a manager class reached only by reflection from the application
 * class loader. Each operation loads that class, fetches its singleton through getInstance,
 * invokes a named method, and catches and logs any Throwable from that reflective work. Pre-load
 * patch names accepted by startHookHostPreLoad are kept in an instance set. startHookHost skips
 * those names, and startHookBundlePreLoad skips them on a background thread, so running the
 * pre-load step first keeps the other two from repeating its patches. loadPatch also records the
 * last loaded patch and its time for crash reports.
 */
package com.alipay.mobile.quinox.hotpath;

import android.app.Application;
import android.text.TextUtils;

import com.alipay.mobile.quinox.api.QuinoxAgent;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobile.quinox.utils.crash.CrashCenter;
import com.alipay.mobile.quinox.utils.crash.UcNativeCrashApi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"rawtypes","unchecked"})
public class InstantRun {
	private static final String TAG     = "IR.InstantRun.Quinox";
	
    // Lazily created in getInstance with double-checked locking; later calls return the first
    // instance and ignore their arguments.
    private static InstantRun		sInstantRun = null;

    public static InstantRun getInstance(Application application, boolean isDebuggable) {
        if (null == sInstantRun) {
            synchronized (InstantRun.class) {
                if (null == sInstantRun) {
                    sInstantRun = new InstantRun(application, isDebuggable);
                }
            }
        }

        return sInstantRun;
    }
	
	private Application			 	mApplication				= null;
	// Pre-load patch names accepted by startHookHostPreLoad; it grows across calls, is never
	// cleared, and is also read from the executor thread in startHookBundlePreLoad.
	private Set<String>				mHostPreLoadPatchNames		= null;
	private boolean				 	mIsDebuggable				= false;

	public InstantRun(Application application, boolean isDebuggable) {
		mApplication = application;
		mIsDebuggable = isDebuggable;

		mIsDebuggable = isDebuggable;
		mHostPreLoadPatchNames = new HashSet<String>();
	}

    // Delegates to the manager's cleanPatches(boolean); a missing class or method is only logged.
    public void cleanPatches(boolean isAsync) {
        try {
            Class clazz = mApplication.getClassLoader().loadClass("com.alipay.instantrun.compat.AInstantRunManager");
            Object mInstance = ReflectUtil.invokeMethod(clazz, "getInstance");

            ReflectUtil.invokeMethod(mInstance, "cleanPatches",
                    new Class[] { boolean.class }, new Object[] { isAsync });
        } catch (Throwable e) {
            TraceLogger.w(TAG, e);
        }
    }
	
	// Returns false when the manager reports no patch or when any reflective step fails, including
	// a null result that fails the Boolean unboxing.
	private boolean hasPatch(String patchName) {
		boolean result = false;
		try {
	        Class clazz = mApplication.getClassLoader().loadClass("com.alipay.instantrun.compat.AInstantRunManager");
	        Object mInstance = ReflectUtil.invokeMethod(clazz, "getInstance");
	        
	        result = (Boolean) ReflectUtil.invokeMethod(mInstance,
	        		"hasPatch",
					new Class[] { String.class }, new Object[] { patchName });
	        if (result) {
	        	TraceLogger.i(TAG, "Call InstantRunManager.hasPatch(" + patchName + ") result:" + result);
	        }
		} catch (Throwable t) {
			TraceLogger.e(TAG, t);
			return false;
		}
		
		return result;
	}
	
	// Crash details are set before the reflective load, so a crash during loading names this
	// patch. When hasPatch is false the previous crash info stays, although the manager's
	// loadPatch is still invoked.
	public void loadPatch(String patchName, ClassLoader bundleClassLoader) {
		boolean hasPatch = hasPatch(patchName);
		if (hasPatch) {
			CrashCenter.sLastHotPatchLoadBundle = patchName;
			CrashCenter.sLastHotPatchLoadTime = System.currentTimeMillis();

			UcNativeCrashApi.addCrashHeadInfo("lastPatchLoaded", CrashCenter.sLastHotPatchLoadBundle);
			UcNativeCrashApi.addCrashHeadInfo("lastPatchLoadTime", String.valueOf(CrashCenter.sLastHotPatchLoadTime));
		}
		
		try {
			Class clazz = mApplication.getClassLoader().loadClass("com.alipay.instantrun.compat.AInstantRunManager");
	        Object mInstance = ReflectUtil.invokeMethod(clazz, "getInstance");
	        
	        ReflectUtil.invokeMethod(mInstance,
	        		"loadPatch",
					new Class[] { String.class, ClassLoader.class }, new Object[] { patchName, bundleClassLoader });
			
		} catch (Throwable t) {
			TraceLogger.e(TAG, t);
		}
		
		// Refreshes the time after loading, overwriting the start time written above so the crash
		// header reflects when loading finished.
		if (hasPatch) {
			CrashCenter.sLastHotPatchLoadTime = System.currentTimeMillis();
			UcNativeCrashApi.addCrashHeadInfo("lastPatchLoadTime", String.valueOf(CrashCenter.sLastHotPatchLoadTime));
		}
	}
	
	
	/**
	 * Loads the pre-load patches into the host class loader and remembers them.
	 * @param excludedBundleNameList Exclude PatchNames in this List.
	 */
	public void startHookHostPreLoad(String[] excludedBundleNameList) {
		try {
			Class clazz = mApplication.getClassLoader().loadClass("com.alipay.instantrun.compat.AInstantRunManager");
	        Object mInstance = ReflectUtil.invokeMethod(clazz, "getInstance");
	        
			// 修复Res
	        ReflectUtil.invokeMethod(mInstance, "fixOriginalRes");
	        
	        // Example: pre-load names {A, B, C} with excluded [B] add A and C to
	        // mHostPreLoadPatchNames.
	        Set<String> preLoadPatchesNames = (Set<String>) ReflectUtil.invokeMethod(mInstance, "getPreLoadPatchNames");
	        
	        if (preLoadPatchesNames != null) {
		        for (String patchName : preLoadPatchesNames) {
		        	boolean excluded = false;
		        	// A null or empty exclusion array excludes nothing; any equal entry excludes
		        	// the name.
		        	if (excludedBundleNameList != null && excludedBundleNameList.length > 0) {
		        		int size = excludedBundleNameList.length;
		        		for (int i = 0; i < size; i++) {
		        			if (patchName.equals(excludedBundleNameList[i])) {
		        				excluded = true;
		        			}
		        		}
		        	}
		        	if (!excluded) {
		        		mHostPreLoadPatchNames.add(patchName);
		        	}
		        }
	        }
	        
	        ClassLoader basicClassLoader = mApplication.getClassLoader();
	        
	        // Iterates the whole remembered set, so names accepted in an earlier call are loaded
	        // again here.
	        if (mHostPreLoadPatchNames.size() > 0) {
	        	for (String patchName: mHostPreLoadPatchNames) {
	    			// Empty names and the name "android-phone-mobilesdk-quinox" are skipped.
	    			if (TextUtils.isEmpty(patchName) == false
	    					&& "android-phone-mobilesdk-quinox".equals(patchName) == false) {
	    				
	    				// Patches go into the application class loader, not into a bundle class
	    				// loader.
	    				loadPatch(patchName, basicClassLoader);
	    			}
	    		}
	        }
	        
	        TraceLogger.d(TAG, "startHookHostPreLoad (InstantRun) success.");
		} catch (Throwable t) {
			TraceLogger.d(TAG, "startHookHostPreLoad (InstantRun) error.", t);
		}
	}
	
	
	/**
	 * Loads all patches into the host class loader, except those already pre-loaded.
	 * @param excludedBundleNameList Exclude PatchNames in this List.
	 */
	public void startHookHost(String[] excludedBundleNameList) {
		try {
			List<String> patchesNames = new ArrayList<String>();
			Class clazz = mApplication.getClassLoader().loadClass("com.alipay.instantrun.compat.AInstantRunManager");
	        Object mInstance = ReflectUtil.invokeMethod(clazz, "getInstance");
	        
			// 修复Res
	        ReflectUtil.invokeMethod(mInstance, "fixOriginalRes");
	        
	        Set<String> allPatchesNames = (Set<String>) ReflectUtil.invokeMethod(mInstance, "getPatchNames");
	        if (allPatchesNames != null) {
		        for (String patchName : allPatchesNames) {
		        	boolean excluded = false;
		    		if (excludedBundleNameList != null && excludedBundleNameList.length > 0) {
		    			int size = excludedBundleNameList.length;
		    			for (int i = 0; i < size; i++) {
		    				if (patchName.equals(excludedBundleNameList[i])) {
		    					excluded = true;
		    				}
		    			}
		    		}
		    		if (!excluded) {
		    			patchesNames.add(patchName);
		    		}
		        }
	        }
	        
	        ClassLoader basicClassLoader = mApplication.getClassLoader();
	        
	        // Skipping names already in mHostPreLoadPatchNames keeps a pre-load patch from being
	        // loaded twice; this works only if startHookHostPreLoad ran before.
	        for (String patchName: patchesNames) {
    			if (TextUtils.isEmpty(patchName) == false
    					&& "android-phone-mobilesdk-quinox".equals(patchName) == false
    					&& mHostPreLoadPatchNames.contains(patchName) == false) {
    				
    				loadPatch(patchName, basicClassLoader);
    			}
    		}
	        
	        TraceLogger.d(TAG, "startHookHost (InstantRun) success.");
		} catch (Throwable t) {
			TraceLogger.d(TAG, "startHookHost (InstantRun) error.", t);
		}
	}
	
	/**
	 * Asynchronously creates the class loaders of pre-load patch bundles that the host did not load.
	 */
	public void startHookBundlePreLoad() {
		
		// The work runs on the shared executor under the task name given below, so this method
		// returns before any class loader is looked up.
		AsyncTaskExecutor.getInstance().execute(new Runnable() {

			@Override
			public void run() {
				try {
					TraceLogger.d(TAG, "startHookBundlePreLoad (InstantRun) start.");
					Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
					Class clazz = mApplication.getClassLoader().loadClass("com.alipay.instantrun.compat.AInstantRunManager");
	                Object mInstance = ReflectUtil.invokeMethod(clazz, "getInstance");
	                
					Set<String> preLoadPatchesNames = (Set<String>) ReflectUtil.invokeMethod(mInstance, "getPreLoadPatchNames");
					
					if (preLoadPatchesNames != null) {
				        for (String patchName : preLoadPatchesNames) {
				        	// Skips patches the host already loaded and names that have no bundle,
				        	// so the lookup below runs only for known bundles.
				        	if (mHostPreLoadPatchNames.contains(patchName)
				        			|| QuinoxAgent.getInstance().findBundleByName(patchName) == null) {
				        		continue;
				        	}
				        	
				        	// The returned class loader is discarded; only the lookup's side
				        	// effects matter here.
				        	QuinoxAgent.getInstance().findClassLoaderByBundleName(patchName);
				        }
				    }
					
					TraceLogger.d(TAG, "startHookBundlePreLoad (InstantRun) success.");
				} catch (Throwable t) {
					TraceLogger.d(TAG, "startHookBundlePreLoad (InstantRun) error.", t);
				}
			}
			
		}, "startHookBundlePreLoad.IR");
	}
}
