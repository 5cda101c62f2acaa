/*
 * On click, calls the guide activity's a method with true and an alert listener; only confirming
 * that alert reaches the activity's i method, while cancelling does nothing.
 */
package elnedor;

import android.view.View;

import com.veldavan.face.ocr.ui.OcrGuideBaseActivity;
import com.veldavan.face.ui.overlay.CommAlertOverlay;

public class ExitDialogClickListener implements View.OnClickListener {
    public  final OcrGuideBaseActivity activity;

    public ExitDialogClickListener(OcrGuideBaseActivity ocrGuideBaseActivity) {
        this.activity = ocrGuideBaseActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.a(true, new CommAlertOverlay.CommAlertOverlayListener() {

            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // The qualified this is needed because a plain this inside the anonymous listener
                // refers to the listener, not the outer click handler.
                ExitDialogClickListener.this.activity.i();
            }

        });
    }
}
