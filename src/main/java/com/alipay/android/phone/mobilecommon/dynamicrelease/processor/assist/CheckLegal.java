/*
 * Decides whether a dynamic-release description from the server may be processed. checkLegal
 * dispatches on the resource business type. Hotpatches are checked through checkHotpatch, on their
 * first item only. Bundle and birdnest descriptions go through checkBundle, which needs every item
 * to pass both the field checks in checkLegalFromContent and the database check in
 * checkLegalFromDatabase. Commands go through checkCmd, which uses the field checks alone. Each
 * field-check failure is written to DynamicReleaseBehaveLogger with the "Start|Fail_Server" stage,
 * and checkHotpatch may rewrite its item's resId and resVersion to the description version before
 * checking it.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.assist;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseBehaveLogger;
import com.alipay.android.phone.mobilecommon.dynamicrelease.storage.DynamicReleaseDatabaseHelper;
import com.alipay.mobile.common.logging.api.LogContext;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceInfo;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceItem;

/**
 * Check Legal for all types
 *
 */
public class CheckLegal {

    /**
     * Check if DrtInfo is legal
     *
     * @param drtInfo dynamic resource description
     * @return if drtInfo is legal
     */
    public boolean checkLegal(Context context, DynamicResourceInfo drtInfo) {
        TraceLogger.i("DynamicRelease", "checkLegal begin : " + drtInfo);

        boolean bRet = false;
        // A null description, or one not marked success, is rejected at once and bRet stays false.
        if (drtInfo != null && drtInfo.success) {
            String drt = drtInfo.bizType.name();
            String drv = drtInfo.version;
            switch (drtInfo.bizType) {
                case HOTPATCH:
                    // An empty version is refused only for a normal install; a rollback may carry
                    // none and still goes on to checkHotpatch.
                    if (TextUtils.isEmpty(drv) && !drtInfo.rollback) {//补丁空版本不容许
                        TraceLogger.w("DynamicRelease", "checkLegal drt= " + drt + ", drv='" + drv + "'");
                        bRet = false;
                    } else {
                        bRet = checkHotpatch(drtInfo, drt, drv);
                    }
                    break;
                case BUNDLE:
                case BIRDNEST:
                    bRet = checkBundle(context, drtInfo, drt, drv);
                    break;
                case CMD:
                    bRet = checkCmd(drtInfo, drt, drv);
                    break;
                // Any other business type, RESOURCE included, is never legal here.
                default:
                    bRet = false;
                    break;
            }
        }

        TraceLogger.i("DynamicRelease", "checkLegal end : bRet=" + bRet);
        return bRet;
    }

