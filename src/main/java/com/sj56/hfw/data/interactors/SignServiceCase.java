/*
 * Fetches the signed-contract list for the stored user through the "jack/" client, fixes the
 * projectName segment to "HFW" and the version to "v1", and passes the Observable through
 * normalSchedulers(). The version segment sits after the method name in this route.
 */
package com.sj56.hfw.data.interactors;

import com.sj56.hfw.data.interactors.base.UseCase;
import com.sj56.hfw.data.models.sign.SignListResultNew;
import com.sj56.hfw.utils.SharePrefrence;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public class SignServiceCase extends UseCase<SignServiceCase.Api> {

    interface Api{

        /**
         * 签署合同列表
         * @param system
         * @param version
         * @param userId
         */
        @GET("contractSign/{projectName}/getUserContractList/{version}")
        Observable<SignListResultNew> getUserContractList(@Path("projectName") String system,
                                                          @Path("version") String version, @Query("userId") int userId);
    }

    /**
     * Needs a numeric stored user id. The route's int parameter allows no null case, and parseInt
     * throws NumberFormatException for a null or non-numeric value before any request is made.
     */
    public Observable<SignListResultNew> viewPdfURLList(){
        return ApiClient("jack/").getUserContractList("HFW", "v1",Integer.parseInt(new SharePrefrence().getUserId())).compose(normalSchedulers());
    }

}
