/*
 * Declares no callbacks beyond those MvpView provides.
 */
package com.dallalix.teldatro.module.workgroup.iview;

import com.teldatro.ui.base.mvp.view.MvpView;

public interface IWorkGroupTopicAttendView extends MvpView {

}
