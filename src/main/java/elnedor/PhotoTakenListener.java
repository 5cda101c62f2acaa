/*
 * Receives the camera's picture, stores it in the activity's b and calls the activity's a with
 * true. It then crops the picture to the mask rectangle and passes the crop with 800 to
 * MiscUtil.scaleBitmap, keeping the result in c.
 */
package elnedor;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.veldavan.face.camera.ICameraTakePicture;
import com.veldavan.face.ocr.R;
import com.veldavan.face.ocr.ui.OcrTakePhotoActivity;
import com.veldavan.face.ocr.ui.widget.RectMaskView;
import com.veldavan.face.utils.MiscUtil;

public class PhotoTakenListener implements ICameraTakePicture {
    public  final OcrTakePhotoActivity activity;

    public PhotoTakenListener(OcrTakePhotoActivity ocrTakePhotoActivity) {
        this.activity = ocrTakePhotoActivity;
    }

    @Override
    public void onTakenPicture(Bitmap bitmap) {
        this.activity.b = bitmap;
        this.activity.a(true);

        RectMaskView rectMaskView = (RectMaskView) this.activity.findViewById(R.id.ocr_take_photo_rect_mask);
        int width = rectMaskView.getWidth();
        int height = rectMaskView.getHeight();

        int left = (int) rectMaskView.getRectLeft();
        int top = (int) rectMaskView.getRectTop();
        int rectWidth = (int) rectMaskView.getRectWidth();
        int rectHeight = (int) rectMaskView.getRectHeigth();
        // mask rectangle as fractions of the view size
        RectF rectF = new RectF();
        // The float casts stop integer division from truncating to 0. Example: a 1000x2000 view
        // with a rect at left 100, top 500, width 800 and height 500 gives left 0.1, top 0.25,
        // right 0.9 and bottom 0.5.
        rectF.left = left / (float) width;
        rectF.top = top / (float) height;
        rectF.right = (rectWidth / (float) width) + rectF.left;
        rectF.bottom = (rectHeight / (float) height) + rectF.top;

        this.activity.c = MiscUtil.scaleBitmap(MiscUtil.cropBitmap(this.activity.b, rectF), 800);
    }
}
