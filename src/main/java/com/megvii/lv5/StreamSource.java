/*
 * Source of an input stream that also reports its length and can be released.
 */
package com.megvii.lv5;

import java.io.InputStream;

public interface StreamSource {

    public abstract InputStream openStream();

    public abstract long getLength();

    @Deprecated
    public abstract void release();
}
