/*
 * Declares the callbacks TakePhotoVerifyViewModel uses to report back to its screen, with one
 * success or fail method per request it makes, and every method here is called from that view
 * model. Failures of the certify-id and check-if-update requests go instead through loadFailure,
 * which this View inherits via IView.
 */
package com.sj56.hfw.presentation.beginwork.verify_way.takephoto;

import com.sj56.hfw.data.models.hourly.GetCertifyDetailResult;
import com.sj56.hfw.data.models.hourly.GetCertifyIdInfoResult;
import com.sj56.hfw.data.models.hourly.RealNameDetailResult;
import com.sj56.hfw.data.models.hourly.WareHouseDetailResult;
import com.sj56.hfw.data.models.hourly.WareHouseDistanceResult;
import com.sj56.hfw.data.models.hourly.WareHouseInfoResult;
import com.sj56.hfw.data.models.hourly.website.OnLineStoreDetailResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface TakePhotoVerifyContract {
    interface View extends IView{
        void getRealNameInfoSuccess(RealNameDetailResult result);
        /**
         * Receives the bean already unwrapped from GetCertifyIdInfoResult by getData(), not the
         * whole result.
         */
        void getCertifyIdSuccess(GetCertifyIdInfoResult.CertifyIdBean certifyIdBean);
        void getVerifyDetailInfoSuccess(GetCertifyDetailResult result);
        void getVerifyDetailFail(String message);
        /**
         * 签到成功
         * @param wareHouseInfoBean 仓库信息
         */
        void signInSuccess(WareHouseInfoResult.WareHouseInfoBean  wareHouseInfoBean);

        void signInFail(String msg);
        /**
         * 签出
         * @param recordId 签到记录id
         */
        void signOutSuccess(int recordId);
        void signOutFail(String msg);
        /**
         * The fail counterpart below takes no argument, so the view gets no error text for this
         * request.
         */
        void getWarehouseInfoSuccess(WareHouseDistanceResult wareHouseDistanceResult);
        void getWarehouseInfoFail();
        void getWarehouseDetail(WareHouseDetailResult wareHouseDetailResult);
        /**
         * 检测可否修改
         */
        void checkIfUpdateSuccess();
        void getWebsiteDetailSuccess(OnLineStoreDetailResult result);
        void signInWebsiteSuccess();
        void signInWebsiteFail(String msg);
        /**
         * 签出
         */
        void signOutWebsiteSuccess();
        void signOutWebsiteFail(String msg);
    }
}
