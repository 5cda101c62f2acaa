/*
 * Response model for a paged list of users. The outer data wraps a page of entries together with
 * the total page count. Each entry carries a user's id, nickname, icon URL and an int status.
 */
package com.sj56.hfw.presentation.main.circle.mine.minefans;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.io.Serializable;
import java.util.List;

/**
 * 粉丝/关注列表
 */
public class MIneFansBean extends ActionResult {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Implementing Serializable lets the page and its entries be put into Intents or Bundles.
     */
    public static class DataBeanX implements Serializable {
        private List<DataBean> data;
        /**
         * Total number of pages the server reports for the whole list, not the size of this page.
         */
        private int totalPage;

        public List<DataBean> getData() {
            return data;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class DataBean implements Serializable {
            private int userId;
            private String userNickName;
            private String userIconUrl;
            /**
             * 关注状态
             */
            private int status;

            public int getUserId() {
                return userId;
            }

            public String getUserNickName() {
                return userNickName;
            }

            public String getUserIconUrl() {
                return userIconUrl;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
