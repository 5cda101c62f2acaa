/*
 * Parses the reply to an OCR identify request and routes it to the caller. On success it reads the
 * JSON string under "data" into a ZimOcrResponse; retCode "4000" with ocrInfo present yields an
 * OCRInfo, and anything else is reported as a server error. The success path gets its callback
 * from the request map under "zimOcrIdentifyCallback", while onError uses the callback field,
 * which OcrIdentifyRequest fills with the same object.
 */
package elnedor;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veldavan.face.log.RecordLevel;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.network.APICallback;
import com.veldavan.face.network.model.OCRInfo;
import com.veldavan.face.network.model.ZimOcrResponse;

import java.util.Map;

public final class OcrIdentifyCallback implements APICallback {
    /**
     * The request map built by the sender; the success path reads the caller's callback from it.
     */
    public final Map params;
    public final APICallback callback;


    @Override
    public void onSuccess(Object obj) {
        Map map = (Map) obj;
        // A null or empty reply map ends here, and no callback is invoked.
        if (map != null && map.size() != 0) {
            String str = (String) map.get("data");
            ZimOcrResponse zimOcrResponse = null;
            try {
                zimOcrResponse = (ZimOcrResponse) JSONObject.parseObject(str, ZimOcrResponse.class);
                zimOcrResponse.fixParams();
            } catch (Throwable th) {
                Log.getStackTraceString(th);
                // If parseObject threw, the response is still null, so an empty one is made;
                // clearing retCode forces the server-error branch even when only fixParams failed.
                if (zimOcrResponse == null) {
                    zimOcrResponse = new ZimOcrResponse();
                }
                zimOcrResponse.retCode = null;
            }

            APICallback aPICallback = (APICallback) params.get("zimOcrIdentifyCallback");
            // Example: {"retCode":"4000","ocrInfo":"{...}"} takes the success branch, while "4000"
            // with a null ocrInfo, or any other code, is reported as a server error.
            if (TextUtils.equals(zimOcrResponse.retCode, "4000") && zimOcrResponse.ocrInfo != null) {
                RecordService.getInstance().recordEvent(RecordLevel.LOG_DEBUG, "zimOCRIdentify", "status", "success");

                // ocrInfo is itself a JSON string, so it is parsed a second time into OCRInfo.
                OCRInfo ocrInfo = (OCRInfo) JSON.parseObject(zimOcrResponse.ocrInfo, OCRInfo.class);
                if (aPICallback != null) {
                    aPICallback.onSuccess(ocrInfo);
                }
            } else {
                RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "zimOCRIdentify", "status", "server error", "content", JSON.toJSONString(zimOcrResponse));
                if (aPICallback != null) {
                    // The third argument is always "SERVER" here, whereas onError passes the
                    // transport's own value through unchanged.
                    aPICallback.onError(zimOcrResponse.retCodeSub, zimOcrResponse.retMessageSub, "SERVER");
                }
            }
        }
    }

    public OcrIdentifyCallback(Map map, APICallback callback) {
        this.params = map;
        this.callback = callback;
    }

    @Override
    public void onError(String str, String str2, String str3) {
        // Transport failures are logged with their code and message, then forwarded as they are to
        // the callback field.
        RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "zimOCRIdentify", "status", "network error", "errCode", str, "content", str2);

        APICallback aPICallback = this.callback;
        if (aPICallback != null) {
            aPICallback.onError(str, str2, str3);
        }
    }
}
