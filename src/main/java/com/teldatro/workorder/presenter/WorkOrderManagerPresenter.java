/*
 * Presenter for the work order manager view; initialize adds no setup beyond BaseMvpPresenter.
 */
package com.teldatro.workorder.presenter;

import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.workorder.view.IWorkOrderManagerView;

public class WorkOrderManagerPresenter extends BaseMvpPresenter<IWorkOrderManagerView> {
    @Override
    public void initialize() {

    }
}
