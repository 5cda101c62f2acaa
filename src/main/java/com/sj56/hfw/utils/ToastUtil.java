/*
 * Shows short messages as toasts, either the platform's default toast or toasts built from
 * inflated data-binding layouts. The resource-id overloads resolve the string and delegate to the
 * string overloads. failure and success both go through one private helper that adds an icon. Four
 * methods share a single static Toast and reset its duration, gravity and view on each call.
 * toasts and toastsWithTraceId may append a line with device id, time and user id to the message.
 */
package com.sj56.hfw.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.sj56.hfw.HfwApp;
import com.sj56.hfw.R;
import com.sj56.hfw.databinding.ToastItemBinding;
import com.sj56.hfw.databinding.WidgetToastBinding;
import com.sj56.hfw.databinding.WidgetToastTopBinding;

import java.util.Timer;
import java.util.TimerTask;

public class ToastUtil {

	/**
	 * 不带图片（居中） 时间短
	 */
	public static void text(Context context, int stringId) {
		text(context,context.getResources().getString(stringId));
	}
	/**
	 * 不带图片（居中） 时间短
	 */
	public static void text(Context context, String str) {
		Toast mShortToast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
		//设置位置居中
		mShortToast.setGravity(Gravity.CENTER, 0, 0);
		mShortToast.show();
	}

	/**
	 * 不带图片（默认位置） 时间短
	 */
	public static void bottom(Context context, int stringId) {
		bottom(context,context.getResources().getString(stringId));
	}
	/**
	 * 不带图片（默认位置） 时间短
	 */
	public static void bottom(Context context, String str) {
		Toast bottomToast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
		bottomToast.show();
	}

	/**
	 * 请求失败 带Toast(红色感叹号)
	 */
	public static void failure(Context context, int stringId) {
		// Both failure overloads and both success overloads differ only in the icon they pass to
		// the private helper.
		text(context,context.getResources().getString(stringId),R.drawable.ic_toast_warning);
	}

	/**
	 * 请求失败 带Toast(红色感叹号)
	 */
	public static void failure(Context context, String str) {
		text(context,str,R.drawable.ic_toast_warning);
	}

	/**
	 * 请求成功 带Toast(绿色对号)
	 */
	public static void success(Context context, String str) {
		text(context,str,R.drawable.ic_toast_success);
	}

	/**
	 * 请求成功 带Toast(绿色对号)
	 */
	public static void success(Context context, int stringId) {
		text(context,context.getResources().getString(stringId),R.drawable.ic_toast_success);
	}

	private static void text(Context context, String str, int resId) {
		// Inflation uses the application context, while the Toast itself uses the caller's
		// context. A missing inflater ends the call silently, with no toast shown.
		LayoutInflater inflater = (LayoutInflater) HfwApp.getAppContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		if (inflater == null) {
			return;
		}

		// Inflated with no parent and not attached, so the root can be handed to setView below.
		final ToastItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.toast_item, null, false);

