/*
 * Response for one page of messages. The outer data is a DataBeanX with the page's message list
 * and totalPage; each DataBean is one message with its push record id, time, title, content, icon
 * URL and seen flag, plus a list of ActionBeans, each naming an action and listing ActionBodyBeans
 * that hold one value apiece.
 */
package com.sj56.hfw.data.models.message;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.io.Serializable;
import java.util.List;

public class MessageListResult extends ActionResult {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {
        private List<DataBean> data;
        /**
         * A primitive int, so it reads 0 when the response gave no total.
         */
        private int totalPage;

        public List<DataBean> getData() {
            return data;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class DataBean implements Serializable {
            private int pushRecordId;
            private String pushTime;
            private String messageTitle;
            private String messageContent;
            private String wholeMessageIconUrl;
            private boolean seen;
            private List<ActionBean> action;

            public int getPushRecordId() {
                return pushRecordId;
            }

            public String getPushTime() {
                return pushTime;
            }

            public String getMessageTitle() {
                return messageTitle;
            }

            public String getMessageContent() {
                return messageContent;
            }

            public String getWholeMessageIconUrl() {
                return wholeMessageIconUrl;
            }

            public boolean isSeen() {
                return seen;
            }

            /**
             * The only setter in the response, so a caller can flip a message's seen flag on the
             * fetched object in place without fetching the page again.
             */
            public void setSeen(boolean seen) {
                this.seen = seen;
            }

            public List<ActionBean> getAction() {
                return action;
            }

            public static class ActionBean implements Serializable {
                /**
                 * This String shares the name action with the enclosing DataBean's list of
                 * ActionBeans; the two sit at different levels.
                 */
                private String action;
                private List<ActionBodyBean> actionBody;

                public String getAction() {
                    return action;
                }

                public List<ActionBodyBean> getActionBody() {
                    return actionBody;
                }

                public static class ActionBodyBean implements Serializable {
                    private String actionValue;

                    public String getActionValue() {
                        return actionValue;
                    }
                }
            }
        }
    }
}
