/*
 * Click handler that forwards every click to the static OcrGuideBaseActivity.b with the activity
 * it was built with, ignoring the clicked view.
 */
package elnedor;

import android.view.View;

import com.veldavan.face.ocr.ui.OcrGuideBaseActivity;

public class GuideBackClickListener implements View.OnClickListener {
    public  final OcrGuideBaseActivity activity;

    public GuideBackClickListener(OcrGuideBaseActivity ocrGuideBaseActivity) {
        this.activity = ocrGuideBaseActivity;
    }

    @Override
    public void onClick(View view) {
        OcrGuideBaseActivity.b(this.activity);
    }
}
