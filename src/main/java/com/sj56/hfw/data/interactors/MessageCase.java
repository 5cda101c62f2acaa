/*
 * Wraps the push-message and device-binding HTTP endpoints as RxJava Observables. The
 * package-private Api interface declares the Retrofit routes, each with a {system} path segment.
 * Each public method fixes that segment to "HFW", obtains the Api implementation from the
 * inherited ApiClient with the "flash/" prefix, and passes the resulting Observable through
 * normalSchedulers() before returning it.
 */
package com.sj56.hfw.data.interactors;

import com.sj56.hfw.data.interactors.base.UseCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.message.DeviceBindBody;
import com.sj56.hfw.data.models.message.MessageListBody;
import com.sj56.hfw.data.models.message.MessageListResult;
import com.sj56.hfw.data.models.message.UnReadMsgNumResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public class MessageCase extends UseCase<MessageCase.Api> {

    interface Api {

        @POST("push/{system}/getMyPushMessageList")
        Observable<MessageListResult> getMyPushMessageList(@Path("system") String system,
                                                           @Body MessageListBody messageListBody);

        /**
         * The record id goes in the pushRecordId query parameter of a GET, not in a body, so a
         * call with id 12 targets push/HFW/updateMyPushMessageSeen?pushRecordId=12.
         */
        @GET("push/{system}/updateMyPushMessageSeen")
        Observable<ActionResult> updateMyPushMessageSeen(@Path("system") String system,
                                                         @Query("pushRecordId") int id);

        @POST("device/{system}/addUserDeviceBinding")
        Observable<ActionResult> addUserDeviceBinding(@Path("system") String system,
                                                      @Body DeviceBindBody deviceBindBody);

        @GET("push/{system}/getMyUnreadMessageNumber")
        Observable<UnReadMsgNumResult> getMyUnreadMessageNumber(@Path("system") String system);
    }

    public Observable<MessageListResult> getMyPushMessageList(MessageListBody messageListBody) {
        return ApiClient("flash/").getMyPushMessageList("HFW", messageListBody).compose(normalSchedulers());
    }

    public Observable<ActionResult> updateMyPushMessageSeen(int recordID) {
        return ApiClient("flash/").updateMyPushMessageSeen("HFW", recordID).compose(normalSchedulers());
    }

    public Observable<ActionResult> addUserDeviceBinding(DeviceBindBody deviceBindBody) {
        return ApiClient("flash/").addUserDeviceBinding("HFW", deviceBindBody).compose(normalSchedulers());
    }

    public Observable<UnReadMsgNumResult> getMyUnreadMessageNumber() {
        return ApiClient("flash/").getMyUnreadMessageNumber("HFW").compose(normalSchedulers());
    }
}
