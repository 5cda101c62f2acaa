/*
 * Turns file upload events into actions on the OCR guide activity: it sends empty message 1001 or
 * 1002 through the activity's e, or passes the OSS-token-invalid code to its a method. Every
 * callback returns false.
 */
package elnedor;

import com.veldavan.face.ToygerConst;
import com.veldavan.face.log.RecordLevel;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.network.upload.FileUploadManager;
import com.veldavan.face.ocr.ui.OcrGuideBaseActivity;

public class OssUploadListener implements FileUploadManager.IUploadListener {
    public  final OcrGuideBaseActivity activity;

    public OssUploadListener(OcrGuideBaseActivity ocrGuideBaseActivity) {
        this.activity = ocrGuideBaseActivity;
    }

    @Override
    public boolean onUploadSuccess(int i, String str, String str2) {
        return false;
    }

    @Override
    public void onFinish(int i, int i2) {
        // Only a call whose two counts are equal sends 1001; for example, onFinish(2, 3) does
        // nothing and onFinish(3, 3) sends it.
        if (i == i2) {
            this.activity.e.sendEmptyMessage(1001);
        }
    }

    @Override
    public boolean onUploadError(int i, String str, String str2, String str3) {
        // An InvalidAccessKeyId error, matched without regard to case, skips the log and message
        // 1002 and is reported through a instead.
        if ("InvalidAccessKeyId".equalsIgnoreCase(str3)) {
            this.activity.a(ToygerConst.ZcodeConstants.ZCODE_OSS_TOKEN_INVALID);
            return false;
        }

        // Every other error logs the file index, file name and error message before 1002 is sent.
        RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "ossUploadFileError", "idx", "" + i, "fileName", str2, "errMsg", str3);
        this.activity.e.sendEmptyMessage(1002);
        return false;
    }
}
