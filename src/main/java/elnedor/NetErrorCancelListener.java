/*
 * Handles cancel on the OCR network-error overlay for one error code: it logs the user's cancel,
 * then passes a result code to the guide activity's a method.
 */
package elnedor;

import com.veldavan.face.ToygerConst;
import com.veldavan.face.log.RecordLevel;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.ocr.ui.OcrGuideBaseActivity;
import com.veldavan.face.ocr.ui.overlay.OcrIdentityNetErrorOverlay;

public class NetErrorCancelListener implements OcrIdentityNetErrorOverlay.c {
    public  final OcrGuideBaseActivity activity;

    /**
     * The code that raised the overlay; it may be null, because equals is called on the constant
     * rather than on this field.
     */
    public final String errorCode;

    public NetErrorCancelListener(OcrGuideBaseActivity ocrGuideBaseActivity, String str) {
        this.activity = ocrGuideBaseActivity;
        this.errorCode = str;
    }

    // called when the user cancels on the network error overlay
    @Override
    public void a() {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "ocrNetError", "status", "user cancel on net error");
        // Only the rate-limit code passes through unchanged; any other value, including null,
        // becomes the generic OCR network error code.
        this.activity.a(ToygerConst.ZcodeConstants.ZCODE_NET_OVER_RATE_LIMIT.equals(errorCode)
                ? ToygerConst.ZcodeConstants.ZCODE_NET_OVER_RATE_LIMIT : ToygerConst.ZcodeConstants.ZCODE_OCR_NET_ERROR);
    }
}
