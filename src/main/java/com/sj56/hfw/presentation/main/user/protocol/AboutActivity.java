/*
 * Runs the about screen: the version label, shortcuts for support, clipboard, website, store
 * rating and certificates, and the in-app upgrade flow. A check-update tap calls checkAppVersion,
 * which fetches the latest version string. getAppVersionSuccess compares it with the installed
 * version and hands any newer one to MPUpgrade. showDownloadDialog sets codeUpdateDialog and
 * mIsForceUpgrade, which the download-progress methods later read, so it must run before them. The
 * public dialog and download methods are not called within this class; the upgrade and download
 * callbacks receive this activity.
 */
package com.sj56.hfw.presentation.main.user.protocol;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeForceExitCallback;
import com.alipay.mobile.android.security.upgrade.util.UpdateUtils;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;
import com.mpaas.mpaasadapter.api.upgrade.MPUpgrade;
import com.sj56.hfw.R;
import com.sj56.hfw.data.interactors.UserServiceCase;
import com.sj56.hfw.data.models.home.mpass.upgrade.AppVersionResult;
import com.sj56.hfw.data.models.home.mpass.upgrade.DownloadCallback;
import com.sj56.hfw.data.models.home.mpass.upgrade.NetStatusBroadcastReceiver;
import com.sj56.hfw.data.models.home.mpass.upgrade.UpgradeCallBack;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.databinding.ActivityAboutBinding;
import com.sj56.hfw.dialog.CodeUpdateDialog;
import com.sj56.hfw.dialog.InstallApkDialog;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.utils.AppVersionUtil;
import com.sj56.hfw.utils.DateUtils;
import com.sj56.hfw.utils.NetUtil;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.utils.VirtualkeyboardHeight;
import com.sj56.hfw.widget.HfwDialog;
import com.sj56.hfw.widget.TelephoneDialog;

import java.util.Objects;

