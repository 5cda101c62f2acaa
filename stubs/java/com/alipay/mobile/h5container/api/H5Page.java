package com.alipay.mobile.h5container.api;

/** Stands in for a page of the Nebula H5 container. */
public interface H5Page {
    H5Bridge getBridge();

    H5PageData getPageData();

    H5Session getSession();
}
