package com.alipay.mobile.monitor.track;

import java.util.Map;

/** Stands in for the mPaaS page-tracking configuration that a page implements. */
public interface TrackPageConfig {
    String getPageSpmId();

    Map<String, String> getExtParam();

    boolean isTrackPage();
}