public class AboutActivity extends BaseVMActivity<BaseViewModel, ActivityAboutBinding>
    implements View.OnClickListener {

  /**
   * The one upgrade client for this screen; initMPaasUpgrade configures it and
   * getAppVersionSuccess and the confirm button call it.
   */
  private final MPUpgrade mMPUpgrade = new MPUpgrade();

  /**
   * Both progress dialogs are created in initMPaasUpgrade, so the show and cancel methods need
   * initView to have run first.
   */
  private ProgressDialog mCheckUpgradeProgressDialog;
  private ProgressDialog mDownloadProgressDialog;
  private Dialog mInstallDialog;
  private String localVersion;
  /**
   * Set by showDownloadDialog and read by downLoadError to decide whether the cancel button may
   * come back after a failed download.
   */
  private boolean mIsForceUpgrade;
  private NetStatusBroadcastReceiver netWorkStateReceiver;
  /**
   * Replaced by each showUpgradeDialog call; the download methods update whichever instance was
   * created last.
   */
  CodeUpdateDialog codeUpdateDialog;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_about;
  }

  @Override
  protected void initView() {

    // Shown as the version label only; getAppVersionSuccess reads the version name again instead
    // of using this field.
    localVersion = VirtualkeyboardHeight.getLocalVersionName(this);
    mBinding.codeTv.setText(localVersion);
    mBinding.tvContactService.setOnClickListener(this);
    mBinding.llWechatPublicAccount.setOnClickListener(this);
    mBinding.llOfficialWebsite.setOnClickListener(this);
    mBinding.llCheckUpdate.setOnClickListener(this);
    mBinding.tvToScore.setOnClickListener(this);
    mBinding.ivBackToolbar.setOnClickListener(view -> AboutActivity.this.finish());
    mBinding.llCertification.setOnClickListener(this);

    // Copies the website text and confirms with a dialog. Returning false leaves the long press
    // unconsumed, so the framework may still deliver the ordinary click when the finger lifts.
    mBinding.llOfficialWebsite.setOnLongClickListener(v -> {
      ClipboardManager clip = (ClipboardManager)this.getSystemService(
          Context.CLIPBOARD_SERVICE);
      ClipData clipData = ClipData.newPlainText("website", "www.company.example");
      clip.setPrimaryClip(clipData);
      String message="www.company.example"+" \n已经复制到剪贴板";
      showDialog(message,getString(R.string.confirm),getString(R.string.cancel));
      return false;
    });
    // Runs before any check can be tapped, so the callbacks, dialogs and force-exit handler are in
    // place when MPUpgrade reports back.
    initMPaasUpgrade();
    initNetStatus();

    // The red dot comes from a saved flag. This class only clears the flag, in
    // getAppVersionSuccess, so the dot updates the next time initView runs.
    if (new SharePrefrence().readBoolean("has_new_version")) {
      //有新版本更新
      mBinding.ivUpdateCode.setVisibility(View.VISIBLE);
    } else {
      mBinding.ivUpdateCode.setVisibility(View.GONE);
    }
    mBinding.tvIcpNum.setOnClickListener(this);
  }

  @Override
  protected void initEventHandler() {
  }

  @Override
  protected void loadData(boolean refresh) {

  }
  /**
   * The receiver is registered here and unregistered in onDestroy.
   */
  private void initNetStatus() {
    netWorkStateReceiver = new NetStatusBroadcastReceiver();
    IntentFilter filter = new IntentFilter();
    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    this.registerReceiver(netWorkStateReceiver, filter);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the registration in initNetStatus, which runs during initView.
    unregisterReceiver(netWorkStateReceiver);
  }
    @Override
    public void onClick(View v) {
        String message="";
        switch (v.getId()) {
            case R.id.tv_contact_service://联系客服
                String time=DateUtils.getNowTime();
                // The time string is parsed as an integer and checked against 900..2100 inclusive.
                // For example, 1430 passes and shows the dial dialog, while 2130 fails and shows
                // the working-hours message.
                if(Integer.parseInt(time)>=900&&Integer.parseInt(time)<=2100){
                    // The fast-click guard covers only the in-hours branch; the out-of-hours
                    // message appears on every tap.
                    if (Utils.isNotFastClick()) {
                        // The same string is shown in the dialog and, trimmed, becomes the dialed
                        // number.
                        message="400 000 0000";
                        showDialog(message);
                    }
                }else{
                    message="工作时间\n工作时间为”09：00-21：00”";
                    showDialog(message,getString(R.string.confirm),getString(R.string.cancel));
                }
                break;
            case R.id.ll_wechat_public_account://公众号
                if (Utils.isNotFastClick()) {
                    ClipboardManager clip = (ClipboardManager)this.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clipboard label is "hfw"; users see only the copied text and the dialog.
                    ClipData clipData = ClipData.newPlainText("hfw", "好饭碗APP");
                    clip.setPrimaryClip(clipData);
                    message="好饭碗APP \n已经复制到剪贴板，打开微信搜索并关注";
                    showDialog(message,getString(R.string.confirm),getString(R.string.cancel));
                }
                break;
            case R.id.ll_official_website://官网
                if (Utils.isNotFastClick()) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://www.company.example"));
                    startActivity(intent);
                }
                break;
            case R.id.ll_check_update:
                if (Utils.isNotFastClick()) {
                    checkAppVersion();
                }
                break;
            case R.id.tv_to_score:
                if (Utils.isNotFastClick()) {
                    gotoRate();
                }
                break;
            case R.id.tv_function_introduction:
                Utils.isNotFastClick();
                break;
            case R.id.ll_certification:
                startActivity(new Intent(AboutActivity.this, CertificationActivity.class));
                break;

            case R.id.tv_icp_num:
                //备案点击事件
                if (Utils.isNotFastClick()) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://beian.miit.gov.cn/"));
                    startActivity(intent);
                }
                break;
                default:
                    break;
        }
    }

  private void gotoRate() {
    // 传递包名
    String str = "market://details?id=" + getPackageName();
    Uri uri = Uri.parse(str);
    Intent intent = new Intent("android.intent.action.VIEW", uri);
    try {
      startActivity(intent);
    } catch (ActivityNotFoundException e) {
      ToastUtil.toasts(getString(R.string.no_app_market));
    }

  }

  public void showDialog(String message) {
    TelephoneDialog telephoneDialog = new TelephoneDialog(this);
    telephoneDialog.setMessage(message).setOnConfirmClickListener(new TelephoneDialog.OnConfirmClick() {
      @Override
      public void onConfirm() {
        // The SIM check comes before the permission request, so a device without a SIM never sees
        // the prompt. On denial the dialog stays open.
        if (hasSimCard(AboutActivity.this)) {
          checkPermissions(permissions[3], granted -> {
            if (granted) {
              Intent phoneIntent = new Intent("android.intent.action.CALL");
              //将电话号码添加进去
              phoneIntent.setData(Uri.parse("tel:" + message.trim()));
              //真正实现拨号功能
              startActivity(phoneIntent);
              telephoneDialog.dismiss();
            } else {
              ToastUtil.toasts(getString(R.string.no_phone_permission));
            }
          });
        } else {
          ToastUtil.toasts(getString(R.string.no_sim_card));
        }
      }

      @Override
      public void onCancel() {
        telephoneDialog.dismiss();
      }
    }).show();
  }

  /**
   * A general two-button dialog whose buttons both just dismiss it; the confirm and cancel labels
   * come from the caller.
   */
  public void showDialog(String message,String confirm,String cancelmes) {
    HfwDialog hfwDialogs = new HfwDialog(mContext);
    hfwDialogs.setMessage(message)
        .setCancelText(cancelmes).setConfirmText(confirm)
        .setOnButtonClickListener(new HfwDialog.OnButtonClick() {
          @Override
          public void onCancel() {
            hfwDialogs.dismiss();
          }
          @Override
          public void onConfirm() {
            hfwDialogs.dismiss();
          }
        })
        .show();
  }

  /**
   * Returns false only for SIM_STATE_ABSENT or SIM_STATE_UNKNOWN. A missing TelephonyManager or
   * any other state, such as SIM_STATE_READY, gives true.
   */
  public static boolean hasSimCard(Context context) {
    TelephonyManager telephonyManager =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    boolean result = true;
    if (null != telephonyManager) {
      int simState = telephonyManager.getSimState();
      if (simState == TelephonyManager.SIM_STATE_ABSENT
          || simState == TelephonyManager.SIM_STATE_UNKNOWN) {
        result = false;
      }
    }
    Log.d("try", result ? "有SIM卡" : "无SIM卡");
    return result;
  }

  private void checkAppVersion() {
    new UserServiceCase().appVersion().compose(bindToLifecycle())
        .subscribe(new BaseSubscriber<AppVersionResult>() {
          @Override
          public void onSuccess(AppVersionResult appVersionResult) {
            // Any null link in result, data or version string ends the check silently, with no
            // toast.
            if (appVersionResult == null
                || appVersionResult.getData() == null
                || appVersionResult.getData().getHfw_android() == null) {
              return;
            }
            getAppVersionSuccess(appVersionResult.getData().getHfw_android());
          }

          @Override
          public void onFailure(Throwable e) {
            // Failures are only logged; the user gets no feedback on a failed check.
            Log.e("TAG", "msg=error" + e.getMessage());
          }
        });
  }

  private void getAppVersionSuccess(String result) {
    //获取当前版本号
    String nowVersion = AppVersionUtil.getAppVersionName(this);
    if (result != null && nowVersion != null) {
      // Versions are compared part by part, so "1.10" is newer than "1.9".
      if (AppVersionUtil.compareVersion(nowVersion, result) < 0) {
        mMPUpgrade.checkNewVersion(this);
      } else {
        // Clears the red-dot flag and tells the user there is no update. A newer server version
        // instead starts MPUpgrade's own check.
        new SharePrefrence().saveBoolean("has_new_version", false);
        ToastUtil.toasts(getString(R.string.has_no_new_version));
      }
    }
  }

  private void initMPaasUpgrade() {
    //设置回调
    mMPUpgrade.setUpgradeCallback(
        new UpgradeCallBack(this, 2));
    mCheckUpgradeProgressDialog = new ProgressDialog(this);
    mCheckUpgradeProgressDialog.setMessage(getString(R.string.checking_version_update));
    mCheckUpgradeProgressDialog.setCanceledOnTouchOutside(false);
    mDownloadProgressDialog = new ProgressDialog(this);
    mDownloadProgressDialog.setMessage(getString(R.string.downloading));
    mDownloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    // A maximum of 100 matches the value/100 text that the download methods show.
    mDownloadProgressDialog.setMax(100);
    mDownloadProgressDialog.setIndeterminate(false);
    mDownloadProgressDialog.setCancelable(false);
    fixHuawei10();
    //time is millisecond.
    mMPUpgrade.setIntervalTime(60 * 1000L);
  }

  /**
   * 升级时不强制退出应用
   */
  private void fixHuawei10() {
    mMPUpgrade.setForceExitCallback(new UpgradeForceExitCallback() {
      @Override
      public boolean needForceExit(boolean b, MicroApplicationContext microApplicationContext) {
        // Returning false keeps the library from forcing an exit during upgrade; doForceExit is
        // left empty.
        return false;
      }

      @Override
      public void doForceExit(boolean b, MicroApplicationContext microApplicationContext) {

      }
    });
  }

  public void showCheckUpgradeProgressDialog() {
    mCheckUpgradeProgressDialog.show();
  }

  public void cancelCheckUpgradeProgressDialog() {
    mCheckUpgradeProgressDialog.cancel();
  }

  public void showDownloadDialog(final ClientUpgradeRes upgradeRes) {
    String title = getString(R.string.upgrade);
    boolean isForce = false;
    // Statuses 203 and 206 choose the force-upgrade title and set isForce, 204 and 202 choose the
    // other two titles, and anything else chooses the unknown-state title.
    switch (upgradeRes.resultStatus) {
      case 203:
      case 206: {
        title = getString(R.string.force_upgrade);
        isForce = true;
        break;
      }
      case 204: {
        title = getString(R.string.multi_upgrade);
        break;
      }
      case 202: {
        title = getString(R.string.single_upgrade);
        break;
      }
      default: {
        title = getString(R.string.unknown_upgrade_state);
        Objects.toString(upgradeRes.resultStatus);
        break;
      }
    }
    // Saved before the dialog is shown so that later download errors know which button layout to
    // restore.
    mIsForceUpgrade = isForce;
    showUpgradeDialog(upgradeRes, isForce);
  }

  private void showUpgradeDialog(final ClientUpgradeRes upgradeRes,
      boolean forceUpgrade) {

    codeUpdateDialog=new CodeUpdateDialog(this);
    codeUpdateDialog.setCanceledOnTouchOutside(false);
    // The dialog starts with the cancel button hidden; the branches below set the tips, the
    // confirm text and whether cancel shows.
    codeUpdateDialog.setMessage(upgradeRes.guideMemo)
        .setCancelText(getString(R.string.not_yet))
        .setCode(
            "V"+upgradeRes.newestVersion).showCancelButton(false)
        .setOnButtonClickListener(new CodeUpdateDialog.OnButtonClick() {
          @Override
          public void onCancel() {
            codeUpdateDialog.dismiss();
          }
          @Override
          public void onConfirm() {
            // The second permission is requested only after the first is granted, and the download
            // starts only when both are granted. A denial at either step leaves the dialog open
            // and nothing happens.
            checkPermissions(permissions[1], firstGranted -> {
              if (firstGranted) {
                checkPermissions(permissions[4], granted -> {
                  if (granted) {
                    mMPUpgrade.update(upgradeRes, new DownloadCallback(AboutActivity.this, 2));
                  }
                });
              }

            });
          }
        });
    if (forceUpgrade) {
      // In both branches the network type changes only the tip and the confirm label, not the
      // flow.
      if (NetUtil.getNetworkState(this) == ConnectivityManager.TYPE_WIFI) {
        codeUpdateDialog.setUpgradeWarmTips(getString(R.string.warm_tips_wifi_environment));
        codeUpdateDialog.setConfirmText(getString(R.string.free_flow_install_now));
      } else {
        codeUpdateDialog.setUpgradeWarmTips(getString(R.string.warm_tips_not_wifi_environment));
        codeUpdateDialog.setConfirmText(getString(R.string.now_update));
      }
      // A forced upgrade can't be dismissed by touch, back or a cancel button.
      codeUpdateDialog.setCancelable(false);
      codeUpdateDialog.showCancelButton(false);
      codeUpdateDialog.show();
      // Back sends the user to the home screen. Returning false passes the key on, but the dialog
      // is not cancelable, so it stays.
      codeUpdateDialog.setOnKeyListener((dialog, keyCode, event) -> {
        if(keyCode==KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0){
          Intent home=new Intent(Intent.ACTION_MAIN);
          home.addCategory(Intent.CATEGORY_HOME);
          home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          startActivity(home);
        }
        return false;
      });
    } else {
      if (NetUtil.getNetworkState(this) == ConnectivityManager.TYPE_WIFI) {
        codeUpdateDialog.setUpgradeWarmTips(getString(R.string.warm_tips_wifi_environment));
        codeUpdateDialog.setConfirmText(getString(R.string.free_flow_install_now));
      } else {
        codeUpdateDialog.setUpgradeWarmTips(getString(R.string.warm_tips_not_wifi_environment));
        codeUpdateDialog.setConfirmText(getString(R.string.now_update));
      }
      // An optional upgrade shows a cancel button that only dismisses the dialog.
      codeUpdateDialog.showCancelButton(true);
      codeUpdateDialog.setCancelText(getString(R.string.not_yet_update));
      codeUpdateDialog.show();
    }

  }


  public void showDownloadProgressDialog() {
    // Resets the bar and text to 0/100 and hides both buttons, so nothing can be pressed during
    // the download.
    if(codeUpdateDialog!=null){
      codeUpdateDialog.pbUpgrade.setVisibility(View.VISIBLE);
      codeUpdateDialog.pbUpgrade.setProgress(0);

      codeUpdateDialog.tvUpgradeSize.setVisibility(View.VISIBLE);
      codeUpdateDialog.tvUpgradeSize.setText("0"+"/"+100);
      codeUpdateDialog.tvUpgradeCancel.setVisibility(View.GONE);
      codeUpdateDialog.tvUpgradeEnsure.setVisibility(View.GONE);
    }
  }

  public void downLoadUpdate(int value) {
    if(codeUpdateDialog!=null){
      // The text shows the value over 100; for example, 42 gives 42/100.
      codeUpdateDialog.pbUpgrade.setProgress(value);
      codeUpdateDialog.tvUpgradeSize.setVisibility(View.VISIBLE);
      codeUpdateDialog.tvUpgradeSize.setText(value+"/"+100);
    }
  }

  public void downLoadPause() {
    if(codeUpdateDialog!=null) {
      codeUpdateDialog.pbUpgrade.setVisibility(View.VISIBLE);
      // A pause resets the bar to 0 but keeps the last size text.
      codeUpdateDialog.pbUpgrade.setProgress(0);
      codeUpdateDialog.tvUpgradeSize.setVisibility(View.VISIBLE);
    }
  }

  public void downLoadError() {
    if(codeUpdateDialog!=null) {
      codeUpdateDialog.pbUpgrade.setVisibility(View.VISIBLE);
      codeUpdateDialog.pbUpgrade.setProgress(0);
      codeUpdateDialog.tvUpgradeSize.setVisibility(View.VISIBLE);
      codeUpdateDialog.tvUpgradeSize.setText("0"+"/"+100);
      // After an error the confirm button returns, and cancel returns only for an optional
      // upgrade, following mIsForceUpgrade.
      if(mIsForceUpgrade){
        codeUpdateDialog.tvUpgradeCancel.setVisibility(View.GONE);
      }else{
        codeUpdateDialog.tvUpgradeCancel.setVisibility(View.VISIBLE);
      }
      codeUpdateDialog.tvUpgradeEnsure.setVisibility(View.VISIBLE);
    }
  }

  public void downLoadFinish(String file) {
    codeUpdateDialog.tvUpgradeEnsure.setVisibility(View.VISIBLE);
    // Relabels the confirm button as install once the download ends.
    codeUpdateDialog.tvUpgradeEnsure.setText(getString(R.string.now_install));
  }
  public void showInStallApkDialog(final String apkPath) {
    InstallApkDialog dialogs=new InstallApkDialog(this);
    dialogs.setCancelable(true);
    dialogs.setOnButtonClickListener(new InstallApkDialog.OnButtonClick() {
      @Override
      public void onCancel() {
        dialogs.dismiss();
      }

      @Override
      public void onConfirm() {
        // Confirm starts the install without dismissing the dialog; only cancel closes it.
        UpdateUtils.installApk(apkPath);
      }
    });
    dialogs.show();
  }

}
