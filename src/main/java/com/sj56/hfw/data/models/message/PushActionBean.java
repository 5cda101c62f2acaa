/*
 * Holds a list of actions, each pairing an action name string with a list of key and value string
 * pairs. Every level implements Serializable, so a whole instance can go through Java
 * serialization. State lives in private or package-private fields reached through plain getters
 * and setters.
 */
package com.sj56.hfw.data.models.message;

import java.io.Serializable;
import java.util.List;

public class PushActionBean implements Serializable {
    /**
     * Package-private, so code outside the package reaches it only through the accessors. It stays
     * null until setAction is called.
     */
    List<MessageBean> action;

    public List<MessageBean> getAction() {
        return action;
    }

    public void setAction(List<MessageBean> action) {
        this.action = action;
    }

    /**
     * Non-static inner class, so each instance must be created through an enclosing
     * PushActionBean. Each one carries one action name and its key and value list.
     */
    public class MessageBean implements Serializable {
        private String action;
        private List<ActionBodyBean> actionBody;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public List<ActionBodyBean> getActionBody() {
            return actionBody;
        }

        public void setActionBody(List<ActionBodyBean> actionBody) {
            this.actionBody = actionBody;
        }

    }

    /**
     * Static, unlike MessageBean, so it can be created without an outer instance. It implements
     * Serializable, so a PushActionBean whose list holds these can be serialized.
     */
    public static class ActionBodyBean implements Serializable {
        /**
         * Key and value are both plain strings. Nothing here checks for duplicate keys within one
         * action's list.
         */
        private String actionKey;
        private String actionValue;

        public String getActionKey() {
            return actionKey;
        }

        public void setActionKey(String actionKey) {
            this.actionKey = actionKey;
        }

        public String getActionValue() {
            return actionValue;
        }

        public void setActionValue(String actionValue) {
            this.actionValue = actionValue;
        }
    }
}
