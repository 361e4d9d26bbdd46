/*
 * Result callbacks that a sign presenter delivers to its MvpView.
 */
package com.teldatro.lib_sign.view;

import com.teldatro.ui.base.mvp.view.MvpView;

public interface ISignFaceInputCameraView extends MvpView {

    void  faceCompareResult(boolean isError, String message, String bitmapPath);

    void getUserInfoResultFailed();

}
