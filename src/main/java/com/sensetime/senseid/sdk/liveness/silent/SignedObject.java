package com.sensetime.senseid.sdk.liveness.silent;

/**
 * Signed object for official algorithms to fetch detection result data.
 *
 * @see VerifiedFrame
 */
public final class SignedObject {

    private final byte[] mContent;
    private final String mSignature;

    /**
     * Only code in this package can create instances; the content and signature are set once here
     * and never reassigned.
     */
    SignedObject(byte[] content, String signature) {
        this.mContent = content;
        this.mSignature = signature;
    }

    /**
     * Fetch object content buffer.
     *
     * @return object content buffer
     */
    public final native byte[] getContent();

    /**
     * Fetch object signature for certifying.
     *
     * @return object signature for certifying
     */
    public final native String getSignature();

}
