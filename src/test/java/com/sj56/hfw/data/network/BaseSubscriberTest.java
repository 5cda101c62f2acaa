/*
 * Drives anonymous BaseSubscriber instances with Gson-parsed ActionResult objects and with raw
 * network exceptions, and records what reaches onSuccess and onFailure in two lists. Each test
 * then checks the order and content of those calls. Token saving and clearing go through
 * SharePrefrence. For the expired-session code, the token is only checked after the main looper
 * has run its queued work.
 */
package com.sj56.hfw.data.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.google.gson.Gson;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.utils.SharePrefrence;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * What BaseSubscriber makes of the business codes and network errors it handles.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseSubscriberTest {

    /**
     * Filled in call order by every subscriber a test creates, so an index such as get(1) matches
     * the order of the onNext or onError calls in that test. JUnit builds a new test instance for
     * each test, so both lists start empty.
     */
    private final List<Object> successes = new ArrayList<>();
    private final List<Throwable> failures = new ArrayList<>();

    /**
     * Each call returns a new subscriber, but all of them append to the same two lists of this
     * test instance.
     */
    private BaseSubscriber<Object> subscriber() {
        return new BaseSubscriber<Object>() {
            @Override
            public void onFailure(Throwable e) {
                failures.add(e);
            }

            @Override
            public void onSuccess(Object o) {
                successes.add(o);
            }
        };
    }

    private static ActionResult result(String json) {
        return new Gson().fromJson(json, ActionResult.class);
    }

    @Test
    public void successCodesReachOnSuccess() {
        // A 200 code counts as success, and the token field of the result is stored; getToken
        // reads it back below.
        ActionResult ok = result("{\"code\":200,\"message\":\"成功\",\"token\":\"t-new\"}");
        subscriber().onNext(ok);
        assertTrue(ok.getSuccess());
        assertEquals("t-new", new SharePrefrence().getToken());

        // By getSuccess, 90115 is not a success code, yet the result still reaches onSuccess as
        // the same object, as assertSame at index 1 shows.
        ActionResult bound = result("{\"code\":90115,\"message\":\"已绑定\"}");
        subscriber().onNext(bound);
        // A value that is not an ActionResult also goes to onSuccess, so three onNext calls give
        // three successes and no failures.
        subscriber().onNext("plain");
        assertEquals(3, successes.size());
        assertSame(bound, successes.get(1));
        assertEquals(false, bound.getSuccess());
        assertTrue(failures.isEmpty());
    }

    @Test
    public void failureCodesGiveServerMessageAndExpiryLogsOut() {
        subscriber().onNext(result("{\"code\":400,\"message\":\"参数错误\"}"));
        // An empty server message falls back to a generic text, while a non-empty one, such as the
        // 400 above, is passed through as the failure message.
        subscriber().onNext(result("{\"code\":500,\"message\":\"\"}"));
        assertEquals("参数错误", failures.get(0).getMessage());
        assertEquals("请求异常!", failures.get(1).getMessage());

        // A token is stored first so that the -1000 code can be seen clearing it.
        new SharePrefrence().setToken("t-old");
        subscriber().onNext(result("{\"code\":-1000,\"message\":\"登录失效\"}"));
        // Runs the main looper's queued tasks for 500 ms, so work the subscriber posted for the
        // expired session has run before the token is read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        assertNull(new SharePrefrence().getToken());
        assertTrue(successes.isEmpty());
    }

    @Test
    public void networkErrorsBecomeReadableMessages() {
        IOException other = new IOException("boom");
        // Each error kind maps to its own readable message, and the call order fixes the index at
        // which each message is checked.
        subscriber().onError(new SocketTimeoutException("timeout"));
        subscriber().onError(new UnknownHostException("logistics.example"));
        // An IOException whose message names a failed connection gets the server-unreachable text.
        // One with no message gets the load-failed text. Any other IOException is passed to
        // onFailure as the same object.
        subscriber().onError(new IOException("Failed to connect to /127.0.0.1:1"));
        subscriber().onError(new IOException());
        subscriber().onError(other);

        assertEquals("连接超时，请检查网络设置稍后再试！", failures.get(0).getMessage());
        assertEquals("网络异常，请检查网络是否通畅或查看是否开启网络权限!", failures.get(1).getMessage());
        assertEquals("无法连接到服务器，请重试!", failures.get(2).getMessage());
        assertEquals("数据加载失败，请重试!", failures.get(3).getMessage());
        assertSame(other, failures.get(4));
    }
}
