/*
 * Defines the single callback through which the sign view model hands the fetched signature-record
 * list to its screen.
 */
package com.sj56.hfw.presentation.user.sign;

import com.sj56.hfw.data.models.sign.SignListResultNew;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface ISignContract {
    interface View extends IView {
        void viewPdfURLList(SignListResultNew data);
    }
}
