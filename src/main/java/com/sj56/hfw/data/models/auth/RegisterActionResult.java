/*
 * Extends ActionResult with a public RegisterBackData field holding the returned id.
 */
package com.sj56.hfw.data.models.auth;

import com.sj56.hfw.data.models.api.action.ActionResult;

public class RegisterActionResult extends ActionResult {
    public RegisterBackData data;
}
