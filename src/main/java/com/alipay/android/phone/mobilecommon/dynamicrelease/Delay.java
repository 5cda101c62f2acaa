/*
 * Tells whether a delay, counted in whole seconds, has passed since the object was created, using
 * the wall clock.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import java.util.concurrent.TimeUnit;

/**无需同步*/
class Delay {
    private final long mStart;
    private final long mDelay;

    Delay(long delay) {
        mStart = System.currentTimeMillis();
        mDelay = delay;
    }

    /**
     * Truncates the elapsed milliseconds to whole seconds before subtracting mDelay. With mDelay
     * 5, 5999 ms gives 5 - 5 = 0, which is false; 6000 ms gives 1, which is true.
     */
    public boolean isTimeOut() {
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - mStart) - mDelay > 0;
    }

    @Override
    public String toString() {
        long now = System.currentTimeMillis();
        return "Delay{" +
                "mStart=" + mStart +
                ", mDelay=" + mDelay +
                ", now=" + now +
                ", cost=" + TimeUnit.MILLISECONDS.toSeconds(now - mStart) +
                '}';
    }
}
