/*
 * Observable load state for data binding: it holds one EmptyState code, notifies all bindings when
 * that code changes, and derives a label, an icon and several flags from it. bindThrowable turns a
 * failure into either a new state or a loadFailure call on the attached view, depending on the
 * exception type and two flags. Reload requests from the UI go through reLoad to a listener set by
 * the view model.
 */
package com.sj56.hfw.presentation.base.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.sj56.hfw.HfwApp;
import com.sj56.hfw.R;
import com.sj56.hfw.data.network.exception.EmptyException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class StateModel extends BaseObservable {

    private IView mView;

    /**
     * The application context is read once at construction and is used only by the icon getter.
     */
    private final Context mContext = HfwApp.getAppContext();

    @EmptyState
    private int emptyState = EmptyState.NORMAL;

    @EmptyState
    public int getEmptyState() {
        return this.emptyState;
    }

    public void setEmptyState(@EmptyState int emptyState) {
        this.emptyState = emptyState;
        // notifyChange refreshes every bindable getter, including the label and the icon, not just
        // one field.
        notifyChange();
    }

    public void attach(IView view) {
        this.mView = view;
    }

    public void detach() {
        this.mView = null;
    }

    public void reLoad() {
        // With no listener set, a reload request does nothing.
        if (null != mOnReloadListener) {
            mOnReloadListener.reload();
        }
    }

    public void bindThrowable(Throwable e) {
        // Plain failures show errors but never switch to NET_ERROR; bindNetThrowable passes
        // isNetRequest true for that.
        bindThrowable(e, true, false);
    }

    public void bindNetThrowable(Throwable e) {
        bindThrowable(e, true, true);
    }

    public void bindThrowable(Throwable e, boolean ifShowError, boolean isNetRequest) {
        // An EmptyException only sets its own empty type and never reaches the view, whatever the
        // flags are.
        if (e instanceof EmptyException) {
            EmptyException exception = (EmptyException) e;
            setEmptyState(exception.getEmptyType());
        } else {
            if (ifShowError) {
                if (e instanceof SocketTimeoutException) {
                    // A timeout is reported with a fixed message in place of the original
                    // exception; with no attached view it is dropped.
                    if (mView != null)
                        mView.loadFailure(new Throwable("网络连接超时"));
                } else if ((e instanceof UnknownHostException) || (e instanceof ConnectException)) {
                    // 当前网络断开的时候
                    if (mView != null && !isNetRequest) {
                        // For UnknownHostException or ConnectException, isNetRequest picks the
                        // outcome: false sends a fixed message to the view, while true sets
                        // NET_ERROR and tells the view nothing.
                        mView.loadFailure(new Throwable("网络未连接"));
                    }
                    // 兼容全屏界面无网络情况的错误提示
                    if (isNetRequest) {
                        setEmptyState(EmptyState.NET_ERROR);
                    }
                } else {
                    if (mView != null) {
                        mView.loadFailure(e);
                    }
                }
            }
        }
    }

    public boolean isEmpty() {
        // PROGRESS and NET_ERROR count as empty here too.
        return emptyState != EmptyState.NORMAL;
    }

    /**
     * 正常的加载状态
     */
    public boolean isNormal() {
        return emptyState == EmptyState.NORMAL;
    }

    /**
     * 加载中的状态
     */
    public boolean isProgressing() {
        return emptyState == EmptyState.PROGRESS;
    }

    /**
     * 出现网络错误的加载状态
     */
    public boolean isNetError() {
        return emptyState == EmptyState.NET_ERROR;
    }

    public boolean isReload() {
        return isNetError() || isProgressing();
    }

    private OnReloadListener mOnReloadListener;

    @Bindable
    public String getCurrentStateLabel() {
        String text = "";
        // Codes without a case, such as NORMAL, PROGRESS and NET_ERROR, give the empty string.
        switch (emptyState) {
            // 搜索列表为空的情况
            case EmptyState.EMPTY_SEARCH:
                text = "暂无相关搜索结果";
                break;
            //浏览记录没有的情况
            case EmptyState.EMPTY_LAST_SEE:
                text = "您还没有查看记录";
                break;
            //关注记录没有的情况
            case EmptyState.EMPTY_FOCUS:
                text = "您暂时没有关注";
                break;
            //相关报表没有的情况
            case EmptyState.EMPTY_REPORT:
                text = "暂时没有相关报表";
                break;
            //数据资讯为空
            case EmptyState.EMPTY_DATA:
                text = "暂时没有数据资讯";
                break;
            //消息没有的情况
            case EmptyState.EMPTY_MSG:
                text = "暂时没有消息";
                break;
            //行业报告没有的情况
            case EmptyState.EMPTY_INDUSTRY:
                text = "暂时没有行业报告";
                break;
        }
        return text;
    }

    /**
     * get empty state box icon
     */
    @Bindable
    public Drawable getEmptyIconRes() {
        // Always returns the same drawable, whatever the state.
        return ContextCompat.getDrawable(mContext, R.drawable.digital_blank);
    }

    public void setOnReloadListener(OnReloadListener reloadListener) {
        mOnReloadListener = reloadListener;
    }

    public interface OnReloadListener {
        /**
         * 重新加载
         */
        void reload();
    }
}
