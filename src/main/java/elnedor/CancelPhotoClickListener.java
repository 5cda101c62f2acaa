/*
 * Click handler that sets result code -1 (the value of Activity.RESULT_OK) with no data on the
 * photo activity and then finishes it, so the result is in place before the activity closes.
 */
package elnedor;

import android.view.View;

import com.veldavan.face.ocr.ui.OcrTakePhotoActivity;

public class CancelPhotoClickListener implements View.OnClickListener {
    public  final OcrTakePhotoActivity activity;

    public CancelPhotoClickListener(OcrTakePhotoActivity ocrTakePhotoActivity) {
        this.activity = ocrTakePhotoActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.setResult(-1, null);
        this.activity.finish();
    }
}
