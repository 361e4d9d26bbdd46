/*
 * View contract for the work order manager screen; adds nothing to MvpView.
 */
package com.teldatro.workorder.view;

import com.teldatro.ui.base.mvp.view.MvpView;

public interface IWorkOrderManagerView extends MvpView {
}
