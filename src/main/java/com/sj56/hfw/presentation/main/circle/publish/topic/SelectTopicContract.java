/*
 * Callback the topic view model uses to deliver a loaded topic page; failures go through
 * loadFailure from IView.
 */
package com.sj56.hfw.presentation.main.circle.publish.topic;

import com.sj56.hfw.data.models.home.circle.result.SelectTopicListResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface SelectTopicContract {

    interface View extends IView {

        void selectTopicListSuccess(SelectTopicListResult.SelectTopicDataBean data);

    }


}
