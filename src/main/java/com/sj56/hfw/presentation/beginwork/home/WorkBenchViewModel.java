/*
 * Runs the workbench screen's network calls and hands each outcome to the view held in mView.
 * Every public method builds a fresh HourlyWorkerServiceCase and binds the returned observable
 * with bindToLifecycle. It then subscribes with a BaseSubscriber whose callbacks forward the
 * result or the failure to that view. Requests are independent, and no method calls or waits on
 * another. Clock in and clock out come in two forms, by location (signIn/signOut) and by scanned
 * code (ScanSignIn/ScanSignOut); each pair shares a body type and a failure callback but reports
 * success separately. The only state kept here is the loading flag.
 */
package com.sj56.hfw.presentation.beginwork.home;

import androidx.databinding.ObservableBoolean;

import com.sj56.hfw.data.interactors.HourlyWorkerServiceCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.circle.result.BasicIntResult;
import com.sj56.hfw.data.models.hourly.GetUserCollectStateResult;
import com.sj56.hfw.data.models.hourly.HourlyWorkInfoResult;
import com.sj56.hfw.data.models.hourly.WareHouseDistanceResult;
import com.sj56.hfw.data.models.hourly.WareHouseInfoResult;
import com.sj56.hfw.data.models.hourly.WorkRuleResult;
import com.sj56.hfw.data.models.hourly.website.AddGPSRecordBody;
import com.sj56.hfw.data.models.hourly.website.ClockInWayResult;
import com.sj56.hfw.data.models.hourly.website.OnLineStoreDetailResult;
import com.sj56.hfw.data.models.hourly.website.ScopeDomainBody;
import com.sj56.hfw.data.models.hourly.website.ScopeDomainResult;
import com.sj56.hfw.data.models.hourly.website.SignInBody;
import com.sj56.hfw.data.models.hourly.website.SignOutBody;
import com.sj56.hfw.data.models.rider.BasicStringResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.utils.SharePrefrence;
import com.trello.rxlifecycle.LifecycleTransformer;

public class WorkBenchViewModel extends BaseViewModel<WorkBenchContract.View> {

    /**
     * Data-binding observable flag, toggled only by getUserCollectState; no other request touches
     * it.
     */
    public final ObservableBoolean loading = new ObservableBoolean(false);

    /**
     * The lifecycle transformer is handed to BaseViewModel, which supplies the bindToLifecycle()
     * used by every request below.
     */
    public WorkBenchViewModel(LifecycleTransformer transformer) {
        super(transformer);
    }

    /***
      * @Title: rxPublicLogin 公共功能登录
      */
    public void rxPublicLogin() {
        // On success the ActionResult body is discarded, so the view only learns that login went
        // through; failures go to the generic loadFailure.
        new HourlyWorkerServiceCase()
                .rxPublicLogin()
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult data) {
                        mView.publicLoginSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    /***
      * @Title: getUserCollectState 获取工作台时钟标识
      */
    public void getUserCollectState(){
        // Raised before the request starts so the flag covers its whole duration; both callbacks
        // clear it, so success and failure each end with loading false.
        loading.set(true);
        new HourlyWorkerServiceCase()
                .getUserCollectState()
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<GetUserCollectStateResult>() {
                    @Override
                    public void onSuccess(GetUserCollectStateResult data) {
                        loading.set(false);
                        // Only the inner data bean is passed on, not the response wrapper.
                        mView.getStatusSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        loading.set(false);
                        mView.loadFailure(e);
                    }
                });
    }

