/*
 * Base for runnables that carry an action code, an object and an int argument. Its equals lets
 * executors find or cancel queued commands by a pattern instead of by the exact instance.
 */
package com.alipay.mobile.rome.syncsdk.executor;

public abstract class MessageRunnable implements Runnable {

    protected Object obj;
    protected int action;
    protected int arg1;

    protected MessageRunnable(int action, Object obj, int arg1) {
        this.action = action;
        this.obj = obj;
        this.arg1 = arg1;
    }

    /**
     * Matches on action; a null obj or a zero arg1 on the other side acts as a wildcard.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof MessageRunnable) {
            MessageRunnable other = (MessageRunnable) o;
            // Example: an argument with action 5, null obj and arg1 0 matches every stored command
            // with action 5, whatever its obj and arg1.
            if (other.action != this.action) {
                return false;
            } else if (other.obj != null && !(other.obj == this.obj)) {
                return false;
            } else if (other.arg1 != 0 && !(other.arg1 == this.arg1)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int getAction() {
        return action;
    }

    public Object getObj() {
        return obj;
    }

    public int getArg1() {
        return arg1;
    }
}