    /**
     * Validates one item's own fields without touching storage. A null item is illegal, and resId
     * and resVersion must both be non-empty. An item whose resStatus is 0 then passes with no file
     * fields checked. Any other status needs a fileMD5, then a fileContent or fileUrl, and then a
     * diffMD5 whenever a diffContent or diffUrl is present, unless issueDesc is the barcode action
     * string.
     */
    private boolean checkLegalFromContent(String drt, DynamicResourceItem drtItem) {
        boolean bRet = true;
        if (drtItem != null) {
            if (TextUtils.isEmpty(drtItem.resId) || TextUtils.isEmpty(drtItem.resVersion)) {
                DynamicReleaseBehaveLogger.writeLog(drt,
                        drtItem.resId,
                        drtItem.resVersion,
                        drtItem.resStatus,
                        "Start|Fail_Server",
                        new IllegalArgumentException("Invalid item : " + drtItem + ", item.resId or item.resVersion is empty."),
                        drtItem.getLogParams());
                return false;
            }

            // Status 0 is the one checkLegalFromDatabase sends to the rollback check, so no file
            // payload or MD5 is required for it.
            if (drtItem.resStatus == 0) {
                return bRet;
            }

            if (TextUtils.isEmpty(drtItem.fileMD5)) {
                bRet = false;
                DynamicReleaseBehaveLogger.writeLog(drt,
                        drtItem.resId,
                        drtItem.resVersion,
                        drtItem.resStatus,
                        "Start|Fail_Server",
                        new IllegalArgumentException("Invalid " + drtItem + ": item.fileMD5 is empty."),
                        drtItem.getLogParams());
                return bRet;
            } else if (TextUtils.isEmpty(drtItem.fileContent) && TextUtils.isEmpty(drtItem.fileUrl)) {
                bRet = false;
                DynamicReleaseBehaveLogger.writeLog(drt,
                        drtItem.resId,
                        drtItem.resVersion,
                        drtItem.resStatus,
                        "Start|Fail_Server",
                        new IllegalArgumentException("Invalid " + drtItem + ": item.fileContent&&item.fileUrl is empty."),
                        drtItem.getLogParams());
                return bRet;
            } else if (!(TextUtils.isEmpty(drtItem.diffContent) && TextUtils.isEmpty(drtItem.diffUrl))
                    && !"action.dynamic.release.barcode".equals(drtItem.issueDesc)
                    && TextUtils.isEmpty(drtItem.diffMD5)) {
                // Reached only when a diff payload exists without its MD5 and the item is not a
                // barcode action; for example, diffUrl set, diffMD5 empty and issueDesc null fails
                // here.
                DynamicReleaseBehaveLogger.writeLog(drt,
                        drtItem.resId,
                        drtItem.resVersion,
                        drtItem.resStatus,
                        "Start|Fail_Server",
                        new IllegalArgumentException("Invalid " + drtItem + ": item.diffMD5 is empty, while item.diffContent||item.diffUrl is not empty."),
                        drtItem.getLogParams());
                return false;
            }
            return bRet;
        }
        return false;
    }

    /**
     * Checks a hotpatch description using only its first item, which must have resStatus 1 in both
     * the rollback and the install branch. Before the field checks, the item's resId and
     * resVersion are overwritten with drv wherever they differ, so the caller's item is changed in
     * place. A rollback with no items is accepted, while an install with no items leaves bRet
     * false.
     */
    private boolean checkHotpatch(DynamicResourceInfo drtInfo, String drt, String drv) {
        boolean bRet = false;
	
        if (drtInfo.rollback) {
            // 当前是回滚操作
            if (drtInfo.item != null && !drtInfo.item.isEmpty()) {
                // 只处理第1条
                DynamicResourceItem drtItem = drtInfo.item.get(0);
                // A status other than 1 is written to the behaviour log against drv with status 1,
                // and the check fails.
                if (1 == drtItem.resStatus.intValue()) {

                    /***特殊处理回滚补丁*****/
                    if (!TextUtils.equals(drv, drtItem.resId)) {
                        TraceLogger
                                .w("DynamicRelease",
                                        "Adjust HotPatch Item.resId: " + drtItem.resId + "=> "
                                                + drv);
                        // Because checkLegal lets a rollback through with an empty version, drv
                        // may be empty or null here; resId then becomes empty too and
                        // checkLegalFromContent rejects the item.
                        drtItem.resId = drv;
                    }
                    if (!TextUtils.equals(drv, drtItem.resVersion)) {
                        TraceLogger
                                .w("DynamicRelease",
                                        "Adjust HotPatch Item.resVersion: " + drtItem.resVersion
                                                + "=> " + drv);
                        drtItem.resVersion = drv;
                    }

                    bRet = checkLegalFromContent(drt, drtItem);

                } else {
                    DynamicReleaseBehaveLogger.writeLog(drt,
                            drv,
                            drv,
                            1,
                            "Start|Fail_Server",
                            new IllegalArgumentException("info.rollback=true && "
                                    + "Invalid HotPatch item(RES_STATE_APPLY != item.resStatus):"
                                    + drtItem),
                            drtItem.getLogParams());
                }
            } else {
                // a rollback without items is accepted
                bRet = true;
            }
        } else {
            // Unlike the rollback branch, a missing or empty item list leaves bRet false.
            if (drtInfo.item != null && !drtInfo.item.isEmpty()) {
                //只处理第1条
                DynamicResourceItem drtItem = drtInfo.item.get(0);
                if (1 == drtItem.resStatus.intValue()) {
                    // 普通补丁安装包
                    if (!TextUtils.equals(drv, drtItem.resId)) {
                        TraceLogger
                                .w("DynamicRelease",
                                        "Adjust HotPatch Item.resId: " + drtItem.resId + "=> "
                                                + drv);
                        drtItem.resId = drv;
                    }
                    if (!TextUtils.equals(drv, drtItem.resVersion)) {
                        TraceLogger
                                .w("DynamicRelease",
                                        "Adjust HotPatch Item.resVersion: " + drtItem.resVersion
                                                + "=> " + drv);
                        drtItem.resVersion = drv;
                    }

                    bRet = checkLegalFromContent(drt, drtItem);

                } else {
                    DynamicReleaseBehaveLogger.writeLog(drt,
                            drv,
                            drv,
                            1,
                            "Start|Fail_Server",
                            new IllegalArgumentException("info.rollback=false && " +
                                    "Invalid HotPatch item(RES_STATE_APPLY != item.resStatus):"
                                    + drtItem),
                            drtItem.getLogParams());

                }
            }
        }
        return bRet;
    }

