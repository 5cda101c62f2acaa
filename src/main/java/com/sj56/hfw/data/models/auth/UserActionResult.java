/*
 * Extends ActionResult with a public data field holding a UserBean.
 */
package com.sj56.hfw.data.models.auth;

import com.sj56.hfw.data.models.api.action.ActionResult;

public class UserActionResult extends ActionResult {
    public UserBean data;
}
