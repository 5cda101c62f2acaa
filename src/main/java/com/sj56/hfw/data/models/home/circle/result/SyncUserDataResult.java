package com.sj56.hfw.data.models.home.circle.result;

import com.sj56.hfw.data.models.api.action.ActionResult;

public class SyncUserDataResult extends ActionResult {
}
