/*
 * Makes an activity's status bar transparent and lets the content extend beneath it, with dark
 * status-bar icons as an option. with() creates an instance bound to the activity,
 * statusBarDarkFont() stores the choice, and init() applies window flags, system UI flags and the
 * bar colour. statusBarDarkFont must be called before init for the choice to take effect. After
 * destroy(), init does nothing.
 */
package com.sj56.hfw.widget.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：内容延伸到透明状态栏下，可选深色状态栏文字
 */
public class ImmersionBar {

    private Activity mActivity;
    private boolean darkFont;
    private float statusBarAlpha;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * @param isDarkFont 状态栏文字是否为深色
     * @param alpha      系统不支持深色文字时，给状态栏加的黑色透明度（0~1）
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float alpha) {
        this.darkFont = isDarkFont;
        this.statusBarAlpha = alpha;
        return this;
    }

    public ImmersionBar init() {
        if (mActivity == null) {
            return this;
        }
        Window window = mActivity.getWindow();
        // The translucent flag is cleared and system-bar background drawing is enabled;
        // setStatusBarColor below has an effect only with the latter.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets the content draw under the status bar, and LAYOUT_STABLE keeps
        // the insets stable as the bars change.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int color = Color.TRANSPARENT;
        if (darkFont) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Without the light-status-bar flag, the bar is darkened instead so light icons
                // stay readable, for example an alpha of 0.2 gives black at 51 of 255.
                color = Color.argb(Math.round(255 * statusBarAlpha), 0, 0, 0);
            }
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(color);
        return this;
    }

    /**
     * 页面销毁时释放
     */
    public void destroy() {
        mActivity = null;
    }
}