    /**
     * Asks the shared database helper whether the item's operation fits the stored state. Status 1
     * goes to the apply check, status 0 goes to the rollback check, and any other status is
     * illegal.
     */
    private boolean checkLegalFromDatabase(Context ctx, String drt, DynamicResourceItem drtItem) {
        boolean bRet = false;
        switch (drtItem.resStatus) {
            case 1:
                bRet = DynamicReleaseDatabaseHelper
                        .getInstance(ctx)
                        .checkApplyOperationLegal(ctx, drt, drtItem.resId, drtItem.resVersion);
                break;
            case 0:
                bRet = DynamicReleaseDatabaseHelper
                        .getInstance(ctx)
                        .checkRollbackOperationLegal(ctx, drt, drtItem.resId, drtItem.resVersion);
                break;
            default:
                break;
        }
        return bRet;
    }

    /**
     * Requires a non-empty item list in which every item passes both checks. The && order means
     * the database is only queried for items whose fields are valid, and the loop stops at the
     * first failure.
     */
    private boolean checkBundle(Context context, DynamicResourceInfo drtInfo, String drt, String drv) {
        boolean bRet = drtInfo.item != null && !drtInfo.item.isEmpty();
        if (bRet) {
            for (DynamicResourceItem drtItem : drtInfo.item) {
                bRet = (bRet
                        && checkLegalFromContent(drt, drtItem)
                        && checkLegalFromDatabase(context, drt, drtItem));
                if (!bRet) {
                    break;
                }
            }

            if (!bRet) {
                LogContext logContext = LoggerFactory.getLogContext();
                if (drtInfo.bizType == DynamicResourceBizType.BUNDLE
                        && !StringUtil.equals(drv, logContext.getBundleVersion())) {
                    logContext.setBundleVersion(drv);
                } else if (drtInfo.bizType == DynamicResourceBizType.BIRDNEST
                        && !StringUtil.equals(drv, logContext.getBirdNestVersion())) {
                    logContext.setBirdNestVersion(drv);
                }
            }
        }

        return bRet;
    }

    /**
     * Works like checkBundle but runs only the field checks, with no database lookup; a missing or
     * empty item list fails and is traced with the full arguments.
     */
    private boolean checkCmd(DynamicResourceInfo drtInfo, String drt, String drv) {
        boolean bRet = drtInfo.item != null && !drtInfo.item.isEmpty();
        if (bRet) {
            for (DynamicResourceItem drtItem : drtInfo.item) {
                bRet = (bRet && checkLegalFromContent(drt, drtItem));
                if (!bRet) {
                    break;
                }
            }
        } else {
            TraceLogger.w("DynamicRelease",
                    "checkCmd(info=" + drtInfo + ", drt=" + drt + ", drv=" + drv + ")");
        }
        return bRet;
    }
}
