/*
 * Marker view type for the sign module screen; it adds nothing to MvpView.
 */
package com.dallalix.teldatro.ui.activity.iview;

import com.teldatro.ui.base.mvp.view.MvpView;

public interface ISignModuleView extends MvpView {

}
