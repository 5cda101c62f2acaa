/*
 * Flips the photo screen's flash state: it passes the negated f to the static
 * OcrTakePhotoActivity.a, hands the resulting f to the camera view's enableTakePhotoFlash, then
 * swaps the icon to match.
 */
package elnedor;

import android.view.View;
import android.widget.ImageView;

import com.veldavan.face.ocr.R;
import com.veldavan.face.ocr.ui.OcrTakePhotoActivity;

public class FlashToggleClickListener implements View.OnClickListener {
    public  final OcrTakePhotoActivity activity;

    public FlashToggleClickListener(OcrTakePhotoActivity ocrTakePhotoActivity) {
        this.activity = ocrTakePhotoActivity;
    }

    @Override
    public void onClick(View view) {
        OcrTakePhotoActivity ocrTakePhotoActivity = this.activity;
        OcrTakePhotoActivity.a(ocrTakePhotoActivity, !ocrTakePhotoActivity.f);
        // f is read again after the static call, so the camera and the icon follow whatever value
        // that call left in f.
        ocrTakePhotoActivity = this.activity;
        ocrTakePhotoActivity.a.enableTakePhotoFlash(ocrTakePhotoActivity.f);
        ImageView imageView = (ImageView) this.activity.findViewById(R.id.ocr_close_shark_img);
        // The icon view is looked up by id and may be null; in that case only the icon update is
        // skipped, and the camera has already been told.
        if (imageView != null) {
            imageView.setImageResource(this.activity.f ? R.mipmap.dtf_ocr_open_shark : R.mipmap.dtf_ocr_close_shark);
        }

    }


}
