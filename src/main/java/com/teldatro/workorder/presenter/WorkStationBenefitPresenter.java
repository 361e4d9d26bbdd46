/*
 * Presenter for the workstation benefit view; initialize adds no setup beyond BaseMvpPresenter.
 */
package com.teldatro.workorder.presenter;

import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.workorder.view.IWorkStationBenefitView;

public class WorkStationBenefitPresenter extends BaseMvpPresenter<IWorkStationBenefitView> {
    @Override
    public void initialize() {

    }
}
