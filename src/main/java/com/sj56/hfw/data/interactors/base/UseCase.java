/*
 * Abstract base for request classes: a subclass names its Retrofit interface as the type argument,
 * and ApiClient copies the stored login token into Constants.accessToken, resolves a base URL, and
 * returns a NetMgr-built proxy of that interface. Subclass wrappers then compose normalSchedulers
 * so the request runs on an IO thread and results arrive on the Android main thread. The base URL
 * is cached in newUrl, so the first ApiClient call on an instance fixes the host and directory for
 * every later call on it.
 */
package com.sj56.hfw.data.interactors.base;

import android.text.TextUtils;

import com.sj56.hfw.config.Constants;
import com.sj56.hfw.data.network.retrofit.NetMgr;
import com.sj56.hfw.utils.SharePrefrence;

import java.lang.reflect.ParameterizedType;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用例基类
 */
public abstract class UseCase<T> {


    /**
     * Per-instance cache of the resolved base; null or empty means not yet resolved. It is public,
     * so a caller that sets it first bypasses the service-type mapping entirely.
     */
    public String newUrl = null;
    /**
     * Read only by the no-argument ApiClient, as the fallback when newUrl is empty.
     */
    private final String Base = "https://gateway.example:9494/syndicate/hfw/";
    /**
     * HfwUrl and HfwUrl2 hold the same value, so services mapped to either land on the same host,
     * while CoreUrl and CoreUrl2 differ.
     */
    private final String HfwUrl = "https://logistics.example/";//物流服务
    private final String HfwUrl2 = "https://logistics.example/";//物流服务
    private final String CoreUrl = "https://common.example/";//公共服务
    private final String CoreUrl2 = "https://common2.example/";//公共服务

    /**
     * 不要调用这个方法
     */
    protected T ApiClient() {
        //添加token
        SharePrefrence sharePrefrence = new SharePrefrence();
        // The static token is refreshed from preferences on every call, with a null or empty
        // stored value stored as an empty string, before the proxy is created.
        String token = sharePrefrence.getToken();
        if (TextUtils.isEmpty(token)) {
            Constants.accessToken = "";
        } else {
            Constants.accessToken = token;
        }

        if (StringUtils.isEmpty(newUrl)) {
            newUrl = Base;
        }
        return NetMgr.getInstance()
                .getRetrofit(newUrl)
                .create(getType());

    }

