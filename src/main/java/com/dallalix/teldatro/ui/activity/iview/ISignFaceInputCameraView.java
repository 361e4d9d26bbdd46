/*
 * View callbacks for a face comparison result and for a failed user-info fetch.
 */
package com.dallalix.teldatro.ui.activity.iview;

import com.teldatro.ui.base.mvp.view.MvpView;

public interface ISignFaceInputCameraView extends MvpView{
	void faceCompareResult(boolean isError, String data, String bitmapPath);

	void getUserInfoResultFailed();
}