		// A new Toast on each call, unlike the shared mToast used by the methods further down.
		Toast mShortToast = new Toast(context);
		mShortToast.setDuration(Toast.LENGTH_SHORT);
		mShortToast.setGravity(Gravity.CENTER, 0, 0);
		binding.imageIv.setImageResource(resId);
		binding.titleTv.setText(str);
		mShortToast.setView(binding.getRoot());
		mShortToast.show();
	}



	/**
	 * Created lazily on first use from the application context and reused by toastsWithoutTraceId,
	 * toasts, toastsWithTraceId and toastsTop. Each of them resets duration, gravity and view, so
	 * toastsTop's top placement and long duration do not carry over to the next call.
	 */
	private static Toast mToast = null;
	public static void toastsWithoutTraceId(String str){
		LayoutInflater inflater = (LayoutInflater) HfwApp.getAppContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		if (inflater == null) {
			return;
		}
		final WidgetToastBinding binding = DataBindingUtil.inflate(inflater, R.layout.widget_toast, null, false);

		if (mToast==null){
			mToast = new Toast(HfwApp.getAppContext());
		}
		mToast.setDuration(Toast.LENGTH_SHORT);
		//设置位置居中
		mToast.setGravity(Gravity.CENTER, 0, 0);

		binding.toast.setText(str);
		mToast.setView(binding.getRoot());
		mToast.show();
	}

	public static void toasts(String str){
		LayoutInflater inflater = (LayoutInflater) HfwApp.getAppContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		if (inflater == null) {
			return;
		}

		final WidgetToastBinding binding = DataBindingUtil.inflate(inflater, R.layout.widget_toast, null, false);

		if (mToast==null){
			mToast = new Toast(HfwApp.getAppContext());
		}

		mToast.setDuration(Toast.LENGTH_SHORT);
		//设置位置居中
		mToast.setGravity(Gravity.CENTER, 0, 0);

		//判断是否是正常返回
		if (str.contains("[") || str.contains("\u5931\u8d25") ||str.contains("\u5f02\u5e38")
			    || str.contains("\u91cd\u8bd5") || str.contains("\u9519\u8bef")|| str.contains("\u8d85\u51fa")|| str.contains("\u65e0\u6cd5")){
			SharePrefrence sharePrefrence = new SharePrefrence();
			String token = sharePrefrence.getUserId();
			String msg2 = "\nAndroid_" + DevicesUtils.getUUID() + "_" +
					DateUtil.getStringToDate(DateUtil.dateToString()) + "_" + token;
			binding.toast.setText(str+msg2);
		}else {
			binding.toast.setText(str);
		}

		mToast.setView(binding.getRoot());
		mToast.show();
	}

	public static void toasts_error(String str){
		// Platform default toast from the application context, at the default position and with no
		// custom layout.
		Toast toast = Toast.makeText(HfwApp.getAppContext(), str, Toast.LENGTH_SHORT);
		toast.show();


	}

	public static void toastsWithTraceId(String str){
		LayoutInflater inflater = (LayoutInflater) HfwApp.getAppContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		if (inflater == null) {
			return;
		}

		final WidgetToastBinding binding = DataBindingUtil.inflate(inflater, R.layout.widget_toast, null, false);

		if (mToast==null){
			mToast = new Toast(HfwApp.getAppContext());
		}

		mToast.setDuration(Toast.LENGTH_SHORT);
		//设置位置居中
		mToast.setGravity(Gravity.CENTER, 0, 0);

		// Narrower than toasts: only a '[' in the message adds the trace line.
		if (str.contains("[")){
			SharePrefrence sharePrefrence = new SharePrefrence();
			String token = sharePrefrence.getUserId();
			String msg2 = "\nAndroid_" + DevicesUtils.getUUID() + "_" +
					DateUtil.getStringToDate(DateUtil.dateToString()) + "_" + token;
			binding.toast.setText(str+msg2);
		}else {
			binding.toast.setText(str);
		}

		mToast.setView(binding.getRoot());
		mToast.show();
	}

	public static void toastsTop(String str){
		LayoutInflater inflater = (LayoutInflater) HfwApp.getAppContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		if (inflater == null) {
			return;
		}

		final WidgetToastTopBinding binding = DataBindingUtil.inflate(inflater, R.layout.widget_toast_top, null, false);

		if (mToast==null){
			mToast = new Toast(HfwApp.getAppContext());
		}

		mToast.setDuration(Toast.LENGTH_LONG);
		//设置位置顶部
		mToast.setGravity(Gravity.TOP, 0, 0);
		binding.toast.setText(str);

		mToast.setView(binding.getRoot());
		mToast.show();
	}


	/**
	 * 控制Toast显示时长
	 * @param topToast 当前Toast
	 * @param time 显示时长，同时作为重复显示的间隔
	 */
	public static void showMyToast(final Toast topToast, final int time) {
		// The first timer shows the toast at once and again every time ms. The second fires once
		// after time ms and cancels both the toast and the repeating timer, so the toast stays up
		// for about time ms. time must be positive, or Timer.schedule rejects the period.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				topToast.show();
			}
		}, 0, time);
		new Timer().schedule(new TimerTask() {
			@Override
			public void run() {
				topToast.cancel();
				timer.cancel();
			}
		}, time);
	}

}
