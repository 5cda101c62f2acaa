/*
 * Drives the user-profile tab: it asks the view model for the profile and the delivery red-dot
 * counts, and the contract callbacks then paint the avatar, name, bank-card hint and red dots and
 * cache profile fields in SharePrefrence. Reloads come from pull-to-refresh, the login callback
 * registered with InterfaceManage, onResume and several EventBus topics. Tapping the avatar opens
 * a photo popup whose buttons come back through onClick. Camera and album choices are posted as
 * EventBus events, while picking a default avatar calls updateUserInfo directly. The
 * restore-avatar grid depends on successQuerySelfInfo having filled userIcon, mList and mUserList.
 */
package com.sj56.hfw.presentation.main.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.sj56.hfw.HfwApp;
import com.sj56.hfw.R;
import com.sj56.hfw.config.OssConstants;
import com.sj56.hfw.data.models.auth.UserActionResult;
import com.sj56.hfw.data.models.card.BindCardResult;
import com.sj56.hfw.data.models.home.resume.bean.ResumeDetailBean;
import com.sj56.hfw.data.models.home.resume.result.DeliveryRedDotResult;
import com.sj56.hfw.databinding.FragmentNewUserBinding;
import com.sj56.hfw.myinterface.InterfaceManage;
import com.sj56.hfw.myinterface.LogInCallback;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.base.BaseVMFragment;
import com.sj56.hfw.presentation.main.adapter.DefaultHeadAdapter;
import com.sj56.hfw.presentation.user.bankcards.my.MyCardsNewActivity;
import com.sj56.hfw.presentation.user.sign.SignActivity;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.ScreenUtils;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.widget.HfwDialog;
import com.sj56.hfw.widget.TelephoneDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description: 用户信息界面
 */

