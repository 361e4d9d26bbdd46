/*
 * Presenter for the employee benefit view; initialize adds no setup beyond BaseMvpPresenter.
 */
package com.teldatro.workorder.presenter;

import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.workorder.view.IEmployeeBenefitView;

public class EmployeeBenefitPresenter extends BaseMvpPresenter<IEmployeeBenefitView> {
    @Override
    public void initialize() {

    }
}
