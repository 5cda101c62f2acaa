/*
 * Adapts the common alert overlay's callbacks to the OCR guide activity: confirming passes the
 * identity-max-count code to the activity's a method, and cancelling does nothing.
 */
package elnedor;

import com.veldavan.face.ToygerConst;
import com.veldavan.face.ocr.ui.OcrGuideBaseActivity;
import com.veldavan.face.ui.overlay.CommAlertOverlay;

public class AlertConfirmListener implements CommAlertOverlay.CommAlertOverlayListener {
    public  final OcrGuideBaseActivity activity;

    public AlertConfirmListener(OcrGuideBaseActivity ocrGuideBaseActivity) {
        this.activity = ocrGuideBaseActivity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        this.activity.a(ToygerConst.ZcodeConstants.ZCODE_OCR_IDENTITY_MAX_COUNT);
    }
}
