/*
 * Multiplies sizes by 1.375 when enabled and returns them unchanged otherwise.
 */
package com.alipay.mobile.scansdk.tracking;

public class ScreenScaler {

    private final float SCALE = 1.375f;

    private boolean enabled;

    public ScreenScaler(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The int version truncates toward zero; for example, 100 becomes 137 and -100 becomes -137.
     */
    public int scale(int orig) {
        int ret = orig;
        if (enabled) {
            ret = (int) (orig * SCALE);
        }
        return ret;
    }

    public float scale(float orig) {
        float ret = orig;
        if (enabled) {
            ret = orig * SCALE;
        }
        return ret;
    }
}
