package com.alipay.mobile.rome.syncservice;

public final class R {
	private R() {}
}
