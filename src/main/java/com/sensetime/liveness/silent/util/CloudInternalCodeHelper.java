/*
 * Maps a numeric cloud result code to a localized message from the app's string resources. The
 * single static method switches on the code: 1000 gives a success text, 9001 to 9012 and 9100 each
 * give their own error text. A null context, or any code not listed, returns null, so callers must
 * handle a null message.
 */
package com.sensetime.liveness.silent.util;

import android.content.Context;

import com.sensetime.sample.common.silent.R;

public final class CloudInternalCodeHelper {

    public static String getCloudInternalCodeMessage(Context context, int cloudErrorCode) {
        if (context == null) {
            return null;
        }
        // Stays null for any code the switch does not match, since there is no default branch.
        String message = null;
        switch (cloudErrorCode) {
            case 1000:
                // Code 1000 is the only case mapped to a success string; every other listed case
                // is an error string.
                message = context.getString(R.string.cloud_request_success);
                break;
            case 9001:
                message = context.getString(R.string.error_api_key_missing);
                break;
            case 9002:
                message = context.getString(R.string.error_api_key_invalid);
                break;
            case 9003:
                message = context.getString(R.string.error_api_key_disabled);
                break;
            case 9004:
                message = context.getString(R.string.error_api_key_expired);
                break;
            case 9005:
                message = context.getString(R.string.error_permission_denied);
                break;
            case 9006:
                message = context.getString(R.string.error_bundle_id_missing);
                break;
            case 9007:
                message = context.getString(R.string.error_bundle_id_disabled);
                break;
            case 9008:
                message = context.getString(R.string.error_daily_rate_limit_exceeded);
                break;
            case 9009:
                message = context.getString(R.string.error_app_sign_missing);
                break;
            case 9010:
                message = context.getString(R.string.error_app_sign_invalid);
                break;
            case 9011:
                message = context.getString(R.string.error_signature_invalid);
                break;
            case 9012:
                message = context.getString(R.string.error_bundle_id_invalid);
                break;
            // 9100 stands apart from the contiguous 9001 to 9012 block, so codes 9013 to 9099 fall
            // through to null.
            case 9100:
                message = context.getString(R.string.error_other_internal_error);
                break;
        }
        return message;
    }
}
