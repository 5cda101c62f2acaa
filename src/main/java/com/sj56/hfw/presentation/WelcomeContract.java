/*
 * Declares the empty view contract that the welcome view model is typed against.
 */
package com.sj56.hfw.presentation;

import com.sj56.hfw.presentation.base.viewmodel.IView;

/**
 * @Description: 启动页
 * @Package: com.sj56.hfw.presentation
 */
public class WelcomeContract {
    interface View extends IView {
    }
}
