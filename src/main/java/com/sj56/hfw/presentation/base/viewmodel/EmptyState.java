/*
 * Integer codes for the load and empty-list states a StateModel can hold. The IntDef annotation
 * checks them at compile time and is kept only in source.
 */
package com.sj56.hfw.presentation.base.viewmodel;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * StateModel.isEmpty treats every value except NORMAL as empty, including PROGRESS, and
 * EmptyException supplies the positive codes.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({EmptyState.EMPTY_SEARCH, EmptyState.EMPTY_LAST_SEE, EmptyState.EMPTY_FOCUS,
        EmptyState.EMPTY_INDUSTRY, EmptyState.EMPTY_REPORT, EmptyState.EMPTY_DATA, EmptyState.NET_ERROR,
        EmptyState.EMPTY_MSG, EmptyState.NORMAL, EmptyState.PROGRESS})
public @interface EmptyState {

    /**
     * 正常状态，没有错误提示信息
     */
    int NORMAL = -1;
    /**
     * 加载进度状态
     */
    int PROGRESS = -2;
    /**
     * 搜索列表数据为空
     */
    int EMPTY_SEARCH = 111;
    /**
     * 浏览记录为空
     */
    int EMPTY_LAST_SEE = 222;
    /**
     * 我的关注为空
     */
    int EMPTY_FOCUS = 333;
    /**
     * 相关报表为空
     */
    int EMPTY_REPORT = 444;
    /**
     * 行业报告为空
     */
    int EMPTY_INDUSTRY = 555;

    /**
     * 数据资讯为空
     */
    int EMPTY_DATA = 666;
    /**
     * 消息为空
     */
    int EMPTY_MSG = 777;
    /**
     * 网络未连接
     */
    int NET_ERROR = 888;
}
