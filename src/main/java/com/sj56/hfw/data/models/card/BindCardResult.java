/*
 * Bind-card response: ActionResult plus a public data field of type SetPayPsdBody, read directly
 * because there are no accessors.
 */
package com.sj56.hfw.data.models.card;

import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.user.SetPayPsdBody;

/**
 * @Description 功能描述: 绑卡
 */
public class BindCardResult extends ActionResult {
    public SetPayPsdBody data;
}
