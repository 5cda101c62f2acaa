/*
 * Runs a face check that lets a user prove their identity in a real-name account conflict and then
 * set a new login password. A remote switch picks one of two paths. The Alipay ZIM path asks the
 * view model for a certify id, runs ZIMFacade.verify and then fetches the certification detail.
 * The other path starts a SenseTime liveness screen, uploads the captured face to OSS and then to
 * the data service for an image id, and compares that image against the name and ID number. Both
 * paths end in a result method that either opens the new-password dialog or finishes with
 * "isSuccess"/"reason" extras, while a per-account daily counter in SharePrefrence limits attempts
 * and most steps write to the China data log.
 */
package com.sj56.hfw.presentation.auth.guide;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensetime.liveness.motion.ImageManager;
import com.sensetime.liveness.motion.MotionLivenessActivity;
import com.sensetime.liveness.silent.SilentLivenessActivity;
import com.sensetime.liveness.silent.type.LivenessDetectionConfiguration;
import com.sensetime.liveness.silent.util.PreferenceUtil;
import com.sensetime.liveness.silent.util.SimpleImageStore;
import com.sj56.hfw.HfwApp;
import com.sj56.hfw.R;
import com.sj56.hfw.config.OssConstants;
import com.sj56.hfw.data.models.account.ChangePwdAndLoginBean;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.mpass.MPaasSwitchActionUtils;
import com.sj56.hfw.data.models.hourly.GetCertifyDetailBody;
import com.sj56.hfw.data.models.hourly.GetCertifyDetailResult;
import com.sj56.hfw.data.models.hourly.GetCertifyIdBody;
import com.sj56.hfw.data.models.hourly.GetCertifyIdInfoResult;
import com.sj56.hfw.data.models.user.LogChinaDataParamsBean;
import com.sj56.hfw.databinding.ActivityIdentityVerifyGuideBinding;
import com.sj56.hfw.oss.OssService;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.beginwork.verify_way.data_treasure.FaceVerifyResult;
import com.sj56.hfw.presentation.beginwork.verify_way.data_treasure.UploadImgResult;
import com.sj56.hfw.presentation.main.MainActivity;
import com.sj56.hfw.utils.ActivityController;
import com.sj56.hfw.utils.BitmapUtils;
import com.sj56.hfw.utils.DateUtil;
import com.sj56.hfw.utils.DialogUtils;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.FileUtils;
import com.sj56.hfw.utils.NetUtil;
import com.sj56.hfw.utils.OkhttpUtils;
import com.sj56.hfw.utils.RSAUtil;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class IdentityVerifyGuideActivity extends BaseVMActivity<IdentityVerifyGuideViewModel, ActivityIdentityVerifyGuideBinding>
		implements IdentityVerifyGuideContract.View, OssService.UploadListener {

	/**
	 * Chooses the flow. It is overwritten in initView from MPaasSwitchActionUtils, so the initial
	 * true only matters before initView runs.
	 */
	private boolean isDataTreasure = true;
	private String mUserName = "";
	private String mIdCard = "";
	/**
	 * Read from the "user_id" extra in initView, where a missing extra yields 0 rather than this
	 * -1. It is sent with the certify requests and as the real-name user id when the password is
	 * changed.
	 */
	private int mUserId = -1;
	private String mCertifyId;
	/**
	 * Shared outcome flag written by the capture, upload and comparison callbacks. Both result
	 * methods read it to choose between the password dialog and finishing.
	 */
	private boolean isSuccess = false;
	private int sceneId;
	private String model = "LIVENESS";
	private String productCode;
	private static final String TAG = "IdentityVerifyGuideActi";

	/**
	 * Written in onActivityResult from the first captured image and sent by uploadToDataTreasure,
	 * so it must exist before the OSS upload completes.
	 */
	File faceCollectFile;
	/**
	 * OSS object name: built in uploadToOss, replaced by the ZIM detail's facial picture name, and
	 * cleared by uploadFailed.
	 */
	String mPhotoName;
	/**
	 * Image id returned by the data-service upload with code 10000 and consumed by faceVerify.
	 */
	private String imageId;
	Gson gson;

	static {
		// Loads the native silent-liveness library when the class loads; a missing library is only
		// printed, so the activity can still be created.
		try {
			System.loadLibrary("silent_liveness_fortified");
		} catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_identity_verify_guide;
	}

	@Override
	protected void initEventHandler() {

	}

	@Override
	protected void loadData(boolean isPullToRefresh) {

	}

	@Override
	protected void initView() {
		// The view model is tied to the lifecycle and attached so its results come back through
		// the contract callbacks below, such as getCertifyIdSuccess, getVerifyDetailInfoSuccess
		// and changePwdAndLoginSuccess.
		mViewModel = new IdentityVerifyGuideViewModel(bindToLifecycle());
		mViewModel.attach(this);

		gson = new Gson();

		// The ZIM SDK is installed only on its own path; the data-service path instead prepares
		// the OSS client that uploadToOss needs.
		isDataTreasure = MPaasSwitchActionUtils.RealNameConflictIsDataTreasure();
		if (isDataTreasure == false) {
			ZIMFacade.install(this);
		} else {
			HfwApp.initOssData_data();
		}
		mUserName = getIntent().getStringExtra("user_name");
		mIdCard = getIntent().getStringExtra("id_card");
		mUserId = getIntent().getIntExtra("user_id", 0);

		// Masks the second character: "张三丰" becomes "张*丰", "张三" becomes "张*", and a one-character
		// name "张" also becomes "张*" through the else branch.
		if (!TextUtils.isEmpty(mUserName) && mUserName.length() > 0) {
			String prefix = "请确保为 ";
			String suffix = " 本人操作\n将人脸正对手机，并保证光线充足";
			String maskedName = (mUserName.length() > 1 ? mUserName.substring(0, 1) + "*" + mUserName.substring(2) : mUserName.substring(0, 1) + "*" + mUserName.substring(1));
			mBinding.tvName.setText(prefix + maskedName + suffix);
		}

		// The key is the yyyy_MM_dd date followed by the stored user id, so each new day reads a
		// fresh key for the counter.
		mCurrentAccountKey = new SimpleDateFormat("yyyy_MM_dd", Locale.CHINA).format(new Date()) + new SharePrefrence().getUserId();
		mCurrentAccountTodayVerifyTimes = new SharePrefrence().readInt(mCurrentAccountKey);

		mBinding.leftImgIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		mBinding.tvEnsure.setOnClickListener(view -> {
			// The check is > 5, so counts 0 through 5 pass; starting from 0, a user gets six
			// attempts before this toast blocks further taps that day.
			if (mCurrentAccountTodayVerifyTimes > 5) {
				ToastUtil.toasts("找回账号身份认证今日验证次数已达上限，请明天再试");
				return;
			}
			// On the ZIM path an attempt is counted as soon as the certify-id request is sent. On
			// the other path it is counted only after both permission checks grant access and the
			// liveness screen starts.
			if (isDataTreasure == false) {
				initZIMFace();
				mCurrentAccountTodayVerifyTimes++;
				new SharePrefrence().saveInt(mCurrentAccountKey, mCurrentAccountTodayVerifyTimes);
			} else {
				checkPermissions(permissions[1], isGranted -> {
					if (isGranted) {
						checkPermissions(permissions[2], isGranted2 -> {
							if (isGranted2) {
								startDetectionActivity();
								mCurrentAccountTodayVerifyTimes++;
								new SharePrefrence().saveInt(mCurrentAccountKey, mCurrentAccountTodayVerifyTimes);
							}
						});
					}
				});
			}
		});
	}

	private void initZIMFace() {
		// Builds the certify-id request from the intent's name and ID number, the device meta
		// info, phone, IP and a fixed scene and product code. sceneId is kept in a field because
		// the detail requests in initFaceVerify send it again, and the reply arrives in
		// getCertifyIdSuccess.
		final String metaInfos = ZIMFacade.getMetaInfos(this);
		GetCertifyIdBody getCertifyIdBody = new GetCertifyIdBody();
		getCertifyIdBody.setCertName(mUserName);
		getCertifyIdBody.setCertNo(mIdCard);
		getCertifyIdBody.setMetaInfo(metaInfos);
		getCertifyIdBody.setUserId(mUserId);
		getCertifyIdBody.setMobile(new SharePrefrence().getTel());
		getCertifyIdBody.setIp(NetUtil.getIPAddress(this));
		sceneId = 1000003832;
		productCode = "PV_FV";
		getCertifyIdBody.setModel(model);
		getCertifyIdBody.setProductCode(productCode);
		getCertifyIdBody.setSceneId(sceneId + "");
		mViewModel.getCertifyId(getCertifyIdBody);
	}

	private void initFaceVerify(String certifyId) {
		// Starts ZIM verification in portrait with video on and red button and progress colors.
		// Codes 1000 and 2006 both ask the server for the certification detail, so the final
		// verdict comes from its subCode in setVerifyResultUI, not from the SDK code.
		ZIMFacade zimFacade = ZIMFacadeBuilder.create(this);
		HashMap<String, String> mZimExtParams = new HashMap<>();
		mZimExtParams.put("ext_params_key_screen_orientation",
				"ext_params_val_screen_port");
		mZimExtParams.put("ext_params_key_use_video",
				"true");
		mZimExtParams.put("ext_params_key_ocr_bottom_button_color", "#FF0000");
		mZimExtParams.put("ext_params_key_face_progress_color", "#FF0000");
		zimFacade.verify(certifyId, true, mZimExtParams, new ZIMCallback() {
			@Override
			public boolean response(ZIMResponse zimResponse) {
				Log.e(TAG, "response==" + zimResponse);
				if (1000 == zimResponse.code) {
					Log.e(TAG, "response-success==" + zimResponse);
					GetCertifyDetailBody getCertifyDetailBody = new GetCertifyDetailBody();
					getCertifyDetailBody.setCertifyId(certifyId);
					getCertifyDetailBody.setUserId(mUserId);
					getCertifyDetailBody.setSceneId(sceneId);
					mViewModel.getCertifyDetail(getCertifyDetailBody);
				} else if (2006 == zimResponse.code) {
					Log.e(TAG, "response-failure==" + zimResponse.reason);
					GetCertifyDetailBody getCertifyDetailBody = new GetCertifyDetailBody();
					getCertifyDetailBody.setCertifyId(certifyId);
					getCertifyDetailBody.setUserId(mUserId);
					getCertifyDetailBody.setSceneId(sceneId);
					mViewModel.getCertifyDetail(getCertifyDetailBody);
				}
				else {
					// Any other code fails at once. Codes 1001, 1003, 2002 and 2003 get a message,
					// while unlisted codes leave msg empty, so both the toast and the returned
					// reason are blank.
					String msg = "";
					switch (zimResponse.code) {
						case 1001:
							msg = "系统错误";
							break;
						case 1003:
							msg = "验证中断";
							break;
						case 2002:
							msg = "网络错误";
							break;
						case 2003:
							msg = "客户端设备时间错误";
							break;
					}
					ToastUtil.toasts(msg);
					setVerifyResultUI(null, msg);
				}
				return true;
			}
		});

	}

	/**
	 * 跳转检测Activity。
	 */

	private List<Bitmap> imageList = new ArrayList<Bitmap>();

	/**
	 * Silent detection uses request code 1 with a configuration built from PreferenceUtil
	 * settings, and motion detection uses request code 0 with difficulty 2 and voice on.
	 * onActivityResult relies on these codes to know where to read the image, and imageList
	 * collects the bitmaps whose first entry faceVerify later uses.
	 */
	private void startDetectionActivity() {
		if (dataDetectIsSilent) {
			Intent intent = new Intent(this, SilentLivenessActivity.class);
			intent.putExtra("extra_liveness_detect_configuration",
					new LivenessDetectionConfiguration()
							.setLivenessThreshold(PreferenceUtil.getLivenessThreshold())
							.setMinDuration(PreferenceUtil.getMinDuration())
							.setMinFrames(PreferenceUtil.getMinFrameNumbers())
							.setOcclusionEnable(PreferenceUtil.isOcclusionEnable())
							.setBrownEnable(PreferenceUtil.isBrownOcclusionEnable())
							.setQualityEnable(PreferenceUtil.isQualityDetectEnable())
							.setBlurryEnable(PreferenceUtil.isBlurryFilterEnable())
							.setBlurryThreshold(PreferenceUtil.getBlurryFilterThreshold())
							.setIlluminationEnable(PreferenceUtil.isIlluminationFilter())
							.setLowLightThreshold(PreferenceUtil.getLowLightThreshold())
							.setHighLightThreshold(PreferenceUtil.getHighLightThreshold())
							.setDetectTimeout(PreferenceUtil.getDetectTimeoutLimit())
							.setFaceFarRate(PreferenceUtil.getFaceFarRate())
							.setFaceCloseRate(PreferenceUtil.getFaceCloseRate())
							.setEyeOpenEnable(PreferenceUtil.isEyeOpenEnable())
							.setEyeOpenThreshold(PreferenceUtil.getEyeOpenThreshold())
							.setFailToRebeginEnable(PreferenceUtil.isRebeginEnable())
			);
			startActivityForResult(intent, 1);
		} else {
			Intent intent = new Intent(this, MotionLivenessActivity.class);
			intent.putExtra("extra_difficulty", 2);
			intent.putExtra("extra_voice", true);
			startActivityForResult(intent, 0);
		}
	}


	/**
	 * 活体检测结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK, including a user cancel, fails the check, finishes with
		// an empty reason and logs the SDK error code as a type-1 event.
		super.onActivityResult(requestCode, resultCode, data);
		String sdkErrorCode = null;
		if (RESULT_OK == resultCode) {
			switch (requestCode) {
				case 0:
					// Motion result: the images come from the ImageManager singleton. If there are
					// none, the switch breaks without reporting a result or logging, and this
					// screen stays open.
					if (null != data && !data.getBooleanExtra("result_deal_error_inner", false)) {

						if (null == ImageManager.getInstance().getImageResult()
								|| ImageManager.getInstance().getImageResult().size() < 1) {
							break;
						}
						imageList.clear();
						for (byte[] bytes : ImageManager.getInstance().getImageResult()) {
							Bitmap mBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
							imageList.add(mBitmap);
						}

						isSuccess = true;

						// Android Q and above store the file through saveSignImageBox and older
						// versions through byte2File; either file is what uploadToDataTreasure
						// sends later.
						String fileName = "face_collect" + System.currentTimeMillis() + ".png";
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
							faceCollectFile = FileUtils.saveSignImageBox(this, fileName, ImageManager.getInstance().getImageResult().get(0));
						} else {
							faceCollectFile = FileUtils.byte2File(ImageManager.getInstance().getImageResult().get(0), fileName);
						}

						// 先上传到 OSS，上传完成后再上传到数据宝
						uploadToOss(ImageManager.getInstance().getImageResult().get(0));
						// This success log records only the capture; the comparison outcome is
						// logged separately as type 2 in faceVerify.
						addChinaDataLog("", 1, true);
					} else {
						isSuccess = false;
						setDataVerifyResultUI(null, "");

						if (null != data) {
							sdkErrorCode = data.getStringExtra("result_sdk_error_code");
						}
						addChinaDataLog(sdkErrorCode, 1, false);
					}
					break;
				case 1:
					if (null != data && !data.getBooleanExtra("result_deal_error_inner", false)) {
						// Silent result: the bitmap is looked up in SimpleImageStore by key. An
						// empty key or a missing bitmap ends with nothing reported, as in the
						// motion case.
						String key = data.getStringExtra("result_image_key");
						if (!TextUtils.isEmpty(key)) {
							Bitmap mBitmap = SimpleImageStore.getInstance().get(key);
							if (null != mBitmap) {
								imageList.clear();
								imageList.add(mBitmap);
								isSuccess = true;

								// The bitmap is encoded to bytes so the same bytes feed both the
								// local file and the OSS upload.
								byte[] bitmapBytes = BitmapUtils.bitmap2Bytes(mBitmap);
								String fileName = "face_collect" + System.currentTimeMillis() + ".png";
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
									faceCollectFile = FileUtils.saveSignImageBox(this, fileName, bitmapBytes);
								} else {
									faceCollectFile = FileUtils.byte2File(bitmapBytes, fileName);
								}

								// 先上传到 OSS，上传完成后再上传到数据宝
								uploadToOss(bitmapBytes);

								addChinaDataLog("", 1, true);
							}
						}
					} else {
						isSuccess = false;
						setDataVerifyResultUI(null, "");

						if (null != data) {
							sdkErrorCode = data.getStringExtra("result_sdk_error_code");
						}
						addChinaDataLog(sdkErrorCode, 1, false);
					}
					break;
			}
		} else {
			isSuccess = false;
			setDataVerifyResultUI(null, "");

			if (null != data) {
				sdkErrorCode = data.getStringExtra("result_sdk_error_code");
			}
			addChinaDataLog(sdkErrorCode, 1, false);
		}
	}


	private void uploadToOss(byte[] faceCollectByte) {
		if (faceCollectByte != null) {
			// The name has the shape OSS_FDD_IDENTITY_PORTRAIT + date folder +
			// "/live_<millis>_<userId>_<tel>.png". A null byte array skips the whole method
			// without any callback.
			mPhotoName = OssConstants.OSS_FDD_IDENTITY_PORTRAIT + DateUtil.dateFormatToString() + "/live_" + System.currentTimeMillis() + "_" + new SharePrefrence().getUserId() + "_" + new SharePrefrence().getTel() + ".png";
			// The upload goes through the shared OSS client on a new thread with this activity as
			// listener, so uploadFinish or uploadFailed carries the flow on. If the client is
			// missing, the attempt fails and initialization restarts for the next try.
			if (null != HfwApp.ossService_data) {
				if (!NetUtil.isNetworkReachable(this)) {
					uploadFailed("网路异常，请检查网络！");
				} else {
					new Thread(() -> HfwApp.ossService_data.asyncPutIdCardImages_Q(IdentityVerifyGuideActivity.this, mPhotoName, faceCollectByte, IdentityVerifyGuideActivity.this)).start();
				}
			} else {
				uploadFailed("图片服务初始化失败，正在重新初始化中，请稍后重试！");
				HfwApp.initOssData_data();
			}
		}
	}

	@Override
	public void uploadFinish(File image) {

	}

	@Override
	public void uploadFinish() {
		if (hud != null) {
			hud.dismiss();
		}
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				uploadToDataTreasure();
			}
		});
	}

	/**
	 * Sends faceCollectFile and parses the JSON reply. Code 10000 stores the image id and moves on
	 * to faceVerify with the first captured bitmap, and other codes finish with the mapped
	 * message. A network failure is only logged, which leaves the screen open.
	 */
	private void uploadToDataTreasure() {
		//上传文件
		Call c = OkhttpUtils.uploadPic(faceCollectFile,2);
		c.enqueue(new okhttp3.Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				Log.e("UploadPic", "onFailure" + e.getMessage());
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				JSONObject result = toJsonObjectResult(response.body().string());
				if (result == null) {
					isSuccess = false;
					setDataVerifyResultUI(null, "");
					return;
				}
				UploadImgResult bean = gson.fromJson(
						result.toString(),
						new TypeToken<UploadImgResult>() {
						}.getType()
				);
				String msg = "";
				switch (bean.getCode()) {
					case "10000":
						imageId = bean.getData();
						Log.e("UploadPic","imageId=="+imageId);
						Log.e("UploadPic","thread=="+Thread.currentThread());
						faceVerify(imageList.get(0));
						return;
					case "10001":
						msg = "找不到这个 appkey!";
						break;
					case "10002":
						msg = "无法解析该图片格式!";
						break;
					case "10003":
						msg = "只支持最大 1M 文件的上传";
						break;
					case "10004":
						msg = "上传失败";
						break;
					default:
						break;
				}
				isSuccess = false;
				setDataVerifyResultUI(null, msg);
			}
		});
	}

	/**
	 * Returns null instead of throwing when the body is not valid JSON; both response handlers
	 * treat null as a failed check.
	 */
	public JSONObject toJsonObjectResult(String result) {
		JSONObject object = null;
		try {
			object = new JSONObject(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object;
	}

	private void faceVerify(Bitmap faceBitmap) {
		// Compares the uploaded image id with the name and ID number. The parsed reply is handled
		// on the UI thread, where it may show the dialog or finish the activity.
		Call c = OkhttpUtils.faceVerify(imageId, mUserName, mIdCard);
		c.enqueue(new okhttp3.Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				Log.e("UploadPic", "onFailure==" + e.getMessage());
				isSuccess = false;
				setDataVerifyResultUI(null, e.getMessage());
				addChinaDataLog(e.getMessage(), 2, false);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				JSONObject result = toJsonObjectResult(response.body().string());
				if (result == null) {
					isSuccess = false;
					setDataVerifyResultUI(null, "");
					addChinaDataLog("", 2, false);
					return;
				}
				FaceVerifyResult faceVerifyResult = gson.fromJson(
						result.toString(),
						new TypeToken<FaceVerifyResult>() {
						}.getType()
				);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {

						isSuccess = false;
						String msg = "接口调用异常";
						String code = faceVerifyResult.getCode();
						switch (code) {
							case "10000":
								String score = faceVerifyResult.getData().getScore();
								Log.e("UploadPic", "onResponse=人脸比对结果=" + score);
								// The score passes at 0.7 or higher: "0.82" opens the password
								// dialog, while "0.65" fails with face_verify_not_fit. Every code
								// other than 10000 also fails.
								if (Float.parseFloat(score) >= 0.7) {
									msg = "";
									isSuccess = true;
									setDataVerifyResultUI(faceBitmap, msg);
									addChinaDataLog(msg, 2, true);
									return;
								}else {
									msg = getString(R.string.face_verify_not_fit);
								}
								break;
							case "10001":
								msg = "查询无结果";
								break;
							case "10002":
								msg = "参数错误";
								break;
							case "10003":
								msg = "请求报文解析错误";
								break;
							case "10004":
								msg = "余额不足，请充值";
								break;
							case "10005":
								msg = "用户验证失败";
								break;
							case "10006":
								msg = "无权限访问";
								break;
							case "10007":
								msg = "请求次数不足";
								break;
							case "10008":
								msg = "该接口已停用";
								break;
							case "10009":
								msg = "该用户已停用";
								break;
							// Codes 10010 and 10042 keep the initial "接口调用异常" message, whereas
							// unlisted codes get an empty one.
							case "10010":
							case "10042":
								break;
							case "10011":
								msg = "解密失败";
								break;
							case "10013":
								msg = "网络繁忙";
								break;
							case "10014":
								msg = "照片质量不合格";
								break;
							case "10015":
								msg = "图片损坏";
								break;
							case "10016":
								msg = "姓名与身份证号不匹配";
								break;
							case "10017":
								msg = "照片不存在";
								break;
							case "10018":
								msg = "身份证号无效";
								break;
							case "10019":
								msg = "系统异常";
								break;
							case "10021":
								msg = "同一参数请求次数超限";
								break;
							case "10026":
								msg = "请求通道出错";
								break;
							case "10039":
								msg = "未知错误";
								break;
							default:
								msg = "";
								break;
						}
						setDataVerifyResultUI(faceBitmap, msg);
						// The failure log joins code and message, e.g. "10016,姓名与身份证号不匹配".
						addChinaDataLog(faceVerifyResult.getCode() + "," + msg, 2, false);
					}
				});
			}
		});
	}

	/**
	 * 中国数据进行埋点
	 */
	private void addChinaDataLog(String msg, int type, boolean isSuccess) {
		// 添加网络状态查询
		LogChinaDataParamsBean logChinaDataParamsBean = new LogChinaDataParamsBean();
		// Type 1 logs the liveness capture and type 2 the portrait comparison; any other type
		// builds the JSON but sends nothing. A failure reason is attached only to failures.
		if (isSuccess) {
			logChinaDataParamsBean.setStatus(getString(R.string.success));
		} else {
			logChinaDataParamsBean.setStatus("失败");
			logChinaDataParamsBean.setFailure_reasons(msg);
		}
		Gson gson = new Gson();
		String logChinaDataBodyJson = gson.toJson(logChinaDataParamsBean);
		if (type == 1) {
			// 数据宝活体检测
			HfwApp.asyncUploadChinaDataLog("" + logChinaDataBodyJson, "ChianDataLivingRealnameConflict", "数据宝活体检测实名冲突", NetUtil.getNetworkState(this));
		} else if (type == 2) {
			// 数据宝人像对比
			HfwApp.asyncUploadChinaDataLog("" + logChinaDataBodyJson, "ChianDataPortraitRealnameConflict", "数据宝人像对比实名冲突", NetUtil.getNetworkState(this));
		}
	}

	/**
	 * 获取用户账户当天已经人脸核身验证的次数
	 */
	private String mCurrentAccountKey;
	/**
	 * Today's attempt count under mCurrentAccountKey, loaded in initView and saved back after each
	 * counted attempt.
	 */
	private int mCurrentAccountTodayVerifyTimes;

	@Override
	public void getCertifyIdSuccess(GetCertifyIdInfoResult.CertifyIdBean certifyIdBean) {
		// A null bean ends the ZIM flow without any message; otherwise the certify id is kept and
		// verification starts.
		if (certifyIdBean != null) {
			mCertifyId = certifyIdBean.getCertifyId();
			initFaceVerify(mCertifyId);
		}
	}

	@Override
	public void getVerifyDetailInfoSuccess(GetCertifyDetailResult certifyDetailResult) {
		// Only a detail that has data is evaluated; a null result or null data leaves the screen
		// open.
		if (certifyDetailResult != null && certifyDetailResult.getData() != null) {
			setVerifyResultUI(certifyDetailResult, "");
		}
	}

	@Override
	public void getVerifyDetailFail(String msg) {
	}

	@Override
	public void loadFailure(Throwable e) {
	}

	/**
	 * 修改密码的回调
	 */
	@Override
	public void changePwdAndLoginSuccess(ActionResult body) {
		// After the password change succeeds, the real-name user id becomes the stored user id and
		// the tracked activities are finished. MainActivity then starts with CLEAR_TOP and "num"
		// set to 1, and a refresh_head event is posted.
		ToastUtil.toasts(body.getMessage().toString());
		new SharePrefrence().setUserId(mUserId + "");
		ActivityController.getInstance().finishActivity();
		Intent i = new Intent(this, MainActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("num", 1);
		startActivity(i);
		EventBusUtil.post("refresh_head", 1);
		finish();
	}

	private void setVerifyResultUI(GetCertifyDetailResult certifyDetailResult, String msg) {
		if (certifyDetailResult != null) {
			// On a ZIM result, the OSS name of the front face picture replaces mPhotoName. subCode
			// 200 counts as passed, 204 sets the not-fit message, and 205 and 206 fail with the
			// risk and policy messages.
			mPhotoName = certifyDetailResult.getData().getMaterialInfo()
					.getFacialPictureFront().getOssObjectName();
			// 根据subCode判断支付宝不同的状态
			String subCode = certifyDetailResult.getData().getSubCode();

			switch (subCode) {
				// 200既是人脸验证通过
				case "200":
					isSuccess = true;
					msg = "";
					break;
				case "204":
					msg = getString(R.string.face_verify_not_fit);
					break;
				case "205":
					isSuccess = false;
					msg = getString(R.string.living_detect_risk);
					break;
				case "206":
					isSuccess = false;
					msg = getString(R.string.business_policy_limit);
					break;
				default:
					msg = "";
					break;
			}
		} else {
			isSuccess = false;
			mPhotoName = "";
		}
		// A failure finishes with RESULT_OK plus the "isSuccess" and "reason" extras, so the
		// caller must read isSuccess rather than the result code.
		if (isSuccess) {
			showAccountExistDialog();
		} else {
			Intent intent = new Intent();
			intent.putExtra("isSuccess", isSuccess);
			intent.putExtra("reason", msg);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * Same ending as setVerifyResultUI for the data-service path; callers set isSuccess before
	 * calling, and the bitmap argument is not read here.
	 */
	private void setDataVerifyResultUI(Bitmap faceBitmap, String msg) {
		if (isSuccess) {
			showAccountExistDialog();
		} else {
			Intent intent = new Intent();
			intent.putExtra("isSuccess", isSuccess);
			intent.putExtra("reason", msg);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * Picks silent detection (request 1) over motion detection (request 0) in
	 * startDetectionActivity. The regex below needs at least 12 characters from its allowed set.
	 * Its first lookahead rejects a password made only of letters and digits, and the others
	 * reject one lacking an uppercase letter, a digit or a lowercase letter.
	 */
	private boolean dataDetectIsSilent = true;
	// 至少 12 位，且必须同时包含大写字母、小写字母和数字
	private final String regex = "^(?![A-Za-z0-9]+$)" +
			// 不能缺少大写字母
			"(?![a-z0-9~!@#$%^&*()_+|<>,.?/:;'\\\\[\\\\]{}\\\"]+$)" +
			// 不能缺少数字
			"(?![A-Za-z~!@#$%^&*()_+|<>,.?/:;'\\\\[\\\\]{}\\\"]+$)" +
			// 不能缺少小写字母
			"(?![A-Z0-9~!@#$%^&*()_+|<>,.?/:;'\\\\[\\\\]{}\\\"]+$)" +
			"[a-zA-Z0-9~!@#$%^&*()_+|<>,.?/:;'\\\\[\\\\]{}\\\"]{12,}$";

	/**
	 * 展示用户信息弹窗。
	 */
	private void showAccountExistDialog() {
		// Shows the new-password dialog, where an empty trimmed entry or one that fails the regex
		// only toasts. The regex is matched on the untrimmed text. The trimmed text is
		// RSA-encrypted with the key string shown and sent with the real-name user id, and
		// changePwdAndLoginSuccess handles the reply.
		DialogUtils.showDialog(this, R.layout.dialog_login_exist_account,
				view -> {
					final EditText passWordEt = (EditText) view.findViewById(R.id.et_pwd);
					final View ensureTv = view.findViewById(R.id.tv_ensure);
					ensureTv.setOnClickListener(v -> {
						if (StringUtils.isEmpty(passWordEt.getText().toString().trim())) {
							ToastUtil.toasts(getString(R.string.input_login_pwd));
							return;
						}
						if (!passWordEt.getText().toString().matches(regex)) {
							ToastUtil.toasts(getString(R.string.login_pwd_rule));
							return;
						}
						//加密
						ChangePwdAndLoginBean bean = new ChangePwdAndLoginBean();
						bean.setNewPassWord(RSAUtil.getPwd(passWordEt.getText().toString().trim(), "MIGfMA0GCSiBYUo6YDZIYHQBL9AZZRPSoSWWaLNCAbyGo+URgDn0wTV3zLchAkvcqGuI/PGh9drqORdPrFtuYIigQiqDYRwFSmJ7kj4yol57rcV3sQTUZRuKWs08IRIKUsci4yKH4o/A/DibCIMJrIx3ITki0lAgE52vcidHIOqsaU11uqa6o0MtRI/dvx5BUoQ2lsVVebAE8tRpdSJFCASV"));
						bean.setRealNameUserId(mUserId);
						mViewModel.changePassWordAndLogin(bean);
						DialogUtils.dismissDialog();
					});
				});
	}

	@Override
	public void uploadFailed(String msg) {
		// May be called from the upload thread, so the work runs on the UI thread. It toasts any
		// non-empty message, hides the progress dialog and clears mPhotoName, but does not finish,
		// so the user stays on this screen.
		runOnUiThread(() -> {
			if (!StringUtils.isEmpty(msg)) {
				ToastUtil.toasts(msg);
			}
			if (null != hud) {
				hud.dismiss();
			}
			mPhotoName = null;
		});
	}
}
