/*
 * View contract for the employee benefit page; adds nothing to MvpView.
 */
package com.teldatro.workorder.view;

import com.teldatro.ui.base.mvp.view.MvpView;

public interface IEmployeeBenefitView extends MvpView {
}
