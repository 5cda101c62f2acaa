/*
 * Click handler that calls the guide activity's d method with true on every click, with no
 * throttling and no use of the clicked view.
 */
package elnedor;

import android.view.View;

import com.veldavan.face.ocr.ui.OcrGuideBaseActivity;

public class GuideStartClickListener implements View.OnClickListener {
    public  final OcrGuideBaseActivity activity;

    public GuideStartClickListener(OcrGuideBaseActivity ocrGuideBaseActivity) {
        this.activity = ocrGuideBaseActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.d(true);
    }
}
