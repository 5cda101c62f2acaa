/*
 * Immutable record of a server-side check, keyed by request id, with status and cloud codes and a
 * liveness score; its accessors are native.
 */
package com.sensetime.senseid.sdk.liveness.silent;

public final class CloudInfo {

    private final int mStatusCode;
    private final String mRequestId;
    private final int mCloudCode;
    private final double mLivenessScore;

    /**
     * Takes no score and delegates with -1.0 in its place.
     */
    CloudInfo(String requestId, int statusCode, int cloudCode) {
        this(requestId, statusCode, cloudCode, -1.0);
    }

    CloudInfo(String requestId, int statusCode, int cloudCode, double liveness) {
        this.mRequestId = requestId;
        this.mStatusCode = statusCode;
        this.mCloudCode = cloudCode;
        this.mLivenessScore = liveness;
    }

    public final native String getRequestId();

    public final native int getCloudCode();

    public final native int getStatusCode();

    public final native double getLivenessScore();

    @Override
    public final native String toString();
}
