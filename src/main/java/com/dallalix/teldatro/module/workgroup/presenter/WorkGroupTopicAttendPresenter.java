/*
 * Presenter for IWorkGroupTopicAttendView that makes no requests; its initialize hook is empty.
 */
package com.dallalix.teldatro.module.workgroup.presenter;

import com.dallalix.teldatro.module.workgroup.iview.IWorkGroupTopicAttendView;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

public class WorkGroupTopicAttendPresenter extends BaseMvpPresenter<IWorkGroupTopicAttendView> {
	@Override
	public void initialize() {

	}
}