    /**
     * 调用这个
     */
    protected T ApiClient(String serviceType) {
        //添加token
        SharePrefrence sharePrefrence = new SharePrefrence();
        String token = sharePrefrence.getToken();

        if (TextUtils.isEmpty(token)) {
            Constants.accessToken = "";
        } else {
            Constants.accessToken = token;
        }

        // Mapping runs only while newUrl is null or empty; once resolved, the serviceType argument
        // is ignored. For example ApiClient(LEO) then ApiClient(TIGA) on one instance both use
        // HfwUrl2 plus leo/. An unmatched serviceType leaves newUrl null, and that null is passed
        // to getRetrofit.
        if (StringUtils.isEmpty(newUrl)) {

            if (ServiceTypeEnum.HOWARD.equals(serviceType)) {
                newUrl = HfwUrl + ServiceTypeEnum.HOWARD;

            } else if (ServiceTypeEnum.TONY.equals(serviceType)) {

                newUrl = HfwUrl + ServiceTypeEnum.TONY;


            } else if (ServiceTypeEnum.NATASHA.equals(serviceType)) {
                newUrl = HfwUrl + ServiceTypeEnum.NATASHA;


            } else if (ServiceTypeEnum.NONE_HFW.equals(serviceType)) {
                newUrl = HfwUrl;


            } else if (ServiceTypeEnum.STALLONE.equals(serviceType)) {
                newUrl = CoreUrl + ServiceTypeEnum.STALLONE;


            } else if (ServiceTypeEnum.FLASH.equals(serviceType)) {

                newUrl = CoreUrl + ServiceTypeEnum.FLASH;

            } else if (ServiceTypeEnum.LEO.equals(serviceType)) {

                newUrl = HfwUrl2 + ServiceTypeEnum.LEO;


            } else if (ServiceTypeEnum.SEVEN.equals(serviceType)) {

                newUrl = HfwUrl2 + ServiceTypeEnum.SEVEN;


            } else if (ServiceTypeEnum.TIGA.equals(serviceType)) {

                newUrl = HfwUrl2 + ServiceTypeEnum.TIGA;


            } else if (ServiceTypeEnum.MARIO.equals(serviceType)) {

                newUrl = CoreUrl + ServiceTypeEnum.MARIO;


            } else if (ServiceTypeEnum.JACK.equals(serviceType)) {

                newUrl = CoreUrl + ServiceTypeEnum.JACK;


            } else if (ServiceTypeEnum.FAKER.equals(serviceType)) {

                newUrl = CoreUrl + ServiceTypeEnum.FAKER;


            } else if (ServiceTypeEnum.CAESAR.equals(serviceType)) {

                newUrl = HfwUrl2 + ServiceTypeEnum.CAESAR;


            } else if (ServiceTypeEnum.NERVA.equals(serviceType)) {

                newUrl = HfwUrl2 + ServiceTypeEnum.NERVA;


            } else if (ServiceTypeEnum.SUEZ.equals(serviceType)) {
                newUrl = CoreUrl2 + ServiceTypeEnum.SUEZ;


            } else if (ServiceTypeEnum.ADDRESS.equals(serviceType)) {
                newUrl = CoreUrl + ServiceTypeEnum.ADDRESS;


            } else if (ServiceTypeEnum.DURANGO.equals(serviceType)) {

                newUrl = HfwUrl2 + ServiceTypeEnum.DURANGO;


            } else if (ServiceTypeEnum.BURGOS.equals(serviceType)) {
                newUrl = HfwUrl2 + ServiceTypeEnum.BURGOS;


            } else if (ServiceTypeEnum.SANTONA.equals(serviceType)) {
                newUrl = HfwUrl2 + ServiceTypeEnum.SANTONA;

            } else if (ServiceTypeEnum.CELAYA.equals(serviceType)) {
                //celaya-service 仓配服务 订单 运费,提现
                newUrl = HfwUrl2 + ServiceTypeEnum.CELAYA;


            } else if (ServiceTypeEnum.ARNEDO.equals(serviceType)) {
                //积分商城
                newUrl = HfwUrl2 + ServiceTypeEnum.ARNEDO;

            } else if (ServiceTypeEnum.SALAMANCA.equals(serviceType)) {
                //标准
                newUrl = HfwUrl2 + ServiceTypeEnum.SALAMANCA;
            } else if (ServiceTypeEnum.NONE_CORE2.equals(serviceType)) {
                //纯core2
                newUrl = CoreUrl2;
            }
        }
        return NetMgr.getInstance()
                .getRetrofit(newUrl)
                .create(getType());
    }


    protected <t> Observable.Transformer<t, t> normalSchedulers() {
        return new Observable.Transformer<t, t>() {
            @Override
            public Observable<t> call(Observable<t> observable) {
                // onTerminateDetach drops the references to upstream and subscriber once the
                // stream ends or is unsubscribed; subscribeOn(io) runs the network call off the
                // main thread and observeOn delivers results and errors on the Android main
                // thread.
                return observable.onTerminateDetach()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };

    }

    private Class<T> getType() {
        // Reads the type argument of the direct superclass, e.g. CircleCase.Api for CircleCase
        // extends UseCase<CircleCase.Api>; in a subclass of such a class the generic superclass is
        // a plain Class, so this cast throws ClassCastException.
        ParameterizedType t = (ParameterizedType) getClass().getGenericSuperclass();
        return (Class<T>) t.getActualTypeArguments()[0];
    }


}
