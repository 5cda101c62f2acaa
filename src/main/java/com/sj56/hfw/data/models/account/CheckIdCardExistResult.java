package com.sj56.hfw.data.models.account;

import com.sj56.hfw.data.models.api.action.ActionResult;

/**
 * 身份证号是否已被其他账号使用的查询结果; the answer is carried by the result code.
 */
public class CheckIdCardExistResult extends ActionResult {
}
