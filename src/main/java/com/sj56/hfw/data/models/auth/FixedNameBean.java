/*
 * Adds nothing to ActionResult; only the common code, message and token are parsed.
 */
package com.sj56.hfw.data.models.auth;

import com.sj56.hfw.data.models.api.action.ActionResult;

public class FixedNameBean extends ActionResult {
}
