/*
 * Checked exception meaning "no data", with a fixed message and an optional integer type tag.
 */
package com.sj56.hfw.data.network.exception;

public class EmptyException extends Exception {

    /**
     * The tag stays -1 unless the int constructor or the setter supplies another value.
     */
    private int emptyType=-1;

    public int getEmptyType() {
        return emptyType;
    }

    public void setEmptyType(int emptyType) {
        this.emptyType = emptyType;
    }

    public EmptyException() {
        super("没有数据...");

    }

    public EmptyException(int emptyType) {
        super("没有数据...");
        this.emptyType=emptyType;

    }

}