    /***
     * @Title: scanCodeToSignIn 扫码并且返回仓库信息
     * @param [demandId]
     */
    public void scanCodeToSignIn(int demandId) {
        // The warehouse sign-in sends the demand id followed by null, null and an empty string.
        // Errors are reduced to their message and reported through signInFail instead of the
        // generic loadFailure.
        new HourlyWorkerServiceCase()
                .scanCodeToIntoWarehouse(demandId, null,null, "")
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<WareHouseInfoResult>() {
                    @Override
                    public void onSuccess(WareHouseInfoResult data) {
                        mView.signInSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.signInFail(e.getMessage());
                    }
                });
    }

    /***
     * @Title: scanCodeToSignOut 扫码时钟下班
     * @param [demandId]
     */
    public void scanCodeToSignOut(int demandId) {
        // Uses the newScanCodeToOutWarehouse call with an empty string, null and an empty string
        // after the demand id. The integer in the BasicIntResult goes to signOutSuccess as is, and
        // errors reach signOutFail as a message string.
        new HourlyWorkerServiceCase()
                .newScanCodeToOutWarehouse(demandId, "", null,"")
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<BasicIntResult>() {
                    @Override
                    public void onSuccess(BasicIntResult data) {
                        mView.signOutSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.signOutFail(e.getMessage());
                    }
                });
    }

    /***
     * @Title: createContract 生成电子合同
     */
    public void createContract() {
        new HourlyWorkerServiceCase()
                .createContract()
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<BasicStringResult>() {
                    @Override
                    public void onSuccess(BasicStringResult data) {
                        // The string payload is forwarded without inspection; a null payload
                        // reaches getContractSuccess as null.
                        mView.getContractSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    /***
     * @Title: getUserTheWorkBench 获取工作台信息
     */
    public void getUserTheWorkBench() {
        new HourlyWorkerServiceCase()
                .getUserTheWorkBench()
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<HourlyWorkInfoResult>() {
                    @Override
                    public void onSuccess(HourlyWorkInfoResult data) {
                        mView.getWorkBenchInfoSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    /***
     * @Title: getWarehouseInfo
     * @Description: //获取仓库信息
     * @param [demandId]
     */
    public void getWarehouseInfo(Integer demandId) {
        // demandId is an Integer, so a null id is passed straight to the service case.
        new HourlyWorkerServiceCase()
                .getWarehouseInfo(demandId)
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<WareHouseDistanceResult>() {
                    @Override
                    public void onSuccess(WareHouseDistanceResult data) {
                        // Unlike most calls here, the whole result object is forwarded rather than
                        // its data field.
                        mView.getWarehouseInfoSuccess(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failures call getWarehouseInfoFail with no error detail instead of
                        // loadFailure, so the exception itself is not passed on.
                        mView.getWarehouseInfoFail();
                    }
                });
    }

    /***
     * @Title: updateUserRealName //更新用户真实姓名
     */
    public void updateUserRealName() {
        new HourlyWorkerServiceCase()
                .updateUserRealName()
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult data) {
                        mView.updateRealNameSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    /***
     * @Title: asynchronousConfirm 明天继续工作
     */
    public void asynchronousConfirm() {
        new HourlyWorkerServiceCase()
                .asynchronousConfirm()
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult data) {
                        mView.asynchronousConfirmSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }


    //获取工作规则
    public void getWorkRule(String ruleType){
        // ruleType is passed straight through, and the full WorkRuleResult, wrapper included, goes
        // to the view.
        new HourlyWorkerServiceCase().getWorkRuleList(ruleType)
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<WorkRuleResult>() {
                    @Override
                    public void onSuccess(WorkRuleResult data) {
                        mView.getWorkRuleSuccess(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    //附近站点列表
    public void getWebsiteList(String lat, String lon){
        // Coordinates travel as strings in a ScopeDomainBody with no parsing or range check here;
        // for example, lat "31.2" and lon "121.4" are sent exactly as given.
        ScopeDomainBody body=new ScopeDomainBody();
        body.setLatitude(lat);
        body.setLongitude(lon);
        new HourlyWorkerServiceCase().scopeDemandList(body)
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<ScopeDomainResult>() {
                    @Override
                    public void onSuccess(ScopeDomainResult data) {
                        mView.getWebsiteListSuccess(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    //站点详情
    public void getWebsiteInfo(int subCompanyId){
        new HourlyWorkerServiceCase().selectOnlineStoreInfoDetail(subCompanyId)
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<OnLineStoreDetailResult>() {
                    @Override
                    public void onSuccess(OnLineStoreDetailResult data) {
                        // subCompanyId is captured from the method parameter and sent back with
                        // the result. When several detail requests overlap, the view can pair each
                        // response with the station it asked about.
                        mView.getWebsiteDetailSuccess(data,subCompanyId);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    //站点打卡规则
    public void getWebsiteRule(int demandId){
        // The clock-in rule is looked up by demandId, not by the subCompanyId used for station
        // detail.
        new HourlyWorkerServiceCase().selectClockInWayByDemandId(demandId)
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<ClockInWayResult>() {
                    @Override
                    public void onSuccess(ClockInWayResult data) {
                        mView.getWebsiteRuleSuccess(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    //站点打卡
    public void signIn(SignInBody body){
        // Location sign-in and ScanSignIn share the SignInBody type and the signInWebsiteFail
        // callback; only the success callback tells the view which path completed.
        new HourlyWorkerServiceCase().signIn(body)
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult data) {
                        mView.signInWebsiteSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.signInWebsiteFail(e.getMessage());
                    }
                });
    }

    //扫码打卡接口
    public void ScanSignIn(SignInBody body){
        // Calls signInCode instead of signIn. The method name starts with a capital letter, so
        // callers must spell it ScanSignIn.
        new HourlyWorkerServiceCase().signInCode(body)
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult data) {
                        mView.scanSignInWebsiteSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.signInWebsiteFail(e.getMessage());
                    }
                });
    }

    //站点下班
    public void signOut(SignOutBody body){
        // Mirrors signIn for clock-out: success calls signOutWebsiteSuccess, and a failure passes
        // the exception message to signOutWebsiteFail.
        new HourlyWorkerServiceCase().signOut(body)
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult data) {
                        mView.signOutWebsiteSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.signOutWebsiteFail(e.getMessage());
                    }
                });
    }

    //扫码下班
    public void ScanSignOut(SignOutBody body){
        // Scan clock-out sends the same SignOutBody type to signOutCode and shares
        // signOutWebsiteFail with signOut, so a failure message does not say which path produced
        // it.
        new HourlyWorkerServiceCase().signOutCode(body)
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult data) {
                        mView.scanSignOutWebsiteSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.signOutWebsiteFail(e.getMessage());
                    }
                });
    }

    //上传用户位置到后台
    public void addGpsRecord(String lat,String lon){
        // The GPS record carries the two coordinate strings as given plus the fixed device and
        // project values set below.
        AddGPSRecordBody body=new AddGPSRecordBody();
        body.setLatitude(lat);
        body.setLongitude(lon);
        body.setDevice("Android");
        body.setProject("CSS");
        // The stored user id string is read from SharePrefrence and parsed to an int, with -1 when
        // nothing is stored: a stored "1024" becomes 1024, while null becomes -1. The preference
        // is read twice, once for the null check and once for parsing.
        body.setUserId(new SharePrefrence().getUserId() == null ? -1 : Integer.parseInt(new SharePrefrence().getUserId()));

        new HourlyWorkerServiceCase().addGpsRecord(body)
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    // Both callbacks are empty, so the upload is fire-and-forget: neither its
                    // success nor its failure reaches the view or the loading flag.
                    @Override
                    public void onSuccess(ActionResult data) {
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

}
