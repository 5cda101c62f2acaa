/*
 * Empty marker event, posted on EventBus whenever a notification message arrives.
 */
package com.sj56.hfw.push;

public class MsgRefreshEvent {
}
