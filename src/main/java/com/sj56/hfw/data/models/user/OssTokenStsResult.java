/*
 * Extends ActionResult with a public OssTokenStsBean data field and no accessors.
 */
package com.sj56.hfw.data.models.user;

import com.sj56.hfw.data.models.api.action.ActionResult;

public class OssTokenStsResult extends ActionResult {
    public OssTokenStsBean data;
}
