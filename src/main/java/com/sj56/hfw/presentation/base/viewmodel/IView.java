/*
 * View-side callback that StateModel calls to report a load error.
 */
package com.sj56.hfw.presentation.base.viewmodel;

public interface IView {

    void loadFailure(Throwable throwable);
}
