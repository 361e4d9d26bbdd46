/*
 * Empty view contract that adds nothing to MvpView; TicketDetailPresenter is typed on it.
 */
package com.dallalix.teldatro.ui.activity.iview;

import com.teldatro.ui.base.mvp.view.MvpView;

public interface ITicketDetailView extends MvpView {
}
