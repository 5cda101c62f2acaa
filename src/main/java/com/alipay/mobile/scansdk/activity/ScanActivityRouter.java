/*
 * Routes a scanning activity's UI and its outcomes. onCreate copies the launching intent's extras
 * into a config bundle, builds NewScanFragment or BaseScanFragment depending on the "useNewUI"
 * flag, and puts it in the container. That fragment reports back through the ScanResultListener
 * methods. The router forwards each outcome either to the ScanService found through the launcher's
 * micro-application context or to the MPScanServiceImpl singleton, depending on useExtService.
 * onCreate must run before the other methods, because it creates the fragment they use.
 */
package com.alipay.mobile.scansdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.alipay.android.phone.scancode.export.ScanService;
import com.alipay.android.phone.scancode.export.adapter.MPScanError;
import com.alipay.android.phone.scancode.export.adapter.MPScanResult;
import com.alipay.android.phone.scancode.export.adapter.MPScanStarter;
import com.alipay.android.phone.scancode.export.ui.O;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MaScanType;
import com.alipay.mobile.scansdk.service.MPScanServiceImpl;
import com.alipay.mobile.scansdk.tracking.ImmersionSupport;
import com.alipay.mobile.scansdk.ui.BaseScanFragment;
import com.alipay.mobile.scansdk.ui2.NewScanFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @ClassName: ScanActivityRouter 
 * @Description: 扫码Activity路由器
 */

public class ScanActivityRouter implements ScanResultListener {
	private FragmentActivity activity;
	private boolean useExtService;
	private boolean finishNotified; // 判断callback是否已经触发
	private boolean useNewUi;
	private boolean immersionEnabled;
	private BaseScanFragment baseFragment;
	private NewScanFragment newFragment;
	
	private boolean translucentStatusBar;
			
	public ScanActivityRouter(FragmentActivity activity, boolean useExtService) {
		this.activity = activity;
		this.useExtService = useExtService;
	}

    public void release() {
        activity = null;
    }

	public void onCreate(Bundle savedInstanceState) {
		if (activity == null) return;
		
		activity.setContentView(O.layout.mp_scanexport_activity_scan);
		activity.overridePendingTransition(0, 0);

        finishNotified = false;
		
		Intent intent = activity.getIntent();

        // 扫码config由入口的intent中，透传到 scanfragment  中来
        Bundle scanConfig = new Bundle();
        if(intent != null && intent.getExtras() !=null){
            scanConfig.putAll(intent.getExtras());
        }

		// These keys are always overwritten, whatever the extras held; the UI type becomes "bar"
		// only when the "scanType" extra equals "bar" ignoring case, so "BAR" gives bar and
		// anything else, or a missing value, gives qr.
		scanConfig.putString("key_scan_type", "scan_type_ma");
		scanConfig.putString("key_ma_ui_type", "qr");
		if ("bar".equalsIgnoreCase(scanConfig.getString("scanType"))) {
			scanConfig.putString("key_ma_ui_type", "bar");
		}

		translucentStatusBar = scanConfig.getBoolean("translucentStatusBar", false);
		useNewUi = scanConfig.getBoolean("useNewUI", false);
		// On the new UI path, the immersion marker is added to the fragment arguments only when
		// ImmersionSupport reports support, and immersionEnabled records it for
		// setupImmersiveWindow.
		if (useNewUi) {
			if (ImmersionSupport.isSupported()) {
				immersionEnabled = true;
				scanConfig.putString("scan_support_immersion", "yes");
			}
			
			newFragment = new NewScanFragment();
			newFragment.setArguments(scanConfig);
			newFragment.setRouter(this);
		} else {
			// On the legacy path, a translucent status bar is requested only from API 19 on; the
			// fragment is also told the setting so it can lay itself out to match.
			if (translucentStatusBar && Build.VERSION.SDK_INT >= 19) {
				Window window = activity.getWindow();
				window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			}
			baseFragment = new BaseScanFragment();
			baseFragment.setTranslucentStatusBar(translucentStatusBar);
			baseFragment.setArguments(scanConfig);
			baseFragment.setRouter(this);
		}

		// Only the fragment matching useNewUi is built, so later calls that use newFragment or
		// baseFragment rely on useNewUi still having its onCreate value.
		activity.getSupportFragmentManager().beginTransaction().replace(O.id.scan_frag_container, useNewUi ? newFragment : baseFragment).commit();
	}

	/**
	 * Does nothing unless the new UI is active and immersion was enabled in onCreate; from API 28
	 * it also lets the window extend into the short-edge display cutout.
	 */
	public void setupImmersiveWindow() {
		if (useNewUi && immersionEnabled) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
				lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
				activity.getWindow().setAttributes(lp);
			}

