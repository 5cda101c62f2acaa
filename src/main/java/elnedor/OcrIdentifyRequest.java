/*
 * Builds and sends an OCR identify request. One map holds the request fields, the caller's
 * callback, the OcrIdentifyCallback that will handle the reply, and the JSON body under "data".
 * That map goes to BizRequestProxy.zimOCRIdentify together with the reply handler.
 */
package elnedor;

import com.alibaba.fastjson.JSONObject;
import com.veldavan.face.network.APICallback;
import com.veldavan.face.network.BizRequestProxy;
import com.veldavan.face.network.model.OCRInfo;

import java.util.HashMap;
import java.util.Map;

public class OcrIdentifyRequest {
    /**
     * str is the zim id, str2 the OSS file name, and z chooses side "face" or "back". str3 is the
     * Base64 JPEG, which goes into both the map and the body.
     */
    public static void startOcrIdentify(String str, String str2, boolean z, String str3, APICallback<OCRInfo> callback) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("zimId", str);
        hashMap.put("ossFileName", str2);
        hashMap.put("isFront", z);
        hashMap.put("ocrBitmap64", str3);
        if (callback != null) {
            hashMap.put("zimOcrIdentifyCallback", callback);
        }
        // The reply handler gets this same map so that it can later find "zimOcrIdentifyCallback";
        // with a null callback that key is absent, and success results go nowhere.
        hashMap.put("callback", new OcrIdentifyCallback(hashMap, callback));
        
        String data = "dataContext";
        JSONObject jSONObject = new JSONObject();
        jSONObject.put(data, str3);
        jSONObject.put("dataType", "BASE64_JPG");

        jSONObject.put("zimId", str);
        jSONObject.put("side", z ? "face" : "back");

        hashMap.put("data", jSONObject.toJSONString());

        BizRequestProxy.getInstance().zimOCRIdentify(hashMap, (APICallback) hashMap.get("callback"));
    }



}
