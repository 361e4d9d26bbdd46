/*
 * ARouter provider contract that lets this module start profile, camera, face-input and address
 * screens and control a snapshot service without referencing their classes. Every method takes the
 * calling Activity. goToFindAddress returns its result through
 * ApplicationContentHeadView.CallBack, and the snapshot service is started with a nullable device
 * id.
 */
package com.teldatro.lib_sign.view

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider

import com.teldatro.lib_sign.widget.ApplicationContentHeadView

/**
 * 抽离出Activity跳转设置；
 */
interface IChildRoute : IProvider {
     fun goToProfile(context: Activity, bundle: Bundle?)
     fun goToCameraActivity(context: Activity)
     fun goToSignFaceInputCamera(context: Activity)
     fun goToFindAddress(context: Activity, callBack: ApplicationContentHeadView.CallBack)
     fun startSnapshotService(context: Activity,deviceId: String?)
     fun stopSnapshotService(context: Activity)
}
