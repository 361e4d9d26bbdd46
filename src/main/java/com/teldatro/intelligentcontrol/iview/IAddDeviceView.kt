/*
 * Extends MvpView without adding any callbacks, so presenters call nothing extra.
 */
package com.teldatro.intelligentcontrol.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IAddDeviceView :MvpView{

}
