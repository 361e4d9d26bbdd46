/*
 * Submits a new topic and maps the outcome to IWorkGroupNewTopicView. The success body arrives as
 * a JSON string and is parsed to IsErrorResultModel. Its isError flag decides between the success
 * callback and an error carrying the server message. Exceptions thrown while calling the view are
 * printed and, on most paths, reported through ReportErrorUtils.
 */
package com.dallalix.teldatro.module.workgroup.presenter;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.dallalix.teldatro.module.workgroup.iview.IWorkGroupNewTopicView;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.workgroup.WorkGroupApi;
import com.teldatro.api.workgroup.WorkGroupParamsSet;
import com.teldatro.model.workgroup.IsErrorResultModel;
import com.teldatro.model.workgroup.TopicBean;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.GsonUtils;
import com.teldatro.utils.ReportErrorUtils;

public class WorkGroupNewTopicPresenter extends BaseMvpPresenter<IWorkGroupNewTopicView> {
	@Override
	public void initialize() {

	}

	public void createTopics(final HttpCycleContext httpCycleContext, TopicBean topicBean) {
		WorkGroupApi.getInstance().createTopic(WorkGroupParamsSet.createTopic(httpCycleContext, topicBean), new OnResponseCallback<String>() {
			@Override
			protected void onSuccess(String response) {
				super.onSuccess(response);
				// A successful call can still be a rejection: when isError is true the parsed
				// message goes to createTopicSuccessError, the same view method used by
				// onSuccessError below.
				IsErrorResultModel isErrorResultModel = GsonUtils.fromJson(response, IsErrorResultModel.class);
				if (!isErrorResultModel.isIsError()){
					try {
						getView().createTopicSuccessResult();
					} catch (Exception e) {
						e.printStackTrace();
						ReportErrorUtils.postCatchedException(e);
					}
				}else {
					try {
						getView().createTopicSuccessError(isErrorResultModel.getMessage());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}

			@Override
			protected void onSuccessError(String errCode, String errMsg) {
				super.onSuccessError(errCode, errMsg);
				try {
					getView().createTopicSuccessError(errMsg);
				} catch (Exception e) {
					e.printStackTrace();
					ReportErrorUtils.postCatchedException(e);
				}
			}

			// Only this path uses createTopicFailure, so the view can tell a failed call apart
			// from a rejected topic.
			@Override
			public void onFailure(int errorCode, String strMsg) {
				super.onFailure(errorCode, strMsg);
				try {
					getView().createTopicFailure(strMsg);
				} catch (Exception e) {
					e.printStackTrace();
					ReportErrorUtils.postCatchedException(e);
				}
			}
		});
	}
}
