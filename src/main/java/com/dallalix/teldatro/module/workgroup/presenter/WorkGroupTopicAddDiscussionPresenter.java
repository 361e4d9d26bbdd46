/*
 * Posts a reply to a topic and reports the outcome to IWorkGroupTopicAddDiscussionView: the
 * server's CircleReply on success, addError on a rejected call, and a toast on a failed call.
 */
package com.dallalix.teldatro.module.workgroup.presenter;

import android.app.Activity;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.module.workgroup.iview.IWorkGroupTopicAddDiscussionView;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.workgroup.WorkGroupApi;
import com.teldatro.api.workgroup.WorkGroupParamsSet;
import com.teldatro.model.workgroup.CircleReply;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.ReportErrorUtils;
import com.lorletia.core.utilscode.util.ToastUtils;

public class WorkGroupTopicAddDiscussionPresenter extends BaseMvpPresenter<IWorkGroupTopicAddDiscussionView> {
	@Override
	public void initialize() {

	}

	public void addDiscussion(final Activity activity, HttpCycleContext httpCycleContext, CircleReply circleReply) {
		// The success parameter shadows the method's circleReply, so the view receives the reply
		// object parsed from the response, not the one that was sent.
		WorkGroupApi.getInstance().addReply(WorkGroupParamsSet.addTopicReply(httpCycleContext, circleReply), new OnResponseCallback2<CircleReply>() {
			@Override
			protected void onSuccess(CircleReply circleReply) {
				super.onSuccess(circleReply);
				try {
					getView().addTopicDiscussion(circleReply);
				} catch (Exception e) {
					e.printStackTrace();
					ReportErrorUtils.postCatchedException(e);
				}
			}

			@Override
			protected void onSuccessError(String errCode, String errMsg) {
				super.onSuccessError(errCode, errMsg);
				try {
					getView().addError();
				} catch (Exception e) {
					e.printStackTrace();
					ReportErrorUtils.postCatchedException(e);
				}
			}

			// A failed call bypasses the view and shows a short toast of the network_bad string
			// resource, read through the activity.
			@Override
			public void onFailure(int errorCode, String strMsg) {
				super.onFailure(errorCode, strMsg);
				ToastUtils.showShort(activity.getString(R.string.network_bad));
			}
		});
	}
}
