/*
 * Click handler that disables the image view given at construction, not the clicked view, and then
 * calls the static OcrTakePhotoActivity.b with the activity.
 */
package elnedor;

import android.view.View;
import android.widget.ImageView;

import com.veldavan.face.ocr.ui.OcrTakePhotoActivity;

public class PreviewClickListener implements View.OnClickListener {
    public  final OcrTakePhotoActivity activity;
    public final ImageView view;

    public PreviewClickListener(OcrTakePhotoActivity ocrTakePhotoActivity, ImageView imageView) {
        this.activity = ocrTakePhotoActivity;
        this.view = imageView;
    }

    @Override
    public void onClick(View view) {
        // A disabled Android view delivers no clicks, so b runs once per tap until the view is
        // enabled again.
        this.view.setEnabled(false);
        OcrTakePhotoActivity.b(this.activity);
    }
}