public class NewUserFragment extends BaseVMFragment<NewUserViewModel, FragmentNewUserBinding>
        implements NewUserContract.View, View.OnClickListener {

    /**
     * Set to false by onVisible and by NewUserPresenter on every click it receives.
     */
    public boolean isFirstVisible = true;
    public String idCard;
    private DefaultHeadAdapter adapter;
    public SharePrefrence sharePrefrence;
    /* 系统默认头像 */
    private List<String> mList;
    /**
     * Presigned URLs for the default avatar keys in mList, index for index; this is the list given
     * to the grid adapter and is cleared and refilled on each profile load.
     */
    private List<String> mUserList;
    /**
     * Holds the most recent presigned URL, which is appended to mUserList after each signing call.
     */
    private String urlUserDefort;
    /* 头像 */
    private String url = "";
    private RecyclerView mRvUserImage;
    /**
     * Built lazily on the first avatar tap and reused afterwards; onClick dismisses it without a
     * null check, which works because those buttons exist only inside this window.
     */
    private PopupWindow mPickPhotoWindow;
    /**
     * Built on the first restore request and reused; onClick checks it for null before dismissing.
     */
    private PopupWindow mRecoverUserImageWindow;
    /* 用户头像 */
    private String userIcon;
    /**
     * Last profile response; onClick reads its default-icon string to decide whether the restore
     * grid may open.
     */
    private UserActionResult userActionResult;
    /**
     * Set only when the profile has no user name; getResumeDetailSuccess masks it as the fallback
     * display name.
     */
    String phoneNum;
    private String noticeBoard = "";
    private boolean noticeEnabled = false;
    /**
     * Work condition forwarded to SignActivity; it keeps its previous value when the server sends
     * an empty one.
     */
    private String jobStatus;
    public String type;
    /**
     * Holds only the HfwDialog from the three-argument showDialog so onDestroy can close it; the
     * TelephoneDialog is a local.
     */
    private HfwDialog dialog;
    /**
     * Kept in a field so onDestroyView can unregister the same instance that initView registered.
     */
    private LogInCallback logInCallback;
    /**
     * Loading overlay created in jump("sign"); loadFailure and getDeliveryRedDotSuccess also
     * dismiss it.
     */
    public KProgressHUD hud;

    /**
     * 是否存在SIM卡
     *
     * @return 存在返回<b>true</b>，不存在返回<b>false</b>
     */
    public static boolean hasSimCard(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);
        // Starts as true, so a null TelephonyManager counts as having a SIM card; only the ABSENT
        // and UNKNOWN states turn it false.
        boolean result = true;
        if (telephonyManager != null) {
            final int simState = telephonyManager.getSimState();
            if (simState == TelephonyManager.SIM_STATE_ABSENT || simState == TelephonyManager
                    .SIM_STATE_UNKNOWN) {
                result = false;
            }
        }
        Log.d("try", result? "有SIM卡":"无SIM卡");
        return result;
    }

    /**
     * 可见时标记为非首次可见
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        isFirstVisible = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_user;
    }

    /**
     * 初始化视图、刷新监听和消息订阅
     *
     * @param inflater 布局渲染器
     * @param parent   父布局
     */
    @Override
    protected void initView(LayoutInflater inflater, ViewGroup parent) {
        // NewUserPresenter copies mViewModel in its constructor, so the view model has to exist
        // before the presenter is created.
        mViewModel = new NewUserViewModel(bindToLifecycle());
        mViewModel.attach(this);
        mBinding.setVm(mViewModel);
        setLazyLoad(true);
        mList = new ArrayList<>();
        mUserList = new ArrayList<>();
        mViewModel.loading.set(false);
        refreshLayout.setEnabled(true);
        // Pull-to-refresh runs the same loadData as the first load.
        refreshLayout.setOnRefreshListener(this::loadData);

        loadData();
        if (sharePrefrence == null) {
            sharePrefrence = new SharePrefrence();
        }
        // After a login, the profile and red dots are fetched again; red dots are requested both
        // inside loadData and directly here.
        logInCallback = context -> {
            loadData();
            mViewModel.getAppDeliveryRedDot();
        };
        InterfaceManage.getInstance().setLogInCallback(logInCallback);
        mViewModel.getAppDeliveryRedDot();
        // refresh_head: any non-null payload reloads the profile.
        EventBusUtil.getMessage("refresh_head", o -> {
            if (o != null) {
                mViewModel.getUserInfo();
            }
        }, this);
        // modify_head_refresh carries the new image as a String and saves it as the avatar; the
        // stored user id must parse as an int, or parseInt throws.
        EventBusUtil.getMessage("modify_head_refresh", o -> {
            if (o != null) {
                String imgUrl = (String) o;
                mViewModel.updateUserInfo(Integer.parseInt(sharePrefrence.getUserId()), imgUrl);
            }
        }, this);
        // has_new_version carries a Boolean that shows or hides the red dot on the About row.
        EventBusUtil.getMessage("has_new_version", o -> {
            if (o != null) {
                if ((boolean) o) {
                    mBinding.tvRedDotAbout.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvRedDotAbout.setVisibility(View.GONE);
                }
            }
        }, this);
        // send_resume refreshes the delivery red dots; loadData itself posts this topic, so each
        // loadData ends with another red-dot request.
        EventBusUtil.getMessage("send_resume", o -> {
            if (o != null) {
                mViewModel.getAppDeliveryRedDot();
            }
        }, this);
    }

    /**
     * 初始化点击事件
     */
    @Override
    protected void initEventHandlers() {
        // The bound presenter handles the menu taps and takes mViewModel in its constructor, so it
        // relies on initView having set it.
        mBinding.setPresenter(new NewUserPresenter<>(this));
    }

    /**
     * 页面初始化加载数据时，可以封装到这个方法里，通过逻辑判断，然后控制刷新
     */
    public void loadData() {
        mViewModel.getUserInfo();
        mViewModel.getAppDeliveryRedDot();
        // The payload 0 is non-null, so the send_resume subscriber registered in initView fires
        // and asks for the red dots again.
        EventBusUtil.post("send_resume",0);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (!isVisible || !isPrepared) {
            return;
        }
    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Red dots are refreshed every time the fragment resumes.
        mViewModel.getAppDeliveryRedDot();
    }

    @Override
    public void loadFailure(Throwable e) {
        // Once the host activity is finishing, no HUD or toast work is done.
        if (getActivity().isFinishing()) {
            return;
        }

        if (hud != null) {
            hud.dismiss();
        }

        ToastUtil.toasts(e.getMessage());
    }

    @Override
    public void successQuerySelfInfo(UserActionResult userActionResult) {
        //保存UserActionResult对象,获取RegTime
        this.userActionResult = userActionResult;
        // userIcon keeps the raw icon value so the restore grid can compare it with the default
        // keys in mList.
        userIcon = userActionResult.data.getUserIcon();
        initDate(userActionResult);
        // defaultHeadInfo reads the field assigned above, not the parameter.
        defaultHeadInfo();

    }

    /**
     * 接口回调数据处理
     *
     * @param userActionResult
     */
    private void initDate(UserActionResult userActionResult) {
        // The icon value is both cached as head_url and used as the Glide source.
        url = userActionResult.data.getUserIcon();
        sharePrefrence.saveString("head_url",url);
        // Registration time is saved only when present, so an empty value keeps the earlier one.
        if (!TextUtils.isEmpty(userActionResult.data.getRegTime())) {
            sharePrefrence.saveString("reg_time", userActionResult.data.getRegTime());
        }
        // Loaded as a Bitmap into a SimpleTarget that sets the header image itself; the
        // placeholder, the error drawable and onLoadFailed all use user_info.
        Glide.with(mContext)
                .load(url)
                .asBitmap()
                .placeholder(R.drawable.user_info)
                .error(R.drawable.user_info)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        mBinding.headerIv.setImageBitmap(resource);
                    }
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        mBinding.headerIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.user_info));
                    }
                });

        if (!StringUtils.isEmpty(userActionResult.data.getUserName())) {
            sharePrefrence.setUserName(userActionResult.data.getUserName());
        }

        // Only a non-empty avatar URL makes the header open the photo menu.
        if (!StringUtils.isEmpty(url)) {
            mBinding.headerIv.setOnClickListener(view -> popupPickPhotoMenu());
        }

        // This call stores the name even when it is empty or null.
        sharePrefrence.setUserName(userActionResult.data.getUserName());

        // Without a user name, the resume detail is requested and the phone number is kept for the
        // masked fallback in getResumeDetailSuccess.
        if (!StringUtils.isEmpty(userActionResult.data.getUserName())) {
            mBinding.nameTv.setText(userActionResult.data.getUserName());
        } else {
            mViewModel.getUserResumeDetail();
            phoneNum = userActionResult.data.getPhoneNumber();
        }

        //设置银行卡显示
        if (StringUtils.isEmpty(userActionResult.data.getBankCardId())) {
            // The bind prompt shows only when there is no bank card id.
            mBinding.tvGoBind.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvGoBind.setVisibility(View.GONE);
        }

        // Work condition is cached only when it is non-empty.
        if (!StringUtils.isEmpty(userActionResult.data.getWorkCondition())) {
            jobStatus = userActionResult.data.getWorkCondition();
            sharePrefrence.saveString("job_status", jobStatus);
        }

        // ID card and phone are stored every time, empty values included.
        idCard = userActionResult.data.getIdCard();
        sharePrefrence.saveString("idCard",idCard);
        sharePrefrence.setTel(userActionResult.data.phoneNumber);
    }

    /**
     * Turns the comma-separated default-icon keys into mList and a parallel list of OSS URLs
     * presigned for 30 * 60 = 1800 seconds. Example: "a.png,b.png" gives mList [a.png, b.png] and
     * two signed URLs in mUserList; a value without a comma becomes a one-element list.
     */
    private void defaultHeadInfo() {
        String defaultIcon = userActionResult.data.getDefaultIcon();
        mUserList.clear();
        // One URL is added per split key, so grid positions line up with mList indexes.
        if (defaultIcon.contains(",")) {
            mList = Arrays.asList(defaultIcon.split(","));
            for (int i = 0; i < mList.size(); i++) {
                try {
                    urlUserDefort = HfwApp.oss.presignConstrainedObjectURL(OssConstants.OSS_BUCKET, mList.get(i), 30 * 60);
                } catch (ClientException e) {
                    e.printStackTrace();
                }
                mUserList.add(urlUserDefort);
            }
        } else {
            mList = Arrays.asList(defaultIcon);
            try {
                urlUserDefort = HfwApp.oss.presignConstrainedObjectURL(OssConstants.OSS_BUCKET, defaultIcon, 30 * 60);
            } catch (ClientException e) {
                e.printStackTrace();
            }
            mUserList.add(urlUserDefort);
        }
    }

    /**
     * Dispatches on the type string: "bank" opens the card list, "sign" opens SignActivity with
     * empty notice extras and the cached jobStatus, and any other value does nothing.
     */
    public void jump(String type) {
        if ("bank".equals(type)) {//我的银行卡
            startActivity(new Intent(getContext(), MyCardsNewActivity.class));
        } else if ("sign".equals(type)) {//个人电子签名
            if (getContext() != null) {
                // Screen width and height are converted to dp and used as the HUD size, so the
                // custom loading view fills the screen.
                final int width = ScreenUtils.px2dip(getContext(),
                        ScreenUtils.getScreenWidth(getContext()));
                final int height = ScreenUtils.px2dip(getContext(),
                        ScreenUtils.getScreenHeight(getContext()));

                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.loading_2, null, false);
                hud = KProgressHUD.create(getContext())
                        .setCustomView(inflate)
                        .setSize(width, height)
                        .setCancellable(dialog -> {
                        })
                        .show();
            }

            // The HUD is dismissed right after it is shown, before SignActivity starts.
            if (hud != null) {
                hud.dismiss();
            }

            Intent intent = new Intent(getContext(), SignActivity.class);
            intent.putExtra("noticeBoard", "");
            intent.putExtra("noticeEnabled", false);
            intent.putExtra("jobStatus", jobStatus);
            startActivity(intent);
        }
    }

    @Override
    public void getDeliveryRedDotSuccess(DeliveryRedDotResult bean) {
        // A red-dot response also closes any open loading HUD.
        if (hud != null) {
            hud.dismiss();
        }

        if (bean != null && bean.getData() != null) {
            // The dot hides only when all four counters are zero; for example ybm=0, dms=0, drz=1,
            // bhs=0 shows it. A null body leaves it unchanged.
            if (bean.getData().getYbm() == 0 && bean.getData().getDms() == 0 && bean.getData().getDrz() == 0 && bean.getData().getBhs() == 0) {
                mBinding.ivDeliveryRecordRedDot.setVisibility(View.GONE);
            } else {
                mBinding.ivDeliveryRecordRedDot.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getUserInfosSuccess(BindCardResult bean) {
        // After a card-related update, the profile is reloaded so the bind prompt reflects it.
        mViewModel.getUserInfo();
    }

    @Override
    public void getResumeDetailSuccess(ResumeDetailBean bean) {
        // Fallback name: with no resume name, a phone number of 11 or more chars is masked, e.g.
        // 13812345678 becomes 138****5678 (first three chars, four stars, then from index 7).
        // Shorter or empty numbers leave the name unchanged.
        if (bean == null || TextUtils.isEmpty(bean.getUserName())) {
            if (!StringUtils.isEmpty(phoneNum) && phoneNum.length() >= 11) {
                String prex = phoneNum.substring(0, 3);
                String last = phoneNum.substring(7);
                mBinding.nameTv.setText(prex +"****"+ last);
            }
        } else {
            mBinding.nameTv.setText(bean.getUserName());
        }
    }

    /**
     * Shows the number in a TelephoneDialog. Confirm checks for a SIM card, asks for
     * permissions[3], then dials the trimmed message with ACTION_CALL. The dialog closes after
     * dialing or on cancel, and stays open if permission is refused or no SIM is present.
     */
    public void showDialog(String message){
        TelephoneDialog dialog = new TelephoneDialog(getContext());
        dialog.setMessage(message)
                .setOnConfirmClickListener(new TelephoneDialog.OnConfirmClick() {
                    @Override
                    public void onConfirm() {
                        if (hasSimCard(getContext())){
                            checkPermissions(permissions[3], new BaseVMActivity.ReqPermissionCallBackListener() {
                                @Override
                                public void requestResult(boolean permission) {
                                    if (permission) {
                                        Intent intent = new Intent(Intent.ACTION_CALL);
                                        Uri data = Uri.parse("tel:" + message.trim());
                                        intent.setData(data);
                                        startActivity(intent);
                                        dialog.dismiss();
                                    } else {
                                        ToastUtil.toasts(getString(R.string.no_phone_permission));
                                    }
                                }
                            });
                        }else {
                            ToastUtil.toasts(getString(R.string.no_sim_card));
                        }
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the HfwDialog held in the field is closed here.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the exact callback instance added in initView, so a later login no longer
        // reaches this view.
        InterfaceManage.getInstance().removeLogInCallback(logInCallback);
    }

    /**
     * Both buttons only dismiss; the dialog is kept in a field so onDestroy can close it.
     */
    public void showDialog(String message, String confirm, String cancel) {
        dialog = new HfwDialog(mContext);
        dialog.setMessage(message)
                .setCancelText(cancel)
                .setConfirmText(confirm)
                .setOnButtonClickListener(new HfwDialog.OnButtonClick() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onClick(View v) {
        // Handles the taps from both popups; ids not listed fall through to default and do
        // nothing.
        switch (v.getId()) {
            case R.id.ll_popup://点击弹窗空白处关闭
                mPickPhotoWindow.dismiss();
                break;
            case R.id.item_popupwindow_cancel: // 取消键
                mPickPhotoWindow.dismiss();
                break;
            case R.id.item_cancel:
                if (null != mRecoverUserImageWindow) {
                    mRecoverUserImageWindow.dismiss();
                }
                break;
            // The album needs only permissions[1]; the choice is only posted as
            // take_photo_modify_head, with 2 for album and 1 for camera.
            case R.id.item_popupwindow_photo: // 相册
                mPickPhotoWindow.dismiss();
                checkPermissions(permissions[1], granted -> {
                    if (granted) {
                        EventBusUtil.post("take_photo_modify_head", 2);//拍照1 相册2
                    }
                });
                break;
            // The camera asks for permissions[1] and then permissions[2] in turn; the event is
            // posted only when both are granted.
            case R.id.item_popupwindow_camera: //拍照
                mPickPhotoWindow.dismiss();
                checkPermissions(permissions[1], granted -> {
                    if (granted) {
                        checkPermissions(permissions[2], granted12 -> {
                            if (granted12) {
                                EventBusUtil.post("take_photo_modify_head", 1);
                            }
                        });
                    }
                });
                break;
            case R.id.item_reply_photo:
                // Opens the restore grid only after a profile with default icons has loaded;
                // before that, a wait toast is shown.
                if (userActionResult != null && userActionResult.data != null
                        && !StringUtils.isEmpty(userActionResult.data.getDefaultIcon())) {
                    mPickPhotoWindow.dismiss();
                    popupRecoverUserImageMenu();
                } else {
                    ToastUtil.toasts("网络加载中请稍等");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the full-screen picker once and reuses it. Every button, and the root view, routes to
     * onClick, and the restore option is made visible here.
     */
    private void popupPickPhotoMenu() {
        if (mPickPhotoWindow == null) {
            View popupView = View.inflate(getContext(), R.layout.menu_popup_select_image, null);
            popupView.findViewById(R.id.item_popupwindow_camera).setOnClickListener(NewUserFragment.this);
            popupView.findViewById(R.id.item_popupwindow_photo).setOnClickListener(NewUserFragment.this);
            popupView.findViewById(R.id.item_popupwindow_cancel).setOnClickListener(NewUserFragment.this);
            popupView.findViewById(R.id.item_reply_photo).setVisibility(View.VISIBLE);
            popupView.findViewById(R.id.item_reply_photo).setOnClickListener(this);
            popupView.setOnClickListener(NewUserFragment.this);
            mPickPhotoWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mPickPhotoWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // A non-null background plus outside-touchable and focusable lets an outside tap or
            // the back key close the window.
            mPickPhotoWindow.setBackgroundDrawable(new BitmapDrawable());
            mPickPhotoWindow.setOutsideTouchable(true);
            mPickPhotoWindow.setFocusable(true);
            mPickPhotoWindow.setContentView(popupView);
            mPickPhotoWindow.setClippingEnabled(false);
        }
        mPickPhotoWindow.showAtLocation(mBinding.headerIv, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 恢复用户头像
     */
    private void popupRecoverUserImageMenu() {
        // Built once on first use; the adapter is created with mUserList at that point.
        if (mRecoverUserImageWindow == null) {
            View popupView = View.inflate(getActivity(), R.layout.menu_pop_recover_userimage, null);
            mRvUserImage = popupView.findViewById(R.id.rv_user);
            // Three columns, with every item spanning one column.
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
            mRvUserImage.setLayoutManager(manager);
            adapter = new DefaultHeadAdapter(getContext(), mUserList);
            mRvUserImage.setAdapter(adapter);
            // The grid shows mUserList (signed URLs) but the click indexes mList (raw keys), and
            // positions past mList are ignored. Picking the current avatar is refused; otherwise
            // the raw key is sent to updateUserInfo.
            adapter.setItemClickListener((view, position) -> {
                if (position >= mList.size()) {
                    return;
                }
                if (userIcon.equals(mList.get(position))) {
                    ToastUtil.toasts("和当前头像一致，请重新选择");
                } else {
                    mRecoverUserImageWindow.dismiss();
                    mViewModel.updateUserInfo(Integer.parseInt(sharePrefrence.getUserId()), mList.get(position));
                }
            });
            // Cancel reaches onClick as item_cancel, which closes this window.
            popupView.findViewById(R.id.item_cancel).setOnClickListener(this);
            mRecoverUserImageWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mRecoverUserImageWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mRecoverUserImageWindow.setBackgroundDrawable(new BitmapDrawable());
            mRecoverUserImageWindow.setOutsideTouchable(true);
            mRecoverUserImageWindow.setFocusable(true);
            mRecoverUserImageWindow.setContentView(popupView);
            mRecoverUserImageWindow.setClippingEnabled(false);
        }
        mRecoverUserImageWindow.showAtLocation(mBinding.headerIv, Gravity.BOTTOM, 0, 0);
    }
}
