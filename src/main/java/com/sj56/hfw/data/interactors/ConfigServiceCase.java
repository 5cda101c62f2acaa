/*
 * Wraps the salary and service-fee endpoints as Rx calls through the suez/ prefix. Most methods
 * pass their arguments straight to the Retrofit interface. getLastTimePayment and withdrawMoney
 * instead build their request bodies here and take the user id from SharePrefrence at call time.
 * Because that id goes through Integer.parseInt, an empty or non-numeric stored id throws
 * NumberFormatException synchronously, before any Observable is returned.
 */
package com.sj56.hfw.data.interactors;

import com.sj56.hfw.data.interactors.base.UseCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.card.DrawSalaryBody;
import com.sj56.hfw.data.models.card.PayDetailStatusResult;
import com.sj56.hfw.data.models.card.SecondBillResult;
import com.sj56.hfw.data.models.home.UserProjectName;
import com.sj56.hfw.data.models.rider.GetAllWalletPageResponse;
import com.sj56.hfw.data.models.user.LastPaymentBody;
import com.sj56.hfw.data.models.user.LastPaymentResult;
import com.sj56.hfw.data.models.user.UserAccountSumResponse;
import com.sj56.hfw.utils.SharePrefrence;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 工资与服务费: balances, bills and the legacy withdrawal. Every call goes through the "suez/"
 * prefix (基础收入信息) with project "hfw" and version "v1".
 */
public class ConfigServiceCase extends UseCase<ConfigServiceCase.Api> {
    interface Api {

        //用户所属项目
        @GET("user/{projectName}/getUserProjectName/{version}")
        Observable<UserProjectName> getUserProjectName(@Path("projectName") String projectName,
                                                       @Path("version") String version,
                                                       @Query("userId") String userId);

        //账户余额
        @GET("account/{projectName}/getUserAccountSum/{version}")
        Observable<UserAccountSumResponse> getUserAccountSum(@Path("projectName") String projectName,
                                                             @Path("version") String version);

        //钱包页数据
        @GET("account/{projectName}/getAllWalletPage/{version}")
        Observable<GetAllWalletPageResponse> getAllWalletPage(@Path("projectName") String projectName,
                                                              @Path("version") String version);

        //最近一次提现方式
        @POST("account/{projectName}/getLastTimePayment/{version}")
        Observable<LastPaymentResult> getLastTimePayment(@Path("projectName") String projectName,
                                                         @Path("version") String version,
                                                         @Body LastPaymentBody body);

        //提取工资
        @POST("account/{projectName}/withdrawMoney/{version}")
        Observable<ActionResult> withdrawMoney(@Path("projectName") String projectName,
                                               @Path("version") String version,
                                               @Body DrawSalaryBody body);

        //账单列表
        @GET("bill/{projectName}/querySecondBill/{version}")
        Observable<SecondBillResult> querySecondBill(@Path("projectName") String projectName,
                                                     @Path("version") String version);

        //工资条明细
        @GET("bill/{projectName}/salaryDetail/{version}")
        Observable<PayDetailStatusResult> salaryDetail(@Path("projectName") String projectName,
                                                       @Path("version") String version,
                                                       @Query("billId") String billId);
    }

    /**
     * userId is passed in by the caller and sent as a query parameter, unlike the two
     * body-building methods below, which read it from SharePrefrence.
     */
    public Observable<UserProjectName> getUserProjectName(String userId) {
        return ApiClient("suez/").getUserProjectName("hfw", "v1", userId).compose(normalSchedulers());
    }

    /**
     * This method and getAllWalletPage take no input beyond the fixed path segments.
     */
    public Observable<UserAccountSumResponse> getUserAccountSum() {
        return ApiClient("suez/").getUserAccountSum("hfw", "v1").compose(normalSchedulers());
    }

    public Observable<GetAllWalletPageResponse> getAllWalletPage() {
        return ApiClient("suez/").getAllWalletPage("hfw", "v1").compose(normalSchedulers());
    }

    /**
     * @param cardDevice 发放渠道, e.g. "发薪"
     */
    public Observable<LastPaymentResult> getLastTimePayment(String cardDevice) {
        LastPaymentBody body = new LastPaymentBody();
        // The id is read on every call rather than cached, so it always follows the user currently
        // stored.
        body.userId = Integer.parseInt(new SharePrefrence().getUserId());
        body.cardDevice = cardDevice;
        return ApiClient("suez/").getLastTimePayment("hfw", "v1", body).compose(normalSchedulers());
    }

    /**
     * Arguments in the order callers pass them; the password is already encrypted.
     */
    public Observable<ActionResult> withdrawMoney(String operationAmount, String paymentPassword,
                                                  String extractionCardNumber, String userName, String idCard,
                                                  int operationType, String handleType, String exAccount) {
        // Targets account/hfw/withdrawMoney/v1, a different endpoint from the wallet withdrawal in
        // BankCardServiceCase. Each argument is copied into the body field of the same name.
        DrawSalaryBody body = new DrawSalaryBody();
        body.userId = Integer.parseInt(new SharePrefrence().getUserId());
        body.operationAmount = operationAmount;
        body.paymentPassword = paymentPassword;
        body.extractionCardNumber = extractionCardNumber;
        body.userName = userName;
        body.idCard = idCard;
        // The int travels as text in the body. Example: operationType 2 is sent as "2".
        body.operationType = String.valueOf(operationType);
        body.handleType = handleType;
        body.exAccount = exAccount;
        return ApiClient("suez/").withdrawMoney("hfw", "v1", body).compose(normalSchedulers());
    }

    public Observable<SecondBillResult> querySecondBill() {
        return ApiClient("suez/").querySecondBill("hfw", "v1").compose(normalSchedulers());
    }

    /**
     * Example: billId "9" requests bill/hfw/salaryDetail/v1?billId=9 under the suez/ prefix.
     */
    public Observable<PayDetailStatusResult> salaryDetail(String billId) {
        return ApiClient("suez/").salaryDetail("hfw", "v1", billId).compose(normalSchedulers());
    }
}
