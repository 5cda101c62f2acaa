/*
 * Throttled click handler for the guide screen; the last accepted click time lives in the
 * activity's d, so all listeners sharing that activity share one window.
 */
package elnedor;

import android.view.View;

import com.veldavan.face.ocr.ui.OcrGuideBaseActivity;

public class GuideClickListener implements View.OnClickListener {
    public  final OcrGuideBaseActivity activity;

    @Override
    public void onClick(View view) {
        // ignore repeated clicks within two seconds
        if (System.currentTimeMillis() - this.activity.d > 2000) {
            // Example: with d at 10000, a click at 11500 gives 1500, which is ignored, while one
            // at 12001 passes; d is set before j runs.
            this.activity.d = System.currentTimeMillis();
            this.activity.j();
        }
    }

    public GuideClickListener(OcrGuideBaseActivity ocrGuideBaseActivity) {
        this.activity = ocrGuideBaseActivity;
    }
}
