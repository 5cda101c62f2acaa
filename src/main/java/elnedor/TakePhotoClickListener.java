/*
 * Click handler that disables the given image view and asks the activity's camera view, held in a,
 * to take a photo through its camera interface. The picture goes to a new PhotoTakenListener.
 */
package elnedor;

import android.view.View;
import android.widget.ImageView;

import com.veldavan.face.camera.CameraSurfaceView;
import com.veldavan.face.camera.ICameraInterface;
import com.veldavan.face.ocr.ui.OcrTakePhotoActivity;

public class TakePhotoClickListener implements View.OnClickListener {
    public  final OcrTakePhotoActivity activity;

    public final ImageView view;

    public TakePhotoClickListener(OcrTakePhotoActivity ocrTakePhotoActivity, ImageView imageView) {
        this.activity = ocrTakePhotoActivity;
        this.view = imageView;
    }

    @Override
    public void onClick(View view) {
        this.view.setEnabled(false);
        CameraSurfaceView cameraSurfaceView = this.activity.a;
        // If the camera view or its interface is null, no photo is taken, but the view has already
        // been disabled either way.
        if (cameraSurfaceView != null) {
            ICameraInterface cameraInterface = cameraSurfaceView.getCameraInterface();
            if (cameraInterface != null) {
                cameraInterface.takePhoto(new PhotoTakenListener(this.activity));
            }
        }
    }
}
