/*
 * Wraps the bank-card and wallet endpoints as Rx calls. Each public method picks a path prefix,
 * fills the fixed project and version path segments, passes its argument through and composes
 * normalSchedulers() onto the Retrofit Observable. Binding and unbinding exist twice and differ
 * only in the prefix handed to ApiClient, so both targets receive identical paths and bodies.
 * Paths have no leading slash, so they resolve relative to the client's base URL.
 */
package com.sj56.hfw.data.interactors;

import com.sj56.hfw.data.interactors.base.UseCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.bankcard.request.BindBankCardRequest;
import com.sj56.hfw.data.models.bankcard.request.GetPayResultBody;
import com.sj56.hfw.data.models.bankcard.request.GetUserBalanceRequest;
import com.sj56.hfw.data.models.bankcard.request.UserBillDetailRequest;
import com.sj56.hfw.data.models.bankcard.request.UserBillRequest;
import com.sj56.hfw.data.models.bankcard.request.WithdrawBody;
import com.sj56.hfw.data.models.bankcard.result.BankListResult;
import com.sj56.hfw.data.models.bankcard.result.GetPayResultResponse;
import com.sj56.hfw.data.models.bankcard.result.GetUserBalanceResult;
import com.sj56.hfw.data.models.bankcard.result.MyCardsListResult;
import com.sj56.hfw.data.models.bankcard.result.UserBillDetailResult;
import com.sj56.hfw.data.models.bankcard.result.UserBillResult;
import com.sj56.hfw.data.models.home.circle.result.BasicIntResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 银行卡与工资卡钱包. Cards and the wallet go through "suez/"; the ...ToHoward calls send the
 * same card requests to "howard/". Project "hfw", version "v1".
 */
public class BankCardServiceCase extends UseCase<BankCardServiceCase.Api> {
    interface Api {

        //我的银行卡
        @GET("bankCard/{projectName}/getUserBankCardList/{version}")
        Observable<MyCardsListResult> getUserBankCardList(@Path("projectName") String projectName,
                                                          @Path("version") String version,
                                                          @Query("projectMark") String projectMark);

        //绑定银行卡
        @POST("bankCard/{projectName}/bindBankCard/{version}")
        Observable<ActionResult> bindBankCard(@Path("projectName") String projectName,
                                              @Path("version") String version,
                                              @Body BindBankCardRequest body);

        //解绑银行卡
        @GET("bankCard/{projectName}/unBindBankCard/{version}")
        Observable<ActionResult> unBindBankCard(@Path("projectName") String projectName,
                                                @Path("version") String version,
                                                @Query("id") int id);

        //支持的银行
        @GET("bankCard/{projectName}/bankList/{version}")
        Observable<BankListResult> bankList(@Path("projectName") String projectName,
                                            @Path("version") String version);

        //工资卡余额
        @POST("wallet/{projectName}/getUserBalanceGroup/{version}")
        Observable<GetUserBalanceResult> getUserBalanceGroup(@Path("projectName") String projectName,
                                                             @Path("version") String version,
                                                             @Body GetUserBalanceRequest body);

        //收支明细
        @POST("wallet/{projectName}/getUserBillList/{version}")
        Observable<UserBillResult> getUserBillList(@Path("projectName") String projectName,
                                                   @Path("version") String version,
                                                   @Body UserBillRequest body);

        //交易流水详情
        @POST("wallet/{projectName}/getUserBillInfo/{version}")
        Observable<UserBillDetailResult> getUserBillInfo(@Path("projectName") String projectName,
                                                         @Path("version") String version,
                                                         @Body UserBillDetailRequest body);

        //提现到银行卡
        @POST("wallet/{projectName}/withdrawMoney/{version}")
        Observable<BasicIntResult> withdrawMoney(@Path("projectName") String projectName,
                                                 @Path("version") String version,
                                                 @Body WithdrawBody body);

        //提现结果
        @POST("wallet/{projectName}/getPayResult/{version}")
        Observable<GetPayResultResponse> getPayResult(@Path("projectName") String projectName,
                                                      @Path("version") String version,
                                                      @Body GetPayResultBody body);
    }

    /**
     * projectMark is sent as a query parameter, and Retrofit leaves it out of the URL when it is
     * null.
     */
    public Observable<MyCardsListResult> getUserBankCardList(String projectMark) {
        return ApiClient("suez/").getUserBankCardList("hfw", "v1", projectMark).compose(normalSchedulers());
    }

    public Observable<ActionResult> bindBankCard(BindBankCardRequest request) {
        return ApiClient("suez/").bindBankCard("hfw", "v1", request).compose(normalSchedulers());
    }

    /**
     * Same endpoint and body as bindBankCard, sent through the howard/ prefix instead of suez/.
     */
    public Observable<ActionResult> bindBankCardToHoward(BindBankCardRequest request) {
        return ApiClient("howard/").bindBankCard("hfw", "v1", request).compose(normalSchedulers());
    }

    /**
     * Unbinding is a GET with the card id in the query. Example: id 7 requests
     * bankCard/hfw/unBindBankCard/v1?id=7 under the suez/ prefix.
     */
    public Observable<ActionResult> unBindBankCard(int id) {
        return ApiClient("suez/").unBindBankCard("hfw", "v1", id).compose(normalSchedulers());
    }

    /**
     * Mirror of unBindBankCard for the howard/ prefix, using the same path and query.
     */
    public Observable<ActionResult> unBindBankCardToHoward(int id) {
        return ApiClient("howard/").unBindBankCard("hfw", "v1", id).compose(normalSchedulers());
    }

    /**
     * Takes no input, so only the path segments are sent.
     */
    public Observable<BankListResult> bankList() {
        return ApiClient("suez/").bankList("hfw", "v1").compose(normalSchedulers());
    }

    /**
     * Balance, bill list and bill detail all POST their request object as the body, even though
     * they only read data.
     */
    public Observable<GetUserBalanceResult> getUserBalanceGroup(GetUserBalanceRequest request) {
        return ApiClient("suez/").getUserBalanceGroup("hfw", "v1", request).compose(normalSchedulers());
    }

    public Observable<UserBillResult> getUserBillList(UserBillRequest request) {
        return ApiClient("suez/").getUserBillList("hfw", "v1", request).compose(normalSchedulers());
    }

    public Observable<UserBillDetailResult> getUserBillInfo(UserBillDetailRequest request) {
        return ApiClient("suez/").getUserBillInfo("hfw", "v1", request).compose(normalSchedulers());
    }

    /**
     * Withdraws through the wallet path and returns a BasicIntResult rather than the ActionResult
     * used by the card calls. The outcome is fetched afterwards through getPayResult.
     */
    public Observable<BasicIntResult> withdrawMoney(WithdrawBody body) {
        return ApiClient("suez/").withdrawMoney("hfw", "v1", body).compose(normalSchedulers());
    }

    /**
     * Also uses the wallet path under suez/; the body identifies which withdrawal to look up.
     */
    public Observable<GetPayResultResponse> getPayResult(GetPayResultBody body) {
        return ApiClient("suez/").getPayResult("hfw", "v1", body).compose(normalSchedulers());
    }
}
