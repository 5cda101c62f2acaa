package com.sensetime.senseid.sdk.liveness.silent;

import android.graphics.Rect;

/**
 * Signed data frame for official algorithms to verify.
 *
 * @see SignedObject
 */
public final class VerifiedFrame {

    /**
     * The JPEG bytes and their signature are held together as one SignedObject, so they are always
     * returned as a pair.
     */
    private final SignedObject mImage;
    private final Rect mFaceRect;

    /**
     * @param jpegFrame    picture data
     * @param signature    picture data signature
     * @param originalRect relative-coordinate for the rectangle be applied to the original frame
     */
    VerifiedFrame(byte[] jpegFrame, String signature, Rect originalRect) {
        // The SignedObject keeps a reference to the given array rather than a copy, so callers
        // should not change the array afterwards.
        mImage = new SignedObject(jpegFrame, signature);
        mFaceRect = originalRect;
    }

    /**
     * Fetch signed image data.
     *
     * @return signed image data
     */
    public final native SignedObject getImage();

    /**
     * Rectangle will be applied to the original frame.
     *
     * @return rectangle will be applied to the original frame
     */
    public final native Rect getFaceRect();
}
