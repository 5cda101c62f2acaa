/*
 * Extends ActionResult with a list of pages, each pairing a page URL with a title name.
 */
package com.sj56.hfw.data.models.rider;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.util.List;

public class GetAllWalletPageResponse extends ActionResult {

    /**
     * Null until setData is called. getData returns this same list reference, not a copy.
     */
    private List<WalletPage> data;

    public List<WalletPage> getData() {
        return data;
    }

    public void setData(List<WalletPage> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so a WalletPage can only be created through an enclosing
     * GetAllWalletPageResponse instance.
     */
    public class WalletPage{
        private String pageUrl;
        //一级标题
        private String titleName;

        public String getPageUrl() {
            return pageUrl;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }
    }
}