			Window window = activity.getWindow();

			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_FULLSCREEN
							| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
			);
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	/**
	 * On the new UI path, cancelling goes to onScanCancel and leaves finishNotified alone; on the
	 * legacy path, a failed result is reported only if no result has been reported yet.
	 */
	public void cancelScan() {
		if (useNewUi) {
			onScanCancel();
		} else {
			if (!finishNotified) {
                notifyScanResult(false,null);
                finishNotified = true;
            }
		}
	}
	
	/**
	 * Covers a legacy scan that is closed without any result, reporting a failure once; the new UI
	 * path reports nothing here.
	 */
	public void onFinish() {
		if (!useNewUi) {
			if (!finishNotified) {
                notifyScanResult(false, null);
                finishNotified = true;
            }
		}

        // 取消转场动画
        activity.overridePendingTransition(0, 0);

	}

	/**
	 * Forwards to whichever fragment onCreate created.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
       if(useNewUi){
           newFragment.onActivityResult(requestCode,resultCode,resultData);
       }else{
           baseFragment.onActivityResult(requestCode,resultCode,resultData);
       }
	}

	/**
	 * 扫码结果回调分发
	 */
	private void notifyScanResult(boolean success, Intent resultData) {
		// With useExtService, the ScanService is looked up again by interface name on every call
		// instead of being cached.
		if (useExtService) {
			ScanService service = (ScanService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
					.getExtServiceByInterface(ScanService.class.getName());
			service.notifyScanResult(success, resultData);
		} else {
			MPScanServiceImpl.getInstance().notifyScanResult(success, resultData);
		}

    }
    
    /**
     * Has no effect on the legacy UI.
     */
    public void restartAutoScan() {
    	if (useNewUi) {
    		newFragment.reStartAutoScan();
    	}
    }
    
  	/**
  	 * PRODUCT, MEDICINE and EXPRESS map to "barCode", QR and TB_ANTI_FAKE map to "qrCode", and any
  	 * other type gives "error".
  	 */
  	private String getMaType(MaScanResult result){
  		if(MaScanType.PRODUCT == result.type  
  				||MaScanType.MEDICINE == result.type
  				||MaScanType.EXPRESS == result.type){
  			return "barCode";
  		}else if(MaScanType.QR == result.type  
  				|| MaScanType.TB_ANTI_FAKE == result.type){
  			return "qrCode";
  		}
  		return "error";
  	}
  	
  	
  	@Override
  	public boolean onScanResult(MaScanResult result) {
  		// A null result still counts as a success with no data: the callback fires, finishNotified
  		// is set and the activity closes, but false is returned.
  		if(result == null){
  			notifyScanResult(true,null);
  			finishNotified = true;
			activity.finish();
			return false;
  		}
  		String ma_type = getMaType(result);
		// The result intent carries result.text as its data Uri, the scan type's string form under
		// "etaoResultType" and the getMaType label under "MaType"; for a QR result, for example,
		// MaType is "qrCode".
		Intent resultIntent = new Intent();
		resultIntent.setData(Uri.parse(result.text));
		resultIntent.putExtra("etaoResultType",result.type+"");
		resultIntent.putExtra("MaType",ma_type);
		// The activity result is set before finish so it reaches the caller, and finishNotified
		// stops onFinish from reporting a second, failed result.
		activity.setResult(Activity.RESULT_OK,resultIntent);
		notifyScanResult(true, resultIntent);
		finishNotified = true;
		activity.finish();
		return true;

  	}
  	
  	/**
  	 * The hosting activity is cast to MPScanStarter, so it must implement that interface or this
  	 * call throws ClassCastException.
  	 */
  	@Override
	public void onScanFinish(MaScanResult result, boolean shouldFinishAfterResult) {
		MPScanResult mpResult = MPScanResult.fromMaScanResult(result);
		if (useExtService) {
			ScanService service = (ScanService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(ScanService.class.getName());
			service.notifyScanFinish(activity, mpResult, (MPScanStarter) activity);
		} else {
			MPScanServiceImpl.getInstance().notifyScanFinish(activity, mpResult, (MPScanStarter) activity);
		}
	}
	
	/**
	 * Conversions that return null are dropped, so three results of which one fails to convert
	 * yield a list of two.
	 */
	@Override
	public void onScanFinishBatch(MaScanResult[] results, boolean shouldFinishAfterResult) {
		List<MPScanResult> mpResults = new ArrayList<MPScanResult>();
		for(MaScanResult result : results) {
			MPScanResult mpResult = MPScanResult.fromMaScanResult(result);
			if (mpResult != null) {
				mpResults.add(mpResult);
			}
		}
		if (useExtService) {
			ScanService service = (ScanService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(ScanService.class.getName());
			service.notifyScanFinish(activity, mpResults, (MPScanStarter) activity);
		} else {
			MPScanServiceImpl.getInstance().notifyScanFinish(activity, mpResults, (MPScanStarter) activity);
		}
	}
	
	/**
	 * Errors and cancellations go to the same target as results, chosen by useExtService.
	 */
	@Override
	public void onScanError(MPScanError error) {
		if (useExtService) {
			ScanService service = (ScanService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(ScanService.class.getName());
			service.notifyScanError(activity, error);
		} else {
			MPScanServiceImpl.getInstance().notifyScanError(activity, error);
		}
	}

	@Override
	public void onScanCancel() {
		if (useExtService) {
			ScanService service = (ScanService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(ScanService.class.getName());
			service.notifyScanCancel(activity);
		} else {
			MPScanServiceImpl.getInstance().notifyScanCancel(activity);
		}
	}


}
